/*
 * AppCompat form of the binding activity: it sets the content view through DataBindingUtil with
 * getLayoutId(), calls initialize and then initializeView, passes the binding to a registered view
 * model, and applies the MTypeface font to the root view tree. Extending MBaseAppCompatActivity
 * adds the MLogable logging methods, and onDestroy forwards destroy to the same view model.
 */
package ir.ma7.peach2.view.controller;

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

public abstract class MAppCompatActivity<V extends ViewDataBinding, ViewModel extends MViewModel<V>> extends MBaseAppCompatActivity implements MView<V> {


    private ViewModel viewModel;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final V binding = DataBindingUtil.setContentView(this, getLayoutId());
        initialize(savedInstanceState);
        initializeView(binding);
        // Order matters here: registerViewModel must already have been called, such as inside
        // initialize or initializeView, or create(binding) is skipped for this activity.
        if (viewModel != null)
            viewModel.create(binding);
        changeFont(MTypeface.getInstance().getTypeFace(getContext()));
    }


    @Override
    public void changeFont(@Nullable Typeface typeface, @Nullable View... views) {
        MViewHelper.setRootViewFont(this,typeface);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel !=null)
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
