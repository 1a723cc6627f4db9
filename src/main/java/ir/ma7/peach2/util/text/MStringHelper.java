package ir.ma7.peach2.util.text;

import android.text.TextUtils;

public class MStringHelper {

    /**
     * The three tables are index-aligned: position i holds digit i in each script.
     */
    private static final String[] persianNumbers = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};

    private static final String[] arabicNumbers = new String[]{"٠", "١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩"};

    private static final String[] englishNumbers = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    // -------------------------------------------------------------------------
    // - Convert Numbers to Persian (Methods)
    // -------------------------------------------------------------------------

    /**
     * @param num - input number
     * @return - Persian number
     */
    public static String convertNumbersToPersian(double num) {
        // Number overloads stringify first, so 12.5 becomes "12.5" and then "۱۲.۵"; the dot is
        // left as is.
        return convertNumbersToPersian(String.valueOf(num));
    }

    /**
     * @param num - input number
     * @return - Persian number
     */
    public static String convertNumbersToPersian(float num) {
        return convertNumbersToPersian(String.valueOf(num));
    }

    /**
     * @param num - input number
     * @return - Persian format number
     */
    public static String convertNumbersToPersian(long num) {
        return convertNumbersToPersian(String.valueOf(num));
    }

    /**
     * @param num - input number
     * @return - Persian number
     */
    public static String convertNumbersToPersian(int num) {
        return convertNumbersToPersian(String.valueOf(num));
    }

    /**
     * @param num - input number
     * @return - Persian number in String
     */
    public static String convertNumbersToPersian(String num) {

        // Null and empty input are returned unchanged.
        if (!TextUtils.isEmpty(num)) {
            for (int i = 0; i < persianNumbers.length; i++) {
                // Both ASCII and Arabic-Indic digits map to Persian; every other character passes
                // through unchanged.
                num = num.replace(englishNumbers[i], persianNumbers[i]);
                num = num.replace(arabicNumbers[i], persianNumbers[i]);
            }
        }

        return num;
    }


    // -------------------------------------------------------------------------
    // - Convert Numbers to English (Methods)
    // -------------------------------------------------------------------------

    /**
     * @param num - input number
     * @return - English number in String
     */
    public static String convertNumbersToEnglish(double num) {
        return convertNumbersToEnglish(String.valueOf(num));
    }

    /**
     * @param num - input number
     * @return - English number in String
     */
    public static String convertNumbersToEnglish(float num) {
        return convertNumbersToEnglish(String.valueOf(num));
    }

    /**
     * @param num - input number
     * @return - English format number
     */
    public static String convertNumbersToEnglish(long num) {
        return convertNumbersToEnglish(String.valueOf(num));
    }

    /**
     * @param num - input number
     * @return - English number in String
     */
    public static String convertNumbersToEnglish(int num) {
        return convertNumbersToEnglish(String.valueOf(num));
    }


    /**
     * @param num - input number
     * @return - English number in String
     */
    public static String convertNumbersToEnglish(String num) {

        // Null and empty input are returned unchanged.
        if (!TextUtils.isEmpty(num)) {
            for (int i = 0; i < englishNumbers.length; i++) {
                // Both Persian and Arabic-Indic digits become ASCII, so "۱٢3" becomes "123".
                num = num.replace(persianNumbers[i], englishNumbers[i]);
                num = num.replace(arabicNumbers[i], englishNumbers[i]);
            }
        }

        return num;
    }

}
