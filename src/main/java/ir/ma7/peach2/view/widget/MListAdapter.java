/*
 * A list adapter that inflates each item layout with data binding. It applies the adapter's
 * default typeface to the new item tree once, when the binding is created.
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

public abstract class MListAdapter<T, V extends ViewDataBinding>
        extends MListBaseAdapter<T, V>
        implements MTypefaceable {

    protected Typeface typeface;

    public MListAdapter(Context context, List<T> list) {
        super(context, list);
        typeface = MTypeface.getInstance().getTypeFace(getContext());
    }

    @Override
    public V onCreateView(ViewGroup parent, int position) {
        // The layout is chosen by getLayoutId for the value passed in as position.
        V binding = DataBindingUtil.inflate(MViewHelper.getLayoutInflater(getContext()), getLayoutId(position), parent, false);

        changeFont(typeface, binding.getRoot());
        return binding;
    }

    @Override
    public void changeFont(@Nullable Typeface typeface, @Nullable View... view) {
        // Only the first view is used. At least one view must be given, and it must be a
        // ViewGroup, since the View overload of setFont casts to one.
        MTypeface.getInstance().setFont(view[0], typeface);
    }

}
