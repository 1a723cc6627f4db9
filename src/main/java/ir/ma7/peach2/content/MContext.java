/*
 * Lets any implementing object report the Android Context it runs in.
 */
package ir.ma7.peach2.content;

import android.content.Context;

/**
 * Gives callers the Context that the implementing object works in.
 */
public interface MContext {
    Context getContext();
}
