/*
 * Keeps a swappable AppCompatActivity reference, tags itself for logging with its runtime class
 * name, and forwards application-context and string lookups to the held activity.
 */
package ir.ma7.peach2.content;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import ir.ma7.peach2.util.log.MLog;

public class MAppCompatActivityWrapper extends MLog{
    private AppCompatActivity appCompatActivity;

    public MAppCompatActivityWrapper(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        setTag(this.getClass().getSimpleName());
    }

    public AppCompatActivity getAppCompatActivity() {
        return this.appCompatActivity;
    }

    public void setAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    /**
     * This reads the field directly, while getString goes through the getter, so overriding
     * getAppCompatActivity changes only string lookups; a null field throws NullPointerException.
     */
    public Context getApplicationContext() { return appCompatActivity.getApplicationContext(); }

    public String getString(@StringRes int resId) { return getAppCompatActivity().getString(resId); }
}
