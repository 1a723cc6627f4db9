/*
 * Holds the ListView of the list layout, found on the root passed to bind under the platform id
 * android.R.id.list rather than an app id.
 */
package ir.ma7.peach2.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

/**
 * Written by hand, as a data-binding build generates it for layout/list.xml.
 */
public class ListBinding extends ViewDataBinding {
    public final ListView list;

    private ListBinding(View root) {
        super(root);
        list = root.findViewById(android.R.id.list);
    }

    public static ListBinding bind(View root) {
        return new ListBinding(root);
    }
}
