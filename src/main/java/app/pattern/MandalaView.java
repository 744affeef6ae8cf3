/*
 * Renders a full-screen decorative scene on black: a sprinkle of random white dots, one large
 * irregular outline built point by point on a shared Path, and an 18-spoke wheel with a glowing
 * ring. The colour comes either from a hex string the caller supplies or from a one-entry palette,
 * and setBrightness rebuilds it with a new alpha prefix before redrawing. Every coordinate is
 * derived inside onDraw from mSize (the width) and mHeight, split into thirtieths across and
 * hundredths down, so the drawing scales with the view. One Paint and one Path are reused across
 * all draw steps, so each stage resets or reconfigures them before use.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;


public final class MandalaView extends ColorPickerBase {
    /**
     * Blur radius and base for the stroke widths: a thirty-fifth of mSize, e.g. 700 gives 20, so
     * strokes are 20 / 6 = 3 and dots 20 / 15 = 1 after integer division.
     */
    final public int blurRadius;
    final public BlurMaskFilter mBlur;
    final public Paint mPaintCentralBody;
    /**
     * Holds the main outline first and then each spoke in turn, so the outline must be fully drawn
     * before the spoke loop resets it.
     */
    final public Path mPathStart;
    /**
     * When set on the paint, rounds path corners with a radius of 12 px.
     */
    final public CornerPathEffect mCornerPath;
    final public int mSize;
    final public int mHeight;
    final public String mHexColor;
    /**
     * The spoke end point, current angle in degrees, ring radius and ring centre are all
     * recomputed on every onDraw, so between draws they hold only the last frame's values.
     */
    public float mX, mY;
    public int mRadius;
    public double mArc = 0;
    public int mCenterX;
    public int mCenterY;
    /**
     * Index 0 is the colour onDraw paints with, parsed by Color.parseColor as #RRGGBB or
     * #AARRGGBB.
     */
    public String[] mColor;

    /**
     * A colorBits of -1 with a non-null encoded selects the caller's colour. Any other value
     * indexes the palette and falls back to entry 0 when out of range, so with the one-entry
     * palette only 0 selects by index.
     */
    public MandalaView(Context context, int s, int mHeight, int colorBits, String encoded, boolean stroke) {
        super(context);

        mHexColor = encoded;

        if (colorBits == -1 && encoded != null) {
            // ViewUtils.appendValueText receives 20, which matches getDefaultBrightness, together
            // with encoded. When stroke is set, this is replaced by a fixed "#73" prefix.
            mColor = new String[] {ViewUtils.appendValueText(20, new StringBuilder("#"), encoded), "#000000"};

            if (stroke)
                mColor = new String[] {ViewUtils.concat("#73", encoded), "#000000"};
        }
        else {
            List<String[]> colors = getPossibleColorList();
            if (colors != null && colorBits >= 0 && colorBits < colors.size()) {
                mColor = colors.get(colorBits);
            } else {
                mColor = colors.get(0);
            }
        }

        this.mSize = s;
        this.mHeight = mHeight;
        this.blurRadius = mSize / 35;
        this.mPathStart = new Path();
        this.mPaintCentralBody = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mBlur = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        this.mCornerPath = new CornerPathEffect(12);
    }

    /**
     * Builds an alpha prefix from LauncherHelper.percentToHexAlpha in front of the stored hex
     * colour, then invalidate schedules onDraw with the new colour.
     */
    @Override
    public final void setBrightness(int brightness) {
        mColor = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + mHexColor, "#000000"};
        invalidate();
    }

    @Override
    public final void onColorChanged() {}

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    /**
     * Single entry: 00ff00 green with alpha 0x33, plus black.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> da = new LinkedList<>();
        final String cd = "00ff00";
        da.add(new String[] {"#33" + cd, "#000000"});
        return da;
    }

    /**
     * Layer order matters, because later layers cover earlier ones: background, dots, outline
     * (black fill, colour stroke, blurred white stroke), spokes, and the ring on top.
     */
    @Override
    public final void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // horizontal unit: a thirtieth of the width
        final int
                unit = mSize / 30,
                t7  = unit * 7,
                t8  = unit * 8,
                t9  = unit * 9,
                t10 = unit * 10,
                t11 = unit * 11,
                t12 = unit * 12,
                t13 = unit * 13,
                t14 = unit * 14,
                t17 = unit * 17,
                t18 = unit * 18,
                t19 = unit * 19,
                t21 = unit * 21,
                t22 = unit * 22,
                t23 = unit * 23,
                t15 = unit * 15,
                t24 = unit * 24,
                t16 = unit * 16,
                        t25 = unit * 25,
                        t26 = unit * 26,
                        t27 = unit * 27,
                        t28 = unit * 28,
                h2= unit / 2,
                h3 = unit / 3,
                h4 = unit / 4,
                h6 = unit / 6,
                h8 = unit / 8,
                t29 = unit * 29;

        // vertical unit: a hundredth of the height
        final int
                h100 = mHeight / 100,
                t2 = h100 * 2,
                t3 = h100 * 3,
                t4 = h100 * 4,
                t5_ = h100 * 5,
                t6 = h100 * 6,
                t7_ = h100 * 7,
                t8_ = h100 * 8,
                t9_ = h100 * 9,
                t10_ = h100 * 10,
                t12_ = h100 * 12,
                t14_ = h100 * 14,
                t15_ = h100 * 15,
                t16_ = h100 * 16,
                t17_ = h100 * 17,
                t18_ = h100 * 18,
                h90 = mHeight * 90 / 100,
                h70 = mHeight * 70 / 100,
                h50 = mHeight * 50 / 100,
                h30 = mHeight * 30 / 100,
                h45 = mHeight * 45 / 100,
                h2_100 = h100 / 2,
                h4_100 = h100 / 4,
                h6_100 = h100 / 6,
                h8_100 = h100 / 8;

        // Worked sizes for 700 by 1000: unit is 23, so t29 = 667 is the rightmost x. The height
        // hundredth h100 is 10, with h2_100 = 5, h4_100 = 2 and h6_100 = 1. A height below 100
        // makes every vertical hundredth 0.
        Path path = mPathStart;
        // Clears the spokes left in this same Path by the previous frame.
        path.reset();

// zero columns
        path.moveTo(t13, h90 + h2_100);
        // The outline runs as one contour from the moveTo above, down through the lower, middle
        // and upper sections. It is not closed explicitly, so the FILL pass joins its end back to
        // its start.
        path.lineTo(t11, h90 + h2_100);
        path.lineTo(t10 - h2, h90 - h4_100);
        path.lineTo(t9, h90 - h2_100);
        path.lineTo(t9 - h2, h90 - t3 / 4);
        path.lineTo(t8 - h2, h90 - h100);
        path.lineTo(t8 - h2, h90 - h100);
        path.lineTo(t7, h90 - t3 / 2);
        path.lineTo(t7, h90 - t2);
        // The helper receives the path and its return value becomes the next vertex's y. Java
        // evaluates arguments first, so any segments it adds come before this lineTo.
        path.lineTo(t11, ViewUtils.lineToTwiceDiff(path, t8 - h2, h90 - t3, t9, h90 - t3, h90, t4));
        path.lineTo(t12, h90 - t7_);
        path.lineTo(t12 + h2, h90 - t8_);
        path.lineTo(t12, h90 - t9_);
        path.lineTo(t12 - h4, h90 - t10_);
        path.lineTo(t12 + h4, h90 - t12_);
        path.lineTo(t12 + h4, h90 - t16_);
        path.lineTo(t13 + h4, h70);
        path.lineTo(t13 - h4, h70 - h100);
        path.lineTo(t12, h70 + h2_100);
        path.lineTo(t9 - h2, ViewUtils.lineToTwiceDiff(path, t11, h70 + h100, t9, h70 + h2_100, h70, t3 / 2));
// one (1) columns
        path.lineTo(t11, h70 - t5_);
        path.lineTo(t13, h70 - t6);
        path.lineTo(t13 + h2, h70 - t7_);
        path.lineTo(t13 - h2, h70 - t9_);
        path.lineTo(t13 - h2, h70 - t10_);
        path.lineTo(t13 - h4, h70 - t12_);
        path.lineTo(t13 + h2, h70 - t14_);
        path.lineTo(t13, h70 - t15_);
        path.lineTo(t13 + h2, h50);
        path.lineTo(t14, h50 - h100);
        path.lineTo(t12, h50 - t2);
        path.lineTo(t10, h50 - t4);
        path.lineTo(t9, h50 - t5_);
        path.lineTo(t8 - h2, h50 - t7_);
        path.lineTo(t8 - h2, h50 - t10_);

// two (2) columns
        path.lineTo(t8 + h3, h30 + t6);
        path.lineTo(t11, h30);
        // The same height is reused on the right side, at t24 - h2 and around t26, to mirror this
        // left notch.
        int tip = ViewUtils.lineToTwiceDiff(path, t11 - h4, h30 - h4_100, t10, h30 - h4_100, h30, h100);
        path.lineTo(t10 - h2, tip);
        // Reused by the right side's matching vertex at t23 and by the detached stroke that starts
        // there.
        int h30_4 = h30 - t4;
        path.lineTo(t9 + h4, h30_4);
        path.lineTo(t9 + h2, h30_4 - h2_100);
        path.lineTo(t12, ViewUtils.lineToTwiceDiff(path, t10, h30 - t6, t11, h30 - t6, h30, t5_));
        path.lineTo(t12 - h2, h30 - t6);
        path.lineTo(t11 + h2, h30 - t7_);
        // Shared with the shield curve's end point and the vertex after it, which keeps both sides
        // at the same level.
        int h30_8 = h30 - t8_;
        path.lineTo(t11, h30_8);
        path.lineTo(t11 + h6, h30 - t9_ + h4_100);
        path.lineTo(t11 - h6, h30 - t10_ + h2_100);
        path.lineTo(t11 + h4, h30 - h100 * 11);
        // Here the helper's return value supplies the y of the next vertex.
        path.lineTo(t11 - h4, ViewUtils.lineToAndSubProduct(path, t11 - h4, h30 - t12_, h100, 13, h30));
        path.lineTo(t10, h30 - t14_);
        path.lineTo(t10, h30 - t15_);
        path.lineTo(t10 - h4, h30 - t16_);
        int h30_17 = h30 - t17_;
        path.lineTo(t10 + h2, h30_17);
        // The notch height, and crownY below, flank the peak at (t13, h30_18); crownY is used on
        // both sides of it.
        float notchY = h30_17 - h2_100;
        path.lineTo(t12 - h2, notchY);
        int h30_18 = h30 - t18_;
        float crownY = ViewUtils.lineToTwiceDiff(path, t12 - h4, h30_18, t12, notchY, h30_18, h2_100);
        path.lineTo(t13, crownY);
        path.lineTo(t13, h30_18);
        path.lineTo(t14, crownY);
        path.lineTo(t14 + h2, h30_18 - h4_100);
/* shields */
        path.quadTo(t17 + h2, h30_18 - h6_100, t17, h30_8);
        path.lineTo(t18, h30_8 - h4_100);
        int shieldY = h30_8 - h8_100;
        path.lineTo(t19 + h2, shieldY);
        path.lineTo(t21, shieldY - h4_100);
        path.lineTo(t23, h30_4);
        path.lineTo(t24 - h2, tip);
        path.lineTo(t26, h30);
        path.lineTo(t25, h30 + t8_);

        path.quadTo(t22 + h2, h30 + t10_, t23, h45);
        path.quadTo(t24, h45 + t4, t24, h45 + t6);
        path.lineTo(t23, h45 + t6);
        path.lineTo(t23 + h2, h45 + t8_);
        // Both lineToIntRatio calls take mHeight with a ratio pair, and their results set the next
        // vertex's y.
        path.lineTo(t23 + h2, ViewUtils.lineToIntRatio(path, t23, h45 + t12_, mHeight, 60, 100));
        path.lineTo(t23 - h2, ViewUtils.lineToIntRatio(path, t23 - h2, mHeight * 65 / 100, mHeight, 68, 100));
        path.lineTo(t22 - h2, h70);
        path.lineTo(t17 + h8, h70);
        path.lineTo(t17 + h6, h70 + t4);
        path.lineTo(t17, h70 + t8_);
        path.lineTo(t16 + h2, t9_ + h70);
        path.lineTo(t16, h70 + t10_);
        path.lineTo(t15 + h2, h70 + t14_);
        // Ends the main contour near the bottom centre, at h70 + t16_.
        ViewUtils.lineToTwice(path, t15, h70 + t16_, t14, h70 + t16_);
        // moveTo starts a separate contour, so no segment links it to the main outline.
        path.moveTo(t23, h30_4);
        path.lineTo(t25, h30 - t3);
        path.lineTo(t25, h30 - t2);
        path.lineTo(t26 + h2, tip);
        // This contour starts at (t27, h30 - t2) and is the only one closed explicitly; close adds
        // the segment from (t28, h30 - t2) back to that start.
        path.moveTo(t27, h30 - t2);
        path.lineTo(t25, h30 + h100);
        path.lineTo(t25 + h6, h30 + t2);
        path.lineTo(t26 + h2, tip + h2_100);
        path.lineTo(t26, h30 + h2_100);
        path.lineTo(t26 + h6, h30 + h100);
        path.lineTo(t27 - h6, h30 + h6_100);
        path.lineTo(t26 + h6, h30 + h100 + h2_100);
        path.lineTo(t26 + h3, h30 + t2);
        path.lineTo(t27 + h3, h30 + h100);
        path.lineTo(t26 + h2, h30 + t2 + h2_100);
        path.lineTo(t27, h30 + t3);
        path.lineTo(t29, h30 + h2_100);
        path.lineTo(t28, h30 - t2);
        path.close();
        // A final open contour of one segment; as a lone line it has no area to fill, so it shows
        // only in the stroke passes.
        path.moveTo(t25 + h6, h30 + t7_);
        path.lineTo(t27, h30 + t3);

        Paint paint = mPaintCentralBody;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // 100 white dots at random positions within the view, different on every draw; with
        // blurRadius 20 each has radius 1.
        for (int i = 0; i < 100; i++) {
            canvas.drawCircle(new Random().nextInt(mSize),
                              new Random().nextInt(mHeight), blurRadius / 15, paint);
        }

        paint.setStrokeWidth(blurRadius / 6);
        paint.setStyle(Paint.Style.FILL);
        // The corner effect rounds every outline vertex in all three passes below, because it
        // stays on the paint until reset.
        paint.setPathEffect(mCornerPath);
        paint.setColor(Color.BLACK);
        // The black fill hides the dots that fall inside the outline.
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(mColor[0]));

        paint.setStyle(Paint.Style.STROKE); // color stroke
        canvas.drawPath(path, paint);

        paint.setColor(Color.WHITE);
        // A blurred white stroke over the coloured one gives a glow.
        paint.setMaskFilter(mBlur);
        canvas.drawPath(path, paint);
        paint.setPathEffect(mCornerPath);
        // reset clears the style, colour, path effect and mask filter; only anti-aliasing, white,
        // stroke width and STROKE are restored, so the spokes and ring draw without rounding or
        // blur.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(blurRadius / 6);
        paint.setStyle(Paint.Style.STROKE);

        // 18 spokes, 20 degrees apart
        mArc = 0;
        // The radius is 15% of the width and the centre sits 55% across and 38% down; for 700 by
        // 1000 that is radius 105 at (385, 380).
        mRadius = 15 * mSize / 100;
        mCenterX = 55 * mSize / 100;
        mCenterY = 38 * mHeight / 100;
        paint.setColor(Color.parseColor(mColor[0]));
        // 18 spokes at 0, 20, ... 340 degrees cover the full circle. Each is its own path from a
        // rim point to the centre.
        for (int i = 1; i <= 18; i++) {
            mX = (float) (ViewUtils.cosDegrees(mArc, mRadius) + mCenterX);
            mY = (float) (ViewUtils.sinDegrees(mArc, mRadius) + mCenterY);
            mPathStart.reset();
            mPathStart.moveTo(mX, mY);
            mPathStart.lineTo(mCenterX, mCenterY);
            canvas.drawPath(mPathStart, paint);
            mArc += 20;
        }

        // The paint is still in STROKE style, so these three circles are rings of one radius:
        // black, then colour, then blurred white. They are drawn after the spokes so the rim
        // covers the spokes' outer ends.
        paint.setColor(Color.BLACK);
        canvas.drawCircle(mCenterX, mCenterY, mRadius, paint);

        paint.setColor(Color.parseColor(mColor[0]));
        canvas.drawCircle(mCenterX, mCenterY, mRadius, paint);

        paint.setMaskFilter(mBlur);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(mCenterX, mCenterY, mRadius, paint);
        // Leaves the paint in a plain stroke state for the next frame.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(blurRadius / 6);
        paint.setStyle(Paint.Style.STROKE);
    }
}
