/*
 * Null-and-empty checks for text, lists, maps and arrays, where text also fails when it reads
 * exactly "null".
 */
package ir.ma7.peach2.data;

import java.util.List;
import java.util.Map;

public class MVariableValidator {

    public static boolean isValid(CharSequence value) {

        // The literal string "null" fails too, so a null value that was turned into text counts as
        // absent.
        return value != null && value.length() != 0 && !value.toString().equals("null");

    }

    public static boolean isValid(List value) {

        return value != null && !value.isEmpty();

    }

    public static boolean isValid(Map value) {

        return value != null && !value.isEmpty();

    }

    public static boolean isValid(Object[] value) {

        return value != null && value.length != 0;

    }

}
