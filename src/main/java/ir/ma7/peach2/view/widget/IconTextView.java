/*
 * Adds no behaviour to TextView. Its value is its type: MTypeface's font pass recognises it and
 * leaves its typeface untouched, as ViewHelpersTest checks with a mixed layout.
 */
package ir.ma7.peach2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows an icon font of its own, so MTypeface leaves its typeface alone.
 */
public class IconTextView extends TextView {

    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
