/*
 * Turns a file into a content Uri, using the app's package name as the FileProvider authority; a
 * null file gives null.
 */
package ir.ma7.peach2.io;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class MFileProviderHelper {

    public static Uri getFileUri(Context context, File file) {

        if (file == null)
            return null;

        return FileProvider.getUriForFile(context, context.getPackageName(), file);

    }

}
