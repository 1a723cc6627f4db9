/*
 * Holds the single text view of the row layout, found by id on the root passed to bind. Each call
 * to bind makes a new binding.
 */
package ir.ma7.peach2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.ma7.peach2.R;

/**
 * Written by hand, as a data-binding build generates it for layout/row.xml.
 */
public class RowBinding extends ViewDataBinding {
    public final TextView text;

    private RowBinding(View root) {
        super(root);
        text = root.findViewById(R.id.text);
    }

    public static RowBinding bind(View root) {
        return new RowBinding(root);
    }
}
