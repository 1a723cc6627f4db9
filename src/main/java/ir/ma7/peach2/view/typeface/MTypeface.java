/*
 * Loads typefaces from the app's assets and hands them out from one shared instance. A font key is
 * looked up through MPMHelper to get a file name, and that file is read from the "fonts" asset
 * folder. init fills a cache once. After that, every getTypeFace call that takes a key is answered
 * from the cache; before that, each call reads the asset again. The setFont overloads walk a view
 * tree and apply one typeface to the text views in it.
 */
package ir.ma7.peach2.view.typeface;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import ir.ma7.peach2.content.MPMHelper;
import ir.ma7.peach2.view.widget.IconTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MTypeface {

    /**
     * Used as the default font key, and as the value handed to MPMHelper when init collects every
     * font key.
     */
    public static final String DEFAULT_FONT_KEY = "font";
    public static final String DEFAULT_FONT_PATH = "fonts";

    private static final MTypeface mTypeface = new MTypeface();

    private MTypeface() {
        //private constructor.
    }

    /**
     * Filled by init. While it is empty, every lookup falls through to loading the asset again.
     */
    private Map<String, Typeface> typefaceMap = new HashMap<>();


    public static MTypeface getInstance() {
        return mTypeface;
    }

    /**
     * Runs only while the cache is empty, so repeated calls do nothing once a font has been
     * stored. Each key of the map from findAllMatchesMetaData is loaded from the "fonts" folder. A
     * NameNotFoundException from that call leaves the cache empty.
     */
    public void init(Context context) {
        if (typefaceMap.isEmpty()) {
            Map<String, String> fontKeyMap;
            try {
                fontKeyMap = getFontNames(context, DEFAULT_FONT_KEY);
                Set<String> keySet = fontKeyMap.keySet();
                for (String key : keySet) {
                    typefaceMap.put(key, getTypeFace(context, DEFAULT_FONT_PATH, key));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public Typeface getTypeFace(@NonNull Context context) {
        if (typefaceMap.isEmpty()) {
            return getTypeFace(context, DEFAULT_FONT_KEY);
        }
        // Once the cache is filled, this returns null when the "font" key was not among the loaded
        // keys.
        return typefaceMap.get(DEFAULT_FONT_KEY);
    }

    /**
     * With an empty cache, the typeface is read from "fonts" on each call. Otherwise it comes only
     * from the cache, so a key that init did not load yields null.
     */
    public Typeface getTypeFace(@NonNull Context context, String fontKey) {
        if (typefaceMap.isEmpty()) {
            return getTypeFace(context, DEFAULT_FONT_PATH, fontKey);
        }
        return typefaceMap.get(fontKey);
    }

    public Typeface getTypeFace(@NonNull Context context, String fontPath, String fontKey) {
        try {
            // For key "Bfont" whose meta-data value is a file name f, the asset path is "fonts/f".
            // Any failure, including a missing key or asset, gives Typeface.DEFAULT instead of an
            // exception.
            Typeface font = Typeface.createFromAsset(context.getAssets(),
                    fontPath + "/" + getFontName(context, fontKey));
            return (font != null) ? font : Typeface.DEFAULT;
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }

    /**
     * Returns the cache itself, so callers that change the map change what later lookups return.
     */
    public Map<String, Typeface> getTypefaceMap() {
        return typefaceMap;
    }

    private String getFontName(@NonNull Context context, @NonNull String fontKey)
            throws PackageManager.NameNotFoundException {
        return MPMHelper.getMetaData(context, fontKey);
    }

    private Map<String, String> getFontNames(@NonNull Context context, @NonNull String fontKey)
            throws PackageManager.NameNotFoundException {
        return MPMHelper.findAllMatchesMetaData(context, fontKey);
    }

    public void setFont(@NonNull TextView targetTextView, @NonNull Typeface font) {
        targetTextView.setTypeface(font);
    }


    public void setFont(@NonNull View targetView, @NonNull Typeface font) {
        // The view must be a ViewGroup; the cast throws ClassCastException otherwise.
        setFont((ViewGroup) targetView, font);
    }

    public void setFont(@Nullable ViewGroup targetViewGroup, @NonNull Typeface font) {
        if (targetViewGroup == null) {
            return;
        }
        if (targetViewGroup.getChildCount() < 1) {
            return;
        }
        for (int i = 0; i < targetViewGroup.getChildCount(); i++) {
            View child = targetViewGroup.getChildAt(i);
            // TextInputLayout is tested before ViewGroup because it is one. It gets the typeface
            // directly, and its children are not visited. IconTextView children keep their own
            // typeface.
            if (child instanceof TextInputLayout) {
                ((TextInputLayout) child).setTypeface(font);
            } else if (child instanceof ViewGroup) {
                setFont((ViewGroup) child, font);
            } else if (child instanceof TextView && !(child instanceof IconTextView)) {
                ((TextView) child).setTypeface(font);
            }
        }
    }

}
