/*
 * Strips HTML markup to plain text, using legacy-mode fromHtml on Android N and newer and the
 * older overload before that.
 */
package ir.ma7.peach2.util.text;

import android.os.Build;
import android.text.Html;

public class MHtmlHelper {

    public static String fromHtml(String source) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY).toString();

        return Html.fromHtml(source).toString();

    }

}
