/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. It holds only the members that peach2 calls.
 */
package androidx.databinding;

import android.view.View;

/**
 * The base of the binding classes that a data-binding build generates for a layout.
 */
public abstract class ViewDataBinding {

    private final View root;

    /**
     * Takes only the root, whereas the library's constructor also takes a binding component and a
     * local field count.
     */
    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
