/*
 * Attaches an MArrayAdapter to a Spinner from a text-array resource, an array or a list. The three
 * short overloads pass Android's simple_list_item_1 row layout and simple_spinner_dropdown_item
 * drop-down layout to the full overloads. Those build the adapter and set it on the spinner,
 * replacing any adapter already there.
 */
package ir.ma7.peach2.view.widget;

import android.content.Context;
import android.widget.Spinner;

import androidx.annotation.ArrayRes;
import androidx.annotation.LayoutRes;

import java.util.List;

public class MSpinnerHelper {

    public static void initSpinner(Context context,
                                   Spinner spinner,
                                   @ArrayRes int arrayId) {
        // Both default layouts have a TextView root, which MArrayAdapter's cast to TextView
        // requires; a custom layout passed to the longer overloads must have one too.
        initSpinner(context, spinner, arrayId, android.R.layout.simple_list_item_1, android.R.layout.simple_spinner_dropdown_item);
    }

    public static <T> void initSpinner(Context context,
                                       Spinner spinner,
                                       T[] objects) {
        initSpinner(context, spinner, objects, android.R.layout.simple_list_item_1, android.R.layout.simple_spinner_dropdown_item);
    }

    public static <T> void initSpinner(Context context,
                                       Spinner spinner,
                                       List<T> objects) {
        initSpinner(context, spinner, objects, android.R.layout.simple_list_item_1, android.R.layout.simple_spinner_dropdown_item);
    }

    public static void initSpinner(Context context,
                                   Spinner spinner,
                                   @ArrayRes int arrayId,
                                   @LayoutRes int spinnerItem, @LayoutRes int dropDownItem) {
        // Reads the resource's text array into CharSequence items.
        MArrayAdapter<CharSequence> adapter = MArrayAdapter.createFromResource(context,
                arrayId, spinnerItem, dropDownItem);
        spinner.setAdapter(adapter);
    }

    public static <T> void initSpinner(Context context,
                                       Spinner spinner,
                                       T[] objects,
                                       @LayoutRes int spinnerItem, @LayoutRes int dropDownItem) {

        // Each call makes a new adapter, which reads the default typeface from MTypeface at this
        // point.
        MArrayAdapter<T> adapter = new MArrayAdapter<>(context,
                objects, spinnerItem, dropDownItem);
        spinner.setAdapter(adapter);
    }

    public static <T> void initSpinner(Context context,
                                       Spinner spinner,
                                       List<T> objects,
                                       @LayoutRes int spinnerItem, @LayoutRes int dropDownItem) {

        MArrayAdapter<T> adapter = new MArrayAdapter<>(context,
                objects, spinnerItem, dropDownItem);
        spinner.setAdapter(adapter);
    }
}
