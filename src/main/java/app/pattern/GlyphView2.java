/*
 * Paints a fixed branching figure in one chosen color on a black background. Thick trunk strokes
 * link eight joints, thin polylines leave each joint and end in small dots or rings, and a ring is
 * drawn over every joint at the end. The constructor picks the color string, either built from a
 * caller-supplied hex tail or taken from a preset list by index, and precomputes every length from
 * the width and height it is given. onDraw then draws in a fixed order, and that order is the
 * layering: trunk, branches, drawIcon's branches, the top joint's branches, then the joint rings,
 * so later shapes hide the ends of earlier ones. path and strokePaint are shared scratch objects
 * that are reset and restyled before each shape, and setBrightness swaps the color string that
 * onDraw parses again on every frame.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;


/**
 * implementation of ColorPickerBase
 * by drawing method
 */

public final class GlyphView2 extends ColorPickerBase {

    /* colors */
    public String[]    colorValues;
    /**
     * Kept so setBrightness can rebuild the color string as '#' plus an alpha part plus this
     * suffix; it is stored on both constructor paths, including when a preset is chosen. After
     * construction colorValues above holds exactly one string in every branch, and only index 0 is
     * ever read.
     */
    public String      colorSuffix;

    /* paints */
    public final Paint fillPaint;
    /**
     * Reused for every colored line and colored disk. Its style, width and path effect change from
     * shape to shape, so any new drawing code must set all three itself and not rely on what the
     * previous shape left.
     */
    public final Paint strokePaint;

    /* path */
    public final Path         path;
    /**
     * Rounds the corners of polylines with a radius of doubleUnit. It takes effect only on the
     * trunk strokes, because strokePaint.reset() further down in onDraw removes it before the
     * branches are drawn.
     */
    public final CornerPathEffect cornerEffect;

    /* measurements */
    public final float width;
    /**
     * Used only to place joints vertically, through centerY, smallGap and fractions of height.
     * Every length, offset and stroke width comes from width, so a taller view spreads the joints
     * apart without lengthening any branch.
     */
    public final float height;
    /**
     * width / 35. At width 350 this is 10 px, and most branch offsets, dot radii and thin stroke
     * widths are small multiples or fractions of it.
     */
    public final float unit;
    public final float centerX;
    public final float centerY;

    /**
     * width / 8, which is 4.375 units, or 43.75 px at width 350. The fractions and multiples below
     * are all derived from it once here, so onDraw only adds and subtracts them.
     */
    public final float radius;
    public final float halfRadius;
    public final float thirdRadius;
    public final float quarterRadius;
    public final float fifthRadius;
    public final float sixthRadius;
    public final float seventhRadius;

    public final float threeQuarterRadius;
    public final float fiveQuarterRadius;
    public final float oneAndHalfRadius;
    public final float twoAndHalfRadius;
    public final float threeAndHalfRadius;

    public final float doubleRadius;
    public final float tripleRadius;
    public final float quadRadius;
    public final float quintRadius;

    public final float sextupleRadius;

    public final float doubleUnit;
    public final float tripleUnit;
    public final float quadUnit;
    public final float quintUnit;

    public final float halfUnit;
    public final float thirdUnit;
    public final float quarterUnit;
    public final float twoThirdsUnit;
    public final float threeQuarterUnit;

    /**
     * width / 4. This is the x of the lower-left joint, not a center of the view.
     */
    public final float centerX2;
    /**
     * height / 20. It moves the central joint down and the joint at 75% of width up by the same
     * amount.
     */
    public final float smallGap;


    /**
     * Color choice: an index of -1 together with a non-null tail builds one color from that tail.
     * Any other index selects that preset, and an index outside the preset range falls back to
     * preset 0. That fallback also covers -1 when the tail is null.
     */
    public GlyphView2(final Context context, final float width, final float height,
                      final int specialBaseIndex, final String argbHexTail) {
        super(context);
        colorSuffix = argbHexTail;
        // For example, index 3 takes the fourth preset, while index 25 or -2 takes preset 0,
        // because the list holds twenty entries.
        if(specialBaseIndex == -1 && argbHexTail!=null) {
            // The string comes from ViewUtils.appendValueText given the literal 30, a '#' prefix
            // and the tail. Whatever it returns is parsed by Color.parseColor a few lines below,
            // so an unparsable result makes construction throw IllegalArgumentException.
            colorValues  = new String[]{ ViewUtils.appendValueText(30,new StringBuilder("#"),argbHexTail)};
        }
        else {
            // The class is final, so this calls the override below. It builds a new list on each
            // call and does not return null.
            final List<String[]> colorList = getPossibleColorList();
            if(colorList != null && specialBaseIndex >= 0 && specialBaseIndex < colorList.size()) {
                colorValues = colorList.get(specialBaseIndex);
            } else {
                colorValues = colorList.get(0);
            }
        }

        // Black fill used as a mask. Drawn under a colored disk it stops lines beneath a node from
        // showing through, and drawn smaller on top it hollows the disk into a ring.
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(Color.BLACK);
        this.path = new Path();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw overwrites this width before anything is drawn. The round join and cap last only
        // until the first strokePaint.reset() in onDraw, which restores Paint defaults, so only
        // the first frame's trunk strokes are drawn with them.
        this.strokePaint.setStrokeWidth(2.2f);
        // Parsing here as well as in onDraw means a bad color string fails at construction rather
        // than at the first draw.
        this.strokePaint.setColor(Color.parseColor(this.colorValues[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setDither(true);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);

        this.width  = width;
        this.height = height;
        // Worked example for a 350 x 700 view: unit 10, centerX 175, centerX2 87.5, centerY 350,
        // smallGap 35, radius 43.75, halfUnit 5, threeQuarterUnit 7.5.
        this.unit = width / 35.0f;
        this.centerX = (width / 2.0f);
        this.centerX2 = (width / 4.0f);
        this.centerY = (height / 2.0f);

        this.smallGap = (height / 20.0f);

        this.radius = (width / 8.0f);
        this.halfRadius = this.radius / 2.0f;
        this.thirdRadius = this.radius / 3.0f;
        this.quarterRadius = this.radius / 4.0f;
        this.fifthRadius = this.radius / 5.0f;
        this.sixthRadius = this.radius / 6.0f;
        this.seventhRadius = this.radius / 7.0f;
        this.threeQuarterRadius = 3.0f * this.radius / 4.0f;
        this.fiveQuarterRadius = 5.0f * this.radius / 4.0f;
        this.oneAndHalfRadius = (3.0f * this.radius) / 2.0f;
        this.twoAndHalfRadius = (5.0f * this.radius) / 2.0f;
        this.threeAndHalfRadius = (7.0f * this.radius) / 2.0f;
        this.doubleRadius = 2.0f * this.radius;
        this.tripleRadius = 3.0f * this.radius;
        this.quadRadius = 4.0f * this.radius;
        this.quintRadius = 5.0f * this.radius;
        this.sextupleRadius = 6.0f * this.radius;

        this.doubleUnit = 2.0f * this.unit;
        this.tripleUnit = 3.0f * this.unit;
        this.quadUnit = 4.0f * this.unit;
        this.quintUnit = 5.0f * this.unit;

        this.halfUnit = this.unit / 2.0f;
        this.thirdUnit = this.unit / 3.0f;
        this.quarterUnit = this.unit / 4.0f;
        this.twoThirdsUnit = 2.0f * this.unit / 3.0f;
        this.threeQuarterUnit = (3.0f * this.unit) / 4.0f;

        // doubleUnit must already be assigned at this point, or the effect would receive the
        // default 0. At width 350 the corner radius is 20 px.
        this.cornerEffect = new CornerPathEffect(this.doubleUnit);
    }

    /**
     * Replaces colorValues with one string made of '#', the text LauncherHelper.percentToHexAlpha
     * returns for brightness, and colorSuffix. The result depends only on those two inputs, not on
     * which preset the constructor picked. The new string is parsed at the start of the next
     * onDraw.
     */
    @Override
    public final void setBrightness(final int brightness) {
        this.colorValues = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + this.colorSuffix};
        // invalidate only schedules a redraw. The paint color itself is set from colorValues when
        // onDraw runs.
        this.invalidate();
    }

    /**
     * Left empty: onDraw reads colorValues[0] again every frame, so there is no cached color here
     * that would need refreshing.
     */
    @Override
    public final void onColorChanged() {
    }

    /**
     * Draws the branches of the joint at (2w/3, h/3 + h/15), the point where the second trunk
     * stroke in onDraw ends: (233.3, 280) in a 350 x 700 view. It expects onDraw to have set the
     * color and removed the path effect already, and it returns with strokePaint left in FILL
     * style.
     */
    public final void drawIcon(final Canvas canvas) {
        // The joint is recomputed here instead of being read from prevX2/prevY2, because onDraw
        // has moved that cursor on by the time this runs.
        float startX2 = (this.width * 2.0f / 3.0f);
        float startY2 = (this.height / 3.0f)  + (this.height / 15.0f);

        // Each block repeats one pattern: reset the shared path, build a polyline starting near
        // the joint, stroke it thinly, then draw the end node at the polyline's last point.
        path.reset();
        path.moveTo(startX2 + this.seventhRadius, startY2 + this.threeQuarterRadius);
        path.lineTo(startX2 - this.quarterRadius, startY2 + this.oneAndHalfRadius - this.unit);
        path.lineTo(startX2 - this.quarterRadius, startY2 + this.doubleRadius);
        // The style must be set back to STROKE every time, because the previous block left the
        // paint in FILL for its end node.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.halfUnit);
        canvas.drawPath(path,strokePaint);
        // FILL turns the next colored circle into a solid disk. The three circles make a ring: a
        // black 7.5 px disk, a colored 7.5 px disk, then a black 5 px disk, leaving a 2.5 px
        // colored band at width 350.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX2 - this.quarterRadius, startY2 + this.doubleRadius, this.threeQuarterUnit, this.fillPaint);
        canvas.drawCircle(startX2 - this.quarterRadius, startY2 + this.doubleRadius, this.threeQuarterUnit, this.strokePaint);
        canvas.drawCircle(startX2 - this.quarterRadius, startY2 + this.doubleRadius, this.halfUnit, this.fillPaint);


        // The longest branch of this joint runs right and then down to quadRadius below it, 175 px
        // at width 350. It ends in a larger ring with an outer radius of one unit and an inner
        // radius of three quarters of a unit.
        path.reset();
        path.moveTo(startX2 + this.quarterRadius, startY2);
        path.lineTo(startX2 + this.radius, startY2 + this.halfRadius);
        path.lineTo(startX2 + this.radius, startY2 + this.radius);
        path.lineTo(startX2 + this.radius + this.quadUnit, startY2 + this.radius + this.quadUnit);
        path.lineTo(startX2 + this.radius + this.quadUnit, startY2 + this.quadRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.thirdUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX2 + this.radius + this.quadUnit, startY2 + this.quadRadius, this.unit, this.fillPaint);
        canvas.drawCircle(startX2 + this.radius + this.quadUnit, startY2 + this.quadRadius, this.unit, this.strokePaint);
        canvas.drawCircle(startX2 + this.radius + this.quadUnit, startY2 + this.quadRadius, this.threeQuarterUnit, this.fillPaint);


        // Two forks share one Path. The moveTo at the fifth call starts a second sub-path, so the
        // single drawPath strokes both forks at the same width.
        path.reset();
        path.moveTo(startX2 + this.quarterRadius, startY2 + this.threeQuarterRadius);
        path.lineTo(startX2 + this.halfRadius, startY2+ this.fiveQuarterRadius - this.unit);
        path.lineTo(startX2 + this.halfRadius, startY2 + this.oneAndHalfRadius + this.tripleUnit);
        path.lineTo(startX2 + this.halfRadius - this.doubleUnit, startY2 + this.oneAndHalfRadius + this.quintUnit);
        path.moveTo(startX2 + this.halfRadius, startY2 + this.oneAndHalfRadius);
        path.lineTo(startX2 + this.halfRadius + this.doubleUnit, startY2 + this.oneAndHalfRadius + this.doubleUnit);
        path.lineTo(startX2 + this.halfRadius + this.doubleUnit, startY2 + this.tripleRadius - this.doubleUnit);
        path.lineTo(startX2 + this.halfRadius + this.quadUnit, startY2 + this.tripleRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        // unit / 6, about 1.7 px at width 350, the thinnest stroke drawIcon uses.
        strokePaint.setStrokeWidth(this.unit / 6.0f);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX2 + this.halfRadius - this.doubleUnit,startY2 + this.oneAndHalfRadius + this.quintUnit, twoThirdsUnit, this.fillPaint);
        canvas.drawCircle(startX2 + this.halfRadius - this.doubleUnit,startY2 + this.oneAndHalfRadius + this.quintUnit, twoThirdsUnit, this.strokePaint);
        canvas.drawCircle(startX2 + this.halfRadius - this.doubleUnit,startY2 + this.oneAndHalfRadius + this.quintUnit, this.halfUnit, this.fillPaint);
        // This second fork's end gets no smaller black disk on top, so it shows as a solid colored
        // dot rather than a ring.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX2 + this.halfRadius + this.quadUnit,startY2 + this.tripleRadius, twoThirdsUnit, this.fillPaint);
        canvas.drawCircle(startX2 + this.halfRadius + this.quadUnit,startY2 + this.tripleRadius, twoThirdsUnit, this.strokePaint);


        // Negative y offsets send this branch and the next two upward from the joint. This one
        // ends twoAndHalfRadius above it, about 109 px at width 350.
        path.reset();
        path.moveTo(startX2 - this.quarterRadius, startY2);
        path.lineTo(startX2 - this.radius, startY2 - this.halfRadius);
        path.lineTo(startX2 - this.radius, startY2 - this.twoAndHalfRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.halfUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX2 - this.radius, startY2 - this.twoAndHalfRadius, twoThirdsUnit, this.fillPaint);
        canvas.drawCircle(startX2 - this.radius, startY2 - this.twoAndHalfRadius, twoThirdsUnit, this.strokePaint);
        canvas.drawCircle(startX2 - this.radius, startY2 - this.twoAndHalfRadius,thirdUnit, this.fillPaint);


        // Climbs to quintRadius plus two units above the joint, about 239 px at width 350. The end
        // node has no inner black disk, so it is solid.
        path.reset();
        path.moveTo(startX2 - this.halfRadius, startY2 - this.halfRadius);
        path.lineTo(startX2 - this.halfRadius, startY2 - this.tripleRadius);
        path.lineTo(startX2 - this.halfRadius - this.tripleUnit, startY2 - this.tripleRadius - this.tripleUnit);
        path.lineTo(startX2 - this.halfRadius - this.tripleUnit, startY2 - this.quintRadius - this.doubleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX2 - this.halfRadius - this.tripleUnit, startY2 - this.quintRadius - this.doubleUnit, twoThirdsUnit, this.fillPaint);
        canvas.drawCircle(startX2 - this.halfRadius - this.tripleUnit, startY2 - this.quintRadius - this.doubleUnit, twoThirdsUnit, this.strokePaint);


        // A zigzag: x moves from one unit left to one unit right, then to two units left, as y
        // climbs to quadRadius plus one unit above the joint.
        path.reset();
        path.moveTo(startX2 - this.unit, startY2 - this.halfRadius);
        path.lineTo(startX2 - this.unit, startY2 - this.doubleRadius);
        path.lineTo(startX2 + this.unit, startY2 - this.doubleRadius - this.doubleUnit);
        path.lineTo(startX2 + this.unit, startY2 - this.tripleRadius);
        path.lineTo(startX2 - this.doubleUnit, startY2 - this.tripleRadius - this.doubleUnit);
        path.lineTo(startX2 - this.doubleUnit, startY2 - this.quadRadius - this.unit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX2 - this.doubleUnit, startY2 - this.quadRadius - this.unit, twoThirdsUnit, this.fillPaint);
        canvas.drawCircle(startX2 - this.doubleUnit, startY2 - this.quadRadius - this.unit, twoThirdsUnit, this.strokePaint);
        canvas.drawCircle(startX2 - this.doubleUnit, startY2 - this.quadRadius - this.unit,thirdUnit, this.fillPaint);


        // The second moveTo starts a short spur at radius above the joint, which lies on the
        // vertical part of the first polyline. Each of the two ends gets its own node below.
        path.reset();
        path.moveTo(startX2 + this.radius, startY2 - this.doubleRadius + this.unit);
        path.lineTo(startX2 + this.oneAndHalfRadius, startY2 - this.doubleRadius + this.tripleUnit);
        path.lineTo(startX2 + this.oneAndHalfRadius, startY2);
        path.lineTo(startX2 + this.oneAndHalfRadius + this.tripleUnit, startY2 + this.tripleUnit);
        path.moveTo(startX2 + this.oneAndHalfRadius, startY2 - this.radius);
        path.lineTo(startX2 + this.oneAndHalfRadius + this.doubleUnit, startY2 - this.radius + this.doubleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX2 + this.oneAndHalfRadius + this.tripleUnit, startY2 + this.tripleUnit, twoThirdsUnit, this.fillPaint);
        canvas.drawCircle(startX2 + this.oneAndHalfRadius + this.tripleUnit, startY2 + this.tripleUnit, twoThirdsUnit, this.strokePaint);
        canvas.drawCircle(startX2 + this.oneAndHalfRadius + this.tripleUnit, startY2 + this.tripleUnit,thirdUnit, this.fillPaint);
        // The spur's end node is only a black and a colored disk, so it shows solid.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX2 + this.oneAndHalfRadius + this.doubleUnit,startY2 - this.radius + this.doubleUnit, halfUnit, this.fillPaint);
        canvas.drawCircle(startX2 + this.oneAndHalfRadius + this.doubleUnit,startY2 - this.radius + this.doubleUnit,halfUnit,this.strokePaint);
    }

    /**
     * Returns the same literal 30 that the constructor passes to ViewUtils.appendValueText.
     */
    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    /**
     * Builds a new list of single-element arrays on each call, so changing a returned list or
     * array does not affect later calls. Each entry is a '#' followed by eight hex digits, which
     * Color.parseColor accepts. Position 0 is the constructor's fallback.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    /**
     * Public cursor along the trunk: each trunk stroke starts from the coordinates the previous
     * one stored here. During the ring phase they are set to each joint center in turn, and after
     * onDraw returns they hold the top joint.
     */
    public float prevX2 = 0f, prevY2 =0f;

    /**
     * Paints the whole figure on every call. Shapes are drawn in layering order, trunk, branches,
     * then joint rings, so rings hide where lines meet their joint. New shapes must go before the
     * rings to be covered by them, or after the rings to cover them.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is filled with the same black as fillPaint, so the masking disks blend into
        // the background.
        canvas.drawColor(Color.BLACK);

        // Parsed again each frame, so a string set by setBrightness appears on the next draw.
        // After the strokePaint.reset() calls below the color must be set again, and it is.
        strokePaint.setColor(Color.parseColor(this.colorValues[0]));
        strokePaint.setPathEffect(this.cornerEffect);
        // threeQuarterRadius, about 32.8 px at width 350. The trunk narrows as it goes: the next
        // strokes use halfRadius, then quarterRadius and thirdRadius.
        strokePaint.setStrokeWidth(this.threeQuarterRadius); // outer stroke
        strokePaint.setStyle(Paint.Style.STROKE);

        // Starts at the lower-left joint, (87.5, 525) in a 350 x 700 view, and the first stroke
        // runs to the central joint.
        this.prevX2 = (this.centerX2);
        this.prevY2 = (this.height * 3.0f / 4.0f);

        path.reset();
        path.moveTo(this.prevX2, this.prevY2);
        // Central joint: centerX - width/15 and centerY + smallGap, which gives 175 - 23.3 = 151.7
        // and 350 + 35 = 385.
        this.prevX2 = (this.centerX - this.width / 15.0f);
        this.prevY2 = (this.centerY + this.smallGap);
        path.lineTo(this.prevX2, this.prevY2);
        canvas.drawPath(path,strokePaint);

        strokePaint.setStrokeWidth(this.halfRadius); // inner stroke
        path.reset();
        // Two sub-paths share one halfRadius-wide stroke: the central joint to the lower-right
        // joint at (245, 437.5), and the central joint to drawIcon's joint at (233.3, 280).
        path.moveTo(this.prevX2, this.prevY2);
        this.prevX2 = (this.centerX + this.width / 5.0f);
        this.prevY2 = (this.centerY + this.height / 8.0f);
        path.lineTo(this.prevX2, this.prevY2);
        // The cursor is set back to the central joint so the second sub-path also starts there.
        // Afterwards it holds drawIcon's joint, where the next stroke begins.
        this.prevX2 = (this.centerX - this.width / 15.0f);
        this.prevY2 = (this.centerY + this.smallGap);
        path.moveTo(this.prevX2, this.prevY2);
        this.prevX2 = (2.0f * this.width / 3.0f);
        this.prevY2 = (this.height / 3.0f + this.height / 15.0f);
        path.lineTo(this.prevX2, this.prevY2);
        canvas.drawPath(path,strokePaint);

        // Runs from drawIcon's joint to the joint at 75% of width, (262.5, 198.3) in a 350 x 700
        // view.
        path.reset();
        strokePaint.setStrokeWidth(this.quarterRadius);
        path.moveTo(this.prevX2, this.prevY2);
        this.prevX2 = (75.0f * this.width / 100.0f);
        this.prevY2 = (this.height / 3.0f - this.smallGap);
        path.lineTo(this.prevX2, this.prevY2);
        canvas.drawPath(path,strokePaint);

        strokePaint.setStrokeWidth(this.thirdRadius);
        path.reset();
        path.moveTo(this.prevX2, this.prevY2);
        // Ends at the top joint, 82% of width and height / 6: (287, 116.7).
        this.prevX2 = (82.0f * this.width / 100.0f);
        this.prevY2 = (this.height / 6.0f);
        path.lineTo(this.prevX2, this.prevY2);
        canvas.drawPath(path,strokePaint);

        strokePaint.setStrokeWidth(this.quarterRadius);
        path.reset();
        // Starts again at the central joint instead of continuing from the top joint. It then
        // passes through (125, 280) to the upper-left joint at (77.5, 223.3), and cornerEffect
        // rounds the bend at (125, 280).
        this.prevX2 = (this.centerX - this.width / 15.0f);
        this.prevY2 = (this.centerY + this.smallGap);
        path.moveTo(this.prevX2, this.prevY2);
        this.prevX2 = (this.centerX - this.width / 7.0f);
        this.prevY2 = (this.centerY - this.height / 10.0f);
        path.lineTo(this.prevX2, this.prevY2);
        this.prevX2 = (this.centerX - this.centerX2 - this.unit);
        this.prevY2 = (this.height / 3.0f - this.unit);
        path.lineTo(this.prevX2, this.prevY2);
        canvas.drawPath(path,strokePaint);


        // thin branch lines
        strokePaint.reset();
        // The reset() just above cleared the corner effect, the round cap and join, the dither
        // flag, the color and the width, so the branches use plain Paint defaults. That is why
        // anti-alias, style, color and width are all set again here.
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(this.colorValues[0]));
        strokePaint.setStrokeWidth(this.halfUnit);

// around the lower left joint at 0.75f of height
        final float value1 = (this.height * 3.0f / 4.0f);
        // value1 to value5 all equal height * 3/4, the lower-left joint's y. The branches around
        // that joint are placed by offsets from this y and from centerX2.
        path.reset();
        // Starting radius below the joint puts the first part of the line under the
        // fiveQuarterRadius ring drawn last, so it seems to come out of the ring.
        path.moveTo(this.centerX2 - this.quarterRadius,value1 + this.radius);
        path.lineTo(this.centerX2 - this.radius, value1 + this.oneAndHalfRadius);
        path.lineTo(this.centerX2 - this.radius, value1 + this.twoAndHalfRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.halfUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX2 - this.radius, value1 + this.twoAndHalfRadius,this.unit, this.fillPaint);
        canvas.drawCircle(this.centerX2 - this.radius, value1 + this.twoAndHalfRadius,this.unit, this.strokePaint);
        canvas.drawCircle(this.centerX2 - this.radius, value1 + this.twoAndHalfRadius,this.threeQuarterUnit, this.fillPaint);

        // A mirror of the previous branch on the right side, but shorter, ending doubleRadius
        // below the joint instead of twoAndHalfRadius.
        final float value2 = (this.height * 3.0f / 4.0f);
        path.reset();
        path.moveTo(this.centerX2 + this.quarterRadius,value2 + this.radius);
        path.lineTo(this.centerX2 + this.radius,value2+ this.oneAndHalfRadius);
        path.lineTo(this.centerX2 + this.radius,value2 + this.doubleRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.halfUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX2 + this.radius,value2 + this.doubleRadius, this.unit,this.fillPaint);
        canvas.drawCircle(this.centerX2 + this.radius,value2 + this.doubleRadius, this.unit, this.strokePaint);
        canvas.drawCircle(this.centerX2 + this.radius,value2 + this.doubleRadius, this.threeQuarterUnit, this.fillPaint);


        final float value3 = (this.height * 3.0f / 4.0f);
        path.reset();
        // Runs a quarter radius right of the joint's x. The end node is a black and a colored disk
        // of equal size, so it is a solid half-unit dot.
        path.moveTo(this.centerX2 + this.quarterRadius, value3 + this.radius);
        path.lineTo(this.centerX2 + this.quarterRadius, value3 + this.fiveQuarterRadius);
        path.lineTo(this.centerX2 + this.halfRadius, value3 + this.oneAndHalfRadius);
        path.lineTo(this.centerX2 + this.halfRadius, value3 + this.doubleRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX2 + this.halfRadius, value3 + this.doubleRadius, this.halfUnit, this.fillPaint);
        canvas.drawCircle(this.centerX2 + this.halfRadius, value3 + this.doubleRadius, this.halfUnit, this.strokePaint);


        path.reset();
        // Starts directly below the joint, drops doubleRadius, then jogs half a radius right
        // before its final drop to tripleRadius.
        path.moveTo(this.centerX2, value3 + this.radius);
        path.lineTo(this.centerX2, value3 + this.doubleRadius);
        path.lineTo(this.centerX2 + this.halfRadius, value3 + this.twoAndHalfRadius);
        path.lineTo(this.centerX2 + this.halfRadius, value3 + this.tripleRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX2 + this.halfRadius, value3 + this.tripleRadius,this.halfUnit, this.fillPaint);
        canvas.drawCircle(this.centerX2 + this.halfRadius, value3 + this.tripleRadius,this.halfUnit, this.strokePaint);
        canvas.drawCircle(this.centerX2 + this.halfRadius, value3 + this.tripleRadius,this.thirdUnit, this.fillPaint);


        final float value4 = (this.height * 3.0f / 4.0f);
        path.reset();
        // A short stub that ends one unit down and one unit left of its bend, with a solid dot.
        path.moveTo(this.centerX2 - this.thirdRadius, value4 + this.radius);
        path.lineTo(this.centerX2 - this.thirdRadius, value4 + this.oneAndHalfRadius);
        path.lineTo(this.centerX2 - this.thirdRadius - this.unit, value4 + this.oneAndHalfRadius + this.unit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX2 - this.thirdRadius - this.unit, value4 + this.oneAndHalfRadius + this.unit, this.halfUnit, this.fillPaint);
        canvas.drawCircle(this.centerX2 - this.thirdRadius - this.unit, value4 + this.oneAndHalfRadius + this.unit, this.halfUnit, this.strokePaint);


        // branches above the lower left joint
        final float value5 = (this.height * 3.0f / 4.0f);
        // Negative offsets from value5 place these three branches above the lower-left joint. Each
        // climbs and then bends left.
        path.reset();
        path.moveTo(this.centerX2 - this.threeQuarterRadius, value5 - this.radius);
        path.lineTo(this.centerX2 - this.threeQuarterRadius, value5 - this.oneAndHalfRadius);
        path.lineTo(this.centerX2 - this.threeQuarterRadius - this.doubleUnit, value5 - this.oneAndHalfRadius - this.doubleUnit);
        path.lineTo(this.centerX2 - this.oneAndHalfRadius, value5 - this.oneAndHalfRadius - this.doubleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.thirdUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX2 - this.oneAndHalfRadius, value5 - this.oneAndHalfRadius - this.doubleUnit, this.threeQuarterUnit, this.fillPaint);
        canvas.drawCircle(this.centerX2 - this.oneAndHalfRadius, value5 - this.oneAndHalfRadius - this.doubleUnit, this.threeQuarterUnit, this.strokePaint);
        canvas.drawCircle(this.centerX2 - this.oneAndHalfRadius, value5 - this.oneAndHalfRadius - this.doubleUnit, this.halfUnit, this.fillPaint);


        path.reset();
        // Climbs to threeAndHalfRadius above the joint, about 153 px at width 350, and ends in a
        // solid dot.
        path.moveTo(this.centerX2 - this.halfRadius, value5 - this.radius);
        path.lineTo(this.centerX2 - this.halfRadius, value5 - this.doubleRadius);
        path.lineTo(this.centerX2 - this.halfRadius - this.doubleUnit, value5 - this.doubleRadius - this.doubleUnit);
        path.lineTo(this.centerX2 - this.halfRadius - this.doubleUnit, value5 - this.threeAndHalfRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX2 - this.halfRadius - this.doubleUnit, value5 - this.threeAndHalfRadius, this.halfUnit, this.fillPaint);
        canvas.drawCircle(this.centerX2 - this.halfRadius - this.doubleUnit, value5 - this.threeAndHalfRadius, this.halfUnit, this.strokePaint);


        path.reset();
        // The tallest of this group: it climbs to quadRadius plus three units above the joint, 205
        // px at width 350, with one rightward jog on the way and a final bend up to the left.
        path.moveTo(this.centerX2 - this.seventhRadius, value5 - this.radius);
        path.lineTo(this.centerX2 - this.seventhRadius, value5 - this.doubleRadius - this.unit);
        path.lineTo(this.centerX2 - this.seventhRadius + this.unit, value5 - this.doubleRadius - this.doubleUnit);
        path.lineTo(this.centerX2 - this.seventhRadius + this.unit, value5 - this.quadRadius);
        path.lineTo(this.centerX2 - this.seventhRadius - this.doubleUnit, value5 - this.quadRadius - this.tripleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.halfUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX2 - this.seventhRadius - this.doubleUnit, value5 - this.quadRadius - this.tripleUnit, this.unit, this.fillPaint);
        canvas.drawCircle(this.centerX2 - this.seventhRadius - this.doubleUnit, value5 - this.quadRadius - this.tripleUnit, this.unit, this.strokePaint);
        canvas.drawCircle(this.centerX2 - this.seventhRadius - this.doubleUnit, value5 - this.quadRadius - this.tripleUnit, this.threeQuarterUnit, this.fillPaint);


        // branches around the central joint
        final float value6 = (this.centerY + this.smallGap);
        // value6 is the central joint's y. These x offsets are taken from centerX, which is
        // width/15 to the right of the joint, yet both branches still start inside the central
        // ring of radius radius, so their first part stays hidden.
        path.reset();
        path.moveTo(this.centerX - this.fifthRadius, value6 + this.radius - this.unit);
        path.lineTo(this.centerX - this.halfRadius, value6 + this.oneAndHalfRadius - this.unit);
        path.lineTo(this.centerX - this.halfRadius, value6 + this.doubleRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX - this.halfRadius, value6 + this.doubleRadius, this.halfUnit, this.fillPaint);
        canvas.drawCircle(this.centerX - this.halfRadius, value6 + this.doubleRadius, this.halfUnit, this.strokePaint);


        path.reset();
        path.moveTo(this.centerX - this.fifthRadius, value6 + this.radius - this.unit);
        path.lineTo(this.centerX + this.seventhRadius, value6 + this.fiveQuarterRadius);
        // The path runs down to quadRadius and then back up to doubleRadius along the same
        // vertical line, so that stretch is stroked twice. The dot at quadRadius ends the first
        // arm, and the path goes on from doubleRadius as a second arm.
        path.lineTo(this.centerX + this.seventhRadius, value6 + this.quadRadius);
        path.lineTo(this.centerX + this.seventhRadius, value6 + this.doubleRadius);
        path.lineTo(this.centerX + this.seventhRadius + this.doubleUnit, value6 + this.doubleRadius + this.doubleUnit);
        path.lineTo(this.centerX + this.seventhRadius + this.doubleUnit, value6 + this.threeAndHalfRadius);
        path.lineTo(this.centerX + this.seventhRadius + this.quadUnit, value6 + this.quadRadius);
        path.lineTo(this.centerX + this.seventhRadius + this.quadUnit, value6 + this.sextupleRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX + this.seventhRadius, value6 + this.quadRadius, this.halfUnit, this.fillPaint);
        canvas.drawCircle(this.centerX + this.seventhRadius, value6 + this.quadRadius, this.halfUnit, this.strokePaint);
        canvas.drawCircle(this.centerX + this.seventhRadius + this.quadUnit, value6 + this.sextupleRadius, this.unit, this.fillPaint);
        canvas.drawCircle(this.centerX + this.seventhRadius + this.quadUnit, value6 + this.sextupleRadius, this.unit, this.strokePaint);
        canvas.drawCircle(this.centerX + this.seventhRadius + this.quadUnit, value6 + this.sextupleRadius, this.threeQuarterUnit, this.fillPaint);


        // branches around the lower right joint
        final float branchX2 = (this.centerX + this.width / 5.0f);
        // The lower-right joint again, the same coordinates as the trunk stroke used: (245, 437.5)
        // in a 350 x 700 view.
        final float branchY2 = (this.centerY + this.height / 8.0f);
        path.reset();
        // Starts just inside the lower-right ring and wiggles by a fifth of a radius as it drops
        // to tripleRadius, where it ends in a solid third-unit dot.
        path.moveTo(branchX2 - this.fifthRadius, branchY2 + this.radius - this.tripleUnit);
        path.lineTo(branchX2 - this.fifthRadius, branchY2 + this.radius);
        path.lineTo(branchX2, branchY2 + this.oneAndHalfRadius - this.unit);
        path.lineTo(branchX2, branchY2 + this.doubleRadius - this.unit);
        path.lineTo(branchX2 - this.fifthRadius, branchY2 + this.doubleRadius);
        path.lineTo(branchX2 - this.fifthRadius, branchY2 + this.tripleRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(branchX2 - this.fifthRadius, branchY2 + this.tripleRadius, this.thirdUnit, this.fillPaint);
        canvas.drawCircle(branchX2 - this.fifthRadius, branchY2 + this.tripleRadius, this.thirdUnit, this.strokePaint);


        path.reset();
        // Like the central joint's long branch, it goes down to quadRadius and back to
        // doubleRadius, forking into two arms that end at quadRadius and quintRadius.
        path.moveTo(branchX2 - this.fifthRadius, branchY2 + this.radius - this.quadUnit);
        path.lineTo(branchX2 + this.quarterRadius, branchY2 + this.fiveQuarterRadius - this.unit);
        path.lineTo(branchX2 + this.quarterRadius, branchY2 + this.quadRadius);
        path.lineTo(branchX2 + this.quarterRadius, branchY2 + this.doubleRadius);
        path.lineTo(branchX2 + this.quarterRadius + this.doubleUnit, branchY2 + this.doubleRadius + this.doubleUnit);
        path.lineTo(branchX2 + this.quarterRadius + this.doubleUnit, branchY2 + this.threeAndHalfRadius);
        path.lineTo(branchX2 + this.quarterRadius + this.quadUnit, branchY2 + this.quadRadius);
        path.lineTo(branchX2 + this.quarterRadius + this.quadUnit, branchY2 + this.quintRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(branchX2 + this.quarterRadius, branchY2 + this.quadRadius, this.halfUnit, this.fillPaint);
        canvas.drawCircle(branchX2 + this.quarterRadius, branchY2 + this.quadRadius, this.halfUnit, this.strokePaint);
        canvas.drawCircle(branchX2 + this.quarterRadius + this.quadUnit, branchY2 + this.quintRadius, this.unit, this.fillPaint);
        canvas.drawCircle(branchX2 + this.quarterRadius + this.quadUnit, branchY2 + this.quintRadius, this.unit, this.strokePaint);
        canvas.drawCircle(branchX2 + this.quarterRadius + this.quadUnit, branchY2 + this.quintRadius, this.threeQuarterUnit, this.fillPaint);


        path.reset();
        // A short branch bending right, ending oneAndHalfRadius below the joint in a ring.
        path.moveTo(branchX2 + this.seventhRadius, branchY2 + this.radius - this.quadUnit);
        path.lineTo(branchX2 + this.radius, branchY2 + this.fiveQuarterRadius - this.unit);
        path.lineTo(branchX2 + this.radius, branchY2 + this.oneAndHalfRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.halfUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(branchX2 + this.radius, branchY2 + this.oneAndHalfRadius, this.threeQuarterUnit, this.fillPaint);
        canvas.drawCircle(branchX2 + this.radius, branchY2 + this.oneAndHalfRadius, this.threeQuarterUnit, this.strokePaint);
        canvas.drawCircle(branchX2 + this.radius, branchY2 + this.oneAndHalfRadius, this.halfUnit, this.fillPaint);


        // branches around the upper central joint
        final float branchX3 = (this.centerX - this.width / 7.0f);
        // The upper central joint, (125, 280) in a 350 x 700 view, where the last trunk stroke
        // bends.
        final float branchY3 = (this.centerY - this.height / 10.0f);
        path.reset();
        path.moveTo(branchX3 - this.fifthRadius, branchY3 + this.seventhRadius);
        path.lineTo(branchX3 - this.oneAndHalfRadius, branchY3 + this.seventhRadius);
        path.lineTo(branchX3 - this.oneAndHalfRadius - this.doubleUnit, branchY3 + this.seventhRadius - this.doubleUnit);
        path.lineTo(branchX3 - this.oneAndHalfRadius - this.doubleUnit, branchY3 - this.quadRadius);
        path.lineTo(branchX3 - this.oneAndHalfRadius - this.quadUnit, branchY3 - this.quadRadius - this.doubleUnit);
        // This end y is absolute, halfRadius from the top edge rather than an offset from
        // branchY3, so the branch reaches near the top whatever the height.
        path.lineTo(branchX3 - this.oneAndHalfRadius - this.quadUnit, this.halfRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.thirdUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(branchX3 - this.oneAndHalfRadius - this.quadUnit, this.halfRadius, this.halfUnit, this.fillPaint);
        canvas.drawCircle(branchX3 - this.oneAndHalfRadius - this.quadUnit, this.halfRadius, this.halfUnit, this.strokePaint);
        canvas.drawCircle(branchX3 - this.oneAndHalfRadius - this.quadUnit, this.halfRadius, this.thirdUnit, this.fillPaint);


        path.reset();
        // radius / 10 is computed inline, because no precomputed field holds that fraction.
        path.moveTo(branchX3 + this.radius / 10.0f, branchY3 - this.halfRadius);
        path.lineTo(branchX3 - this.quarterRadius, branchY3 - this.radius);
        path.lineTo(branchX3 - this.quarterRadius, branchY3 - this.quadRadius);
        path.lineTo(branchX3 - this.quarterRadius + this.quadUnit, branchY3 - this.quadRadius - this.quadUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.thirdUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(branchX3 - this.quarterRadius + this.quadUnit, branchY3 - this.quadRadius - this.quadUnit, this.halfUnit, this.fillPaint);
        canvas.drawCircle(branchX3 - this.quarterRadius + this.quadUnit, branchY3 - this.quadRadius - this.quadUnit, this.halfUnit, this.strokePaint);
        canvas.drawCircle(branchX3 - this.quarterRadius + this.quadUnit, branchY3 - this.quadRadius - this.quadUnit, this.thirdUnit, this.fillPaint);


        path.reset();
        // Rises tripleRadius from just above the joint, then bends three units up to the right.
        path.moveTo(branchX3 + this.quarterRadius, branchY3 - this.thirdRadius);
        path.lineTo(branchX3 + this.quarterRadius, branchY3 - this.tripleRadius);
        path.lineTo(branchX3 + this.quarterRadius + this.tripleUnit, branchY3 - this.tripleRadius - this.tripleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.thirdUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(branchX3 + this.quarterRadius + this.tripleUnit, branchY3 - this.tripleRadius - this.tripleUnit, this.halfUnit, this.fillPaint);
        canvas.drawCircle(branchX3 + this.quarterRadius + this.tripleUnit, branchY3 - this.tripleRadius - this.tripleUnit, this.halfUnit, this.strokePaint);
        canvas.drawCircle(branchX3 + this.quarterRadius + this.tripleUnit, branchY3 - this.tripleRadius - this.tripleUnit, this.thirdUnit, this.fillPaint);


        path.reset();
        // Starts to the right of the joint and rises in two steps to doubleRadius above it.
        path.moveTo(branchX3 + this.halfRadius, branchY3);
        path.lineTo(branchX3 + this.radius, branchY3 - this.thirdRadius);
        path.lineTo(branchX3 + this.radius, branchY3 - this.radius);
        path.lineTo(branchX3 + this.radius - this.doubleUnit, branchY3 - this.radius - this.doubleUnit);
        path.lineTo(branchX3 + this.radius - this.doubleUnit, branchY3 - this.doubleRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.thirdUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(branchX3 + this.radius - this.doubleUnit, branchY3 - this.doubleRadius, this.threeQuarterUnit, this.fillPaint);
        canvas.drawCircle(branchX3 + this.radius - this.doubleUnit, branchY3 - this.doubleRadius, this.threeQuarterUnit, this.strokePaint);
        canvas.drawCircle(branchX3 + this.radius - this.doubleUnit, branchY3 - this.doubleRadius, this.halfUnit, this.fillPaint);


        // branches around the upper left joint
        final float branchX4 = (this.centerX - this.centerX2 - this.unit);
        // The upper-left joint, where the last trunk stroke ends: (77.5, 223.3) in a 350 x 700
        // view.
        final float branchY4 = (this.height / 3.0f - this.unit);
        path.reset();
        path.moveTo(branchX4 + this.quarterRadius, branchY4 - this.thirdRadius);
        path.lineTo(branchX4 + this.quarterRadius, branchY4 - this.tripleRadius);
        path.lineTo(branchX4 + this.quarterRadius - this.tripleUnit, branchY4 - this.tripleRadius - this.tripleUnit);
        // The end y is absolute at tripleUnit, so the branch runs up to 30 px below the top edge
        // at width 350, whatever the height.
        path.lineTo(branchX4 + this.quarterRadius - this.tripleUnit, this.tripleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.thirdUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(branchX4 + this.quarterRadius - this.tripleUnit, this.tripleUnit, this.threeQuarterUnit, this.fillPaint);
        canvas.drawCircle(branchX4 + this.quarterRadius - this.tripleUnit, this.tripleUnit, this.threeQuarterUnit, this.strokePaint);
        canvas.drawCircle(branchX4 + this.quarterRadius - this.tripleUnit, this.tripleUnit, this.halfUnit, this.fillPaint);


        path.reset();
        path.moveTo(branchX4 - this.sixthRadius, branchY4 - this.thirdRadius);
        path.lineTo(branchX4 - this.sixthRadius, branchY4 - this.tripleRadius);
        path.lineTo(branchX4 - this.sixthRadius - this.tripleUnit, branchY4 - this.tripleRadius - this.tripleUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        // unit / 5, 2 px at width 350.
        strokePaint.setStrokeWidth(this.unit / 5.0f);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(branchX4 - this.sixthRadius - this.tripleUnit, branchY4 - this.tripleRadius - this.tripleUnit, this.threeQuarterUnit, this.fillPaint);
        canvas.drawCircle(branchX4 - this.sixthRadius - this.tripleUnit, branchY4 - this.tripleRadius - this.tripleUnit, this.threeQuarterUnit, this.strokePaint);
        canvas.drawCircle(branchX4 - this.sixthRadius - this.tripleUnit, branchY4 - this.tripleRadius - this.tripleUnit, this.halfUnit, this.fillPaint);

        // Called after the other joints' branches and before the top joint's branches and all
        // rings, so the ring drawn over its joint later covers the branch starts. It leaves
        // strokePaint in FILL, and every block after it sets the style again.
        drawIcon(canvas);


// top joint at 82% of width and 1/6 of height
        final float topX = (82.0f * this.width / 100.0f);
        // The top joint, (287, 116.7) in a 350 x 700 view, where the main trunk line ends.
        final float value7 = (this.height / 6.0f);
        path.reset();
        path.moveTo(topX - this.halfRadius,value7 - this.halfRadius);
        path.lineTo(topX - this.radius,value7 -this.radius);
        // The end y is absolute, one radius below the top edge.
        path.lineTo(topX - this.radius,this.radius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.thirdUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(topX - this.radius,this.radius, this.threeQuarterUnit,this.fillPaint);
        canvas.drawCircle(topX - this.radius,this.radius, this.threeQuarterUnit,this.strokePaint);
        canvas.drawCircle(topX - this.radius,this.radius,this.halfUnit, this.fillPaint);

        path.reset();
        // Climbs and then bends right to end doubleRadius above the joint, in a solid dot.
        path.moveTo(topX - this.quarterRadius,value7 - this.halfRadius);
        path.lineTo(topX - this.quarterRadius,value7 - this.threeQuarterRadius);
        path.lineTo(topX + this.seventhRadius,value7 - this.fiveQuarterRadius);
        path.lineTo(topX + this.seventhRadius,value7 - this.doubleRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.thirdUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(topX + this.seventhRadius,value7 - this.doubleRadius, this.halfUnit, this.fillPaint);
        canvas.drawCircle(topX + this.seventhRadius,value7 - this.doubleRadius,this.halfUnit, this.strokePaint);

        path.reset();
        // Climbs and turns right to a ring at fiveQuarterRadius above the joint.
        path.moveTo(topX + this.seventhRadius,value7 - this.halfRadius);
        path.lineTo(topX + this.seventhRadius,value7 - this.threeQuarterRadius);
        path.lineTo(topX + this.halfRadius,value7 - this.fiveQuarterRadius);
        path.lineTo(topX + this.radius,value7 - this.fiveQuarterRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.halfUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(topX + this.radius,value7 - this.fiveQuarterRadius,this.threeQuarterUnit, this.fillPaint);
        canvas.drawCircle(topX + this.radius,value7 - this.fiveQuarterRadius,this.threeQuarterUnit, this.strokePaint);
        canvas.drawCircle(topX + this.radius,value7 - this.fiveQuarterRadius,this.halfUnit, this.fillPaint);

        path.reset();
        path.moveTo(topX + this.halfRadius,value7 - this.halfRadius);
        path.lineTo(topX + this.radius,value7 - this.halfRadius);
        // The end x is absolute, a quarter radius in from the right edge, so this branch and the
        // one drawn two blocks later fan out toward the edge.
        path.lineTo(this.width - this.quarterRadius,value7 - this.threeQuarterRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.width - this.quarterRadius,value7 - this.threeQuarterRadius, this.halfUnit, this.fillPaint);
        canvas.drawCircle(this.width - this.quarterRadius,value7 - this.threeQuarterRadius, this.halfUnit, this.strokePaint);

        path.reset();
        // A short horizontal stub half a unit above the joint's center line, drawn at unit / 6
        // width.
        path.moveTo(topX + this.halfRadius,value7 - this.halfUnit);
        path.lineTo(topX + this.radius,value7 - this.halfUnit);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.unit / 6.0f);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(topX + this.radius,value7 - this.halfUnit, this.thirdUnit, this.fillPaint);
        canvas.drawCircle(topX + this.radius,value7 - this.halfUnit, this.thirdUnit, this.strokePaint);

        path.reset();
        // Mirrors the upper edge-bound branch below the joint's center line, ending a quarter
        // radius in from the right edge.
        path.moveTo(topX + this.halfRadius,value7 + this.quarterRadius);
        path.lineTo(topX + this.radius,value7 + this.quarterRadius);
        path.lineTo(this.width - this.quarterRadius,value7 + this.threeQuarterRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.quarterUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.width - this.quarterRadius,value7 + this.threeQuarterRadius, this.halfUnit, this.fillPaint);
        canvas.drawCircle(this.width - this.quarterRadius,value7 + this.threeQuarterRadius, this.halfUnit, this.strokePaint);

        path.reset();
        // Drops below the joint and turns right, ending one unit past radius and doubleRadius
        // down.
        path.moveTo(topX + this.seventhRadius, value7 + this.halfRadius);
        path.lineTo(topX + this.seventhRadius,value7 + this.threeQuarterRadius);
        path.lineTo(topX + this.halfRadius, value7 + this.fiveQuarterRadius);
        path.lineTo(topX + this.radius,value7 + this.fiveQuarterRadius);
        path.lineTo(topX + this.radius + this.unit,value7 + this.doubleRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.thirdUnit);
        canvas.drawPath(path,strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(topX + this.radius + this.unit,value7 + this.doubleRadius, this.halfUnit, this.fillPaint);
        canvas.drawCircle(topX + this.radius + this.unit,value7 + this.doubleRadius, this.halfUnit, this.strokePaint);
        canvas.drawCircle(topX + this.radius + this.unit,value7 + this.doubleRadius, this.thirdUnit, this.fillPaint);
        
        // Resetting again before the rings clears the branch stroke width. With the color and FILL
        // style set here, every colored circle below is a solid disk.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(this.colorValues[0]));
        strokePaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // Joint rings: each joint gets a black disk, a colored disk of the same radius, then a
        // black disk at 80% of that radius, leaving a colored band one fifth of the radius wide.
        // The central joint's ring is 43.75 px at width 350, so its band is 8.75 px.
        this.prevX2 = (this.centerX - this.width / 15.0f);
        this.prevY2 = (this.centerY + this.smallGap);
        canvas.drawCircle(this.prevX2, this.prevY2,this.radius,this.fillPaint);
        canvas.drawCircle(this.prevX2, this.prevY2,this.radius,this.strokePaint);
        canvas.drawCircle(this.prevX2, this.prevY2,this.radius * 80.0f / 100.0f, this.fillPaint);

        this.prevX2 = (this.centerX + this.width / 5.0f);
        this.prevY2 = (this.centerY + this.height / 8.0f);
        // doubleRadius / 3, about 29.2 px at width 350, for the lower-right joint.
        canvas.drawCircle(this.prevX2, this.prevY2,this.doubleRadius / 3.0f, this.fillPaint);
        canvas.drawCircle(this.prevX2, this.prevY2,this.doubleRadius / 3.0f, this.strokePaint);
        canvas.drawCircle(this.prevX2, this.prevY2,this.doubleRadius / 3.0f * 80.0f / 100.0f, this.fillPaint);

        this.prevX2 = (this.centerX - this.width / 7.0f);
        this.prevY2 = (this.centerY - this.height / 10.0f);
        // halfRadius, about 21.9 px at width 350, for the upper central joint.
        canvas.drawCircle(this.prevX2, this.prevY2, this.halfRadius, this.fillPaint);
        canvas.drawCircle(this.prevX2, this.prevY2,this.halfRadius, this.strokePaint);
        canvas.drawCircle(this.prevX2, this.prevY2, this.halfRadius * 80.0f / 100.0f, this.fillPaint);

        this.prevX2 = (this.centerX - this.centerX2 - this.unit);
        this.prevY2 = (this.height / 3.0f - this.unit);
        // 47% of radius, about 20.6 px at width 350, for the upper-left joint.
        canvas.drawCircle(this.prevX2, this.prevY2,47.0f * this.radius / 100.0f, this.fillPaint);
        canvas.drawCircle(this.prevX2, this.prevY2,47.0f * this.radius / 100.0f, this.strokePaint);
        canvas.drawCircle(this.prevX2, this.prevY2, 47.0f * this.radius / 100.0f * 80.0f / 100.0f, this.fillPaint);

        this.prevX2 = (this.centerX2);
        this.prevY2 = (this.height * 3.0f / 4.0f);
        // The largest ring, fiveQuarterRadius or about 54.7 px, sits over the lower-left joint
        // where the thickest trunk stroke starts. Its branches begin radius below or above the
        // center, inside this ring.
        canvas.drawCircle(this.prevX2, this.prevY2,this.fiveQuarterRadius, this.fillPaint);
        canvas.drawCircle(this.prevX2, this.prevY2,this.fiveQuarterRadius, this.strokePaint);
        canvas.drawCircle(this.prevX2, this.prevY2,this.fiveQuarterRadius * 80.0f / 100.0f, this.fillPaint);
        
        this.prevX2 = (2.0f * this.width / 3.0f);
        this.prevY2 = (this.height / 3.0f + this.height / 15.0f);
        // The x is written inline, equal to prevX2. This ring covers the starts of drawIcon's
        // branches.
        canvas.drawCircle((2.0f * this.width / 3.0f), this.prevY2,this.threeQuarterRadius, this.fillPaint);
        canvas.drawCircle((2.0f * this.width / 3.0f), this.prevY2,this.threeQuarterRadius, this.strokePaint);
        canvas.drawCircle((2.0f * this.width / 3.0f), this.prevY2,this.threeQuarterRadius * 80.0f / 100.0f, this.fillPaint);

        this.prevX2 = (75.0f * this.width / 100.0f);
        this.prevY2 = (this.height / 3.0f - this.smallGap);
        // 45% of radius, about 19.7 px at width 350, for the joint at 75% of width.
        canvas.drawCircle((75.0f * this.width / 100.0f), this.prevY2,45.0f * this.radius / 100.0f, this.fillPaint);
        canvas.drawCircle((75.0f * this.width / 100.0f), this.prevY2,45.0f * this.radius / 100.0f, this.strokePaint);
        canvas.drawCircle((75.0f * this.width / 100.0f), this.prevY2,this.radius * 45.0f / 100.0f * 80.0f / 100.0f, this.fillPaint);

        this.prevX2 = (82.0f * this.width / 100.0f);
        this.prevY2 = (this.height / 6.0f);
        // The last ring, over the top joint. prevX2/prevY2 stay at this point after onDraw
        // returns.
        canvas.drawCircle((82.0f * this.width / 100.0f), this.prevY2,this.doubleRadius / 3.0f, this.fillPaint);
        canvas.drawCircle((82.0f * this.width / 100.0f), this.prevY2,this.doubleRadius / 3.0f, this.strokePaint);
        canvas.drawCircle((82.0f * this.width / 100.0f), this.prevY2,this.doubleRadius / 3.0f * 80.0f / 100.0f, this.fillPaint);
    }


}
