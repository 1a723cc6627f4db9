/*
 * Holds the views of the items layout: a text view and a RecyclerView, both found by id on the
 * root passed to bind. A view missing from the layout comes out null, because findViewById returns
 * null for an unknown id.
 */
package ir.ma7.peach2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.ma7.peach2.R;

/**
 * Written by hand, as a data-binding build generates it for layout/items.xml.
 */
public class ItemsBinding extends ViewDataBinding {
    public final TextView text;
    public final RecyclerView items;

    private ItemsBinding(View root) {
        super(root);
        text = root.findViewById(R.id.text);
        items = root.findViewById(R.id.items);
    }

    public static ItemsBinding bind(View root) {
        return new ItemsBinding(root);
    }
}
