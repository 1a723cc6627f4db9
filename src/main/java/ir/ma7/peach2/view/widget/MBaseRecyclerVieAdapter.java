/*
 * Base RecyclerView adapter built on data binding. Subclasses create a binding for each view type
 * and fill it for a position, and the adapter wraps each binding in a ViewHolder. The list is kept
 * by reference, so the item count and getItem follow changes made to it, but the RecyclerView must
 * still be notified of those changes.
 */
package ir.ma7.peach2.view.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.ma7.peach2.content.MContext;
import ir.ma7.peach2.view.MRecyclerViewItemLayout;

import java.util.List;

public abstract class MBaseRecyclerVieAdapter<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter<MBaseRecyclerVieAdapter.ViewHolder<V>>
        implements MContext, MRecyclerViewItemLayout {
    private Context mContext;
    private List<T> mList;


    public MBaseRecyclerVieAdapter(Context context, List<T> data) {
        mContext = context;
        mList = data;
    }

    public List<T> getList() {
        return mList;
    }

    public T getItem(int position) {
        return mList.get(position);
    }


    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public ViewHolder<V> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The binding from onCreateView becomes the holder's binding, and its root becomes the
        // item view.
        return new ViewHolder<>(onCreateView(viewGroup, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder<V> viewHolder, int position) {
        // Passes the stored binding, not the item; the subclass reads the item with
        // getItem(position).
        onBindView(viewHolder.getViewDataBinding(), position);
    }

    public abstract V onCreateView(ViewGroup viewGroup, int viewType);

    public abstract void onBindView(V binding, int position);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private V viewDataBinding;

        public ViewHolder(V viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public V getViewDataBinding() {
            return viewDataBinding;
        }
    }
}
