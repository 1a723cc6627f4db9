package ir.ma7.peach2.view.controller;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ma7.peach2.view.MTitle;
import ir.ma7.peach2.view.MView;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.viewmodel.MViewModel;

/**
 * this class is used to have framework wrapper class to extend
 * regular {@link androidx.fragment.app.Fragment} class with
 * {@link androidx.databinding.ViewDataBinding} object to bind model to view with
 * {@link MViewModel} object which bind model to view.
 *
 * @param <V> indicates data binding object based on framework user want
 * @param <T> indicates MViewModel object which bind model to view. this model can be a typed
 *            ViewModel object based on its type.
 */
public abstract class MFragment<V extends ViewDataBinding, T extends MViewModel<V>> extends MBaseFragment implements MView<V>, MTitle {

    /**
     * this viewModel field is responsible to have binding information of model and view.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        V binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initialize(savedInstanceState);
        initializeView(binding);
        // The check runs after initialize and initializeView, so a view model registered there is
        // created with this binding. A null binding is passed through as null.
        if (viewModel != null)
            viewModel.create(binding);
        // A layout that yields no binding is inflated a second time as a plain view.
        if (binding == null)
            return inflater.inflate(getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        changeFont(MTypeface.getInstance().getTypeFace(getContext()), view);
    }

    @Override
    public void changeFont(@Nullable Typeface typeface, @Nullable View... items) {
        // Only items[0] is used. A null or empty array throws.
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
        // The field is kept, so a later onCreateView calls create again on the same view model.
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
