/*
 * Formats the current moment with one fixed pattern whose only separators are dashes and an
 * underscore.
 */
package ir.ma7.peach2.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MDate {

    /**
     * The current date and time, with no character that a file name cannot hold.
     */
    public static String currentDateTime() {
        // Locale.US keeps the digits ASCII whatever the device locale is. A new formatter is made
        // on each call, so no SimpleDateFormat instance is ever shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
    }

}
