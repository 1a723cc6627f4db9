/*
 * Adapts a List to a ListView, and subclasses build and fill each row through data binding.
 * getView calls onCreateView only when the ListView offers no recycled row, and stores the new
 * binding in the row's tag. On reuse it fetches the binding back from that tag. onBindView runs
 * for every row shown, whether the row is new or reused.
 */
package ir.ma7.peach2.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;

import ir.ma7.peach2.content.MContext;
import ir.ma7.peach2.view.MListItemLayout;

import java.util.List;

/**
 * The ListView counterpart of MBaseRecyclerVieAdapter. A row's binding is created once and kept
 * with the row, so a reused row is only bound again.
 */
public abstract class MListBaseAdapter<T, V extends ViewDataBinding> extends BaseAdapter
        implements MContext, MListItemLayout {
    private Context mContext;
    /**
     * The list is held by reference, not copied, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<T> mList;

    public MListBaseAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        V binding;
        // A null convertView means the ListView has no row to recycle, so a binding is created and
        // its root becomes the row.
        if (convertView == null) {
            binding = onCreateView(parent, position);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // This relies on the binding tag set when this adapter first created the row.
            binding = (V) convertView.getTag();
        }
        onBindView(binding, position);
        return convertView;
    }

    public abstract V onCreateView(ViewGroup parent, int position);

    public abstract void onBindView(V binding, int position);
}
