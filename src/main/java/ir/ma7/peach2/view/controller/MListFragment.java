/*
 * Base list fragment that inflates its layout through data binding and passes the binding to
 * subclass setup and to an optional view model. onCreateView runs initialize, then initializeView,
 * then the view model's create, in that order. A view model registered with registerViewModel
 * during initialize or earlier therefore receives the binding. The method returns the binding's
 * root, or a plainly inflated layout when no binding was produced.
 */
package ir.ma7.peach2.view.controller;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ma7.peach2.view.MInitializeListView;
import ir.ma7.peach2.view.MView;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.viewmodel.MViewModel;

public abstract class MListFragment<V extends ViewDataBinding, ViewModel extends MViewModel<V>>
        extends MBaseListFragment implements MView<V>, MInitializeListView {
    private ViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        V binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initialize(savedInstanceState);
        initializeView(binding);
        if (viewModel != null)
            viewModel.create(binding);
        if (binding == null)
            return inflater.inflate(getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the shared typeface from MTypeface to the root view once the view exists.
        changeFont(MTypeface.getInstance().getTypeFace(getContext()), view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so list setup is repeated each time the fragment starts again.
        initializeListView(getListView());
    }

    @Override
    public void changeFont(@Nullable Typeface typeface, @Nullable View... views) {
        // Only the first of the given views is passed to setFont.
        MTypeface.getInstance().setFont(views[0], typeface);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is destroyed with the view but stays registered, so a later onCreateView
        // calls create on the same instance again.
        if (viewModel != null)
            viewModel.destroy();
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    public void registerViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
