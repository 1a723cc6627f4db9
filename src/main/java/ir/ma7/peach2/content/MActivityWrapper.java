/*
 * Holds a replaceable Activity reference, sets its log tag from its runtime class name, and
 * forwards application-context and string-resource lookups to that activity.
 */
package ir.ma7.peach2.content;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.StringRes;

import ir.ma7.peach2.util.log.MLog;

public class MActivityWrapper extends MLog implements MActivity {
    private Activity activity;

    public MActivityWrapper(Activity activity) {
        this.activity = activity;
        // getClass() returns the runtime class, so each subclass logs under its own simple name
        // rather than this class's.
        setTag(this.getClass().getSimpleName());
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getApplicationContext() { return activity.getApplicationContext(); }

    public String getString(@StringRes int resId) { return getActivity().getString(resId); }
}
