/*
 * Lets a class apply a typeface to one or more views it is given.
 */
package ir.ma7.peach2.view.typeface;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.Nullable;

public interface MTypefaceable {
    void changeFont(@Nullable Typeface typeface, @Nullable View... view);
}
