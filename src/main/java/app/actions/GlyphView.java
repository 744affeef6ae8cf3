/*
 * Draws a custom outlined glyph with Canvas paths, sized from the width and height given to the
 * constructor and colored by a hex code that setLabel can replace at any time. All geometry comes
 * from unitSize, a fortieth of the width, plus percentages of width and height. onDraw reuses one
 * Paint and one Path for every shape, so each shape resets the path and sets style, stroke width
 * and color again before drawing; moving a step can change how later shapes are painted. The other
 * AppListItemUpdater methods do nothing here.
 */
package app.actions;

import app.pattern.CanvasPathOps;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;

import app.theme.AppListItemUpdater;
import app.util.ViewUtils;

public final class GlyphView extends RelativeLayout implements AppListItemUpdater {

    //region Fields
    public final int viewWidth;
    public final int viewHeight;
    public final Paint paint;
    public final Path path;
    public final int unitSize;
    public String colorCode;
    //endregion

    //region Constructor
    public GlyphView(int width, int height, Launcher launcher, String color) {
        super(launcher);


        this.colorCode = color;
        this.viewWidth = width;
        this.viewHeight = height;
        // Integer division: a width of 400 gives 10 and 399 gives 9, and any width under 40 gives
        // 0, which puts every unit-based offset at zero.
        this.unitSize = width / 40;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        new Paint(Paint.ANTI_ALIAS_FLAG);
        new CornerPathEffect((float) 20);
    }
    //endregion

    @Override public final void refreshLabels() {}
    /**
     * Takes a color code, not text; invalidate() asks for a redraw so onDraw picks up the new
     * colorCode.
     */
    @Override public final void setLabel(String color) {
       this.colorCode = color;
       invalidate();
    }
    @Override public final void setTypeface(Typeface tf) {}

    @Override
    public final void onDraw(Canvas canvas) {
        // The base drawing runs first so the glyph is painted on top of it.
        super.onDraw(canvas);

        int width = this.viewWidth;
        int height = this.viewHeight;
        int unit = this.unitSize;


        // Outline of the main body. With width 400, unit is 10 and this stroke is about 1.67 px;
        // it stays in effect for the outline stroke drawn below.
        paint.setStrokeWidth(unit / 6.0f);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        Path path = this.path;
        float unitF = (float) unit;
        ViewUtils.moveToRatioOffset(unit, 4.0f, height, path, unitF / 3.0f);

        path = this.path;
        float thirdUnit = unit / 3.0f;
        // The top edge goes down the left side to 2 units, then across to 35% of width and up a
        // slope; with width 400 it passes (140, 20) and then (160, 2.5).
        path.lineTo(thirdUnit, (float) (unit * 2));
        path = this.path;
        float x35 = (width * 35) / 100.0f;
        float stepF = unitF;
        path.lineTo(x35, (float) (unit * 2));
        path = this.path;
        path.lineTo(x35 + stepF * 2, unitF / 4.0f);
        path = this.path;
        float x45 = (width * 45) / 100.0f;
        path.lineTo(x45, unitF / 4.0f);
        path = this.path;
        // Between 45% and 70% of width the top edge dips to 1.5 units down, from (190, 15) to
        // (280, 15) for width 400.
        path.lineTo(x45 + stepF, (unit * 3) / 2.0f);
        path = this.path;
        float x70 = (width * 70) / 100.0f;
        path.lineTo(x70, (unit * 3) / 2.0f);
        path = this.path;
        path.lineTo(x70, unitF / 4.0f);
        path = this.path;
        float x80 = (width * 80) / 100.0f;
        path.lineTo(x80, unitF / 4.0f);

        // A small square notch, one unit wide and one unit deep, at 80% of width.
        path.lineTo(x80, stepF);
        path.lineTo(x80 + stepF, stepF);
        path.lineTo(x80 + stepF, unitF / 4.0f);
        path = this.path;
        path.lineTo(width - (stepF / 3.0f), unitF / 4.0f);
        path = this.path;
        // The right edge stays a third of a unit inside the view and stops two units above the
        // bottom.
        path.lineTo(width - (stepF / 3.0f), height - (unit * 2));
        path = this.path;
        path.lineTo(x70, height - (unit * 2));

        path = this.path;
        ViewUtils.lineToRatioOffset(unit, 4.0f, height, path, x70 - (stepF * 2.0f));
        path = this.path;
        ViewUtils.lineToRatioOffset(unit, 4.0f, height, path, (width * 20) / 100.0f);
        path = this.path;
        path.lineTo((width * 20) / 100.0f, height - (unit));
        path = this.path;
        path.lineTo(((width * 20) / 100.0f) - stepF, height - (unit));
        path = this.path;
        ViewUtils.lineToRatioOffset(unit, 4.0f, height, path, ((width * 20) / 100.0f) - stepF);
        path = this.path;
        ViewUtils.lineToRatioOffset(unit, 4.0f, height, path, thirdUnit);
        path = this.path;
        path.close();
        // The body is drawn three times with the same path: a black fill, then a fill from the
        // "#4D" prefix and colorCode, then an outline stroke from "#" and colorCode, so the black
        // layer sits under the second fill.
        this.paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(this.path, this.paint);
        Paint paint = this.paint;
        ViewUtils.appendPaintColor(new StringBuilder("#4D"), this.colorCode, paint);
        canvas.drawPath(this.path, this.paint);
        paint.setStyle(Paint.Style.STROKE);
        paint = this.paint;
        ViewUtils.appendPaintColor(new StringBuilder("#"), this.colorCode, paint);
        canvas.drawPath(this.path, this.paint);

        // Lines
        this.paint.setStrokeWidth(unit / 3.0f);
        this.path.reset();
        this.path.moveTo((width * 50) / 100.0f, thirdUnit);
        this.path.lineTo((width * 65) / 100.0f, thirdUnit);
        canvas.drawPath(this.path, this.paint);

        this.paint.setStrokeWidth(unit / 6.0f);
        this.path.reset();
        // A thinner bar one unit down, slightly wider than the one above: 47% to 68% of width.
        this.path.moveTo((width * 47) / 100.0f, stepF);
        this.path.lineTo((width * 68) / 100.0f, stepF);
        canvas.drawPath(this.path, this.paint);

        this.paint.setStrokeWidth(unitF / 6.0f);
        this.path.reset();
        // A bracket on the right edge spanning 30% to 70% of height and reaching in to 1.5 units
        // from the right.
        this.path.moveTo(width - (unitF / 4.0f), (height * 30) / 100.0f);
        Path bracketPath = this.path;
        CanvasPathOps.lineToQuotientPlus(unit, 4.0f, (height * 30) / 100.0f, bracketPath, width - (unit * 3) / 2.0f);
        this.path.lineTo(width - (unit * 3) / 2.0f, (height * 70) / 100.0f);
        Path bracketEndPath = this.path;
        CanvasPathOps.lineToQuotientPlus(unit, 4.0f, (height * 70) / 100.0f, bracketEndPath, width - (unitF / 4.0f));
        canvas.drawPath(this.path, this.paint);

        this.paint.setStrokeWidth(unitF / 6.0f);

        this.path.reset();

        this.path.moveTo(width - (unitF * 2), unitF / 2.0f);
        this.path.lineTo(width - ((unitF * 2.0f) / 3.0f), (unitF * 3.0f) / 2.0f);
        this.paint.setStrokeWidth(unitF / 6.0f);

        this.path.reset();
        // A closed tab in the top-left corner, inside the dip of the body's top edge, filled with
        // colorCode: it starts a third of a unit in, goes down to 1.5 units, runs across to one
        // unit short of 35% of width, then rises back to half a unit past it.
        this.path.moveTo(thirdUnit, unitF / 4.0f);
        this.path.lineTo(thirdUnit, (unitF * 3.0f) / 2.0f);
        this.path.lineTo(((width * 35) / 100.0f) - stepF, (unitF * 3.0f) / 2.0f);


        float halfUnit = unitF / 2.0f;
        this.path.lineTo(halfUnit + ((width * 35.0f) / 100.0f), unitF / 4.0f);
        this.path.close();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#000000"));
        Paint tabFillPaint = this.paint;
        ViewUtils.appendPaintColor(new StringBuilder("#"), this.colorCode, tabFillPaint);
        canvas.drawPath(this.path, this.paint);

        this.paint.setStyle(Paint.Style.STROKE);
        Paint tabStrokePaint = this.paint;
        ViewUtils.appendPaintColor(new StringBuilder("#"), this.colorCode, tabStrokePaint);


        this.path.reset();
        Path cornerPath = this.path;
        // A closed piece near the bottom-right, between half a unit left of 70% of width and a
        // quarter unit from the right edge, filled with colorCode.
        ViewUtils.moveToRatioOffset(unit, 4.0f, height, cornerPath, width - (stepF / 4.0f));
        Path cornerEdgePath = this.path;
        ViewUtils.lineToRatioOffset(unit * 3, 2.0f, height, cornerEdgePath, width - (stepF / 4.0f));

        Path cornerInnerPath = this.path;
        ViewUtils.lineToRatioOffset(unit * 3, 2.0f, height, cornerInnerPath, x70 + stepF);

        Path cornerClosePath = this.path;
        float cornerStartX = x70 - halfUnit;
        ViewUtils.lineToRatioOffset(unit, 4.0f, height, cornerClosePath, cornerStartX);
        this.path.close();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#000000"));
        Paint cornerFillPaint = this.paint;
        ViewUtils.appendPaintColor(new StringBuilder("#"), this.colorCode, cornerFillPaint);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        Paint cornerStrokePaint = this.paint;
        ViewUtils.appendPaintColor(new StringBuilder("#"), this.colorCode, cornerStrokePaint);
    }

    /** x of the last touch down (WidgetTouchHandler). */
    public float scale;
}
