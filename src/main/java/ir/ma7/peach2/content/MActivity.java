/*
 * Contract for objects that can hand back an Android Activity.
 */
package ir.ma7.peach2.content;

import android.app.Activity;

public interface MActivity {
    public Activity getActivity();
}
