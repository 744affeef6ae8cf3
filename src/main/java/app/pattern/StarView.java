/*
 * Draws a repeating grid of hexagon outlines on black: 18 rows of 5 cells. Each cell holds one
 * plain coloured hexagon and a second, offset hexagon stroked in colour and then in blurred white
 * for a glow. All sizes come from mSize, a thirty-fifth of the width passed in. The colour is
 * chosen in the constructor and can be replaced by setBrightness. buildPolygon fills the shared
 * mPath field, which onDraw must draw before the next call overwrites it.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;


public final class StarView extends ColorPickerBase {
    final public int mSize;
    final public String mHexColor;
    /**
     * x and y hold the plain hexagon's centre and mCenterX and mCenterY the offset one's; onDraw
     * resets them on every draw.
     */
    public int x, y, mRadius;

    public int mCenterX;
    public int mCenterY;
    public String[] mColor;

    public StarView(int s, int colorBits, Context context, String encoded) {
        super(context);

        mHexColor = encoded;

        // A colorBits of -1 with a non-null encoded uses the caller's colour. Otherwise the
        // palette is indexed, with entry 0 as the fallback.
        if (colorBits == -1 && encoded != null) {
            mColor = new String[] {ViewUtils.appendValueText(20, new StringBuilder("#"), encoded), "#000000"};
        }
        else {
            List<String[]> colors = getPossibleColorList();
            if (colors != null && colorBits >= 0 && colorBits < colors.size()) {
                mColor = colors.get(colorBits);
            } else {
                mColor = colors.get(0);
            }
        }

        // mSize is the base unit, not the width: s = 700 gives 20, a blur radius of 40 and, in
        // onDraw, a hexagon radius of 80.
        this.mSize = s / 35;
        this.mPath = new Path();
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaint.setStrokeWidth(3f);
        this.mBlur = new BlurMaskFilter(mSize * 2, BlurMaskFilter.Blur.NORMAL);
    }

    public Path mPath;
    public final Paint mPaint;
    public final BlurMaskFilter mBlur;

    @Override
    public final void setBrightness(int brightness) {
        mColor = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + mHexColor, "#000000"};
        invalidate();
    }

    @Override
    public final void onColorChanged() {}

    /**
     * Builds a closed hexagon centred on (x, y), with vertices at angle 0 and multiples of 2π/6
     * radians placed by ViewUtils.polarX and polarY. The same mPath is returned on every call, so
     * its previous contents are lost.
     */
    public final Path buildPolygon(float x, float y, float radius) {
        int side = 6;
        final double mArc = 6.283185307179586 / side;
        mPath.reset();
        mPath.moveTo((float) ViewUtils.polarX(0.0, radius, x),
                     (float) ViewUtils.polarY(0.0, radius, y));

        for (int i = 1; i < side; i++)
            mPath.lineTo((float) ViewUtils.polarX(mArc * i, radius, x),
                    (float) ViewUtils.polarY(mArc * i, radius, y));
        mPath.close();
        return mPath;
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> da = new LinkedList<>();
        final String cd = "00ff00";
        da.add(new String[] {"#33" + cd, "#000000"});
        return da;
    }

    @Override
    public final void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        Paint paint = mPaint;
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.STROKE);
        x = 0;
        y = 0;
        // Worked layout for mSize 20: radius 80; the offset hexagon starts at x 140, y 80; each
        // column steps 280 to the right and each row 160 down.
        mRadius = 4 * mSize;
        mCenterX = 8 * mSize - mRadius / 4;
        mCenterY = mRadius;
        for (int i = 1; i <= 18; i++) {
            for (int i2 = 1; i2 <= 5; i2++) {
                // The plain hexagon draws without the mask filter, cleared by the reset at the end
                // of the previous cell, so only the offset one glows.
                mPath = buildPolygon(x, y, mRadius);
                paint.setColor(Color.parseColor(mColor[0]));
                canvas.drawPath(mPath, paint);

                mPath = buildPolygon(mCenterX, mCenterY, mRadius);
                paint.setColor(Color.parseColor(mColor[0]));
                canvas.drawPath(mPath, paint);
                paint.setColor(Color.WHITE);
                paint.setMaskFilter(mBlur);
                canvas.drawPath(mPath, paint);
                // reset drops the blur and stroke width, which are restored here so the next
                // cell's plain hexagon again draws as a 3 px stroke.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(3f);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);
                x += (mRadius * 7 / 2);
                mCenterX += (mRadius * 7 / 2);
            }
            // Each row restarts at the left. The offset centre returns to 2 * radius - radius / 4,
            // which equals its first-row value because radius is 4 * mSize.
            x = 0;
            y += 2 * mRadius;
            mCenterX = -(mRadius / 4) + 2 * mRadius;
            mCenterY += 2 * mRadius;
        }
    }
}
