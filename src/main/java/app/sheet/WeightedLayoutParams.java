/*
 * Margin layout params with an added float weight. The constructors cover XML attributes, explicit
 * sizes and existing params, and none of them set the weight, which starts at 0.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * A single-entry attribute array, so layout_weight is read at index 0 of styled attributes.
     */
    public static final int[] layoutWeightAttrs = {
            android.R.attr.layout_weight
    };
    public float weight;

    public WeightedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
