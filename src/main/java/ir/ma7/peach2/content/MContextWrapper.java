/*
 * Implements MContext by returning the Context passed to the constructor, unchanged and without
 * any checks.
 */
package ir.ma7.peach2.content;

import android.content.Context;

/**
 * Holds the Context that builders and helpers work in.
 */
public class MContextWrapper implements MContext {
    private Context context;

    public MContextWrapper(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
