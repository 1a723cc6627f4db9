/*
 * Holds the screen layout's heading text view and its FrameLayout container, both found by id on
 * the root passed to bind. The container is where the example activity places its fragment.
 */
package ir.ma7.peach2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.ma7.peach2.R;

/**
 * Written by hand, as a data-binding build generates it for layout/screen.xml.
 */
public class ScreenBinding extends ViewDataBinding {
    public final TextView text;
    public final FrameLayout container;

    private ScreenBinding(View root) {
        super(root);
        text = root.findViewById(R.id.text);
        container = root.findViewById(R.id.container);
    }

    public static ScreenBinding bind(View root) {
        return new ScreenBinding(root);
    }
}
