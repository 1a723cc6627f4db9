package ir.ma7.peach2.view.controller;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ma7.peach2.view.MTitle;
import ir.ma7.peach2.view.MView;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.viewmodel.MViewModel;

/**
 * this class extends {@link MBaseBottomSheetDialogFragment}
 * in order to create a MView as bottom sheet.
 * This class can be used with {@link ir.ma7.peach2.viewmodel.MViewModel} or it can work without
 * {@link ir.ma7.peach2.viewmodel.MViewModel}
 *
 * @param <V> indicates data binding object based on framework user wants
 * @param <T> indicates object type of MViewModel based on user class type use this object to bind
 *            data to view.
 */
public abstract class MBottomSheetDialogFragment<V extends ViewDataBinding, T extends MViewModel<V>> extends MBaseBottomSheetDialogFragment implements MView<V>, MTitle {

    /**
     * this viewModel object is view model of class which handles data model
     * and bind model to view
     */
    private T viewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here. The default null title leaves the activity's title
        // unchanged.
        if (getTitle() != null)
            getActivity().setTitle(getTitle());
    }

    /**
     * inflates the layout of this view, binds the view model to it and sets it as the content of
     * the dialog.
     *
     * @param dialog the dialog to set up
     * @param style  the style of the dialog
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with a null parent because the view becomes the dialog's content, not a child
        // of a fragment container.
        V binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), getLayoutId(), null, false);
        initialize(null); // no saved state is passed when setting up the dialog
        initializeView(binding);
        // The check runs after initialize and initializeView, so a view model registered in either
        // is created with this binding. If binding is null, create receives null.
        if (viewModel != null)
            viewModel.create(binding);
        View view;
        // A layout that yields no binding is inflated again as a plain view.
        if (binding == null)
            view = getActivity().getLayoutInflater().inflate(getLayoutId(), null, false);
        else
            view = binding.getRoot();
        dialog.setContentView(view);
        changeFont(MTypeface.getInstance().getTypeFace(getContext()), view);
    }

    @Override
    public void changeFont(@Nullable Typeface typeface, @Nullable View... items) {
        // Only the first item gets the font. A null or empty array throws.
        MTypeface.getInstance().setFont(items[0], typeface);
    }


    /**
     * this method provides the title that is set on the activity.
     *
     * @return the name of title to be shown
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // The field is not cleared, so the same view model stays registered after its view is
        // gone.
        super.onDestroyView();
        if (viewModel != null) // destroy the view model if one is registered.
            viewModel.destroy();
    }


    /**
     * this is the place to register viewModel to view.
     *
     * @param viewModel the object of model object to bind it to view's components.
     */
    public void registerViewModel(T viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * @return returns the viewModel which binds data to view. can be null.
     */
    public T getViewModel() {
        return viewModel;
    }
}
