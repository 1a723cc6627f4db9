/*
 * Reads string values from the app's manifest meta-data. Both public lookups go through one
 * private fetch that asks the PackageManager for the app's own ApplicationInfo. One lookup reads a
 * single key, and the other collects every key that contains a given text.
 */
package ir.ma7.peach2.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the meta-data of the app's manifest through the PackageManager.
 */
public class MPMHelper {

    /**
     * Without the GET_META_DATA flag, the returned ApplicationInfo carries no metaData bundle. The
     * field is null when the manifest declares no meta-data at all.
     */
    private static Bundle getMetaData(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
    }

    /**
     * Null when the key is absent or the app has no meta-data.
     */
    public static String getMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
        Bundle metaData = getMetaData(context);
        return metaData != null ? metaData.getString(key) : null;
    }

    /**
     * Every meta-data key that contains the given text, with its value; "font" finds "font" and
     * "Bfont" alike.
     */
    public static Map<String, String> findAllMatchesMetaData(Context context, String key)
            throws PackageManager.NameNotFoundException {
        Map<String, String> matches = new HashMap<>();
        Bundle metaData = getMetaData(context);
        if (metaData != null) {
            for (String metaKey : metaData.keySet()) {
                // This is a plain case-sensitive substring test, so an empty key matches every
                // entry. Bundle.getString gives null for a value that is not a string.
                if (metaKey.contains(key))
                    matches.put(metaKey, metaData.getString(metaKey));
            }
        }
        // The result is never null: an app without meta-data gives an empty map.
        return matches;
    }

}
