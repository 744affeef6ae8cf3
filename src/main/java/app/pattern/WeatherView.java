/*
 * Paints a full-view pattern on a black background using one color taken from colorValues: a
 * honeycomb grid, a blurred dark band across the middle, black rulers along the top and bottom, a
 * segmented ring gauge, and smaller ornaments drawn by four helper methods. The color comes from
 * the constructor, either from a fixed palette or built from a suffix, and setBrightness replaces
 * it and triggers a redraw. onDraw runs every drawing step in a fixed order. The helpers share one
 * Path, one Paint and the public geometry fields as scratch state, so each step relies on the
 * paint style or radii left by the steps before it. Most geometry scales from size; height sets
 * the hexagon rows, the middle band, the bottom ruler and drawArrow's vertical position.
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


public final class WeatherView extends ColorPickerBase
{
    /**
     * The public float fields after this one act as scratch registers that every drawing step
     * overwrites. Their values between calls therefore reflect whichever helper ran last, not any
     * fixed layout.
     */
    public final int height;
    public int size;
    public float pointX;
    public float pointY;
    public float dx;
    public float dy;
    public float x2;
    public float y2;
    public float step;
    public Double angleStep;
    public float radius;
    /**
     * Only element 0 is ever read. It must be a string that Color.parseColor accepts, because
     * onDraw and drawSunburst parse it on every frame and parseColor throws
     * IllegalArgumentException for anything else.
     */
    public String[] colorValues;
    /**
     * onDraw and all four helpers share this Path and Paint. Each shape starts with path.reset()
     * so earlier contours are not stroked again. Paint settings carry over from one step to the
     * next unless a step resets them.
     */
    public final Path path;
    public final Paint paint;
    public float smallRadius;
    public float mediumRadius;
    public float largeRadius;
    public float thickRadius;
    public float centerX;
    public float centerY;
    public int tickStep;
    public float bandHeight;
    public float tinyRadius;
    public float outerRadius;
    public float x3;
    public float innerRadius;
    public float dotRadius;
    public float arcRadius;
    public float centerDotRadius;
    public final String suffix;
    /**
     * strokeUnit is size / 45 with integer truncation, so size 600 gives 13. Any size below 45
     * gives 0, which makes every stroke width derived from it 0 as well.
     */
    public final int strokeUnit;
    public final BlurMaskFilter blurFilter;
    public final BlurMaskFilter softBlurFilter;

    /**
     * Picks the color first, then fixes the sizes, the shared Path and Paint, and the two blur
     * filters. The Paint is created with flag 1, which is Paint.ANTI_ALIAS_FLAG.
     */
    public WeatherView(final Context context, final int size, final int height, final int idx, final String suffix, boolean translucent)
    {
        super(context);
        System.currentTimeMillis();
        this.suffix = suffix;

        // Only idx -1 together with a non-null suffix uses the suffix. In that case the string
        // comes from ViewUtils.concat with "#4D" when translucent, and from
        // ViewUtils.appendValueText otherwise. A null suffix falls through to the palette, where
        // -1 fails the range check and selects entry 0.
        if (idx == -1 && suffix != null) {
            if (translucent) {
                this.colorValues = new String[]{ ViewUtils.concat("#4D", suffix) };
            } else {
                this.colorValues = new String[]{ ViewUtils.appendValueText(10, new StringBuilder("#"), suffix) };
            }
        }
        else {
            final List<String[]> list = getPossibleColorList();
            // Any idx outside 0..20 falls back to the first palette entry. For example, idx 25
            // against the 21 entries picks "#30FFCD02".
            if (list != null && idx >= 0 && idx < list.size()) {
                this.colorValues = list.get(idx);
            }
            else {
                this.colorValues = list.get(0);
            }
        }
        this.size = size;
        this.strokeUnit = size / 45;
        this.path = new Path();
        this.paint = new Paint(1);
        this.size = size;
        this.height = height;
        // mediumRadius is set here so that softBlurFilter can take half of it. The int product
        // size * 337 is formed before the float division, so size 1000 gives 337.0 and a soft blur
        // radius of 168.5.
        this.mediumRadius = size * 337 / 1000.0f;

        final BlurMaskFilter.Blur normal = BlurMaskFilter.Blur.NORMAL;
        // The blur radius is 6% of height, so height 1000 gives 60. onDraw applies this filter
        // only to the wide band across the middle.
        this.blurFilter = new BlurMaskFilter(height * 6 / 100.0f, normal);
        this.softBlurFilter = new BlurMaskFilter(this.mediumRadius / 2.0f, normal);
    }

    /**
     * Rebuilds the single color from the percent, converted by LauncherHelper.percentToHexAlpha,
     * followed by the suffix given to the constructor. invalidate() then schedules a redraw, and
     * onDraw parses the new string.
     */
    @Override
    public final void setBrightness(final int n) {
        this.colorValues = new String[] { "#" + LauncherHelper.percentToHexAlpha(n) + this.suffix };
        this.invalidate();
    }

    /**
     * Does nothing. onDraw reads colorValues again on every frame, so no cached color needs
     * refreshing.
     */
    @Override
    public final void onColorChanged() {
    }

    /**
     * Draws an emblem centered at 24% across and 86% down of size. It consists of four 85° ring
     * segments between 10% and 8% of size, a 270° ring between 7% and 6%, five small squares, and
     * a blurred disc below the center. Each ring shape is filled and then stroked, so its outline
     * gains the current stroke width. It overwrites mediumRadius, centerX and centerY.
     */
    public final void drawSunburst(final Canvas canvas) {
        this.smallRadius = this.size * 10 / 100.0f;
        this.mediumRadius = this.size * 8 / 100.0f;
        this.largeRadius = this.size * 7 / 100.0f;
        this.thickRadius = this.size * 6 / 100.0f;
        this.tinyRadius = this.size * 2 / 100.0f;
        this.centerX = this.size * 24 / 100.0f;
        this.centerY = this.size * 86 / 100.0f;
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        // i takes 4, 94, 184 and 274. Each outer arc sweeps 85°, and the inner arc runs back -84°
        // from i + 85, so each segment closes on itself and neighbouring segments are separated by
        // gaps.
        for (int i = 4; i < 360; i += 90) {
            final Path path = this.path;
            path.reset();
            path.arcTo(this.centerX - this.smallRadius, this.centerY - this.smallRadius, this.centerX + this.smallRadius, this.centerY + this.smallRadius, (float)i, 85.0f, false);
            path.arcTo(this.centerX - this.mediumRadius, this.centerY - this.mediumRadius, this.centerX + this.mediumRadius, this.centerY + this.mediumRadius, (float)(i + 85), -84.0f, false);
            path.close();
            canvas.drawPath(path, paint);
        }
        final Path path2 = this.path;
        path2.reset();
        // Android measures angles clockwise with y pointing down, so 270° points straight up. The
        // outer arc sweeps 270° from there and the inner arc returns from 180° by -270°, leaving a
        // ring open in the upper-left quarter.
        path2.arcTo(this.centerX - this.largeRadius, this.centerY - this.largeRadius, this.centerX + this.largeRadius, this.centerY + this.largeRadius, 270.0f, 270.0f, false);
        path2.arcTo(this.centerX - this.thickRadius, this.centerY - this.thickRadius, this.centerX + this.thickRadius, this.centerY + this.thickRadius, 180.0f, -270.0f, false);
        path2.close();
        canvas.drawPath(path2, paint);
        paint.setStyle(Paint.Style.STROKE);
        for (int j = 4; j < 360; j += 90) {
            final Path path3 = this.path;
            path3.reset();
            path3.arcTo(this.centerX - this.smallRadius, this.centerY - this.smallRadius, this.centerX + this.smallRadius, this.centerY + this.smallRadius, (float)j, 85.0f, false);
            path3.arcTo(this.centerX - this.mediumRadius, this.centerY - this.mediumRadius, this.centerX + this.mediumRadius, this.centerY + this.mediumRadius, (float)(j + 85), -84.0f, false);
            path3.close();
            canvas.drawPath(path3, paint);
        }
        final Path path4 = this.path;
        path4.reset();
        path4.arcTo(this.centerX - this.largeRadius, this.centerY - this.largeRadius, this.centerX + this.largeRadius, this.centerY + this.largeRadius, 270.0f, 270.0f, false);
        path4.arcTo(this.centerX - this.thickRadius, this.centerY - this.thickRadius, this.centerX + this.thickRadius, this.centerY + this.thickRadius, 180.0f, -270.0f, false);
        path4.close();
        canvas.drawPath(path4, paint);
        paint.setStyle(Paint.Style.FILL);
        // k takes 45, 135, 225 and 315. Each square is centered on the 2% circle and is 2/3 of
        // tinyRadius wide; size 600 gives tinyRadius 12 and 8-pixel squares.
        for (int k = 45; k < 405; k += 90) {
            this.pointX = (float) ViewUtils.polarX(3.141592653589793 * k / 180.0, this.tinyRadius, this.centerX);
            this.pointY = (float) ViewUtils.polarY(3.141592653589793 * k / 180.0, this.tinyRadius, this.centerY);
            canvas.drawRect(this.pointX - this.tinyRadius / 3.0f, this.pointY - this.tinyRadius / 3.0f, this.pointX + this.tinyRadius / 3.0f, this.pointY + this.tinyRadius / 3.0f, paint);
        }
        canvas.drawRect(this.centerX - this.tinyRadius / 3.0f, this.centerY - this.tinyRadius / 3.0f, this.centerX + this.tinyRadius / 3.0f, this.centerY + this.tinyRadius / 3.0f, paint);
        // The soft blur was sized from the constructor's 33.7% mediumRadius, not from the 8% value
        // set above. The blurred disc sits 10% of size below the center.
        paint.setMaskFilter(this.softBlurFilter);
        canvas.drawCircle(this.centerX, this.centerY + this.size * 10 / 100.0f, this.thickRadius, paint);
        // reset() clears the mask filter so the blur does not spread into later shapes. The lines
        // after it restore anti-aliasing, the selected color, a stroke width of strokeUnit / 8 and
        // FILL style for onDraw.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colorValues[0]));
        paint.setStrokeWidth(this.strokeUnit / 8.0f);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a dial of concentric circles and one arc, centered at 83% and 115% of size. This
     * method never sets STROKE itself, so its first circles are outlines only because onDraw
     * leaves the paint in STROKE style before calling it. It ends in FILL and leaves thickRadius
     * for drawArrow to read.
     */
    public final void drawDial(final Canvas canvas){
        this.centerX = this.size * 83 / 100.0f;
        this.centerY = this.size * 115 / 100.0f;
        this.smallRadius = this.size * 7 / 100.0f;
        // The inner radii shrink by fractions of strokeUnit. With size 600 and strokeUnit 13, the
        // six radii are 42, 31.67, 20.75, 14.75, 11.35 and 6.
        this.mediumRadius = this.size * 6 / 100.0f - this.strokeUnit / 3.0f;
        this.largeRadius = this.size * 4 / 100.0f - this.strokeUnit / 4.0f;
        this.thickRadius = this.size * 3 / 100.0f - this.strokeUnit / 4.0f;
        this.tinyRadius = this.size * 2 / 100.0f - this.strokeUnit / 20.0f;
        this.centerDotRadius = this.size / 100.0f;
        final Paint paint = this.paint;
        paint.setStrokeWidth(this.strokeUnit / 2.0f);
        canvas.drawCircle(this.centerX, this.centerY, this.smallRadius, paint);
        canvas.drawCircle(this.centerX, this.centerY, this.mediumRadius, paint);
        paint.setStrokeWidth(this.strokeUnit / 6.0f);
        // The bounds are a circle of twice smallRadius, shrunk by strokeUnit / 3 on every side,
        // which gives a radius of 79.67 for size 600. The arc starts at -5° and sweeps 250°
        // clockwise.
        canvas.drawArc(this.centerX - this.smallRadius * 2.0f + this.strokeUnit / 3.0f, this.centerY - this.smallRadius * 2.0f + this.strokeUnit / 3.0f, this.smallRadius * 2.0f + this.centerX - this.strokeUnit / 3.0f, this.smallRadius * 2.0f + this.centerY - this.strokeUnit / 3.0f, -5.0f, 250.0f, false, paint);
        paint.setStrokeWidth(this.strokeUnit / 7.0f);
        canvas.drawCircle(this.centerX, this.centerY, this.largeRadius, paint);
        canvas.drawCircle(this.centerX, this.centerY, this.thickRadius, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX, this.centerY, this.smallRadius, paint);
        canvas.drawCircle(this.centerX, this.centerY, this.tinyRadius, paint);
        canvas.drawCircle(this.centerX, this.centerY, this.centerDotRadius, paint);
    }

    /**
     * Draws a ring-and-dot marker at 40% of size across and 84% of height down. From that marker
     * it strokes a line to near the right edge, ending in a bent tail added by three
     * CanvasPathOps.lineToQuotientPlus calls. This method never sets thickRadius, so its start
     * offset comes from drawDial, which must run first. With size 600 the line starts 14.75 to the
     * right of the center.
     */
    public final void drawArrow(final Canvas canvas){
        this.smallRadius = this.size * 4 / 100.0f - this.strokeUnit / 4.0f;
        this.mediumRadius = this.size * 3 / 100.0f - this.strokeUnit / 4.0f;
        this.centerX = this.size * 40 / 100.0f;
        this.centerY = this.height * 84 / 100.0f;
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeUnit / 3.0f);
        canvas.drawCircle(this.centerX, this.centerY, this.smallRadius, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX, this.centerY, this.mediumRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        final Path path = this.path;
        path.reset();
        path.moveTo(this.centerX + this.thickRadius, this.centerY);
        path.lineTo(this.size - this.size * 10 / 100.0f, this.centerY);
        CanvasPathOps.lineToQuotientPlus(this.size * 5, 100.0f, this.centerY, path, this.size - this.size * 5 / 100.0f);
        CanvasPathOps.lineToQuotientPlus(this.size * 10, 100.0f, this.centerY, path, this.size - this.size * 5 / 100.0f);
        CanvasPathOps.lineToQuotientPlus(this.size * 15, 100.0f, this.centerY, path, this.size - this.size * 10 / 100.0f);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws 120 radial tick pairs, one every 3°, around a center at 24% and 96% of size. Each pair
     * is an inner tick from 12% to 9% of size and an outer tick from 18% to 14%. Each tick is a
     * freshly reset path drawn at once, so the shared path never accumulates contours.
     */
    public final void drawTicks(final Canvas canvas){
        this.smallRadius = this.size * 12 / 100.0f;
        this.mediumRadius = this.size * 9 / 100.0f;
        this.largeRadius = this.size * 18 / 100.0f;
        this.thickRadius = this.size * 14 / 100.0f;
        this.centerX = this.size * 24 / 100.0f;
        this.centerY = this.size * 96 / 100.0f;
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeUnit / 6.0f);
        for (int i = 0; i < 360; i += 3) {
            final Path path = this.path;
            path.reset();
            this.pointX = (float) ViewUtils.polarX(3.141592653589793 * i / 180.0, this.smallRadius, this.centerX);
            this.pointY = (float) ViewUtils.polarY(3.141592653589793 * i / 180.0, this.smallRadius, this.centerY);
            this.x2 = (float) ViewUtils.polarX(3.141592653589793 * i / 180.0, this.mediumRadius, this.centerX);
            this.y2 = (float) ViewUtils.polarY(3.141592653589793 * i / 180.0, this.mediumRadius, this.centerY);
            path.moveTo(this.pointX, this.pointY);
            path.lineTo(this.x2, this.y2);
            canvas.drawPath(path, paint);
            path.reset();
            this.pointX = (float) ViewUtils.polarX(3.141592653589793 * i / 180.0, this.largeRadius, this.centerX);
            this.pointY = (float) ViewUtils.polarY(3.141592653589793 * i / 180.0, this.largeRadius, this.centerY);
            this.x2 = (float) ViewUtils.polarX(3.141592653589793 * i / 180.0, this.thickRadius, this.centerX);
            this.y2 = (float) ViewUtils.polarY(3.141592653589793 * i / 180.0, this.thickRadius, this.centerY);
            path.moveTo(this.pointX, this.pointY);
            path.lineTo(this.x2, this.y2);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Always returns 10, whatever color or suffix was chosen.
     */
    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    /**
     * Builds a new list of 21 single-element color arrays on every call. The list order fixes
     * which color each constructor idx maps to, and index 0 is the fallback for out-of-range idx.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] { "#30FFCD02" });
        list.add(new String[] { "#30FF0000" });
        list.add(new String[] { "#300BD318" });
        list.add(new String[] { "#3087CEFA" });
        list.add(new String[] { "#3001FDD7" });
        list.add(new String[] { "#30b3ffb3" });
        list.add(new String[] { "#30C86EDF" });
        list.add(new String[] { "#30808000" });
        list.add(new String[] { "#30F0A30A" });
        list.add(new String[] { "#30A04000" });
        list.add(new String[] { "#30CCCCCC" });
        list.add(new String[] { "#3076608A" });
        list.add(new String[] { "#3087794E" });
        list.add(new String[] { "#30D80073" });
        list.add(new String[] { "#306D8764" });
        list.add(new String[] { "#30825A2C" });
        list.add(new String[] { "#304d79ff" });
        list.add(new String[] { "#30ff6600" });
        list.add(new String[] { "#306A00FF" });
        list.add(new String[] { "#301BA1E2" });
        list.add(new String[] { "#3080ccff" });
        return list;
    }

    /**
     * Redraws the whole frame in a fixed order: background, hexagon grid, blurred band, rulers,
     * gauge, drawSunburst, two outer arcs with ticks, drawDial, drawArrow and drawTicks. Later
     * shapes paint over earlier ones. The helpers depend on the paint style and radii left by
     * earlier steps, so reordering these calls changes both the picture and the geometry.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // -16777216 is 0xFF000000, which is opaque black. The same value later colors the middle
        // band and the rulers.
        canvas.drawColor(-16777216);
        final Paint paint = this.paint;
        paint.setStrokeWidth(3.0f);
        paint.setColor(Color.parseColor(colorValues[0]));
        paint.setStyle(Paint.Style.STROKE);
        final Path path = this.path;
        path.reset();
        // step is 1/60 of size, and the hexagon radius is two steps. Size 600 gives step 10 and
        // radius 20.
        this.step = this.size / 60.0f;
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.parseColor(colorValues[0]));
        paint.setStyle(Paint.Style.STROKE);
        this.pointX = this.step * 4.0f;
        this.pointY = this.step * 4.0f;
        this.radius = this.step * 2.0f;
        // angleStep is 60° in radians, so the hexagon vertices sit at multiples of 60°. x2 and x3
        // are the 60° and 120° vertices, whose x values differ by exactly radius because cos 60° -
        // cos 120° = 1; that makes dx equal to radius. dy is the rise from y2 to the 60° vertex,
        // and rows are spaced 2 * dy apart.
        final Double n = this.angleStep = 6.283185307179586 / 6.0f;
        this.x2 = (float)(this.pointX + this.radius * Math.cos(n * 1.0));
        this.x3 = (float)(this.pointX + this.radius * Math.cos(this.angleStep * 2.0));
        this.y2 = (float) ViewUtils.polarY(0.0, this.radius, this.pointY);
        final float y3 = (float)(this.pointY + this.radius * Math.sin(this.angleStep * 1.0));
        this.dx = this.x2 - this.x3;
        this.dy = y3 - this.y2;
        // Background of hexagons, drawn in two staggered passes.
        float n3;
        // Each column advances by 2 * radius + dx, which is three radii (60 for radius 20).
        // Columns continue until 6 * step past the right edge, so partial hexagons reach the
        // border. Every hexagon is added to one path, and all of them are stroked by the single
        // drawPath after both passes.
        for (float n2 = 0.0f; n2 < this.size + 6.0f * this.step; n2 = this.dx + n3) {
            for (float n4 = 0.0f; n4 < this.height; n4 += this.dy * 2.0f) {
                path.moveTo((float) ViewUtils.polarX(0.0, this.radius, n2), (float) ViewUtils.polarY(0.0, this.radius, n4));
                path.lineTo((float)(n2 + this.radius * Math.cos(this.angleStep * 1.0)), (float)(n4 + this.radius * Math.sin(this.angleStep * 1.0)));
                path.lineTo((float)(n2 + this.radius * Math.cos(this.angleStep * 2.0)), (float)(n4 + this.radius * Math.sin(this.angleStep * 2.0)));
                path.lineTo((float)(n2 + this.radius * Math.cos(this.angleStep * 3.0)), (float)(n4 + this.radius * Math.sin(this.angleStep * 3.0)));
                path.lineTo((float)(n2 + this.radius * Math.cos(this.angleStep * 4.0)), (float)(n4 + this.radius * Math.sin(this.angleStep * 4.0)));
                path.lineTo((float)(n2 + this.radius * Math.cos(this.angleStep * 5.0)), (float)(n4 + this.radius * Math.sin(this.angleStep * 5.0)));
                path.lineTo((float) ViewUtils.polarX(0.0, this.radius, n2), (float) ViewUtils.polarY(0.0, this.radius, n4));
            }
            n3 = n2 + this.radius * 2.0f;
        }
        float n5;
        float n6;
        // The second pass shifts its columns by dx / 2 + radius, which is 1.5 radii or 30 for
        // radius 20, and its rows by dy. Its hexagons therefore fall into the gaps left by the
        // first pass, and the two passes interlock.
        for (n5 = this.dx / 2.0f + this.radius, n6 = n5; n5 < this.size + 6.0f * this.step; n5 = this.dx + n6) {
            for (float n7 = this.dy; n7 < this.height; n7 += this.dy * 2.0f) {
                path.moveTo((float) ViewUtils.polarX(0.0, this.radius, n5), (float) ViewUtils.polarY(0.0, this.radius, n7));
                path.lineTo((float)(n5 + this.radius * Math.cos(this.angleStep * 1.0)), (float)(n7 + this.radius * Math.sin(this.angleStep * 1.0)));
                path.lineTo((float)(n5 + this.radius * Math.cos(this.angleStep * 2.0)), (float)(n7 + this.radius * Math.sin(this.angleStep * 2.0)));
                path.lineTo((float)(n5 + this.radius * Math.cos(this.angleStep * 3.0)), (float)(n7 + this.radius * Math.sin(this.angleStep * 3.0)));
                path.lineTo((float)(n5 + this.radius * Math.cos(this.angleStep * 4.0)), (float)(n7 + this.radius * Math.sin(this.angleStep * 4.0)));
                path.lineTo((float)(n5 + this.radius * Math.cos(this.angleStep * 5.0)), (float)(n7 + this.radius * Math.sin(this.angleStep * 5.0)));
                path.lineTo((float) ViewUtils.polarX(0.0, this.radius, n5), (float) ViewUtils.polarY(0.0, this.radius, n7));
            }
            n6 = n5 + this.radius * 2.0f;
        }
        canvas.drawPath(path, paint);
        // A wide black stroke through the vertical middle, 10 strokeUnits thick and softened by
        // blurFilter, darkens the grid there. The paint.reset() right after drops the mask filter
        // so later shapes keep sharp edges.
        paint.setColor(-16777216);
        paint.setStrokeWidth((float)(this.strokeUnit * 10));
        paint.setMaskFilter(this.blurFilter);
        canvas.drawLine(0.0f, this.height / 2.0f, (float)this.size, this.height / 2.0f, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(-16777216);
        paint.setStrokeWidth((float)(this.strokeUnit * 10));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeUnit / 3.0f);
        // tickStep is an int, so size 600 gives 10. The ruler loops add it on each turn, so it
        // must be at least 1, which needs a size of 56 or more.
        this.tickStep = this.size * 18 / 1000;
        // bandHeight is 11% of size, which is 66 for size 600. It sets both the depth of the
        // filled top band and where the two rulers start.
        this.bandHeight = this.size * 11 / 100.0f;
        paint.setColor(-16777216);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The top band is a black strip bandHeight tall whose lower corners are cut at 45° by
        // bandHeight / 2. ViewUtils.lineToTwice receives the right edge's two remaining corners,
        // and FILL closes the shape back to the origin.
        path.moveTo(0.0f, 0.0f);
        path.lineTo(0.0f, this.bandHeight / 2.0f);
        path.lineTo(this.bandHeight / 2.0f, this.bandHeight);
        path.lineTo((float)this.size - this.bandHeight / 2.0f, this.bandHeight);
        ViewUtils.lineToTwice(path, (float)this.size, this.bandHeight / 2.0f, (float)this.size, 0.0f);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(0.0f, this.bandHeight);
        path.lineTo((float)this.size, this.bandHeight);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(this.strokeUnit / 4.0f);
        // Tick marks along the top and bottom bands.
        for (int i = 0; i <= this.size; i += this.tickStep) {
            path.reset();
            path.moveTo((float)i, this.bandHeight);
            // Each tick runs down from the band edge to a y that ViewUtils.lineToRatioY derives
            // from bandHeight with the ratio 126 / 100. The ticks are black because the color was
            // last set before the band fill.
            ViewUtils.lineToRatioY(this.bandHeight, 126.0f, 100.0f, path, (float)i);
            canvas.drawPath(path, paint);
        }
        path.reset();
        path.moveTo(0.0f, this.height - this.bandHeight);
        path.lineTo((float)this.size, this.height - this.bandHeight);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(this.strokeUnit / 4.0f);
        for (int j = 0; j <= this.size; j += this.tickStep) {
            path.reset();
            path.moveTo((float)j, this.height - this.bandHeight);
            // Mirrors the top ruler. Ticks start at height - bandHeight and end at a y that
            // ViewUtils.subtractMulDiv derives from height, bandHeight and 126 / 100.
            path.lineTo((float)j, ViewUtils.subtractMulDiv(this.bandHeight, 126.0f, 100.0f, (float)this.height));
            canvas.drawPath(path, paint);
        }
        // Switches back to the selected color for the gauge. With size 600 the center is (300,
        // 162), radius is 192, the outer radii are 240, 246 and 249, innerRadius is 174.72,
        // mediumRadius is 202.2 and arcRadius is 157.44.
        paint.setColor(Color.parseColor(colorValues[0]));
        this.radius = this.size * 32 / 100.0f;
        this.largeRadius = this.size * 40 / 100.0f;
        this.thickRadius = this.size * 41 / 100.0f;
        this.tinyRadius = this.size * 415 / 1000.0f;
        this.centerX = this.size / 2.0f;
        this.centerY = this.size * 27 / 100.0f;
        this.innerRadius = this.radius * 91 / 100.0f;
        // The helpers drawn last leave their own mediumRadius, so the gauge sets its 33.7% again
        // and every frame draws the same rim and dots.
        this.mediumRadius = this.size * 337 / 1000.0f;
        this.dotRadius = this.mediumRadius * 1 / 100.0f;
        this.arcRadius = this.radius * 82 / 100.0f;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(this.strokeUnit / 8.0f);
        path.reset();
        // The gauge body begins as a 190° arc of radius running from -30° clockwise through the
        // bottom to 160°. It then returns along the outer edge with outward steps between the
        // mediumRadius arcs, and their corners are offsets from the center scaled from radius.
        // close() and FILL make the band between the two edges solid.
        path.addArc(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, -30.0f, 190.0f);
        // The rim's outer edge runs along mediumRadius in these arcTo calls.
        path.lineTo(ViewUtils.subtractMulDiv(this.mediumRadius, 95.0f, 100.0f, this.centerX), this.centerY + this.bandHeight);
        path.arcTo(this.centerX - this.mediumRadius, this.centerY - this.mediumRadius, this.centerX + this.mediumRadius, this.centerY + this.mediumRadius, 160.0f, -30.0f, false);
        path.lineTo(ViewUtils.subtractMulDiv(this.radius, 68.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.radius, 92.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.subtractMulDiv(this.radius, 56.0f, 100.0f, this.centerX), this.centerY + this.radius);
        path.lineTo(ViewUtils.subtractMulDiv(this.radius, 47.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.radius, 95.0f, 100.0f, this.centerY));
        path.arcTo(this.centerX - this.mediumRadius, this.centerY - this.mediumRadius, this.centerX + this.mediumRadius, this.centerY + this.mediumRadius, 116.0f, -52.0f, false);
        path.lineTo(ViewUtils.mulDivAdd(this.radius, 56.0f, 100.0f, this.centerX), this.centerY + this.radius);
        path.lineTo(ViewUtils.mulDivAdd(this.radius, 68.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.radius, 92.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.radius, 68.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.radius, 80.0f, 100.0f, this.centerY));
        path.arcTo(this.centerX - this.mediumRadius, this.centerY - this.mediumRadius, this.centerX + this.mediumRadius, this.centerY + this.mediumRadius, 50.0f, -28.0f, false);
        path.lineTo(ViewUtils.mulDivAdd(this.radius, 109.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.radius, 38.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.radius, 113.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.radius, 24.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.radius, 104.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.radius, 16.0f, 100.0f, this.centerY));
        path.arcTo(this.centerX - this.mediumRadius, this.centerY - this.mediumRadius, this.centerX + this.mediumRadius, this.centerY + this.mediumRadius, 8.0f, -27.0f, false);
        path.lineTo(ViewUtils.mulDivAdd(this.radius, 107.0f, 100.0f, this.centerX), ViewUtils.subtractMulDiv(this.radius, 44.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.radius, 104.0f, 100.0f, this.centerX), ViewUtils.subtractMulDiv(this.radius, 51.0f, 100.0f, this.centerY));
        path.close();
        canvas.drawPath(path, paint);
        // k runs from -10 to 118 in 8° steps, placing 17 dots on innerRadius. Each dot's radius is
        // 1% of mediumRadius, about 2 pixels for size 600.
        for (int k = -10; k < 125; k += 8) {
            this.pointX = (float) ViewUtils.polarX(3.141592653589793 * k / 180.0, this.innerRadius, this.centerX);
            this.pointY = (float) ViewUtils.polarY(3.141592653589793 * k / 180.0, this.innerRadius, this.centerY);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(this.centerX - this.arcRadius, this.centerY - this.arcRadius, this.centerX + this.arcRadius, this.centerY + this.arcRadius, -15.0f, 140.0f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The outer segments come in pairs over matching angle windows, near -14° to 4°, 28° to
        // 46°, 70° to 110° and 135° to 164°. Each pair is a thin band between largeRadius and
        // thickRadius, followed by a shape that starts on tinyRadius and reaches out to jagged
        // points scaled from thickRadius.
        path.addArc(this.centerX - this.largeRadius, this.centerY - this.largeRadius, this.centerX + this.largeRadius, this.centerY + this.largeRadius, -14.0f, 18.0f);
        path.lineTo(ViewUtils.mulDivAdd(this.largeRadius, 102.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.largeRadius, 9.0f, 100.0f, this.centerY));
        path.arcTo(this.centerX - this.thickRadius, this.centerY - this.thickRadius, this.centerX + this.thickRadius, this.centerY + this.thickRadius, 5.0f, -20.0f, false);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.addArc(this.centerX - this.tinyRadius, this.centerY - this.tinyRadius, this.centerX + this.tinyRadius, this.centerY + this.tinyRadius, -15.0f, 20.0f);
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 104.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 11.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 105.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 2.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 103.0f, 100.0f, this.centerX), ViewUtils.subtractMulDiv(this.thickRadius, 1.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 101.5f, 100.0f, this.centerX), ViewUtils.subtractMulDiv(this.thickRadius, 17.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 103.0f, 100.0f, this.centerX), ViewUtils.subtractMulDiv(this.thickRadius, 20.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 101.0f, 100.0f, this.centerX), ViewUtils.subtractMulDiv(this.thickRadius, 29.0f, 100.0f, this.centerY));
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.addArc(this.centerX - this.largeRadius, this.centerY - this.largeRadius, this.centerX + this.largeRadius, this.centerY + this.largeRadius, 28.0f, 18.0f);
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 68.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 73.0f, 100.0f, this.centerY));
        path.arcTo(this.centerX - this.thickRadius, this.centerY - this.thickRadius, this.centerX + this.thickRadius, this.centerY + this.thickRadius, 47.0f, -20.0f, false);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.addArc(this.centerX - this.tinyRadius, this.centerY - this.tinyRadius, this.centerX + this.tinyRadius, this.centerY + this.tinyRadius, 27.0f, 20.0f);
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 70.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 78.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 77.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 71.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 77.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 68.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 87.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 55.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 90.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 54.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 94.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 46.0f, 100.0f, this.centerY));
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.addArc(this.centerX - this.largeRadius, this.centerY - this.largeRadius, this.centerX + this.largeRadius, this.centerY + this.largeRadius, 70.0f, 40.0f);
        path.lineTo(ViewUtils.subtractMulDiv(this.thickRadius, 36.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 93.0f, 100.0f, this.centerY));
        path.arcTo(this.centerX - this.thickRadius, this.centerY - this.thickRadius, this.centerX + this.thickRadius, this.centerY + this.thickRadius, 111.0f, -42.0f, false);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.addArc(this.centerX - this.tinyRadius, this.centerY - this.tinyRadius, this.centerX + this.tinyRadius, this.centerY + this.tinyRadius, 69.0f, 42.0f);
        path.lineTo(ViewUtils.subtractMulDiv(this.thickRadius, 40.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 97.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.subtractMulDiv(this.thickRadius, 26.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 102.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.subtractMulDiv(this.thickRadius, 24.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 101.0f, 100.0f, this.centerY));
        // wideRadius is 2% larger than tinyRadius, which is 253.98 for size 600. The notch between
        // this shape's outer points therefore follows a circle just outside its starting arc.
        float wideRadius = this.tinyRadius * 102.0f / 100.0f;
        path.arcTo(this.centerX - wideRadius, this.centerY - wideRadius, this.centerX + wideRadius, wideRadius + this.centerY, 103.0f, -26.0f, false);
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 26.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 102.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.mulDivAdd(this.thickRadius, 40.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 97.0f, 100.0f, this.centerY));
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.addArc(this.centerX - this.largeRadius, this.centerY - this.largeRadius, this.centerX + this.largeRadius, this.centerY + this.largeRadius, 135.0f, 29.0f);
        path.lineTo(ViewUtils.subtractMulDiv(this.largeRadius, 99.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.largeRadius, 27.0f, 100.0f, this.centerY));
        path.arcTo(this.centerX - this.thickRadius, this.centerY - this.thickRadius, this.centerX + this.thickRadius, this.centerY + this.thickRadius, 164.0f, -30.0f, false);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.addArc(this.centerX - this.tinyRadius, this.centerY - this.tinyRadius, this.centerX + this.tinyRadius, this.centerY + this.tinyRadius, 134.0f, 31.0f);
        path.lineTo(ViewUtils.subtractMulDiv(this.thickRadius, 102.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 26.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.subtractMulDiv(this.thickRadius, 98.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 39.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.subtractMulDiv(this.thickRadius, 95.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 40.0f, 100.0f, this.centerY));
        wideRadius = this.tinyRadius * 102.0f / 100.0f;
        path.arcTo(this.centerX - wideRadius, this.centerY - wideRadius, wideRadius + this.centerX, wideRadius + this.centerY, 156.0f, -14.0f, false);
        path.lineTo(ViewUtils.subtractMulDiv(this.thickRadius, 82.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 67.0f, 100.0f, this.centerY));
        path.lineTo(ViewUtils.subtractMulDiv(this.thickRadius, 73.0f, 100.0f, this.centerX), ViewUtils.mulDivAdd(this.thickRadius, 77.0f, 100.0f, this.centerY));
        path.close();
        canvas.drawPath(path, paint);
        // drawSunburst changes the centers and radii and hands back a reset paint in FILL style.
        // The next lines set a new center and STROKE before drawing the outer arcs.
        this.drawSunburst(canvas);
        this.centerX = this.size * 22 / 100.0f;
        this.centerY = this.size * 18 / 100.0f;
        // Two arcs run from 10° to 160° around the point at 22% and 18% of size. The first is
        // strokeUnit wide with a radius of 101% of size, and the second is thinner at 92%. With
        // size 600 their radii are 606 and 552.
        this.outerRadius = this.size * 101 / 100.0f;
        final Paint.Style stroke = Paint.Style.STROKE;
        paint.setStyle(stroke);
        paint.setStrokeWidth((float)this.strokeUnit);
        canvas.drawArc(this.centerX - this.outerRadius, this.centerY - this.outerRadius, this.centerX + this.outerRadius, this.centerY + this.outerRadius, 10.0f, 150.0f, false, paint);
        this.outerRadius = this.size * 92 / 100.0f;
        paint.setStrokeWidth(this.strokeUnit / 4.0f);
        canvas.drawArc(this.centerX - this.outerRadius, this.centerY - this.outerRadius, this.centerX + this.outerRadius, this.centerY + this.outerRadius, 10.0f, 150.0f, false, paint);
        // l runs from 10° to 140° in 10° steps, giving 14 ticks that point outward from the 92%
        // arc. tickLength uses integer division before widening to float, so sizes 600 and 610
        // both give 36.
        for (int l = 10; l < 150; l += 10) {
            path.reset();
            this.pointX = (float) ViewUtils.polarX(3.141592653589793 * l / 180.0, this.outerRadius, this.centerX);
            this.pointY = (float) ViewUtils.polarY(3.141592653589793 * l / 180.0, this.outerRadius, this.centerY);
            final float tickLength = this.size * 6 / 100;
            this.x2 = (float) ViewUtils.polarX(3.141592653589793 * l / 180.0, this.outerRadius + tickLength, this.centerX);
            this.y2 = (float) ViewUtils.polarY(3.141592653589793 * l / 180.0, this.outerRadius + tickLength, this.centerY);
            path.moveTo(this.pointX, this.pointY);
            path.lineTo(this.x2, this.y2);
            canvas.drawPath(path, paint);
        }
        // drawDial inherits STROKE at strokeUnit / 4 from the arcs above. drawArrow and drawTicks
        // then set their own style and width but read radii left by earlier steps.
        this.drawDial(canvas);
        this.drawArrow(canvas);
        this.drawTicks(canvas);
    }
}
