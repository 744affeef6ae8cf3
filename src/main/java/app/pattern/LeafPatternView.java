/*
 * Draws a night-sky scene on black: random white dots, random cross-shaped sparkles and one large
 * leaf rotated by 45 degrees. Two colours are used: colors[0] for the sparkles, outline and vein,
 * and colors[1], handed to CanvasPathOps, for the leaf body. The constructor fixes the stroke
 * sizes, dash effect and blur from the width. onDraw recomputes the leaf geometry into the public
 * fields on each call. The shared Random has no seed, so the dots and sparkles land in new places
 * on every redraw, while the leaf stays put.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;


/**
 * onDraw draws to the shared Paint and Path in a fixed sequence, resetting the paint between
 * stages so that blur and dash effects do not carry over.
 */
public final class LeafPatternView extends ColorPickerBase {

    public final String suffix;
    /**
     * Two entries: [0] for the stars, rings, outline and vein, and [1] for the leaf fill step.
     */
    public String[] colors;

    public final int width;
    public final int height;

    /**
     * Leaf position and size; onDraw overwrites these on each call.
     */
    public int centerX;
    public int size;
    public int centerY;

    /**
     * No seed is given, so scatter positions differ on every draw.
     */
    public final Random random;
    public final RectF rect;
    public final Paint paint;
    public final DashPathEffect dashEffect;
    public final BlurMaskFilter blurFilter;
    public final Path path;
    /**
     * Both are integers, so fractional parts are dropped.
     */
    public final int dashSize;
    public final int strokeSize;

    /**
     * Fractions of the leaf size, recomputed on each onDraw and used as offsets from the leaf
     * box's left and top.
     */
    public int midWidth;
    public int offsetX;
    public int topOffset;
    public int leftEdge;
    public int rightEdge;
    public int halfWidth;

    /**
     * Constructor.
     * @param width The width.
     * @param height The height.
     * @param colorIndex The color index.
     * @param context The context param.
     * @param hexColorSuffix The hex color suffix.
     */
    public LeafPatternView(int width, int height, int colorIndex, Context context, String hexColorSuffix) {
        super(context);
        this.suffix = hexColorSuffix;

        // With -1 and a suffix, the pair is built from 20 and 10; the 20 matches
        // getDefaultBrightness.
        if (colorIndex == -1 && suffix != null) {
            this.colors = new String[] {
                    ViewUtils.appendValueText(20, new StringBuilder("#"), suffix),
                    ViewUtils.appendValueText(10, new StringBuilder("#"), suffix)
            };
        }
        else {
            List<String[]> possibleColorList = getPossibleColorList();

            // Indices other than 0 fall back to entry 0 here, because the palette has a single
            // entry.
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            }
            else {
                this.colors = possibleColorList.get(colorIndex);
            }
        }

        this.width = width;
        this.height = height;

        // Trace for width 700: strokeSize is 20 and dashSize is 20/6 = 3.
        strokeSize = width / 35;
        dashSize = strokeSize / 6;

        path = new Path();
        rect = new RectF();
        random = new Random();
        paint = new Paint(1);

        // Produces 3px dashes with 3px gaps, starting 5px into the pattern for the width-700 case.
        dashEffect = new DashPathEffect(new float[] { dashSize , dashSize }, strokeSize / 4.0f);
        // Blur radius equals strokeSize; it is applied only to the white leaf outline.
        blurFilter = new BlurMaskFilter(strokeSize, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int i) {
        // Entry 0 gets its alpha from the percentage; entry 1 is built by ViewUtils from the same
        // percentage and 10, mirroring the constructor's 20/10 pair.
        this.colors = new String[] {
                "#" + LauncherHelper.percentToHexAlpha(i) + this.suffix,
                ViewUtils.appendDifferenceText(i, 10, new StringBuilder("#"), this.suffix)
        };
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    /**
     * Draws a sparkle as two thin ellipses crossing at (x, y). This changes the caller's paint:
     * the stroke width becomes dashSize, the style ends as STROKE and the colour ends as
     * colors[0].
     */
    public final void drawRing(Canvas canvas, int x, int y, int radius, Paint paint) {
        // Because this overrides any width the caller set, the width-setting calls before drawRing
        // in onDraw have no effect on the sparkles.
        paint.setStrokeWidth(dashSize);
        // A horizontal ellipse, 2×radius wide and 4px tall.
        rect.set(x - radius, y - 2, x + radius, y + 2);
        paint.setStyle(Paint.Style.FILL);
        // The first fill uses a fixed colour to cover what lies underneath, so the translucent
        // colour is not blended with earlier sparkles or dots.
        paint.setColor(-16777216);
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);
        // A stroke over the fill widens the shape by dashSize and brightens its edge.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);
        // A matching vertical ellipse, 4px wide and 2×radius tall, which completes the cross.
        rect.set(x - 2, y - radius, x + 2, y + radius);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(rect, 0.0f, 360.0f, false, paint);
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{ "#3300ff00", "#1A00ff00" });  // 0
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        int i;
        int x;
        int y;

        // 100 dots; strokeSize/15 is integer division, so a width of 700 gives a radius of 1.
        for (i = 0; i < 100; ++i) {
            x = random.nextInt(width);
            y = random.nextInt(height);
            canvas.drawCircle(x, y, strokeSize / 15, paint);
        }

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(dashSize);
        // 15 passes, each drawing three sparkles at radii of 3%, 2% and 1% of the width, for 45 in
        // all.
        for (i = 0; i < 15; ++i) {
            x = random.nextInt(width);
            y = random.nextInt(height);
            drawRing(canvas, x, y, width * 3 / 100, paint);
            x = random.nextInt(width);
            y = random.nextInt(height);
            drawRing(canvas, x, y, width * 2 / 100, paint);
            x = random.nextInt(width);
            y = random.nextInt(height);
            drawRing(canvas, x, y, width / 100, paint);
        }

        paint.setStyle(Paint.Style.STROKE);

        // Trace for width 700 and height 1400: size 490, centre (455, 420), left 210, top 175.
        size = width * 70 / 100;
        int leafSize = size;

        int leafCenterX = width * 65 / 100;
        centerX = leafCenterX;

        int leafCenterY = height * 30 / 100;
        centerY = leafCenterY;

        canvas.save();
        // The pivot is offset by half the leaf size from centreX/centreY, so in the trace the
        // rotation turns about (700, 665) rather than the leaf's middle.
        canvas.rotate(-45.0f, leafCenterX + leafSize / 2, leafCenterY + leafSize / 2);

        int halfSize = leafSize / 2;
        int left = centerX - halfSize;
        int top = centerY - halfSize;

        // In the trace these are 245, 171, 49, 147, 343 and 294.
        halfWidth = leafSize * 50 / 100;
        midWidth = leafSize * 35 / 100;
        topOffset = leafSize * 10 / 100;
        offsetX = leafSize * 30 / 100;
        leftEdge = leafSize * 70 / 100;
        rightEdge = leafSize * 60 / 100;

        paint.setStrokeWidth(dashSize);

        // leaf outline
        path.reset();
        // Four quadratic curves run from the upper tip, out to the left at x = left+offsetX, down
        // to the lower tip, back through x = left+rightEdge−topOffset, and close at the start
        // point.
        path.moveTo(leftEdge + left, topOffset + top);
        path.quadTo(offsetX + left, (leafSize * 20 / 100) + top, offsetX + left, ViewUtils.mulDivAdd(leafSize, 49, 100, top));
        path.quadTo(offsetX + left, ViewUtils.mulDivAdd(leafSize, 80, 100, top), leftEdge + left, ViewUtils.mulDivAdd(leafSize, 90, 100, top));
        path.quadTo(rightEdge + left - topOffset, leftEdge + top, rightEdge + left - topOffset, ViewUtils.mulDivAdd(leafSize, 51, 100, top));
        path.quadTo(rightEdge + left - topOffset, offsetX + top, leftEdge + left, topOffset + top);
        // A solid black fill first masks the stars and sparkles behind the leaf before its own
        // colour is applied.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        CanvasPathOps.setPaint(colors[1], paint, canvas, path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // A blurred white stroke gives the outline a glow under the coloured edge drawn next.
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        // reset is needed to drop the blur filter and other settings; anti-aliasing and style are
        // then set again by hand.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        ViewUtils.applyPaintColor(colors[0], paint, dashSize);
        canvas.drawPath(path, paint);

        // strokeSize/2 is integer division before the float cast: 20 gives 10.0, 21 gives 10.0.
        float strokeWidth = strokeSize / 2;
        paint.setStrokeWidth(strokeWidth);

        // dashed middle vein
        path.reset();
        // The vein runs from 20% to 80% down the leaf and bulges left to x = left+midWidth at
        // mid-height.
        path.moveTo(rightEdge + left, (leafSize * 20 / 100) + top);
        path.quadTo(midWidth + left, offsetX + top, midWidth + left, halfWidth + top);
        path.quadTo(midWidth + left, top + leftEdge, rightEdge + left, ViewUtils.mulDivAdd(leafSize, 80, 100, top));

        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);

        // A second reset clears the dash effect so it does not reach the rings.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        // Two sparkles on the line x = left+halfWidth; both y values are offsets from left, and
        // the radius is 4% of the leaf size.
        drawRing(canvas, left + halfWidth, left + rightEdge, (leafSize * 4) / 100, paint);
        drawRing(canvas, left + halfWidth, left + (leafSize * 20) / 100, (leafSize * 4) / 100, paint);
        paint.setStrokeWidth(strokeSize / 8);
        // Restoring balances the save above; otherwise the −45 degree rotation would stay on the
        // canvas.
        canvas.restore();
    }
}
