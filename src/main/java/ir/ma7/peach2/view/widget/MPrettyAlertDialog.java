/*
 * Wraps an existing AlertDialog and restyles its parts with fonts chosen by key. The message and
 * buttons use the normal key; the title uses the bold key and is right-aligned, with its parent
 * row narrowed and pushed to the right. show opens the dialog and then restyles it, the order
 * prettify needs, since it does nothing while the dialog is hidden.
 */
package ir.ma7.peach2.view.widget;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.ma7.peach2.view.typeface.MTypeface;

public class MPrettyAlertDialog {

    private AlertDialog alertDialog;
    /**
     * Font keys passed to MTypeface.getTypeFace. While its cache is empty, each names the
     * meta-data entry for a file in the "fonts" asset folder.
     */
    private String normalFontName;
    private String boldFontName;

    public MPrettyAlertDialog(AlertDialog alertDialog,
                              String normalFontName,
                              String boldFontName) {
        this.alertDialog = alertDialog;
        this.normalFontName = normalFontName;
        this.boldFontName = boldFontName;
    }

    public void prettify() {
        if (!alertDialog.isShowing()) {
            return;
        }
        final TextView messageTextView = alertDialog.findViewById(android.R.id.message);
        // getIdentifier returns 0 when the framework has no such id, and the title is then treated
        // as absent.
        final int alertTitleId = alertDialog.getContext().getResources().getIdentifier("alertTitle", "id", "android");
        final TextView alertTitle = alertTitleId > 0 ? alertDialog.findViewById(alertTitleId) : null;
        final Button buttonPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final Button buttonNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        final Button buttonNeutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);

        final Typeface tf = MTypeface.getInstance().getTypeFace(alertDialog.getContext(), normalFontName);
        final Typeface tfB = MTypeface.getInstance().getTypeFace(alertDialog.getContext(), boldFontName);
        if (messageTextView != null) {
            messageTextView.setTypeface(tf);
        }
        if (alertTitle != null) {
            alertTitle.setTypeface(tfB);
            alertTitle.setGravity(Gravity.RIGHT);
            // The casts require the title's parent to be a LinearLayout with LinearLayout params;
            // they throw otherwise.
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


    public void show() {
        alertDialog.show();
        prettify();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    public boolean isShowing() {
        return alertDialog.isShowing();
    }


    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    /**
     * Swapping the dialog does not restyle it; call show or prettify afterwards.
     */
    public void setAlertDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public String getNormalFontName() {
        return normalFontName;
    }

    /**
     * New font keys take effect at the next prettify.
     */
    public void setNormalFontName(String normalFontName) {
        this.normalFontName = normalFontName;
    }

    public String getBoldFontName() {
        return boldFontName;
    }

    public void setBoldFontName(String boldFontName) {
        this.boldFontName = boldFontName;
    }
}
