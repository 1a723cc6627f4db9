/*
 * Data-binding RecyclerView adapter that inflates each item layout for its view type. It applies
 * the adapter's default typeface to the new item tree once, when the holder is created, and leaves
 * binding items to subclasses.
 */
package ir.ma7.peach2.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.view.typeface.MTypefaceable;

import java.util.List;

public abstract class MRecyclerVieAdapter<T, V extends ViewDataBinding>
        extends MBaseRecyclerVieAdapter<T, V>
        implements MTypefaceable {
    protected Typeface typeface;

    public MRecyclerVieAdapter(Context context, List<T> data) {
        super(context, data);
        // Read once here, so fonts loaded into MTypeface later do not change it.
        typeface = MTypeface.getInstance().getTypeFace(getContext());
    }

    @Override
    public V onCreateView(ViewGroup viewGroup, int viewType) {
        V binding = DataBindingUtil.inflate(MViewHelper.getLayoutInflater(getContext()),
                getLayoutId(viewType), viewGroup, false);
        changeFont(typeface, binding.getRoot());
        return binding;
    }

    @Override
    public void changeFont(@Nullable Typeface typeface, @Nullable View... view) {
        // Only view[0] is used. It must be given and must be a ViewGroup, since the View overload
        // of setFont casts to one.
        MTypeface.getInstance().setFont(view[0], typeface);
    }
}
