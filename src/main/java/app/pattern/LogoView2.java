/*
 * Draws a fixed figure on a black background, with most pieces mirrored about the vertical centre
 * line, using only colors[0] for every piece. The constructor chooses the color string and
 * precomputes fractions of the width and height, plus multiples of a unit equal to width / 30.
 * onDraw combines these into coordinates and, for each piece, resets the shared Path, builds it
 * with direct path calls and the CanvasPathOps and ViewUtils helpers, and draws it, often filled
 * and then stroked. setBrightness swaps the color for an alpha-prefixed string built from
 * hexSuffix and invalidates so the figure is redrawn.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

public final class LogoView2 extends ColorPickerBase {

    public String[] colors;
    public final String hexSuffix;

    public LogoView2(
            final Context context,
            final float w,
            final float h,
            final int c,
            final String suffix,
            final boolean isNotNightMode) {

        super(context);

        this.hexSuffix = suffix;

        // With c == -1 and a non-null suffix, the color comes from hexSuffix and depends on
        // isNotNightMode. Every other case uses palette entry c, falling back to entry 0 when c
        // lies outside the five entries (for example c = 7) or when c is -1 but the suffix is
        // null.
        if (c == -1 && this.hexSuffix != null) {

            if (isNotNightMode) {

                this.colors = new String[]{ViewUtils.concat("#59", this.hexSuffix)};

            } else {

                this.colors = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), this.hexSuffix)};
            }

        } else {

            final List<String[]> list = this.getPossibleColorList();

            this.colors = list != null && c >= 0 && c < list.size() ? list.get(c) : list.get(0);
        }

        this.width = w;
        this.height = h;

        // All sizes are floats, so nothing is truncated. For w = 600 and h = 1200: unit 20,
        // quarterWidth 150, halfWidth 300, twoUnits 40, third ≈ 6.67, halfHeight 600, sixthHeight
        // 200, fifteenthHeight 80, sixtiethHeight 20, eightiethHeight 15, hundredthHeight 12,
        // slimHeight 10, thirtiethHeight 40, twentyFifthHeight 48. The comments in onDraw use
        // these numbers.
        this.unit = w / 30;

        this.quarterWidth = w / 4;
        this.halfWidth = w / 2;
        this.twoUnits = this.unit * 2;
        this.third = this.unit / 3;
        this.halfHeight = h / 2;
        this.sixthHeight = h / 6;
        this.quarterHeight = h / 4;
        this.twentiethHeight = h / 20;
        this.sixtiethHeight = h / 60;
        this.twentyFifthHeight = h / 25;
        this.tinyHeight = h / 250;
        this.fifteenthHeight = h / 15;
        this.eightiethHeight = h / 80;
        this.thirtiethHeight = h / 30;
        this.hundredthHeight = h / 100;
        this.slimHeight = h / 120;
        this.seventeenthHeight = h / 17;
        this.fourteenthHeight = h / 14;
        // These are derived from unit, so with unit 20: twoAndHalfUnits 50, fourUnits 80,
        // fourThirdsUnit ≈ 26.67, threeQuarterUnit 15, threePointFiveUnits 70, oneAndHalfUnits 30.
        this.twoAndHalfUnits = this.unit * 5 / 2;
        this.fourUnits = this.unit * 4;
        this.fourThirdsUnit = this.unit * 4 / 3;
        this.threeQuarterUnit = this.unit * 3 / 4;
        this.threePointFiveUnits = this.unit * 7 / 2;
        this.oneAndHalfUnits = this.unit * 3 / 2;
        this.fortiethHeight = h / 40;
        this.tenthHeight = h / 10;
        this.eighthHeight = h / 8;
        this.twelfthHeight = h / 12;
        this.ninthHeight = h / 9;
        this.thirdHeight = h / 3;
        // With unit 20 and h = 1200: threeUnits 60, fifthUnit 4, tenthUnit 2, halfUnit 10,
        // fifthHeight 240, fiftiethHeight 24, thirdHeight 400, eighthHeight 150, tenthHeight 120.
        this.threeUnits = 3 * this.unit;
        this.fifthUnit = this.unit / 5;
        this.tenthUnit = this.unit / 10;
        this.halfUnit = this.unit / 2;
        this.fifthHeight = h / 5;
        this.fiftiethHeight = h / 50;

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    /**
     * In onDraw, explicit x coordinates are built from width fractions and unit multiples, and y
     * coordinates from height fractions, so the figure stretches separately in each direction.
     */
    public final float width;
    public final float height;
    public final float unit;

    public final float third;

    public final float quarterWidth;
    public final float halfWidth;

    public final float twoUnits;

    public final float quarterHeight;
    public final float halfHeight;
    public final float sixthHeight;

    public final float seventeenthHeight;
    public final float fourteenthHeight;
    public final float fifteenthHeight;

    public final float ninthHeight;
    public final float twelfthHeight;
    public final float tenthHeight;

    public final float eighthHeight;

    public final float twentiethHeight;
    public final float twentyFifthHeight;

    public final float sixtiethHeight;
    public final float hundredthHeight;
    public final float eightiethHeight;
    public final float thirtiethHeight;

    public final float twoAndHalfUnits;
    public final float fourUnits;
    public final float fourThirdsUnit;
    public final float threeQuarterUnit;

    public final float threePointFiveUnits;
    public final float oneAndHalfUnits;

    public final float thirdHeight;
    public final float fifthHeight;
    public final float fortiethHeight;

    public final float threeUnits;
    public final float fifthUnit;
    public final float tenthUnit;

    public final float halfUnit;

    public final float fiftiethHeight;
    public final float tinyHeight;
    public final float slimHeight;

    public final Paint paint;

    public final Path path;

    @Override
    public final void setBrightness(final int newAlpha) {

        // Replaces the whole palette entry with a single string. Because onDraw reads only
        // colors[0], this becomes the color of every piece from the next draw on.
        this.colors = new String[]{'#' + LauncherHelper.percentToHexAlpha(newAlpha) + this.hexSuffix};

        this.invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {

        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {

        final List<String[]> list = new LinkedList<>();

        // onDraw reads only the first string of the chosen entry; the second and third are not
        // used anywhere in this class.
        list.add(new String[]{"FF8888", "ffffff", "000000"});
        list.add(new String[]{"3CA55C", "ffffff", "000000"});
        list.add(new String[]{"81CDC2", "ffffff", "000000"});
        list.add(new String[]{"FFFFFF", "22160A", "000000"});

        list.add(new String[]{"ad1a53", "a29499", "000000"});

        return list;
    }

    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        final Paint paint = this.paint;

        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStyle(Paint.Style.FILL);

        // The Paint persists between draws and its stroke width is changed to third further down,
        // so each draw starts by setting it back to unit / 12 (≈ 1.67 for w = 600).
        paint.setStrokeWidth(this.unit / 12);

        final Path path = this.path;

        path.reset();
        // Arched top piece: from (190, 400), a quadratic curve with control point (300, 320) ends
        // at (410, 400), so the top edge bulges upward and is symmetric about halfWidth. The
        // helper calls that follow receive the path and pass their returned x values along, and
        // the final lineTo comes back to y = 400.
        path.moveTo(this.quarterWidth + this.twoUnits, this.halfHeight - this.sixthHeight);
        path.quadTo(this.halfWidth, this.halfHeight - this.sixthHeight - this.fifteenthHeight, this.width - this.quarterWidth - this.twoUnits, this.halfHeight - this.sixthHeight);
        final float x1 = CanvasPathOps.lineToAndAdd(this.halfHeight, this.sixthHeight, path, this.width - this.quarterWidth - this.twoUnits, this.halfWidth, this.twoUnits);
        final float x2 = CanvasPathOps.lineToAndSubtract(this.halfHeight + this.sixthHeight, this.twentiethHeight, path, x1, this.halfWidth, this.twoUnits);
        // Java evaluates arguments before the call, so in nested helper chains like this one the
        // innermost helper runs first and the outer lineTo runs last. Changing the nesting
        // therefore changes the order of operations on path.
        path.lineTo(CanvasPathOps.lineToAndAdd(this.halfHeight, this.sixthHeight, path, CanvasPathOps.lineToAndAdd(this.halfHeight + this.sixthHeight, this.twentiethHeight, path, x2, this.quarterWidth, this.twoUnits), this.quarterWidth, this.twoUnits), this.halfHeight - this.sixthHeight);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(this.colors[0]));

        path.reset();
        // Left post: from (190, 415) down to (190, 800), then a helper call given x = 156.67, a
        // lineTo at y = 440 using its result, and a curve with control point (176.67, 420) back to
        // the start.
        path.moveTo(this.quarterWidth + this.twoUnits, this.halfHeight - this.sixthHeight + this.eightiethHeight);
        path.lineTo(this.quarterWidth + this.twoUnits, this.halfHeight + this.sixthHeight);
        path.lineTo(CanvasPathOps.lineToAndAdd(this.halfHeight, this.sixthHeight, path, this.quarterWidth + this.third, this.quarterWidth, this.third), this.halfHeight - this.sixthHeight + this.thirtiethHeight);
        path.quadTo(this.quarterWidth + this.unit + this.third, this.halfHeight - this.sixthHeight + this.sixtiethHeight, this.quarterWidth + this.twoUnits, this.halfHeight - this.sixthHeight + this.eightiethHeight);
        canvas.drawPath(path, paint);

        // Drawing the same path again with STROKE style adds an outline of width unit / 12 around
        // the fill. The same fill-then-stroke pair is used for the next five pieces.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Mirror of the left post across halfWidth: x values 190 and 410, 156.67 and 443.33, and
        // curve controls 176.67 and 423.33, both at y = 420.
        path.moveTo(this.width - this.quarterWidth - this.twoUnits, this.halfHeight - this.sixthHeight + this.eightiethHeight);
        path.lineTo(this.width - this.quarterWidth - this.twoUnits, this.halfHeight + this.sixthHeight);
        path.lineTo(this.width - this.quarterWidth - this.third, this.halfHeight + this.sixthHeight);
        path.lineTo(this.width - this.quarterWidth - this.third, this.halfHeight - this.sixthHeight + this.thirtiethHeight);
        path.quadTo(this.width - this.quarterWidth - this.unit - this.third, this.halfHeight - this.sixthHeight + this.sixtiethHeight, this.width - this.quarterWidth - this.twoUnits, this.halfHeight - this.sixthHeight + this.eightiethHeight);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Rectangle from x 443.33 to 500 and y 400 to 800, closed by returning to its first point.
        path.moveTo(this.width - this.quarterWidth - this.third, this.halfHeight + this.sixthHeight);
        path.lineTo(this.width - this.quarterWidth + this.twoAndHalfUnits, this.halfHeight + this.sixthHeight);
        path.lineTo(this.width - this.quarterWidth + this.twoAndHalfUnits, this.halfHeight - this.sixthHeight);
        path.lineTo(this.width - this.quarterWidth - this.third, this.halfHeight - this.sixthHeight);
        path.lineTo(this.width - this.quarterWidth - this.third, this.halfHeight + this.sixthHeight);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Starts at (156.67, 800). The innermost helper receives x = quarterWidth −
        // twoAndHalfUnits = 100, the mirror of the rectangle's right edge at 500, and the outer
        // lineTo ends back at y = 800.
        path.moveTo(this.quarterWidth + this.third, this.halfHeight + this.sixthHeight);
        path.lineTo(CanvasPathOps.lineToAndAdd(this.halfHeight, this.sixthHeight, path, CanvasPathOps.lineToAndAdd(this.halfHeight, this.sixthHeight, path, CanvasPathOps.lineToAndSubtract(this.halfHeight, this.sixthHeight, path, this.quarterWidth - this.twoAndHalfUnits, this.quarterWidth, this.twoAndHalfUnits), this.quarterWidth, this.third), this.quarterWidth, this.third), this.halfHeight + this.sixthHeight);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Runs from (100, 800) to (70, 800), then calls two helpers in sequence, with x3 feeding
        // the second, and ends with a lineTo back at y = 800.
        path.moveTo(this.quarterWidth - this.twoAndHalfUnits, this.halfHeight + this.sixthHeight);
        path.lineTo(this.quarterWidth - this.fourUnits, this.halfHeight + this.sixthHeight);
        final float x3 = ViewUtils.lineToAndSubtract(this.halfHeight, this.quarterHeight, path, this.quarterWidth - this.fourUnits, this.quarterWidth, this.twoAndHalfUnits);
        path.lineTo(CanvasPathOps.lineToAndSubtract(this.halfHeight, this.thirtiethHeight, path, x3, this.quarterWidth, this.twoAndHalfUnits), this.halfHeight + this.sixthHeight);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Right-hand mirror of the previous piece. It starts at (500, 800), and the innermost
        // helper gets x = width − quarterWidth + fourUnits = 530, the mirror of 70. The next
        // lineTo uses y = halfHeight + thirtiethHeight = 640, and the last one returns to (500,
        // 800).
        path.moveTo(this.width - this.quarterWidth + this.twoAndHalfUnits, this.halfHeight + this.sixthHeight);
        path.lineTo(ViewUtils.lineToDiffAndAddSub(this.halfHeight, this.quarterHeight, path, CanvasPathOps.lineToAndSubtract(this.halfHeight, this.sixthHeight, path, this.width - this.quarterWidth + this.fourUnits, this.width, this.quarterWidth) + this.fourUnits, this.width, this.quarterWidth, this.twoAndHalfUnits), this.thirtiethHeight + this.halfHeight);
        path.lineTo(this.width - this.quarterWidth + this.twoAndHalfUnits, this.halfHeight + this.sixthHeight);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // Everything from here to the next drawPath goes into one path. The STROKE style set here
        // is what the ViewUtils.drawPathAddSum calls see when they receive the paint; the style
        // becomes FILL only just before that drawPath, so the path itself is filled.
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor(this.colors[0]));

        path.reset();
        // Points with the 600 × 1200 example: (300, 824), (260, 860), a helper point at y 642,
        // (300, 610), a helper x minus threeUnits at ridgeY = 807, (340, 860), (300, 827), then
        // (300, 610). The +hundredthHeight − hundredthHeight terms cancel, leaving halfHeight +
        // slimHeight = 610.
        path.moveTo(this.halfWidth, this.halfHeight + this.hundredthHeight + this.sixthHeight + this.hundredthHeight);
        path.lineTo(this.halfWidth - this.twoUnits, this.halfHeight + this.sixthHeight + this.twentiethHeight);
        final float ridgeY = this.halfHeight + this.hundredthHeight + this.sixthHeight - this.eightiethHeight + this.slimHeight;
        path.lineTo(ViewUtils.lineToSumAndAdd(this.quarterWidth, this.threeUnits, path, ridgeY, this.quarterWidth, this.twoUnits), this.halfHeight + this.hundredthHeight + this.sixtiethHeight + this.slimHeight);
        path.lineTo(this.halfWidth, this.halfHeight + this.hundredthHeight - this.hundredthHeight + this.slimHeight);
        path.lineTo(CanvasPathOps.lineToAndSubtract(this.halfHeight + this.hundredthHeight + this.sixtiethHeight, this.slimHeight, path, this.width - this.quarterWidth - this.twoUnits, this.width, this.quarterWidth) - this.threeUnits, ridgeY);
        path.lineTo(this.width - this.halfWidth + this.twoUnits, this.halfHeight + this.sixthHeight + this.twentiethHeight);
        path.lineTo(this.halfWidth, this.halfHeight + this.hundredthHeight + this.sixthHeight + this.eightiethHeight);
        path.lineTo(this.halfWidth, this.halfHeight + this.hundredthHeight - this.hundredthHeight + this.slimHeight);

        // Each drawPathAddSum call receives the canvas, path and paint while the path is still
        // being built, and its return value is the x of the new subpath. On the next line the
        // helper's result is used as a y coordinate, not an x.
        path.moveTo(ViewUtils.drawPathAddSum(canvas, path, paint, this.quarterWidth, this.twoUnits), this.halfHeight + this.hundredthHeight + this.sixtiethHeight);
        path.lineTo(this.halfWidth, CanvasPathOps.lineToAndSubtract(this.halfHeight, this.sixtiethHeight, path, this.quarterWidth + this.twoUnits, this.halfHeight, this.hundredthHeight));
        path.lineTo(this.width - this.quarterWidth - this.twoUnits, this.halfHeight + this.sixtiethHeight);
        path.lineTo(this.width - this.quarterWidth - this.twoUnits, this.halfHeight + this.hundredthHeight + this.sixtiethHeight);

        // Band from y 617 through (190, 605), (280, 576), (320, 576) and (410, 605) to (410, 617),
        // symmetric about x = 300.
        path.moveTo(ViewUtils.drawPathAddSum(canvas, path, paint, this.quarterWidth, this.twoUnits), this.halfHeight + this.hundredthHeight + this.sixtiethHeight - this.eightiethHeight);
        path.lineTo(this.quarterWidth + this.twoUnits, this.halfHeight + this.sixtiethHeight - this.eightiethHeight);
        path.lineTo(this.halfWidth - this.unit, this.halfHeight - this.hundredthHeight - this.hundredthHeight);
        path.lineTo(this.halfWidth + this.unit, this.halfHeight - this.hundredthHeight - this.hundredthHeight);
        path.lineTo(this.width - this.quarterWidth - this.twoUnits, this.halfHeight + this.sixtiethHeight - this.eightiethHeight);
        path.lineTo(this.width - this.quarterWidth - this.twoUnits, this.halfHeight + this.hundredthHeight + this.sixtiethHeight - this.eightiethHeight);

        // Left and right slopes rising to y 576. The left one begins with a helper given x =
        // 176.67. The right one runs from (410, 605) through (423.33, 572), and 423.33 is the
        // mirror of 176.67.
        path.moveTo(ViewUtils.drawPathAddSum(canvas, path, paint, this.quarterWidth, this.twoUnits), this.halfHeight + this.sixtiethHeight - this.eightiethHeight);
        final float x4 = CanvasPathOps.lineToAndAdd(this.halfHeight + this.sixtiethHeight, this.twentyFifthHeight, path, this.quarterWidth + this.fourThirdsUnit, this.quarterWidth, this.fourThirdsUnit);
        path.lineTo(ViewUtils.lineToAndSubtract(this.halfHeight, this.twentyFifthHeight, path, ViewUtils.lineToAndSubtract(this.halfHeight + this.sixtiethHeight, this.seventeenthHeight, path, x4, this.halfWidth, this.unit), this.halfWidth, this.unit), this.halfHeight - this.hundredthHeight - this.hundredthHeight);
        path.moveTo(this.width - this.quarterWidth - this.twoUnits, this.halfHeight + this.sixtiethHeight - this.eightiethHeight);
        path.lineTo(this.width - this.quarterWidth - this.fourThirdsUnit, this.halfHeight + this.sixtiethHeight - this.twentyFifthHeight);
        path.lineTo(ViewUtils.lineToDiffAndAddSub(this.halfHeight, this.twentyFifthHeight, path, ViewUtils.lineToDiffAndAddSub(this.halfHeight + this.sixtiethHeight, this.seventeenthHeight, path, this.width - this.quarterWidth - this.fourThirdsUnit, this.width, this.halfWidth, this.unit), this.width, this.halfWidth, this.unit), this.halfHeight - this.hundredthHeight - this.hundredthHeight);
        // Set just before drawing, so the whole multi-subpath shape is filled even though STROKE
        // was selected when building began.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[0]));

        // Stroked outlines of width unit / 12. The left one goes from (190, 605) to (165, 572) to
        // (165, 540) and ends at y 576 at an x from a helper given 280. The right one mirrors it
        // through (435, 572) and (435, 540), with its helper given 320. Short ticks at y 572 then
        // join 176.67–165 and 423.33–435.
        path.reset();
        path.moveTo(this.quarterWidth + this.twoUnits, this.halfHeight + this.sixtiethHeight - this.eightiethHeight);
        path.lineTo(this.quarterWidth + this.threeQuarterUnit, this.halfHeight + this.sixtiethHeight - this.twentyFifthHeight);
        path.lineTo(this.quarterWidth + this.threeQuarterUnit, this.halfHeight + this.sixtiethHeight - this.fifteenthHeight);
        path.lineTo(ViewUtils.lineToAndSubtract(this.halfHeight, this.twentyFifthHeight, path, this.halfWidth - this.unit, this.halfWidth, this.unit), this.halfHeight - this.hundredthHeight - this.hundredthHeight);
        path.moveTo(this.width - this.quarterWidth - this.twoUnits, this.halfHeight + this.sixtiethHeight - this.eightiethHeight);
        path.lineTo(this.width - this.quarterWidth - this.threeQuarterUnit, this.halfHeight + this.sixtiethHeight - this.twentyFifthHeight);
        path.lineTo(this.width - this.quarterWidth - this.threeQuarterUnit, this.halfHeight + this.sixtiethHeight - this.fifteenthHeight);
        path.lineTo(ViewUtils.lineToDiffAndAddSub(this.halfHeight, this.twentyFifthHeight, path, this.width - this.halfWidth + this.unit, this.width, this.halfWidth, this.unit), this.halfHeight - this.hundredthHeight - this.hundredthHeight);
        path.moveTo(this.quarterWidth + this.fourThirdsUnit, this.halfHeight + this.sixtiethHeight - this.twentyFifthHeight);
        path.lineTo(this.quarterWidth + this.threeQuarterUnit, this.halfHeight + this.sixtiethHeight - this.twentyFifthHeight);
        path.moveTo(this.width - this.quarterWidth - this.fourThirdsUnit, this.halfHeight + this.sixtiethHeight - this.twentyFifthHeight);
        path.lineTo(this.width - this.quarterWidth - this.threeQuarterUnit, this.halfHeight + this.sixtiethHeight - this.twentyFifthHeight);
        // The helpers in the following moveTo arguments receive path and run before the moveTo
        // they feed.
        path.moveTo(this.width - this.quarterWidth - this.threeQuarterUnit, this.halfHeight + this.sixtiethHeight - this.fifteenthHeight);
        path.moveTo(CanvasPathOps.lineToAndAdd(this.halfHeight + this.sixtiethHeight, this.seventeenthHeight, path, this.width - this.quarterWidth - this.fourThirdsUnit, this.quarterWidth, this.threeQuarterUnit), this.halfHeight + this.sixtiethHeight - this.fifteenthHeight);
        path.moveTo(CanvasPathOps.lineToAndAdd(this.halfHeight + this.sixtiethHeight, this.seventeenthHeight, path, this.quarterWidth + this.fourThirdsUnit, this.quarterWidth, this.threeQuarterUnit), this.halfHeight + this.sixtiethHeight - this.fifteenthHeight);
        // Cross line at y = 620 − 85.71 ≈ 534.29, running out to (443.33, 534.29) and then down to
        // (435, 540).
        path.lineTo(CanvasPathOps.lineToAndAdd(this.halfHeight + this.sixtiethHeight, this.fourteenthHeight, path, this.quarterWidth + this.third, this.quarterWidth, this.third), this.halfHeight + this.sixtiethHeight - this.fourteenthHeight);
        path.lineTo(this.width - this.quarterWidth - this.third, this.halfHeight + this.sixtiethHeight - this.fourteenthHeight);
        path.lineTo(this.width - this.quarterWidth - this.threeQuarterUnit, this.halfHeight + this.sixtiethHeight - this.fifteenthHeight);
        path.moveTo(this.halfWidth - this.twoUnits, this.halfHeight + this.sixtiethHeight - this.fourteenthHeight);
        final float x5 = CanvasPathOps.lineToAndAdd(this.halfHeight + this.sixtiethHeight, this.fourteenthHeight, path, this.halfWidth + this.twoUnits, this.halfWidth, this.unit);
        final float x6 = ViewUtils.lineToAndSubtract(this.halfHeight + this.sixtiethHeight, this.seventeenthHeight, path, x5, this.halfWidth, this.unit);
        path.lineTo(ViewUtils.lineToAndSubtract(this.halfHeight + this.sixtiethHeight, this.seventeenthHeight, path, x6, this.halfWidth, this.twoUnits), this.halfHeight + this.sixtiethHeight - this.fourteenthHeight);
        // Closed outline: (240, 500), (300, 520), (360, 500), (360, 486.67), (340, 300), (260,
        // 300), (240, 486.67), back to (240, 500). The next two calls add a line from (360,
        // 486.67) to (300, 500).
        path.moveTo(this.halfWidth - this.threeUnits, this.halfHeight + this.sixtiethHeight - this.tenthHeight);
        path.lineTo(this.halfWidth, this.halfHeight + this.sixtiethHeight - this.twelfthHeight);
        path.lineTo(this.halfWidth + this.threeUnits, this.halfHeight + this.sixtiethHeight - this.tenthHeight);
        path.lineTo(this.halfWidth + this.threeUnits, this.halfHeight + this.sixtiethHeight - this.ninthHeight);
        path.lineTo(this.halfWidth + this.oneAndHalfUnits + this.halfUnit, this.halfHeight - this.quarterHeight);
        path.lineTo(this.halfWidth - this.oneAndHalfUnits - this.halfUnit, this.halfHeight - this.quarterHeight);
        path.lineTo(this.halfWidth - this.threeUnits, this.halfHeight + this.sixtiethHeight - this.ninthHeight);
        path.lineTo(this.halfWidth - this.threeUnits, this.halfHeight + this.sixtiethHeight - this.tenthHeight);
        path.moveTo(this.halfWidth + this.threeUnits, this.halfHeight + this.sixtiethHeight - this.ninthHeight);
        path.lineTo(this.halfWidth, this.halfHeight + this.sixtiethHeight - this.twelfthHeight - this.sixtiethHeight);
        // Tapered outline: from x7 at y 470 across to a helper x, then up to (276, 320), across to
        // (324, 320) and down to (340, 470), so it narrows from bottom to top.
        final float x7 = CanvasPathOps.lineToAndAdd(this.halfHeight + this.sixtiethHeight, this.ninthHeight, path, this.halfWidth - this.threeUnits, this.halfWidth, this.twoUnits);
        path.moveTo(x7, this.halfHeight + this.sixtiethHeight - this.eighthHeight);
        path.lineTo(ViewUtils.lineToAndSubtract(this.halfHeight + this.sixtiethHeight - this.twelfthHeight, this.thirtiethHeight, path, this.halfWidth, this.halfWidth, this.twoUnits), this.halfHeight + this.sixtiethHeight - this.eighthHeight);
        path.lineTo(this.halfWidth - this.unit - this.fifthUnit, this.halfHeight + this.sixtiethHeight - this.quarterHeight);
        path.lineTo(this.halfWidth + this.unit + this.fifthUnit, this.halfHeight + this.sixtiethHeight - this.quarterHeight);
        path.lineTo(this.halfWidth + this.twoUnits, this.halfHeight + this.sixtiethHeight - this.eighthHeight);
        canvas.drawPath(path, paint);

        path.reset();

        // A thicker stroke of third (≈ 6.67) draws horizontal rungs: 262–338 at y 458, a rung at y
        // 422 ending at 264, 266.67–333.33 at y ≈ 403.33, and one ending at 276 at y ≈ 345.2. The
        // rungs get shorter as they rise, in step with the tapered outline.
        paint.setStrokeWidth(this.third);

        path.moveTo(this.halfWidth + this.twoUnits - this.tenthUnit, this.halfHeight + this.sixtiethHeight - this.eighthHeight - this.hundredthHeight);
        path.lineTo(this.halfWidth - this.twoUnits + this.tenthUnit, this.halfHeight + this.sixtiethHeight - this.eighthHeight - this.hundredthHeight);
        path.moveTo(this.halfWidth + this.twoUnits - this.tenthUnit, this.halfHeight + this.sixtiethHeight - this.eighthHeight - this.fortiethHeight);
        path.moveTo(CanvasPathOps.lineToAndAdd(this.halfHeight + this.sixtiethHeight - this.eighthHeight, this.fortiethHeight, path, this.halfWidth - this.twoUnits + this.tenthUnit, this.halfWidth, this.twoUnits) - this.fifthUnit, this.halfHeight + this.sixtiethHeight - this.eighthHeight - this.twentyFifthHeight);
        path.lineTo(this.halfWidth - this.twoUnits + this.fifthUnit, this.halfHeight + this.sixtiethHeight - this.eighthHeight - this.twentyFifthHeight);
        path.moveTo(this.halfWidth + this.twoUnits - this.third, this.halfHeight + this.sixtiethHeight - this.eighthHeight - this.height / 18);
        path.lineTo(this.halfWidth - this.twoUnits + this.third, this.halfHeight + this.sixtiethHeight - this.eighthHeight - this.height / 18);
        path.moveTo(this.halfWidth + this.oneAndHalfUnits, this.halfHeight + this.sixtiethHeight - this.eighthHeight - this.fourteenthHeight);
        path.moveTo(CanvasPathOps.lineToAndAdd(this.halfHeight + this.sixtiethHeight - this.eighthHeight, this.fourteenthHeight, path, this.halfWidth - this.oneAndHalfUnits, this.halfWidth, this.fourThirdsUnit), this.halfHeight + this.sixtiethHeight - this.eighthHeight - this.height / 11 + this.tinyHeight);
        path.moveTo(CanvasPathOps.lineToAndAdd(this.halfHeight + this.sixtiethHeight - this.eighthHeight - this.height / 11, this.tinyHeight, path, this.halfWidth - this.fourThirdsUnit, this.halfWidth, this.unit) + this.fifthUnit, this.halfHeight + this.sixtiethHeight - this.eighthHeight - this.tenthHeight - this.tinyHeight);
        path.lineTo(this.halfWidth - this.unit - this.fifthUnit, this.halfHeight + this.sixtiethHeight - this.eighthHeight - this.tenthHeight - this.tinyHeight);
        canvas.drawPath(path, paint);

        // The Paint is shared, so the width must be restored here; otherwise the remaining
        // outlines would be drawn at width third.
        paint.setStrokeWidth(this.unit / 12);

        path.reset();
        // Lower left pieces: a bar at y 640 starting from x 190 with ends from helpers, a vertical
        // line at x 100 from y 900 up to ≈ 771.43, and a zigzag from (100, 624) through a helper
        // point at y 680 and (80, 624) to further helper points at y 680.
        path.moveTo(this.quarterWidth + this.twoUnits, this.halfHeight + this.sixtiethHeight);
        path.moveTo(CanvasPathOps.lineToAndAdd(this.halfHeight, this.eightiethHeight, path, this.quarterWidth + this.third, this.quarterWidth, this.twoUnits), this.halfHeight + this.sixtiethHeight + this.sixtiethHeight);
        path.lineTo(ViewUtils.lineToAndSubtract(this.halfHeight, this.eightiethHeight, path, ViewUtils.lineToAndSubtract(this.halfHeight, this.eightiethHeight, path, this.quarterWidth + this.third, this.quarterWidth, this.twoAndHalfUnits), this.quarterWidth, this.halfUnit), this.halfHeight + this.sixtiethHeight + this.sixtiethHeight);
        path.lineTo(this.quarterWidth + this.twoUnits, this.halfHeight + this.sixtiethHeight + this.sixtiethHeight);
        final float x8 = CanvasPathOps.lineToAndAdd(this.halfHeight, this.thirdHeight, path, this.quarterWidth + this.twoUnits, this.quarterWidth, this.third);
        final float x9 = CanvasPathOps.lineToAndAdd(this.halfHeight, this.quarterHeight, path, CanvasPathOps.lineToAndSubtract(this.halfHeight, this.quarterHeight, path, CanvasPathOps.lineToAndSubtract(this.halfHeight, this.thirdHeight, path, x8, this.quarterWidth, this.twoAndHalfUnits), this.quarterWidth, this.halfUnit), this.quarterWidth, this.twoUnits);
        path.lineTo(CanvasPathOps.lineToAndSubtract(this.halfHeight, this.quarterHeight, path, CanvasPathOps.lineToAndSubtract(this.halfHeight, this.thirdHeight, path, x9, this.quarterWidth, this.halfUnit), this.quarterWidth, this.halfUnit), this.halfHeight + this.sixtiethHeight + this.sixtiethHeight);
        path.moveTo(this.quarterWidth - this.twoAndHalfUnits, this.halfHeight + this.quarterHeight);
        path.lineTo(this.quarterWidth - this.twoAndHalfUnits, this.height / 7 + this.halfHeight);
        path.moveTo(this.quarterWidth - this.twoAndHalfUnits, this.fiftiethHeight + this.halfHeight);
        path.lineTo(CanvasPathOps.lineToAndSubtract(this.halfHeight, this.fifteenthHeight, path, this.quarterWidth - this.halfUnit, this.quarterWidth, this.oneAndHalfUnits), this.halfHeight + this.fifteenthHeight);
        path.lineTo(this.quarterWidth - this.threePointFiveUnits, this.fiftiethHeight + this.halfHeight);
        final float x10 = CanvasPathOps.lineToAndSubtract(this.halfHeight, this.fifthHeight, path, this.quarterWidth - this.threePointFiveUnits, this.quarterWidth, this.oneAndHalfUnits);
        path.lineTo(CanvasPathOps.lineToAndSubtract(this.halfHeight + this.fifthHeight, this.fortiethHeight, path, x10, this.quarterWidth, this.oneAndHalfUnits), this.halfHeight + this.fifteenthHeight);
        canvas.drawPath(path, paint);

        path.reset();
        // Lower right counterpart: a line from (410, 620) to (443.33, 585) and a bar at y 640
        // whose far end comes from helpers. After that comes the outline (410, 640), (410, 1000),
        // (443.33, 1000), (500, 900), (460, 900), (410, 1000), (460, 900), (460, 640).
        path.moveTo(this.width - this.quarterWidth - this.twoUnits, this.halfHeight + this.sixtiethHeight);
        path.lineTo(this.width - this.quarterWidth - this.third, this.halfHeight - this.eightiethHeight);
        path.moveTo(this.width - this.quarterWidth - this.twoUnits, this.halfHeight + this.sixtiethHeight + this.sixtiethHeight);
        path.lineTo(ViewUtils.lineToDiffAndAddSub(this.halfHeight, this.eightiethHeight, path, ViewUtils.lineToDiffAndAddSub(this.halfHeight, this.eightiethHeight, path, this.width - this.quarterWidth - this.third, this.width, this.quarterWidth, this.twoAndHalfUnits), this.width, this.quarterWidth, this.halfUnit), this.halfHeight + this.sixtiethHeight + this.sixtiethHeight);
        path.lineTo(this.width - this.quarterWidth - this.twoUnits, this.halfHeight + this.sixtiethHeight + this.sixtiethHeight);
        path.lineTo(this.width - this.quarterWidth - this.twoUnits, this.thirdHeight + this.halfHeight);
        path.lineTo(this.width - this.quarterWidth - this.third, this.thirdHeight + this.halfHeight);
        path.lineTo(this.width - this.quarterWidth + this.twoAndHalfUnits, this.halfHeight + this.quarterHeight);
        path.lineTo(this.width - this.quarterWidth + this.halfUnit, this.halfHeight + this.quarterHeight);
        path.lineTo(this.width - this.quarterWidth - this.twoUnits, this.thirdHeight + this.halfHeight);
        path.lineTo(this.width - this.quarterWidth + this.halfUnit, this.halfHeight + this.quarterHeight);
        path.lineTo(this.width - this.quarterWidth + this.halfUnit, this.halfHeight + this.sixtiethHeight + this.sixtiethHeight);
        // Mirrors the left vertical line: x 500 against 100, running from y 900 to ≈ 771.43.
        path.moveTo(this.width - this.quarterWidth + this.twoAndHalfUnits, this.halfHeight + this.quarterHeight);
        path.lineTo(this.width - this.quarterWidth + this.twoAndHalfUnits, this.height / 7 + this.halfHeight);
        // Runs from (500, 624) to (460, 680), then to a helper-derived x plus threePointFiveUnits
        // (70) at y 840, then to (480, 870) and (480, 680).
        path.moveTo(this.width - this.quarterWidth + this.twoAndHalfUnits, this.fiftiethHeight + this.halfHeight);
        path.lineTo(this.width - this.quarterWidth + this.halfUnit, this.halfHeight + this.fifteenthHeight);
        final float x11 = CanvasPathOps.lineToAndSubtract(this.halfHeight, this.fifteenthHeight, path, this.width - this.quarterWidth + this.oneAndHalfUnits, this.width, this.quarterWidth) + this.threePointFiveUnits;
        path.lineTo(CanvasPathOps.lineToAndSubtract(this.halfHeight, this.fiftiethHeight, path, x11, this.width, this.quarterWidth) + this.threePointFiveUnits, this.fifthHeight + this.halfHeight);
        path.lineTo(this.width - this.quarterWidth + this.oneAndHalfUnits, this.fifthHeight + this.halfHeight + this.fortiethHeight);
        path.lineTo(this.width - this.quarterWidth + this.oneAndHalfUnits, this.halfHeight + this.fifteenthHeight);
        canvas.drawPath(path, paint);
    }
}
