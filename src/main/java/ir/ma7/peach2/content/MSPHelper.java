/*
 * Thin static wrappers over SharedPreferences: obtain a private preferences file, then write one
 * typed value per call or read one back with a caller-supplied default. Each write opens its own
 * editor and commits synchronously, returning whether the disk write succeeded; reads go straight
 * to the matching typed getter. Java overload resolution picks the typed method from the value's
 * static type, so a key must be written and read with the same type.
 */
package ir.ma7.peach2.content;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Map;
import java.util.Set;

public class MSPHelper {
// -------------------------------------- Get preferences -----------------------------------------

    public static SharedPreferences getSharedPreferences(Context context, String preferenceFileKey) {
        // MODE_PRIVATE limits the file to this app, and the same preferenceFileKey opens the same
        // file from any context in the app.
        return context.getSharedPreferences(preferenceFileKey, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Activity activity) {
        // Activity.getPreferences uses a file named after the activity class, so values stored
        // here are separate from those of other activities.
        return activity.getPreferences(Context.MODE_PRIVATE);
    }

    /**
     * <b>Context => Activity (cast) => getPreferences().</b>
     *
     * @param context the context
     * @return the preferences
     */
    public static SharedPreferences getPreferences(Context context) {
        // The cast throws ClassCastException when context is not an Activity, for example an
        // application context.
        return getPreferences((Activity) context);
    }

// -------------------------------------- edit preferences -----------------------------------------

    /**
     * <B>The changed values are not saved unless you call {@link SharedPreferences.Editor#commit()}
     * or {@link SharedPreferences.Editor#apply()}.</B>
     *
     * @param preferences the preferences
     * @return the android.content. shared preferences. editor
     */
    public static SharedPreferences.Editor getEditor(SharedPreferences preferences) {
        return preferences.edit();
    }


// -------------------------------------- write preferences -----------------------------------------

    public static boolean write(SharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = getEditor(preferences);
        editor.putString(key, value);
        // commit() writes synchronously and returns false if the write fails; on the main thread
        // it blocks for the disk write, and several write calls in a row mean several separate
        // writes.
        return editor.commit();
    }

    public static boolean write(SharedPreferences preferences, String key, int value) {
        SharedPreferences.Editor editor = getEditor(preferences);
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean write(SharedPreferences preferences, String key, long value) {
        SharedPreferences.Editor editor = getEditor(preferences);
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean write(SharedPreferences preferences, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(preferences);
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean write(SharedPreferences preferences, String key, float value) {
        SharedPreferences.Editor editor = getEditor(preferences);
        editor.putFloat(key, value);
        return editor.commit();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static boolean write(SharedPreferences preferences, String key, Set<String> value) {
        SharedPreferences.Editor editor = getEditor(preferences);
        editor.putStringSet(key, value);
        return editor.commit();
    }

// -------------------------------------- read preferences -----------------------------------------

    public static int read(SharedPreferences preferences, String key, int builtInDefault) {
        // Example: write(p, "k", 5) picks the int overload and stores an int; reading it with
        // read(p, "k", 5L) calls getLong, which throws ClassCastException because the stored type
        // differs.
        return preferences.getInt(key, builtInDefault);
    }

    /**
     * A literal such as 1.5 is a double and matches no overload; pass 1.5f to reach this one.
     */
    public static float read(SharedPreferences preferences, String key, float builtInDefault) {
        return preferences.getFloat(key, builtInDefault);
    }

    public static long read(SharedPreferences preferences, String key, long builtInDefault) {
        return preferences.getLong(key, builtInDefault);
    }

    public static boolean read(SharedPreferences preferences, String key, boolean builtInDefault) {
        return preferences.getBoolean(key, builtInDefault);
    }

    /**
     * builtInDefault, null included, is returned only when key is absent.
     */
    public static String read(SharedPreferences preferences, String key, String builtInDefault) {
        return preferences.getString(key, builtInDefault);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Set<String> read(SharedPreferences preferences, String key, Set<String> builtInDefault) {
        return preferences.getStringSet(key, builtInDefault);
    }

    public static Map<String, ?> readAll(SharedPreferences preferences) {
        return preferences.getAll();  // map containing all key/values
    }
}
