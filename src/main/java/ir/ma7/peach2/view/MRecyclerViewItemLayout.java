/*
 * Supplies a layout resource id chosen by RecyclerView item position.
 */
package ir.ma7.peach2.view;

public interface MRecyclerViewItemLayout {

    int getLayoutId(int position);

}
