/*
 * Base for dialog builders. It only records the title, the message and the two cancel settings for
 * a subclass to read, and both cancel settings start false. Each setter returns this typed as
 * MBaseDialogBuilder, so a chain of calls loses the subclass type.
 */
package ir.ma7.peach2.view.widget;

import android.content.Context;

import ir.ma7.peach2.content.MContextWrapper;

public abstract class MBaseDialogBuilder extends MContextWrapper {
    protected String title;
    protected String message;
    protected boolean isCancelable=false;
    protected boolean isCanceledOnTouchOutside=false;

    public MBaseDialogBuilder(Context context) {super(context);}

    public MBaseDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
    public MBaseDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }
    public MBaseDialogBuilder setCancelable(boolean cancelable) {
        isCancelable = cancelable;
        return this;
    }

    public MBaseDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        isCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }
}
