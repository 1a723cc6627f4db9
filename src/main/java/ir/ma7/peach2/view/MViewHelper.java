/*
 * Static helpers for an activity's views and window: finding the root and focused views, applying
 * a typeface from the root, getting an inflater, setting bitmap backgrounds by API level,
 * colouring the status bar, hiding the keyboard and clearing text fields. No method keeps state.
 */
package ir.ma7.peach2.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.typeface.MTypeface;

public class MViewHelper {

    public static View getRootView(Activity activity) {
        return activity.getWindow().getDecorView().getRootView();
    }

    /**
     * Returns null when nothing in the activity has focus.
     */
    public static View getCurrentFocusView(Activity activity) {
        return activity.getCurrentFocus();
    }

    public static void setRootViewFont(Activity activity, Typeface typeface) {
        MTypeface.getInstance().setFont(getRootView(activity), typeface);
    }

    public static LayoutInflater getLayoutInflater(Context context) {
        return (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static void setBackground(View view, Bitmap bitmap, Resources resources) {

        // JELLY_BEAN is API 16, where View.setBackground first exists; older devices fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundV16Plus(view, bitmap, resources);
        } else {
            setBackgroundV16Minus(view, bitmap);
        }

    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void setBackgroundV16Plus(View view, Bitmap bitmap,
                                             Resources resources) {
        view.setBackground(new BitmapDrawable(resources, bitmap));
    }

    @Deprecated
    private static void setBackgroundV16Minus(View view, Bitmap bitmap) {
        view.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }


    /**
     * No version check is made here, and setStatusBarColor needs API 21, so callers must check the
     * version first.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void changeStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();


        // The window must draw system bar backgrounds and drop the translucent status flag, or the
        // colour set below does not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        window.setStatusBarColor(color);


    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token tells the input method which window to hide the keyboard for;
        // flag 0 asks for no special hide option.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void clearInputs(EditText... inputs) {

        // Null or zero-length arrays are skipped through the validator; otherwise each field's
        // text is set to empty.
        if (MVariableValidator.isValid(inputs))
            for (EditText input : inputs)
                input.setText("");

    }

}
