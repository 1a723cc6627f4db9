/*
 * Reads the device's Android ID string from secure settings through the given context's content
 * resolver.
 */
package ir.ma7.peach2.provider;

import android.content.Context;
import android.provider.Settings;

public class MSettingsHelper {

    public static String getAndroidId(Context context) {

        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }

}
