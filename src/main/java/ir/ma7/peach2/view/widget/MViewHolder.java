/*
 * Abstract holder that keeps the single View given to its constructor.
 */
package ir.ma7.peach2.view.widget;

import android.view.View;

public abstract class MViewHolder {
    private View view;

    public MViewHolder(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
