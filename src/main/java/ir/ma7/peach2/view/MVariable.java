package ir.ma7.peach2.view;

import androidx.annotation.NonNull;

/**
 * The parameter is named activity, but it may be any parent object.
 */
@Deprecated
public interface MVariable<V> {

    /**
     * @param activity or parent object
     */
    void setVariable(@NonNull V activity);

}
