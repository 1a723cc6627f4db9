/*
 * Lifecycle contract for a view model tied to a generated data-binding class, set up through
 * create and released through destroy.
 */
package ir.ma7.peach2.viewmodel;

import androidx.databinding.ViewDataBinding;

public interface MViewModel<V extends ViewDataBinding> {

    void create(V binding);

    void destroy();
}
