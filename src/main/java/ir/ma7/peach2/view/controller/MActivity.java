/*
 * Abstract base Activity that inflates a data-binding layout from getLayoutId(), runs the subclass
 * hooks initialize and then initializeView with that binding, and then hands the binding to the
 * view model stored by registerViewModel. The shared MTypeface font is applied to the whole view
 * tree last, and onDestroy forwards destroy to the same view model.
 */
package ir.ma7.peach2.view.controller;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ma7.peach2.view.MView;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.viewmodel.MViewModel;

@Deprecated
public abstract class MActivity <V extends ViewDataBinding, ViewModel extends MViewModel<V>> extends Activity implements MView<V> {


    private ViewModel viewModel;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final V binding = DataBindingUtil.setContentView(this, getLayoutId());
        initialize(savedInstanceState);
        initializeView(binding);
        // The view model gets create(binding) only if it was registered by this point, for example
        // inside initialize or initializeView; one registered later skips create but still gets
        // destroy.
        if (viewModel != null)
            viewModel.create(binding);
        changeFont(MTypeface.getInstance().getTypeFace(getContext()));
    }


    @Override
    public void changeFont(@Nullable Typeface typeface, @Nullable View... views) {
        MViewHelper.setRootViewFont(this, typeface);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null)
            viewModel.destroy();
    }


    public ViewModel getViewModel() {
        return viewModel;
    }

    @SuppressWarnings("unused")
    public void registerViewModel(final ViewModel viewModel) {
        this.viewModel = viewModel;

    }


}
