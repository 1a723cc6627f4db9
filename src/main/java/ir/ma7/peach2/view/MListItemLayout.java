/*
 * Supplies a layout resource id chosen by list item position.
 */
package ir.ma7.peach2.view;

public interface MListItemLayout {

    int getLayoutId(int position);

}
