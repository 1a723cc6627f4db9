/*
 * An ArrayAdapter that gives every row and drop-down row the app's default typeface, with
 * right-aligned, vertically centred text. Items come from a list, an array or a text-array
 * resource, and the caller chooses the spinner and drop-down layouts.
 */
package ir.ma7.peach2.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import ir.ma7.peach2.view.typeface.MTypeface;

import java.util.List;

public class MArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * Read once at construction from MTypeface, so fonts loaded later by init do not reach an
     * existing adapter.
     */
    protected Typeface typeface;

    public MArrayAdapter(@NonNull Context context, @NonNull List<T> objects, final @LayoutRes int spinnerItem, final @LayoutRes int dropDownItem) {
        super(context, spinnerItem, objects);
        super.setDropDownViewResource(dropDownItem);
        typeface = MTypeface.getInstance().getTypeFace(getContext());
    }

    public MArrayAdapter(@NonNull Context context, @NonNull T[] objects, final @LayoutRes int spinnerItem, final @LayoutRes int dropDownItem) {
        super(context, spinnerItem, objects);
        super.setDropDownViewResource(dropDownItem);
        typeface = MTypeface.getInstance().getTypeFace(getContext());
    }

    /**
     * Reads the resource as a CharSequence array and passes it to the array constructor.
     */
    public static MArrayAdapter<CharSequence> createFromResource(@NonNull Context context, @ArrayRes int resId, final @LayoutRes int spinnerItem, final @LayoutRes int dropDownItem) {

        CharSequence[] strings = context.getResources().getTextArray(resId);
        return new MArrayAdapter<>(context, strings, spinnerItem, dropDownItem);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout must have a TextView as its root; the cast throws otherwise. Typeface and
        // gravity are set on every call because a recycled convertView may come back here.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        MTypeface.getInstance().setFont(textView, typeface);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        MTypeface.getInstance().setFont(textView, typeface);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        return textView;
    }
}
