/*
 * A custom view that fills a black background, sprinkles blurred dots at random spots, then
 * strokes and fills a fixed line drawing, all colored from a three-entry color array. The
 * constructor chooses that array either from the built-in list or from a seed, and precomputes
 * many coordinates as percentages of the given width and height. onDraw then paints in layers: the
 * background, then dots in five bands, then several stroked path groups, one filled group and a
 * final arc. All layers share one Path and one Paint, which onDraw reconfigures between them.
 * setBrightness rebuilds the colors from the stored seed and asks for a redraw.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;


import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Sizes come from the constructor arguments rather than from measured layout, so every coordinate
 * is fixed once the view is built.
 */
public final class DoodleView extends ColorPickerBase {

    /**
     * Shared by every stroke and fill layer in onDraw; each layer resets it before adding its own
     * contours, otherwise an earlier layer's segments would be drawn again with the new paint
     * settings.
     */
    public final Path path;

    /**
     * Set at the start of each draw to width/200, e.g. 2.0 for a 400-wide view; drawDots reads it
     * for every circle.
     */
    public float dotRadius;

    /**
     * onDraw uses index 0 as the line and fill color, index 1 as the background and index 2 as the
     * dot color; each entry must be a string Color.parseColor accepts, or drawing throws
     * IllegalArgumentException.
     */
    public String[] colors;

    /**
     * Reused as the square that bounds the final arc, so no RectF is allocated per draw.
     */
    public final RectF bounds;

    /**
     * Unseeded, so dot positions differ on every onDraw call.
     */
    public final Random random;

    public final float width;
    public final float height;

    /**
     * One thirty-fifth of the width; it is the half-side of the arc's bounding square, e.g. 20 for
     * a 700-wide view.
     */
    public final float widthUnit;

    /**
     * Width fractions precomputed by the constructor, where the suffix is the percentage:
     * widthPct25 of a 400-wide view is 100. Other percentages are computed inline in onDraw.
     */
    public final float widthPct55;
    public final float widthPct45;
    public final float widthPct40;
    public final float widthPct38;
    public final float widthPct35;
    public final float widthPct32;
    public final float widthPct30;
    public final float widthPct28;
    public final float widthPct27;
    public final float widthPct25;
    public final float widthPct22;
    public final float widthPct20;
    public final float widthPct18;
    public final float widthPct15;
    public final float widthPct12;
    public final float widthPct11;
    public final float widthPct10;
    public final float widthPct9;
    public final float widthPct8;
    public final float widthPct75;
    public final float widthPct60;

    /**
     * Height fractions built the same way; heightPct80 of a 600-tall view is 480.
     */
    public final float heightPct80;
    public final float heightPct75;
    public final float heightPct70;
    public final float heightPct65;
    public final float heightPct60;
    public final float heightPct57;
    public final float heightPct50;
    public final float heightPct46;
    public final float heightPct45;
    public final float heightPct43;
    public final float heightPct42;
    public final float heightPct41;
    public final float heightPct40;
    public final float heightPct37;
    public final float heightPct30;
    public final float heightPct29;
    public final float heightPct27;
    public final float heightPct22;
    public final float heightPct20;
    public final float heightPct15;
    public final float heightPct74;
    public final float heightPct69;

    /**
     * Kept so setBrightness can rebuild the colors; it may be null, since the constructor stores
     * it before testing it.
     */
    public final String colorSeed;

    public final Paint paint;

    /**
     * Blur radius scales as width/180, e.g. 4 for a 720-wide view; it is attached only for the dot
     * pass and dropped by the paint reset that follows.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * Chooses colors in one of three ways. A childIndex other than -1, or a null seed, takes an
     * entry of getPossibleColorList. Otherwise, with isHex set, the first and last entries join
     * fixed prefixes to the seed. In the non-hex case, ViewUtils.appendValueText derives them with
     * the values 20 and 80. The list here has one entry, so the list branch always yields that
     * entry.
     */
    public DoodleView(Context context, float width, float height, int childIndex, String seed, boolean isHex) {
        super(context);
        this.colorSeed = seed;
        if (childIndex != -1 || seed == null) {
            List<String[]> colorList = getPossibleColorList();
            // For example, childIndex 3 fails the size check against the one-entry list, and -1
            // with a null seed fails the sign check; both use index 0.
            if (colorList == null || childIndex < 0 || childIndex >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(childIndex);
            }
        } else if (isHex) {
            colors = new String[]{
                    ViewUtils.concat("#66", seed),
                    "#000000",
                    ViewUtils.concat("#", seed)
            };
        } else {
            colors = new String[]{
                    ViewUtils.appendValueText(20, new StringBuilder("#"), seed),
                    "#000000",
                    ViewUtils.appendValueText(80, new StringBuilder("#"), seed)
            };
        }
        this.width = width;
        this.height = height;
        this.widthUnit = width / 35.0f;
        this.widthPct10 = (10.0f * width) / 100.0f;
        this.widthPct8 = (8.0f * width) / 100.0f;
        this.widthPct9 = (9.0f * width) / 100.0f;
        this.widthPct12 = (12.0f * width) / 100.0f;
        this.widthPct15 = (15.0f * width) / 100.0f;
        this.widthPct18 = (18.0f * width) / 100.0f;
        this.widthPct20 = (20.0f * width) / 100.0f;
        this.widthPct22 = (22.0f * width) / 100.0f;
        this.widthPct25 = (25.0f * width) / 100.0f;
        this.widthPct27 = (27.0f * width) / 100.0f;
        this.widthPct30 = (30.0f * width) / 100.0f;
        this.widthPct32 = (32.0f * width) / 100.0f;
        this.widthPct35 = (35.0f * width) / 100.0f;
        this.widthPct38 = (38.0f * width) / 100.0f;
        this.widthPct40 = (40.0f * width) / 100.0f;
        this.widthPct55 = (55.0f * width) / 100.0f;
        this.widthPct60 = (60.0f * width) / 100.0f;
        this.widthPct75 = (75.0f * width) / 100.0f;
        this.widthPct45 = (45.0f * width) / 100.0f;
        this.widthPct28 = (28.0f * width) / 100.0f;
        this.widthPct11 = (11.0f * width) / 100.0f;
        this.heightPct15 = (15.0f * height) / 100.0f;
        this.heightPct20 = (20.0f * height) / 100.0f;
        this.heightPct22 = (22.0f * height) / 100.0f;
        this.heightPct27 = (27.0f * height) / 100.0f;
        this.heightPct29 = (29.0f * height) / 100.0f;
        this.heightPct30 = (30.0f * height) / 100.0f;
        this.heightPct37 = (37.0f * height) / 100.0f;
        this.heightPct40 = (40.0f * height) / 100.0f;
        this.heightPct41 = (41.0f * height) / 100.0f;
        this.heightPct42 = (42.0f * height) / 100.0f;
        this.heightPct43 = (43.0f * height) / 100.0f;
        this.heightPct45 = (45.0f * height) / 100.0f;
        this.heightPct46 = (46.0f * height) / 100.0f;
        this.heightPct50 = (50.0f * height) / 100.0f;
        this.heightPct57 = (57.0f * height) / 100.0f;
        this.heightPct60 = (60.0f * height) / 100.0f;
        this.heightPct65 = (65.0f * height) / 100.0f;
        this.heightPct69 = (69.0f * height) / 100.0f;
        this.heightPct70 = (70.0f * height) / 100.0f;
        this.heightPct74 = (74.0f * height) / 100.0f;
        this.heightPct75 = (75.0f * height) / 100.0f;
        this.heightPct80 = (height * 80.0f) / 100.0f;
        this.path = new Path();
        this.bounds = new RectF();
        this.random = new Random();
        // Anti-aliased from the start; onDraw's reset drops this flag, so it is set again there.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.parseColor(colors[0]));
        this.paint.setStrokeWidth(3.0f);
        this.blurFilter = new BlurMaskFilter(width / 180.0f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painting the whole canvas first covers the previous frame's dots, which move on each
        // draw.
        canvas.drawColor(Color.parseColor(colors[1]));
        this.paint.setStyle(Paint.Style.FILL);
        // The blur mask softens the dot edges and stays on the paint until the reset below.
        this.paint.setMaskFilter(this.blurFilter);
        this.paint.setColor(Color.parseColor(colors[2]));
        this.dotRadius = this.width / 200.0f;
        // The dot bands are full-width strips along the top and bottom tenth (15 dots each) and
        // the right quarter from top to bottom (25). Two more are 25%-wide, 20%-tall blocks
        // starting at 60% width, at the bottom and at the top (10 each).
        drawDots(this.width, (10.0f * this.height) / 100.0f, 0.0f, 0.0f, 15, canvas);
        drawDots(this.width, (10.0f * this.height) / 100.0f, 0.0f, (90.0f * this.height) / 100.0f, 15, canvas);
        drawDots(this.widthPct25, this.height, this.widthPct75, 0.0f, 25, canvas);
        drawDots(this.widthPct25, this.heightPct20, this.widthPct60, this.heightPct80, 10, canvas);
        drawDots(this.widthPct25, this.heightPct20, this.widthPct60, 0.0f, 10, canvas);
        // reset restores Paint defaults, clearing the mask filter, style, stroke width and
        // anti-aliasing, so the line layers are not blurred; anti-aliasing is turned back on right
        // after.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        // The first stroked group's color comes from colors[0], passed to
        // ViewUtils.applyPaintColor together with 4.0.
        ViewUtils.applyPaintColor(colors[0], this.paint, 4.0f);
        this.path.reset();
        this.path.moveTo(this.widthPct22, (12.0f * this.height) / 100.0f);
        // The ColorBuilder path helpers add a segment and return the next coordinate, so calls are chained
        float y = ViewUtils.lineToScaledRatio(this.path, this.widthPct10, this.heightPct15, this.height, 17.0f, 100.0f);
        // Java evaluates arguments before the call runs, so in nested helper calls the innermost
        // segment joins the path first and the outer call continues from the coordinate it
        // returned.
        y = ViewUtils.lineToScaledRatio(this.path, 0.0f, ViewUtils.lineToScaledRatio(this.path, this.widthPct8, y, this.height, 18.0f, 100.0f), this.height, 17.0f, 100.0f);
        this.path.moveTo(this.widthPct8, y);
        this.path.moveTo(0.0f, ViewUtils.lineToScaledRatio(this.path, 0.0f, this.heightPct22, this.height, 24.0f, 100.0f));
        this.path.lineTo((14.0f * this.width) / 100.0f, this.heightPct22);
        // lineToRatioY takes its arguments in a different order from the other helpers: the height
        // and ratio come first, the path fourth and the x coordinate last, here the value
        // moveToScaledRatio returns.
        ViewUtils.lineToRatioY(this.height, 23.0f, 100.0f, this.path, ViewUtils.moveToScaledRatio(this.path, 0.0f, this.heightPct30, this.width, 6.0f, 100.0f));
        y = ViewUtils.moveToScaledRatio(this.path, this.widthPct25, this.heightPct15, this.height, 14.0f, 100.0f);
        y = ViewUtils.lineToScaledRatio(this.path, this.widthPct35, y, this.height, 16.0f, 100.0f);
        y = ViewUtils.lineToScaledRatio(this.path, this.widthPct40, y, this.height, 21.0f, 100.0f);
        y = ViewUtils.moveToScaledRatio(this.path, ViewUtils.lineToScaledRatio(this.path, this.widthPct35, y, this.width, 26.0f, 100.0f), this.heightPct30, this.height, 24.0f, 100.0f);
        this.path.lineTo(ViewUtils.lineToScaledRatio(this.path, this.widthPct45, y, this.width, 46.0f, 100.0f), (18.0f * this.height) / 100.0f);
        ViewUtils.lineToRatioY(this.height, 19.0f, 100.0f, this.path, (37.0f * this.width) / 100.0f);
        this.path.lineTo(ViewUtils.lineToScaledRatio(this.path, ViewUtils.moveToScaledRatio(this.path, this.widthPct12, this.heightPct69, this.width, 14.0f, 100.0f), this.heightPct70, this.width, 26.0f, 100.0f), this.heightPct69);
        this.path.moveTo(this.widthPct40, this.heightPct50);
        this.path.lineTo(ViewUtils.lineToScaledRatio(this.path, this.widthPct38, this.heightPct60, this.width, 31.0f, 100.0f), this.heightPct65);
        this.path.moveTo(0.0f, this.heightPct70);
        this.path.lineTo(this.widthPct10, this.heightPct70);
        this.path.lineTo(this.widthPct12, this.heightPct69);
        this.path.lineTo(0.0f, this.heightPct65);
        y = ViewUtils.moveToScaledRatio(this.path, this.widthPct10, this.heightPct57, this.height, 54.0f, 100.0f);
        this.path.moveTo(0.0f, ViewUtils.lineToScaledRatio(this.path, this.widthPct15, y, this.height, 52.0f, 100.0f));
        this.path.lineTo(this.widthPct10, this.heightPct57);
        y = ViewUtils.moveToScaledRatio(this.path, 0.0f, ViewUtils.lineToScaledRatio(this.path, this.widthPct12, this.heightPct50, this.height, 44.0f, 100.0f), this.height, 49.0f, 100.0f);
        this.path.lineTo(this.widthPct12, y);
        this.path.lineTo(this.widthPct8, ViewUtils.moveToScaledRatio(this.path, this.widthPct11, this.heightPct40, this.height, 35.0f, 100.0f));
        this.path.moveTo(this.widthPct8, ViewUtils.lineToScaledRatio(this.path, 0.0f, this.heightPct37, this.height, 35.0f, 100.0f));
        this.path.lineTo(this.widthPct10, this.heightPct29);
        this.path.lineTo(this.widthPct9, ViewUtils.moveToScaledRatio(this.path, this.widthPct20, this.heightPct29, this.height, 32.0f, 100.0f));
        y = ViewUtils.moveToScaledRatio(this.path, this.widthPct22, this.heightPct37, this.height, 38.0f, 100.0f);
        this.path.lineTo(ViewUtils.lineToScaledRatio(this.path, this.widthPct35, y, this.width, 33.0f, 100.0f), this.heightPct46);
        this.path.moveTo(this.widthPct30, this.heightPct41);
        y = ViewUtils.lineToScaledRatio(this.path, ViewUtils.lineToScaledRatio(this.path, this.widthPct30, this.heightPct42, this.width, 29.0f, 100.0f), this.heightPct43, this.height, 44.0f, 100.0f);
        this.path.lineTo(ViewUtils.lineToScaledRatio(this.path, this.widthPct27, y, this.width, 24.0f, 100.0f), this.heightPct45);
        this.path.lineTo(this.widthPct20, this.heightPct46);
        this.path.lineTo(this.widthPct15, (47.0f * this.height) / 100.0f);
        this.path.lineTo(this.widthPct10, this.heightPct46);
        // The first stroked group ends here; the reset two lines down keeps its contours out of
        // the next group.
        canvas.drawPath(this.path, this.paint);
        // The second group uses the thinner stroke width 3.
        this.paint.setStrokeWidth(3.0f);
        this.path.reset();
        this.path.moveTo(this.widthPct32, (32.0f * this.height) / 100.0f);
        this.path.lineTo(this.widthPct55, this.heightPct30);
        this.path.lineTo(this.widthPct75, this.heightPct45);
        this.path.lineTo(this.widthPct55, this.heightPct40);
        // The inner lineToScaledRatio runs first, then moveToScaledRatio starts a new contour from
        // its result, and only then does the outer lineTo add its segment to heightPct50.
        this.path.lineTo(ViewUtils.moveToScaledRatio(this.path, ViewUtils.lineToScaledRatio(this.path, this.widthPct40, (39.0f * this.height) / 100.0f, this.width, 67.0f, 100.0f), this.heightPct43, this.width, 69.0f, 100.0f), this.heightPct50);
        this.path.moveTo(this.widthPct55, this.heightPct40);
        this.path.lineTo((41.0f * this.width) / 100.0f, this.heightPct43);
        this.path.moveTo(this.widthPct55, this.heightPct45);
        this.path.lineTo(this.widthPct40, this.heightPct50);
        this.path.lineTo(ViewUtils.moveToScaledRatio(this.path, (65.0f * this.width) / 100.0f, this.heightPct57, this.width, 66.0f, 100.0f), this.heightPct70);
        this.path.moveTo(ViewUtils.lineToScaledRatio(this.path, this.widthPct38, this.heightPct60, this.width, 39.0f, 100.0f), (55.0f * this.height) / 100.0f);
        this.path.lineTo(ViewUtils.lineToScaledRatio(this.path, (52.0f * this.width) / 100.0f, this.heightPct65, this.width, 54.0f, 100.0f), this.heightPct75);
        this.path.lineTo(this.widthPct45, this.heightPct80);
        this.path.lineTo(this.widthPct40, this.heightPct70);
        this.path.moveTo(ViewUtils.lineToScaledRatio(this.path, this.widthPct27, this.heightPct69, this.width, 43.0f, 100.0f), this.heightPct75);
        this.path.lineTo(this.widthPct35, this.heightPct80);
        this.path.lineTo(this.widthPct25, this.heightPct80);
        this.path.lineTo(this.widthPct18, ViewUtils.lineToScaledRatio(this.path, this.widthPct28, this.heightPct75, this.height, 73.0f, 100.0f));
        this.path.moveTo(this.widthPct32, this.heightPct65);
        y = ViewUtils.lineToScaledRatio(this.path, this.widthPct28, this.heightPct75, this.height, 73.0f, 100.0f);
        this.path.lineTo(this.widthPct20, ViewUtils.moveToScaledRatio(this.path, this.widthPct18, y, this.height, 86.0f, 100.0f));
        y = ViewUtils.moveToScaledRatio(this.path, this.widthPct15, this.heightPct74, this.height, 84.0f, 100.0f);
        this.path.lineTo(this.widthPct20, ViewUtils.lineToScaledRatio(this.path, this.widthPct32, y, this.height, 86.0f, 100.0f));
        this.path.lineTo(this.widthPct15, this.heightPct80);
        this.path.lineTo(0.0f, this.heightPct75);
        // Evaluation runs innermost first: moveToScaledRatio, then the two lineToScaledRatio
        // calls, and last the outer lineTo down to heightPct80.
        this.path.lineTo(ViewUtils.lineToScaledRatio(this.path, 0.0f, ViewUtils.lineToScaledRatio(this.path, this.widthPct10, ViewUtils.moveToScaledRatio(this.path, this.widthPct15, this.heightPct74, this.height, 88.0f, 100.0f), this.height, 88.0f, 100.0f), this.width, 5.0f, 100.0f), this.heightPct80);
        this.path.lineTo(0.0f, this.heightPct75);
        this.path.moveTo((17.0f * this.width) / 100.0f, (82.0f * this.height) / 100.0f);
        this.path.moveTo(ViewUtils.lineToScaledRatio(this.path, this.widthPct11, (85.0f * this.height) / 100.0f, this.width, 50.0f, 100.0f), (53.0f * this.height) / 100.0f);
        ViewUtils.lineToRatioY(this.height, 72.0f, 100.0f, this.path, ViewUtils.lineToScaledRatio(this.path, this.widthPct60, (68.0f * this.height) / 100.0f, this.width, 53.0f, 100.0f));
        // The second group is drawn before the path is cleared for the third.
        canvas.drawPath(this.path, this.paint);
        // The third group is stroked at width 8, first in opaque black, since -16777216 is the
        // ARGB value 0xFF000000.
        this.paint.setStrokeWidth(8.0f);
        this.path.reset();
        this.path.moveTo((41.0f * this.width) / 100.0f, this.heightPct43);
        ViewUtils.lineToRatioY(this.height, 52.0f, 100.0f, this.path, ViewUtils.lineToScaledRatio(this.path, this.widthPct55, this.heightPct45, this.width, 74.0f, 100.0f));
        this.path.lineTo(this.widthPct75, this.heightPct60);
        this.path.lineTo(this.widthPct40, this.heightPct50);
        this.path.moveTo(this.widthPct40, this.heightPct70);
        this.path.lineTo(this.widthPct32, this.heightPct65);
        this.paint.setColor(-16777216);
        canvas.drawPath(this.path, this.paint);
        // After the black pass, the same path and paint go to CanvasPathOps.setPaint along with
        // colors[0].
        CanvasPathOps.setPaint(colors[0], this.paint, canvas, this.path, this.paint);
        // Width 8 is set again for the fourth group, so that group does not depend on what the
        // preceding call left on the paint.
        this.paint.setStrokeWidth(8.0f);
        this.path.reset();
        this.path.moveTo(0.0f, this.heightPct30);
        this.path.lineTo(this.widthPct10, this.heightPct27);
        this.path.lineTo(this.widthPct10, this.heightPct29);
        this.path.lineTo(this.widthPct20, this.heightPct27);
        this.path.lineTo(this.widthPct20, this.heightPct29);
        this.path.lineTo(ViewUtils.lineToScaledRatio(this.path, this.widthPct30, this.heightPct30, this.width, 42.0f, 100.0f), this.heightPct40);
        this.path.lineTo(this.widthPct40, this.heightPct50);
        y = ViewUtils.lineToScaledRatio(this.path, ViewUtils.lineToScaledRatio(this.path, this.widthPct30, (58.0f * this.height) / 100.0f, this.width, 31.0f, 100.0f), this.heightPct65, this.height, 66.0f, 100.0f);
        this.path.lineTo(this.widthPct27, y);
        this.path.lineTo(this.widthPct27, this.heightPct69);
        this.path.lineTo(this.widthPct15, this.heightPct74);
        this.path.lineTo(0.0f, this.heightPct75);
        this.path.lineTo(this.widthPct9, ViewUtils.moveToScaledRatio(this.path, this.widthPct10, this.heightPct27, this.height, 25.0f, 100.0f));
        y = ViewUtils.lineToScaledRatio(this.path, this.widthPct25, this.heightPct15, this.height, 12.0f, 100.0f);
        this.path.lineTo(this.widthPct22, y);
        this.path.moveTo(this.widthPct20, this.heightPct27);
        this.path.lineTo(this.widthPct28, this.heightPct22);
        this.path.lineTo(this.widthPct45, this.heightPct20);
        // Three nested calls: the segment through widthPct55 is added first, then the one through
        // the returned x, then the one giving y for the lineTo below.
        y = ViewUtils.lineToScaledRatio(this.path, ViewUtils.lineToScaledRatio(this.path, ViewUtils.lineToScaledRatio(this.path, this.widthPct55, this.heightPct22, this.width, 65.0f, 100.0f), this.heightPct30, this.width, 48.0f, 100.0f), this.heightPct30, this.height, 36.0f, 100.0f);
        this.path.lineTo(this.widthPct38, y);
        this.path.moveTo(this.widthPct22, this.heightPct37);
        this.path.lineTo(this.widthPct11, this.heightPct40);
        ViewUtils.lineToRatioY(this.height, 63.0f, 100.0f, this.path, ViewUtils.lineToScaledRatio(this.path, this.widthPct25, ViewUtils.lineToScaledRatio(this.path, this.widthPct15, ViewUtils.lineToScaledRatio(this.path, this.widthPct9, this.heightPct45, this.height, 54.0f, 100.0f), this.height, 55.0f, 100.0f), this.width, 31.0f, 100.0f));
        // As with the third group, a black pass comes first, then CanvasPathOps.setPaint with
        // colors[0].
        this.paint.setColor(-16777216);
        canvas.drawPath(this.path, this.paint);
        CanvasPathOps.setPaint(colors[0], this.paint, canvas, this.path, this.paint);
        // The last path group is filled rather than stroked, in the line color.
        this.paint.setColor(Color.parseColor(colors[0]));
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        ViewUtils.closeTriangle(this.path, this.widthPct9, ViewUtils.moveToScaledRatio(this.path, 0.0f, this.heightPct69, this.height, 68.0f, 100.0f), 0.0f, this.heightPct65);
        ViewUtils.lineToRatioY(this.height, 58.0f, 100.0f, this.path, ViewUtils.lineToScaledRatio(this.path, 0.0f, ViewUtils.moveToScaledRatio(this.path, 0.0f, this.heightPct65, this.height, 59.0f, 100.0f), this.width, 2.0f, 100.0f));
        this.path.lineTo(ViewUtils.lineToScaledRatio(this.path, this.widthPct9, ViewUtils.lineToScaledRatio(this.path, this.widthPct10, this.heightPct57, this.height, 59.0f, 100.0f), this.width, 5.0f, 100.0f), this.heightPct60);
        this.path.lineTo(0.0f, this.heightPct65);
        // A five-point outline; the final lineTo returns to this starting point explicitly instead
        // of calling close().
        this.path.moveTo(this.widthPct10, this.heightPct46);
        this.path.lineTo(this.widthPct15, this.heightPct42);
        this.path.lineTo(this.widthPct18, this.heightPct41);
        this.path.lineTo(this.widthPct25, this.heightPct40);
        this.path.lineTo(this.widthPct30, this.heightPct41);
        this.path.lineTo(this.widthPct10, this.heightPct46);
        // One fill call covers both the triangle shapes and the five-point outline.
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(10.0f);
        this.paint.setColor(-16777216);
        // A square of side 2*widthUnit centered at 18% width and 42% height; for a 700x1000 view
        // that is x 126±20 and y 420±20.
        this.bounds.set(this.widthPct18 - this.widthUnit, this.heightPct42 - this.widthUnit, this.widthPct18 + this.widthUnit, this.heightPct42 + this.widthUnit);
        // Canvas angles run clockwise from the positive x-axis, so the open arc sweeps from -50°
        // to 170°; useCenter false leaves it unjoined to the center.
        canvas.drawArc(this.bounds, -50.0f, 220.0f, false, this.paint);
        // Leaves the paint in the line color once drawing ends.
        this.paint.setColor(Color.parseColor(colors[0]));
    }

    @Override
    public final void setBrightness(int colorValue) {
        // The first entry is '#' followed by what ViewUtils.appendDifference writes for colorValue
        // and 60, followed by the seed. The last entry comes from appendValueText with colorValue,
        // the role 80 plays in the constructor's non-hex branch.
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(colorValue, 60, builder);
        this.colors = new String[]{
                builder.append(this.colorSeed).toString(),
                "#000000",
                ViewUtils.appendValueText(colorValue, new StringBuilder("#"), this.colorSeed)
        };
        // invalidate schedules a new onDraw, which reads the replaced array; the dots are also
        // repositioned, since each draw picks fresh random positions.
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // The same value the constructor's non-hex branch passes for the last color entry.
        return 80;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call, holding one triple in the order line, background, dot.
        LinkedList linkedList = new LinkedList();
        linkedList.add(new String[]{"#3300ff00", "#000000", "#CC00ff00"});
        return linkedList;
    }

    // Scatters the given number of dots at random positions inside the rectangle at (offsetX, offsetY).
    public final void drawDots(float rangeX, float rangeY, float offsetX, float offsetY, int count, Canvas canvas) {
        // Random.nextInt(bound) returns 0 to bound-1 after the int cast, so a rangeX of 100.7 puts
        // x between offsetX and offsetX+99. The bound must be at least 1, so a band narrower than
        // one unit throws IllegalArgumentException.
        for (int index = 0; index < count; index++) {
            canvas.drawCircle(((float) this.random.nextInt((int) rangeX)) + offsetX, ((float) this.random.nextInt((int) rangeY)) + offsetY, this.dotRadius, this.paint);
        }
    }
}
