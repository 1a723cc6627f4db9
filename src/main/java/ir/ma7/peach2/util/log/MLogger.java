/*
 * Writes an error message, a separator line and a throwable's stack trace to a timestamped text
 * file in the app's external cache directory.
 */
package ir.ma7.peach2.util.log;

import android.content.Context;

import ir.ma7.peach2.util.date.MDate;

import java.io.File;
import java.io.PrintStream;

public class MLogger {

    public static void logToFile(Context context, String fileName,
                                 String errorMessage, Throwable e) {
        try {

            // Adds the current date-time from MDate, so calls at different times write separate
            // files.
            fileName = fileName + "_" + MDate.currentDateTime() + ".txt";

            File myLogFile = new File(context.getExternalCacheDir(), fileName);
            if (!myLogFile.exists()) {
                myLogFile.createNewFile();
            }

            // Opening a PrintStream on a file truncates it, so an existing file keeps only this
            // message.
            PrintStream myPrint = new PrintStream(myLogFile);
            errorMessage = errorMessage + "\n" + "-------------------";

            myPrint.append(errorMessage);
            e.printStackTrace(myPrint);
            myPrint.close();

        } catch (Exception ex) {
            // Any exception is printed here and not rethrown, so logging never fails the caller.
            ex.printStackTrace();
        }

    }

}
