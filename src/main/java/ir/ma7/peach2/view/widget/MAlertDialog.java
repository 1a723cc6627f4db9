/*
 * An AlertDialog whose prettify call restyles its built-in parts once it is shown. The message and
 * buttons get the default "font" typeface. The title gets the "Bfont" typeface and right
 * alignment, and its parent row is narrowed. Each part is skipped when the dialog has no view for
 * it.
 */
package ir.ma7.peach2.view.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.ma7.peach2.view.typeface.MTypeface;

public class MAlertDialog extends AlertDialog {
    protected MAlertDialog(Context context) {
        super(context);
    }

    protected MAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected MAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void prettify() {
        // Does nothing unless the dialog is showing, so callers must call show first and then
        // prettify.
        if (!this.isShowing()) {
            return;
        }
        final TextView messageTextView = this.findViewById(android.R.id.message);
        // The framework title id is not exposed in android.R, so it is looked up by name.
        final TextView alertTitle = this.findViewById(getContext().getResources().getIdentifier("alertTitle", "id", "android"));
        final Button buttonPositive = this.getButton(DialogInterface.BUTTON_POSITIVE);
        final Button buttonNegative = this.getButton(DialogInterface.BUTTON_NEGATIVE);
        final Button buttonNeutral = this.getButton(DialogInterface.BUTTON_NEUTRAL);

        // Both typefaces come from MTypeface, which returns Typeface.DEFAULT on a load failure
        // while its cache is empty.
        final Typeface tf = MTypeface.getInstance().getTypeFace(getContext());
        final Typeface tfB = MTypeface.getInstance().getTypeFace(getContext(), "Bfont");
        if (messageTextView != null) {
            messageTextView.setTypeface(tf);
        }
        if (alertTitle != null) {
            alertTitle.setTypeface(tfB);
            alertTitle.setGravity(Gravity.RIGHT);
            // The title's parent must be a LinearLayout whose layout params are LinearLayout
            // params, as both casts throw otherwise. The row is set to wrap its content and is
            // pushed to the right, vertically centred.
            LinearLayout linearLayout = (LinearLayout) alertTitle.getParent();
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            lParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            linearLayout.setLayoutParams(lParams);
        }
        if (buttonPositive != null) {
            buttonPositive.setTypeface(tf);
        }
        if (buttonNegative != null) {
            buttonNegative.setTypeface(tf);
        }
        if (buttonNeutral != null) {
            buttonNeutral.setTypeface(tf);
        }
    }
}
