/*
 * Configures a ProgressDialog through chained setters. The dialog is created in the constructor
 * and each setter changes it at once, so build returns that same instance every time rather than a
 * new one.
 */
package ir.ma7.peach2.view.widget;

import android.app.ProgressDialog;
import android.content.Context;

import ir.ma7.peach2.content.MContextWrapper;

public class MProgressDialogBuilder extends MContextWrapper {

    private ProgressDialog progressDialog;

    public MProgressDialogBuilder(Context context) {
        super(context);
        progressDialog = new ProgressDialog(getContext());
    }

    public MProgressDialogBuilder setTitle(String title) {
        progressDialog.setTitle(title);
        return this;
    }

    public MProgressDialogBuilder setMessage(String message) {
        progressDialog.setMessage(message);
        return this;
    }

    public MProgressDialogBuilder setCancelable(boolean isCancelable) {
        progressDialog.setCancelable(isCancelable);
        return this;
    }

    public MProgressDialogBuilder setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        progressDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    /**
     * The maximum matters for the horizontal style, where progress is shown against it.
     */
    public MProgressDialogBuilder setMax(int max) {
        progressDialog.setMax(max);
        return this;
    }

    public MProgressDialogBuilder setStyle(Style style) {
        progressDialog.setProgressStyle(style.getValue());
        return this;
    }

    /**
     * An indeterminate dialog shows ongoing activity without a progress value.
     */
    public MProgressDialogBuilder setIndeterminate(boolean isIndeterminate) {
        progressDialog.setIndeterminate(isIndeterminate);
        return this;
    }

    public ProgressDialog build() {
        return progressDialog;
    }

    /**
     * Maps each style to ProgressDialog's spinner or horizontal-bar constant, which getValue
     * returns for setProgressStyle.
     */
    public enum Style {
        LOAD(ProgressDialog.STYLE_SPINNER),
        DONWLOAD(ProgressDialog.STYLE_HORIZONTAL);

        private final int id;

        Style(int id) {
            this.id = id;
        }

        public int getValue() {
            return id;
        }
    }


}
