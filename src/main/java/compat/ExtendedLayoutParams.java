package compat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public abstract class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * The gravity to apply with the View to which these layout parameters
     * are associated.
     *
     * @see android.view.Gravity
     */
    public int gravity;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
        gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }

    public ExtendedLayoutParams(ExtendedLayoutParams source) {
        super(source);

        this.gravity = source.gravity;
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
        // Only the margins and size carry over from a generic source, so gravity stays 0.
        super(source);
    }

    public ExtendedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
}
