/*
 * Bundles reusable paints, a path and three shadow colors for drawing a soft shadow, plus shared
 * color and stop arrays for a three-stop center gradient and a four-stop edge gradient.
 */
package app.ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {

    /**
     * Static, so all instances share it; it holds zeros until filled in, as does edgeColors.
     */
    public static final int[] centerColors = new int[3];

    public static final float[] centerStops = new float[]{0, 0.5f, 1f};

    public static final int[] edgeColors = new int[4];

    public static final float[] edgeStops = new float[]{0, 0f, 0.5f, 1f};

    public final Paint clearPaint;

    public final Paint fillPaint;

    public final Paint strokePaint;

    public final Path shadowPath;

    public final Paint umbraPaint;

    public int mediumShadowColor;

    public int strongShadowColor;

    public int weakShadowColor;

    public ShadowPainter() {
        shadowPath = new Path();

        // Shadow alphas fall from 68 to 20 to 0 out of 255, so the black fades to fully
        // transparent.
        strongShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
        mediumShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
        weakShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);

        umbraPaint = new Paint();
        umbraPaint.setColor(strongShadowColor);
        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Copies fillPaint after its style is set, so it also starts with dithering and FILL
        // style.
        strokePaint = new Paint(fillPaint);
    }
}
