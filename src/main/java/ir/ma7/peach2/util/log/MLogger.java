package ir.ma7.peach2.util.log;

import android.content.Context;

import ir.ma7.peach2.util.date.MDate;

import java.io.File;
import java.io.PrintStream;

public class MLogger {

    public static void logToFile(Context context, String fileName,
                                 String errorMessage, Throwable e) {
        try {

            // The name becomes fileName + "_" + current date-time + ".txt", so each timestamp gets
            // its own file.
            fileName = new StringBuilder().append(fileName).append("_")
                    .append(MDate.currentDateTime())
                    .append(".txt").toString();

            // Log files go into the app's external cache directory.
            File myLogFile = new File(context.getExternalCacheDir(), fileName);
            PrintStream myPrint = null;

            if (!myLogFile.exists()) {
                myLogFile.createNewFile();
            }

            // PrintStream truncates an existing file, so a repeated name keeps only the latest
            // entry.
            myPrint = new PrintStream(myLogFile);
            errorMessage = new StringBuilder().append(errorMessage)
                    .append("\n")
                    .append("-------------------")
                    .toString();

            myPrint.append(errorMessage);
            e.printStackTrace(myPrint);
            myPrint.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
