/*
 * Paints a fixed pattern in one colour over a black background: rows of dots, parallel polyline
 * traces that end in dots, horizontal bands across the middle, a fan and staircases rising from
 * the bottom, bracket lines at the top right and a set of concentric squares. The constructor
 * picks the colour, either from a caller hex value or from the 20-entry palette returned by
 * getPossibleColorList, and fixes the scale values unit and gap from the width and height it is
 * given. setBrightness later rebuilds the colour from colorCode and invalidates, and onDraw copies
 * colorValues[0] into the three paints before drawing. onDraw shares one Path, one RectF and the
 * paints across every step and passes them to CanvasPathOps and ViewUtils helpers whose return
 * values become coordinates, so the order of calls inside it decides what reaches the screen.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;


/**
 * Implements the ColorPickerBase hooks for brightness, default brightness, colour change and
 * palette; the colour state the drawing reads is colorValues, whose element 0 feeds all three
 * paints.
 */
public final class DotPatternView2 extends ColorPickerBase {

	/**
	 * Size in pixels supplied by the caller rather than read from layout; every coordinate in
	 * onDraw is computed from these two values, so they must match the area the view is drawn
	 * into.
	 */
	public final int height;
	public final int width;
	/**
	 * Base spacing step, width / 60 in integer division: width 1080 gives 18, and any width under
	 * 60 gives 0, which collapses every unit-based offset, dot radius and stroke width to zero.
	 */
	public final int unit;
	/**
	 * All three paints carry the same colour; fillPaint alone is anti-aliased and is used for
	 * dots, strokePaint for most traces and the squares, thickPaint for the heavier traces.
	 */
	public final Paint fillPaint, strokePaint, thickPaint;
	/**
	 * Single Path reused for every trace in onDraw; a trace must be drawn before the path is
	 * cleared, and any moveTo or lineTo made before a reset adds to what the path already holds.
	 */
	public final Path path;
	/**
	 * Vertical spacing between parallel traces, height / 100; height 1920 gives 19.
	 */
	public final int gap;
	/**
	 * Reused for every concentric square, so drawing them allocates no RectF.
	 */
	public final RectF rect;
	/**
	 * Only element 0 is read; it must be a string Color.parseColor accepts, or the constructor and
	 * onDraw throw IllegalArgumentException.
	 */
	public String[] colorValues;
	/**
	 * Holds hexColor exactly as passed, null included, so setBrightness can rebuild the colour
	 * around it with a new alpha pair.
	 */
	public final String colorCode;

	/**
	 * The colour is chosen first because the paints below read colorValues[0]; the spacing values
	 * and stroke widths then follow from width and height.
	 */
	public DotPatternView2(Context context, int width, int height, int colorIndex, String hexColor, boolean isAlpha) {
		super(context);
		int myColorIndex = colorIndex;
		String myHexColor = hexColor;
		System.currentTimeMillis();
		this.colorCode = myHexColor;
		// Index -1 with a hex value selects the caller's colour; every other combination falls
		// through to the palette, so -1 with a null hexColor ends up on palette entry 0.
		if (myColorIndex == -1 && myHexColor != null) {
			// With isAlpha the fixed pair 66 is placed right after '#', ahead of the caller's
			// digits; for six hex digits that yields an eight-digit #AARRGGBB string.
			if (isAlpha) {
				String[] hexColors = new String[1];
				hexColors[0] = ViewUtils.concat("#66", myHexColor);
				colorValues = hexColors;
			} else {
				// Otherwise the string is built by ViewUtils.appendValueText from '#', the value
				// 20 and the caller's digits; 20 is also what getDefaultBrightness returns.
				String[] hexColors = new String[1];
				hexColors[0] = ViewUtils.appendValueText(20, new StringBuilder("#"),
						myHexColor);
				colorValues = hexColors;
			}
		} else {
			// getPossibleColorList builds a new list on every call, so the array taken from it is
			// not shared with any other palette lookup.
			final List<String[]> possibleColorList = getPossibleColorList();
			// The bounds check keeps the lookup inside the list: with the 20 entries below, index
			// 7 picks "#26808000", while 25 or -3 fall back to entry 0.
			if (possibleColorList != null && myColorIndex >= 0 && myColorIndex < possibleColorList.size()) {
				colorValues = possibleColorList.get(myColorIndex);
			} else {
				colorValues = possibleColorList.get(0);
			}
		}
		this.width = width;
		this.height = height;
		// The fields are final, so these integer divisions fix the scale once; a later size change
		// does not alter unit or gap.
		unit = width / 60;
		gap = height / 100;
		// unit / 2 is integer division before the value becomes a float, so unit 18 gives 9.0 and
		// unit 17 gives 8.0; the unit / 4 and unit / 2 stroke widths below truncate the same way
		// (18 gives 4 and 9).
		float strokePaintW = unit / 2;
		path = new Path();
		// Anti-aliasing is requested only for this paint, so dots render with smoothed edges while
		// the two stroke paints do not.
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setColor(Color.parseColor(colorValues[0]));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(strokePaintW);
		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.parseColor(colorValues[0]));
		strokePaint.setStrokeWidth(unit / 4);
		thickPaint = new Paint();
		thickPaint.setStyle(Paint.Style.STROKE);
		thickPaint.setColor(Color.parseColor(colorValues[0]));
		thickPaint.setStrokeWidth(unit / 2);
		rect = new RectF();
	}

	/**
	 * Replaces the colour with '#', the pair from LauncherHelper.percentToHexAlpha and colorCode,
	 * then calls invalidate; onDraw copies colorValues[0] into the paints, so the change shows on
	 * the next frame. Any palette colour chosen in the constructor is dropped, and colorCode is
	 * appended as given, so it must supply the hex digits that make a string Color.parseColor
	 * accepts.
	 */
	@Override
	public final void setBrightness(int brightness) {
		String alp = LauncherHelper.percentToHexAlpha(brightness);
		this.colorValues = new String[]{"#" + alp + this.colorCode};
		invalidate();
	}

	/**
	 * Fixed value of 20 offered to ColorPickerBase; the constructor's non-alpha branch passes the
	 * same 20 to appendValueText.
	 */
	@Override
	public int getDefaultBrightness() {
		return 20;
	}

	/**
	 * Does nothing; onDraw reads colorValues directly each frame.
	 */
	@Override
	public final void onColorChanged(){

	}

	/**
	 * Returns a new 20-entry list on each call; each entry is a one-element array holding an
	 * eight-digit #AARRGGBB string, all with the same leading pair, matching the one-element shape
	 * of colorValues.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		final LinkedList<String[]> colorValueList = new LinkedList<String[]>();
		colorValueList.add(new String[]{"#2600FFFF"});
		colorValueList.add(new String[]{"#26FF0000"});
		colorValueList.add(new String[]{"#26FFCD02"});
		colorValueList.add(new String[]{"#260BD318"});
		colorValueList.add(new String[]{"#2687CEFA"});
		colorValueList.add(new String[]{"#26b3ffb3"});
		colorValueList.add(new String[]{"#26C86EDF"});
		colorValueList.add(new String[]{"#26808000"});
		colorValueList.add(new String[]{"#26F0A30A"});
		colorValueList.add(new String[]{"#26A04000"});
		colorValueList.add(new String[]{"#26CCCCCC"});
		colorValueList.add(new String[]{"#2676608A"});
		colorValueList.add(new String[]{"#2687794E"});
		colorValueList.add(new String[]{"#26D80073"});
		colorValueList.add(new String[]{"#266D8764"});
		colorValueList.add(new String[]{"#26825A2C"});
		colorValueList.add(new String[]{"#264d79ff"});
		colorValueList.add(new String[]{"#26ff6600"});
		colorValueList.add(new String[]{"#266A00FF"});
		colorValueList.add(new String[]{"#261BA1E2"});
		return colorValueList;
	}

	/**
	 * 画圆点
	 */
	@Override
	public final void onDraw(Canvas canvas) {
		// Paints the whole pattern every frame in fixed order: background, top dot rows, right
		// traces, left traces, middle bands, bottom fan, staircases, top-right brackets, squares,
		// bottom-left traces and a second dot block. Coordinates use int arithmetic, so each
		// division truncates before Canvas receives floats.
		super.onDraw(canvas);
		// The black fill comes first and covers the previous frame, so the translucent palette
		// colours always blend over black rather than over older drawing.
		canvas.drawColor(Color.BLACK);
		// Paint colours are refreshed here because setBrightness only swaps colorValues; without
		// this the paints would keep the constructor's colour.
		fillPaint.setColor(Color.parseColor(colorValues[0]));
		strokePaint.setColor(Color.parseColor(colorValues[0]));
		thickPaint.setColor(Color.parseColor(colorValues[0]));
		// Dots are circles of radius unit / 3 spaced one unit apart; with width 1080 and height
		// 1920 this row has 6 dots from x 360 to 450 at y 48, radius 6.
		for (int k = 0; k <=5; k++) {
			canvas.drawCircle(width / 3 + unit * k, height / 40, unit / 3, fillPaint);
		}
		// The rest of this row starts 17 units in, x 666 in the example, and holds 14 dots up to x
		// 900, leaving a gap after the first six.
		for (int i = 0; i <=13; i++) {
			canvas.drawCircle(width / 3 + unit * 17 + unit * i, height / 40, unit / 3, fillPaint);
		}
		// A full row of 31 dots at y height / 25, 76 in the example, spanning 30 units from width
		// / 3.
		for (int k = 0; k <=30; k++) {
			canvas.drawCircle(width / 3 + unit * k, height / 25, unit / 3, fillPaint);
		}
		// The row at height / 20 starts from a helper-computed column past width / 3 and is
		// followed by a four-dot run at the 17-unit column.
		for (int i = 0; i <=13; i++) {
			canvas.drawCircle(ViewUtils.mulDivAdd(unit, 3, 2, width / 3) + unit * i, height / 20, unit / 3, fillPaint);
		}
		for (int i = 0; i <=3; i++) {
			canvas.drawCircle(width / 3 + unit * 17 + unit * i, height / 20, unit / 3, fillPaint);
		}
		// Single dots one step lower, at height / 20 + height / 60, which is 96 + 32 = 128 in the
		// example.
		canvas.drawCircle(ViewUtils.addProduct(unit, 2, width / 3, unit), height / 20 + height / 60, unit / 3, fillPaint);
		canvas.drawCircle(width / 3 + unit * 10, height / 20 + height / 60, unit / 3, fillPaint);
		canvas.drawCircle(width / 3 + unit * 14, height / 20 + height / 60, unit / 3, fillPaint);
		canvas.drawCircle(width / 3 + unit * 20, height / 20 + height / 60, unit / 3, fillPaint);
		canvas.drawCircle(width / 3 + unit * 20, height / 20 + height / 60, unit / 3, fillPaint);
		// Right-hand traces start on the right edge and step left and down; the CanvasPathOps
		// helpers receive the path, and their return values supply the next x, so the calls must
		// stay in this order.
		path.moveTo(width, height / 5);
		// Nested calls evaluate innermost first, so the call with height / 3 reaches the path
		// before the one with height / 2, and unit * 4 is added to the outer result.
		float x = unit * 4 + CanvasPathOps.lineToAndSubtractQuotient(path, CanvasPathOps.lineToAndSubtractQuotient(path, width - width / 4, height / 3, width, 4, width), height / 2, width, 4, width);
		x = unit * 4 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 40 + height / 2, width, 4, width);
		x = unit * 8 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 30 + height * 3 / 5, width, 4, width);
		x = unit * 8 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 15 + height * 3 / 5, width, 4, width);
		// The last vertical run ends at height / 15 + height * 3 / 4, 128 + 1440 = 1568 in the
		// example, the height of the dot drawn next at width - width / 4 + 8 units, x 954.
		path.lineTo(x, height / 15 + height * 3 / 4);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(unit * 8 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
		// Reset before the next trace; otherwise drawPath would stroke the previous trace again
		// along with the new one.
		path.reset();
		// Each following trace starts one unit higher, and their end dots sit at 7, 6 and 5 units
		// past width - width / 4, one unit further left each time.
		path.moveTo(width, height / 5 - unit);
		path.lineTo(width - width / 4 - unit, height / 3);
		x = unit * 3 + CanvasPathOps.lineToAndSubtractQuotient(path, width - width / 4 - unit, height / 2, width, 4, width);
		x = unit * 3 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 40 + height / 2, width, 4, width);
		x = unit * 7 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 30 + height * 3 / 5, width, 4, width);
		x = unit * 7 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 15 + height * 3 / 5, width, 4, width);
		path.lineTo(x, height / 15 + height * 3 / 4);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(unit * 7 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
		path.reset();
		path.moveTo(width, height / 5 - unit * 2);
		x = unit * 2 + CanvasPathOps.lineToAndSubtractQuotient(path, CanvasPathOps.lineToAndSubtractQuotient(path, width - width / 4 - unit * 2, height / 3, width, 4, width) - unit * 2, height / 2, width, 4, width);
		x = unit * 2 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 40 + height / 2, width, 4, width);
		x = unit * 6 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 30 + height * 3 / 5, width, 4, width);
		x = unit * 6 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 15 + height * 3 / 5, width, 4, width);
		path.lineTo(x, height / 15 + height * 3 / 4);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(unit * 6 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
		path.reset();
		path.moveTo(width, height / 5 - unit * 3);
		// Here the helper result minus three units becomes a lineTo x at height / 2, and the next
		// bend is written directly at width - width / 4 + unit.
		path.lineTo(CanvasPathOps.lineToAndSubtractQuotient(path, width - width / 4 - unit * 3, height / 3, width, 4, width) - unit * 3, height / 2);
		path.lineTo(width - width / 4 + unit, height / 40 + height / 2);
		x = unit * 5 + CanvasPathOps.lineToAndSubtractQuotient(path, width - width / 4 + unit, height / 30 + height * 3 / 5, width, 4, width);
		x = unit * 5 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 15 + height * 3 / 5, width, 4, width);
		path.lineTo(x, height / 15 + height * 3 / 4);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(unit * 5 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
		//////////////////左边//////////////////////////////////
		path.reset();
		// Fixed staircase: down from the top at width / 5, diagonal 5 units right, down, 5 more
		// units right, down to 70% height, back to width / 8 at 90%, then down to the bottom. In
		// the example: x 216 from y 0 to 384, x 306 at 512, down to 768, x 396 at 896, down to
		// 1344, x 135 at 1728, down to 1920.
		path.moveTo(width / 5, 0);
		path.lineTo(width / 5, height / 5);
		path.lineTo(width / 5, height / 5);
		path.lineTo(width / 5 + unit * 5, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 10, height * 2 / 5 + height / 15);
		path.lineTo(width / 5 + unit * 10, height * 70 / 100);
		path.lineTo(width / 8, height * 90 / 100);
		path.lineTo(width / 8, height);
		// Drawn with thickPaint; the shifted copies that follow are passed strokePaint except at
		// the 8-unit step.
		canvas.drawPath(path, thickPaint);
		path.reset();
		// Copy shifted one unit right, with helper calls whose return values give the x of several
		// bends.
		path.moveTo(width / 5 + unit, 0);
		path.lineTo(CanvasPathOps.lineToAndDivAdd(path, width / 5 + unit, height / 5, width, 5, unit), height / 5);
		path.lineTo(ViewUtils.addProduct(unit, 5, width / 5, unit), height / 5 + height / 15);
		path.lineTo(ViewUtils.addProduct(unit, 5, width / 5, unit), height * 2 / 5);
		path.lineTo(ViewUtils.addProduct(unit, 5, width / 5, unit), height * 2 / 5);
		path.lineTo(ViewUtils.addProduct(unit, 10, width / 5, unit), height * 2 / 5 + height / 15);
		path.lineTo(CanvasPathOps.lineToAndDivAdd(path, CanvasPathOps.lineToAndDivAdd(path, ViewUtils.addProduct(unit, 10, width / 5, unit), height * 70 / 100, width, 8, unit), height * 90 / 100, width, 8, unit), height);
		// The helper call sits inside the moveTo argument, so Java runs it with the canvas, path
		// and strokePaint before the new start point is added; its result plus unit * 2 gives the
		// start x, while the points after it write the same shift as width / 5 + unit * 2.
		path.moveTo(unit * 2 + CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5), 0);
		path.lineTo(width / 5 + unit * 2, height / 5);
		path.lineTo(width / 5 + unit * 2, height / 5);
		path.lineTo(width / 5 + unit * 2 + unit * 5, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 2 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 2 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 2 + unit * 10, height * 2 / 5 + height / 15);
		path.lineTo(width / 5 + unit * 2 + unit * 10, height * 70 / 100);
		path.lineTo(unit * 2 + width / 8, height * 90 / 100);
		path.lineTo(unit * 2 + width / 8, height);
		// The same shape repeats for shifts of 3 through 8 units; every x of the staircase,
		// including the width / 8 ones, moves by the shift.
		path.moveTo(unit * 3 + CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5), 0);
		path.lineTo(width / 5 + unit * 3, height / 5);
		path.lineTo(width / 5 + unit * 3, height / 5);
		path.lineTo(width / 5 + unit * 3 + unit * 5, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 3 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 3 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 3 + unit * 10, height * 2 / 5 + height / 15);
		path.lineTo(width / 5 + unit * 3 + unit * 10, height * 70 / 100);
		path.lineTo(unit * 3 + width / 8, height * 90 / 100);
		path.lineTo(unit * 3 + width / 8, height);
		path.moveTo(unit * 4 + CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5), 0);
		path.lineTo(width / 5 + unit * 4, height / 5);
		path.lineTo(width / 5 + unit * 4, height / 5);
		path.lineTo(width / 5 + unit * 4 + unit * 5, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 4 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 4 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 4 + unit * 10, height * 2 / 5 + height / 15);
		path.lineTo(width / 5 + unit * 4 + unit * 10, height * 70 / 100);
		path.lineTo(unit * 4 + width / 8, height * 90 / 100);
		path.lineTo(unit * 4 + width / 8, height);
		path.moveTo(unit * 5 + CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5), 0);
		path.lineTo(width / 5 + unit * 5, height / 5);
		path.lineTo(width / 5 + unit * 5, height / 5);
		path.lineTo(width / 5 + unit * 5 + unit * 5, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 5 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 5 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 5 + unit * 10, height * 2 / 5 + height / 15);
		path.lineTo(width / 5 + unit * 5 + unit * 10, height * 70 / 100);
		path.lineTo(unit * 5 + width / 8, height * 90 / 100);
		path.lineTo(unit * 5 + width / 8, height);
		path.moveTo(unit * 6 + CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5), 0);
		path.lineTo(width / 5 + unit * 6, height / 5);
		path.lineTo(width / 5 + unit * 6, height / 5);
		path.lineTo(width / 5 + unit * 6 + unit * 5, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 6 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 6 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 6 + unit * 10, height * 2 / 5 + height / 15);
		path.lineTo(width / 5 + unit * 6 + unit * 10, height * 70 / 100);
		path.lineTo(unit * 6 + width / 8, height * 90 / 100);
		path.lineTo(unit * 6 + width / 8, height);
		path.moveTo(unit * 7 + CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5), 0);
		path.lineTo(width / 5 + unit * 7, height / 5);
		path.lineTo(width / 5 + unit * 7, height / 5);
		path.lineTo(width / 5 + unit * 7 + unit * 5, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 7 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 7 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 7 + unit * 10, height * 2 / 5 + height / 15);
		path.lineTo(width / 5 + unit * 7 + unit * 10, height * 70 / 100);
		path.lineTo(unit * 7 + width / 8, height * 90 / 100);
		path.lineTo(unit * 7 + width / 8, height);
		// This helper call receives thickPaint rather than strokePaint.
		path.moveTo(unit * 8 + CanvasPathOps.drawResetAndDivide(canvas, path, thickPaint, width, 5), 0);
		path.lineTo(width / 5 + unit * 8, height / 5);
		path.lineTo(width / 5 + unit * 8, height / 5);
		path.lineTo(width / 5 + unit * 8 + unit * 5, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 8 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 8 + unit * 5, height * 2 / 5);
		path.lineTo(width / 5 + unit * 8 + unit * 10, height * 2 / 5 + height / 15);
		path.lineTo(width / 5 + unit * 8 + unit * 10, height * 70 / 100);
		path.lineTo(unit * 8 + width / 8, height * 90 / 100);
		path.lineTo(unit * 8 + width / 8, height);
		// From here the copies turn back toward the left edge and end at x 0 near 70% height;
		// their start columns alternate between width / 5 minus whole units and helper-computed
		// columns.
		path.moveTo(CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5) - unit * 2, 0);
		path.lineTo(width / 5 - unit * 2, height / 5);
		path.lineTo(width / 5 - unit * 2, height / 5);
		path.lineTo(width / 5 + unit * 3, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 3, height / 3);
		path.lineTo(width / 5 - unit * 2, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 2, height / 2 + height / 12);
		path.lineTo(0, ViewUtils.lineToIntRatio(path, unit * 3, height * 7 / 10, height, 7, 10));
		path.moveTo(ViewUtils.mulDivAdd(unit, 5, 2, CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5)), 0);
		path.lineTo(ViewUtils.mulDivAdd(unit, 5, 2, width / 5), height / 5);
		path.lineTo(ViewUtils.mulDivAdd(unit, 5, 2, width / 5), height / 5);
		path.lineTo(ViewUtils.mulDivAdd(unit, 5, 2, width / 5), height / 5 + height / 15);
		path.lineTo(ViewUtils.mulDivAdd(unit, 5, 2, width / 5), height / 3);
		path.lineTo(ViewUtils.mulDivAdd(unit, 5, 2, width / 5), height / 3 + height / 12);
		path.lineTo(ViewUtils.mulDivAdd(unit, 5, 2, width / 5), height / 2 + height / 12);
		path.lineTo(0, ViewUtils.lineToIntRatio(path, unit * 3 - unit / 4, height * 7 / 10 - unit / 2, height, 7, 10) - unit / 2);
		path.moveTo(CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5) - unit * 3, 0);
		path.lineTo(width / 5 - unit * 3, height / 5);
		path.lineTo(width / 5 - unit * 3, height / 5);
		path.lineTo(width / 5 + unit * 2, height / 5 + height / 15);
		path.lineTo(width / 5 + unit * 2, height / 3);
		path.lineTo(width / 5 - unit * 3, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 3, height / 2 + height / 12);
		// With unit 18 and height 1920 this bend is at x 45 (54 - 9), and the trace then ends at x
		// 0, y 1326 (1344 - 18).
		path.lineTo(unit * 3 - unit / 2, ViewUtils.mulDivAdd(height, 7, 10, unit));
		path.lineTo(0, height * 7 / 10 - unit);
		path.moveTo(ViewUtils.mulDivAdd(unit, 7, 2, CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5)), 0);
		path.lineTo(ViewUtils.mulDivAdd(unit, 7, 2, width / 5), height / 5);
		path.lineTo(ViewUtils.mulDivAdd(unit, 7, 2, width / 5), height / 5);
		path.lineTo(ViewUtils.mulDivAdd(unit, 3, 2, width / 5), height / 5 + height / 15);
		path.lineTo(ViewUtils.mulDivAdd(unit, 3, 2, width / 5), height / 3);
		path.lineTo(ViewUtils.mulDivAdd(unit, 7, 2, width / 5), height / 3 + height / 12);
		path.lineTo(ViewUtils.mulDivAdd(unit, 7, 2, width / 5), height / 2 + height / 12);
		path.lineTo(0, ViewUtils.mulDivAdd(unit, 3, 2, ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 3, 4, unit * 3), ViewUtils.mulDivAdd(unit, 3, 2, height * 7 / 10), height, 7, 10)));
		path.moveTo(CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5) - unit * 4, 0);
		path.lineTo(width / 5 - unit * 4, height / 5);
		x = CanvasPathOps.lineToAndDivAdd(path, width / 5 - unit * 4, height / 5, width, 5, unit);
		path.lineTo(CanvasPathOps.lineToAndDivAdd(path, x, height / 15 + height / 5, width, 5, unit), height / 3);
		path.lineTo(width / 5 - unit * 4, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 4, height / 2 + height / 12);
		path.lineTo(0, ViewUtils.lineToIntRatio(path, unit * 3 - unit, height * 7 / 10 - unit * 2, height, 7, 10) - unit * 2);
		path.moveTo(ViewUtils.mulDivAdd(unit, 9, 2, CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5)), 0);
		path.lineTo(ViewUtils.mulDivAdd(unit, 9, 2, width / 5), height / 5);
		path.lineTo(ViewUtils.mulDivAdd(unit, 9, 2, width / 5), height / 5);
		path.lineTo(width / 5 + unit / 2, height / 5 + height / 15);
		path.lineTo(width / 5 + unit / 2, height / 3);
		path.lineTo(ViewUtils.mulDivAdd(unit, 9, 2, width / 5), height / 3 + height / 12);
		path.lineTo(ViewUtils.mulDivAdd(unit, 9, 2, width / 5), height / 2 + height / 12);
		path.lineTo(0, ViewUtils.mulDivAdd(unit, 5, 2, ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 4, 3, unit * 3), ViewUtils.mulDivAdd(unit, 5, 2, height * 7 / 10), height, 7, 10)));
		// This copy starts at height / 12 instead of the top, y 160 in the example, and the dot
		// drawn after it marks that start.
		path.moveTo(ViewUtils.mulDivAdd(unit, 11, 2, CanvasPathOps.drawResetAndDivide(canvas, path, strokePaint, width, 5)), height / 12);
		path.lineTo(ViewUtils.mulDivAdd(unit, 11, 2, width / 5), height / 5);
		path.lineTo(ViewUtils.mulDivAdd(unit, 11, 2, width / 5), height / 5);
		path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
		path.lineTo(width / 5 - unit / 2, height / 3);
		path.lineTo(ViewUtils.mulDivAdd(unit, 11, 2, width / 5), height / 3 + height / 12);
		path.lineTo(ViewUtils.mulDivAdd(unit, 11, 2, width / 5), height / 2 + height / 12);
		path.lineTo(0, ViewUtils.mulDivAdd(unit, 7, 2, ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 3, 4, unit * 2), ViewUtils.mulDivAdd(unit, 7, 2, height * 7 / 10), height, 7, 10)));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(ViewUtils.mulDivAdd(unit, 11, 2, width / 5), height / 12, unit / 3, fillPaint);
		path.reset();
		path.moveTo(ViewUtils.mulDivAdd(unit, 11, 2, width / 5), height / 12);
		path.lineTo(ViewUtils.mulDivAdd(unit, 11, 2, width / 5), height / 5);
		path.lineTo(ViewUtils.mulDivAdd(unit, 11, 2, width / 5), height / 5);
		path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
		path.lineTo(width / 5 - unit / 2, height / 3);
		path.lineTo(ViewUtils.mulDivAdd(unit, 11, 2, width / 5), height / 3 + height / 12);
		path.lineTo(ViewUtils.mulDivAdd(unit, 11, 2, width / 5), height / 2 + height / 12);
		path.lineTo(0, ViewUtils.mulDivAdd(unit, 7, 2, ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 3, 4, unit * 2), ViewUtils.mulDivAdd(unit, 7, 2, height * 7 / 10), height, 7, 10)));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(ViewUtils.mulDivAdd(unit, 11, 2, width / 5), height / 12, unit / 3, fillPaint);
		path.reset();
		// Each trace from here starts at a dot below the top, height / 11, / 10, / 9 and / 8 in
		// turn (174, 192, 213 and 240 in the example), and is drawn and reset before the next.
		path.moveTo(width / 5 - unit * 6, height / 11);
		path.lineTo(width / 5 - unit * 6, height / 5);
		x = CanvasPathOps.lineToAndDivSubtract(path, width / 5 - unit * 6, height / 5, width, 5, unit);
		path.lineTo(CanvasPathOps.lineToAndDivSubtract(path, x, height / 15 + height / 5, width, 5, unit), height / 3);
		path.lineTo(width / 5 - unit * 6, height / 3 + height / 12);
		path.lineTo(width / 5 - unit * 6, height / 2 + height / 12);
		path.lineTo(0, ViewUtils.lineToIntRatio(path, unit * 2 - unit, height * 7 / 10 - unit * 4, height, 7, 10) - unit * 4);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 5 - unit * 6, height / 11, unit / 3, fillPaint);
		path.reset();
		path.moveTo(ViewUtils.mulDivAdd(unit, 13, 2, width / 5), height / 10);
		path.lineTo(ViewUtils.mulDivAdd(unit, 13, 2, width / 5), height / 5);
		path.lineTo(ViewUtils.mulDivAdd(unit, 13, 2, width / 5), height / 5);
		path.lineTo(ViewUtils.mulDivAdd(unit, 3, 2, width / 5), height / 5 + height / 15);
		path.lineTo(ViewUtils.mulDivAdd(unit, 3, 2, width / 5), height / 3);
		path.lineTo(ViewUtils.mulDivAdd(unit, 13, 2, width / 5), height / 3 + height / 12);
		x = ViewUtils.mulDivAdd(unit, 13, 2, width / 5);
		path.lineTo(0, ViewUtils.mulDivAdd(unit, 9, 2, ViewUtils.lineToIntRatio(path, CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 2 + height / 12, unit, 4, unit), ViewUtils.mulDivAdd(unit, 9, 2, height * 7 / 10), height, 7, 10)));
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(ViewUtils.mulDivAdd(unit, 13, 2, width / 5), height / 10, unit / 3, fillPaint);
		path.reset();
		path.moveTo(width / 5 - unit * 7, height / 9);
		path.lineTo(width / 5 - unit * 7, height / 5);
		path.lineTo(width / 5 - unit * 7, height / 5);
		path.lineTo(width / 5 - unit * 2, height / 5 + height / 15);
		path.lineTo(width / 5 - unit * 2, height / 3);
		path.lineTo(width / 5 - unit * 7, height / 3 + height / 12);
		x = CanvasPathOps.lineToAndSubtractQuotient(path, width / 5 - unit * 7, height / 2 + height / 12, unit, 2, unit);
		path.lineTo(0, ViewUtils.lineToIntRatio(path, x, height * 7 / 10 - unit * 5, height, 7, 10) - unit * 5);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 5 - unit * 7, height / 9, unit / 3, fillPaint);
		path.reset();
		path.moveTo(width / 5 - unit * 8, height / 8);
		path.lineTo(width / 5 - unit * 8, height / 5);
		path.lineTo(width / 5 - unit * 8, height / 5);
		path.lineTo(width / 5 - unit * 3, height / 5 + height / 15);
		path.lineTo(width / 5 - unit * 3, height / 3);
		path.lineTo(width / 5 - unit * 8, height / 3 + height / 12);
		// The inner helper result minus six units is the y of a point on x 0, and the outer helper
		// result minus six units is the y of the final point, also on x 0.
		path.lineTo(0, ViewUtils.lineToIntRatio(path, 0, ViewUtils.lineToIntRatio(path, width / 5 - unit * 8, height / 2 + height / 12, height, 7, 10) - unit * 6, height, 7, 10) - unit * 6);
		// Drawn with thickPaint, so the last trace of this group is heavier, like the first
		// staircase.
		canvas.drawPath(path, thickPaint);
		canvas.drawCircle(width / 5 - unit * 8, height / 8, unit / 3, fillPaint);

		//中间曲线
		path.moveTo(0, CanvasPathOps.resetAndMulDiv(path, height, 2, 5));
		path.lineTo(unit * 3, height * 2 / 5);
		x = CanvasPathOps.lineToAndSubtractQuotient(path, ViewUtils.lineToIntRatio(path, width / 3, height * 3 / 5, width, 2, 3), height * 3 / 5, width, 4, width);
		path.lineTo(ViewUtils.lineToAndSubProduct(path, x, height / 2, unit, 3, width), height / 2);
		path.lineTo(width, height * 2 / 5 + height / 15);
		canvas.drawPath(path, thickPaint);
		path.reset();
		// The helper result is the x argument of lineTo, so the helper's own use of the path
		// happens before this lineTo is appended. Later bands shift the route vertically by
		// literal offsets such as + gap, - gap / 2, - gap and - gap * 2 (787, 759, 749 and 730 in
		// the example) or by helper-computed ones.
		path.lineTo(CanvasPathOps.moveToAndMulDiv(path, 0, height * 2 / 5 + gap, unit, 5, 2), ViewUtils.mulDivAdd(height, 2, 5, gap));
		// step is an int scratch value through which the helpers' results chain from one bend to
		// the next.
		int step = ViewUtils.lineToIntRatio(path, width / 3 - unit / 2, ViewUtils.mulDivAdd(height, 3, 5, gap), width, 2, 3);
		step = CanvasPathOps.lineToAndSubtractQuotient(path, unit / 2 + step, ViewUtils.mulDivAdd(height, 3, 5, gap), width, 4, width);
		path.lineTo(ViewUtils.lineToAndSubProduct(path, unit / 2 + step, height / 2 + gap, unit, 3, width), height / 2 + gap);
		path.lineTo(width, height * 2 / 5 + height / 15 + gap);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(0, ViewUtils.mulDivAdd(gap, 3, 2, height * 2 / 5));
		path.lineTo(CanvasPathOps.lineToAndDivSubtract(path, unit * 2, ViewUtils.mulDivAdd(gap, 3, 2, height * 2 / 5), width, 3, unit), ViewUtils.mulDivAdd(gap, 3, 2, height * 3 / 5));
		path.lineTo(width * 2 / 3 + unit, ViewUtils.mulDivAdd(gap, 3, 2, height * 3 / 5));
		path.lineTo(ViewUtils.lineToAndSubProduct(path, width - width / 4 + unit, ViewUtils.mulDivAdd(gap, 3, 2, height / 2), unit, 3, width), ViewUtils.mulDivAdd(gap, 3, 2, height / 2));
		path.lineTo(width, ViewUtils.mulDivAdd(gap, 3, 2, height / 15 + height * 2 / 5));
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.lineTo(CanvasPathOps.moveToAndMulDiv(path, 0, height * 2 / 5 - gap / 2, unit, 7, 2), height * 2 / 5 - gap / 2);
		path.lineTo(CanvasPathOps.lineToAndSubtractQuotient(path, ViewUtils.lineToIntRatio(path, unit / 2 + width / 3, height * 3 / 5 - gap / 2, width, 2, 3) - unit / 2, height * 3 / 5 - gap / 2, width, 4, width) - unit / 2, height / 2 - gap / 2);
		path.lineTo(width - unit * 7 / 2, height / 2 - gap / 2);
		path.lineTo(width, height / 15 + height * 2 / 5 - gap);
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(0, height * 2 / 5 - gap);
		path.lineTo(CanvasPathOps.lineToAndDivAdd(path, unit * 4, ViewUtils.mulDivAdd(height, 2, 5, gap), width, 3, unit), ViewUtils.mulDivAdd(height, 3, 5, gap));
		x = CanvasPathOps.lineToAndSubtractQuotient(path, width * 2 / 3 - unit, ViewUtils.mulDivAdd(height, 3, 5, gap), width, 4, width) - unit / 2;
		path.lineTo(ViewUtils.lineToAndSubProduct(path, x, height / 2 - gap, unit, 4, width), height / 2 - gap);
		path.lineTo(width, ViewUtils.mulDivAdd(gap, 3, 2, height / 15 + height * 2 / 5));
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.lineTo(CanvasPathOps.moveToAndMulDiv(path, 0, ViewUtils.mulDivAdd(gap, 3, 2, height * 2 / 5), unit, 9, 2), ViewUtils.mulDivAdd(gap, 3, 2, height * 2 / 5));
		path.lineTo(ViewUtils.mulDivAdd(unit, 3, 2, ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 3, 2, width / 3), ViewUtils.mulDivAdd(gap, 3, 2, height * 3 / 5), width, 2, 3)), ViewUtils.mulDivAdd(gap, 3, 2, height * 3 / 5));
		path.lineTo(width - width / 4 - unit, ViewUtils.mulDivAdd(gap, 3, 2, height / 2));
		path.lineTo(width - unit * 9 / 2, ViewUtils.mulDivAdd(gap, 3, 2, height / 2));
		path.lineTo(width, ViewUtils.mulDivAdd(gap, 5, 2, height / 15 + height * 2 / 5));
		canvas.drawPath(path, strokePaint);
		path.reset();
		path.moveTo(0, height * 2 / 5 - gap * 2);
		path.lineTo(unit * 5, height * 2 / 5 - gap * 2);
		path.lineTo(ViewUtils.lineToAndSubProduct(path, ViewUtils.mulDivAdd(unit, 3, 2, CanvasPathOps.lineToAndSubtractQuotient(path, ViewUtils.lineToIntRatio(path, unit * 2 + width / 3, height * 3 / 5 - gap * 2, width, 2, 3) - unit * 2, height * 3 / 5 - gap * 2, width, 4, width)), height / 2 - gap * 2, unit, 5, width), height / 2 - gap * 2);
		path.lineTo(width, ViewUtils.mulDivAdd(gap, 7, 2, height / 15 + height * 2 / 5));
		canvas.drawPath(path, strokePaint);
		path.reset();
		// Bottom fan: traces are built from points on the bottom edge near width * 3 / 5 (648 in
		// the example), bending at height - height / 6, - height / 5 and - height / 4, and each
		// ends in a dot. The end height rises one gap per trace, from 1440 to 1250 in the example,
		// over 11 traces.
		path.lineTo(unit * 5 + ViewUtils.lineToIntRatio(path, unit * 5 + ViewUtils.lineToIntRatio(path, CanvasPathOps.moveToAndMulDiv(path, width * 3 / 5, height, width, 3, 5), height - height / 6, width, 3, 5), height - height / 5, width, 3, 5), height - height / 4);
		// The dot's x comes from a helper that also receives the canvas, path and strokePaint, so
		// that call runs before drawCircle paints the dot.
		canvas.drawCircle(unit * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint, width, 3, 5), height - height / 4, unit / 3, fillPaint);
		// Trace offsets grow step by step: the literal ones are unit / 2, unit, unit * 2 and so on
		// up to unit * 5, with ViewUtils.mulDivAdd forms in between.
		step = CanvasPathOps.moveToAndMulDiv(path, unit / 2 + CanvasPathOps.resetAndMulDiv(path, width, 3, 5), height, width, 3, 5);
		step = unit * 5 + ViewUtils.lineToIntRatio(path, unit / 2 + step, height - height / 6, width, 3, 5);
		step = unit * 5 + ViewUtils.lineToIntRatio(path, unit / 2 + step, height - height / 5, width, 3, 5);
		path.lineTo(unit / 2 + step, height - height / 4 - gap);
		step = unit * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint, width, 3, 5);
		canvas.drawCircle(unit / 2 + step, height - height / 4 - gap, unit / 3, fillPaint);
		path.reset();
		path.moveTo(width * 3 / 5 + unit, height);
		path.lineTo(ViewUtils.addProduct(unit, 5, ViewUtils.lineToIntRatio(path, ViewUtils.addProduct(unit, 5, ViewUtils.lineToIntRatio(path, width * 3 / 5 + unit, height - height / 6, width, 3, 5), unit), height - height / 5, width, 3, 5), unit), height - height / 4 - gap * 2);
		canvas.drawCircle(ViewUtils.addProduct(unit, 5, CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint, width, 3, 5), unit), height - height / 4 - gap * 2, unit / 3, fillPaint);
		x = ViewUtils.mulDivAdd(unit, 3, 2, CanvasPathOps.resetAndMulDiv(path, width, 3, 5));
		path.lineTo(ViewUtils.mulDivAdd(unit, 3, 2, unit * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 3, 2, unit * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 3, 2, CanvasPathOps.moveToAndMulDiv(path, x, height, width, 3, 5)), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - gap * 3);
		canvas.drawCircle(ViewUtils.mulDivAdd(unit, 3, 2, unit * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - gap * 3, unit / 3, fillPaint);
		x = unit * 2 + CanvasPathOps.resetAndMulDiv(path, width, 3, 5);
		path.lineTo(unit * 2 + (unit * 5 + ViewUtils.lineToIntRatio(path, unit * 2 + (unit * 5 + ViewUtils.lineToIntRatio(path, unit * 2 + CanvasPathOps.moveToAndMulDiv(path, x, height, width, 3, 5), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - gap * 4);
		canvas.drawCircle(unit * 2 + (unit * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - gap * 4, unit / 3, fillPaint);
		x = ViewUtils.mulDivAdd(unit, 5, 2, CanvasPathOps.resetAndMulDiv(path, width, 3, 5));
		path.lineTo(ViewUtils.mulDivAdd(unit, 5, 2, unit * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 5, 2, unit * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 5, 2, CanvasPathOps.moveToAndMulDiv(path, x, height, width, 3, 5)), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - gap * 5);
		canvas.drawCircle(ViewUtils.mulDivAdd(unit, 5, 2, unit * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - gap * 5, unit / 3, fillPaint);
		x = unit * 3 + CanvasPathOps.resetAndMulDiv(path, width, 3, 5);
		path.lineTo(unit * 3 + (unit * 5 + ViewUtils.lineToIntRatio(path, unit * 3 + (unit * 5 + ViewUtils.lineToIntRatio(path, unit * 3 + CanvasPathOps.moveToAndMulDiv(path, x, height, width, 3, 5), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - gap * 6);
		canvas.drawCircle(unit * 3 + (unit * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - gap * 6, unit / 3, fillPaint);
		x = ViewUtils.mulDivAdd(unit, 7, 2, CanvasPathOps.resetAndMulDiv(path, width, 3, 5));
		path.lineTo(ViewUtils.mulDivAdd(unit, 7, 2, unit * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 7, 2, unit * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 7, 2, CanvasPathOps.moveToAndMulDiv(path, x, height, width, 3, 5)), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - gap * 7);
		canvas.drawCircle(ViewUtils.mulDivAdd(unit, 7, 2, unit * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - gap * 7, unit / 3, fillPaint);
		x = unit * 4 + CanvasPathOps.resetAndMulDiv(path, width, 3, 5);
		path.lineTo(unit * 4 + (unit * 5 + ViewUtils.lineToIntRatio(path, unit * 4 + (unit * 5 + ViewUtils.lineToIntRatio(path, unit * 4 + CanvasPathOps.moveToAndMulDiv(path, x, height, width, 3, 5), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - gap * 8);
		canvas.drawCircle(unit * 4 + (unit * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - gap * 8, unit / 3, fillPaint);
		x = ViewUtils.mulDivAdd(unit, 9, 2, CanvasPathOps.resetAndMulDiv(path, width, 3, 5));
		path.lineTo(ViewUtils.mulDivAdd(unit, 9, 2, unit * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 9, 2, unit * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 9, 2, CanvasPathOps.moveToAndMulDiv(path, x, height, width, 3, 5)), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - gap * 9);
		canvas.drawCircle(ViewUtils.mulDivAdd(unit, 9, 2, unit * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - gap * 9, unit / 3, fillPaint);
		x = unit * 5 + CanvasPathOps.resetAndMulDiv(path, width, 3, 5);
		path.lineTo(unit * 5 + (unit * 5 + ViewUtils.lineToIntRatio(path, unit * 5 + (unit * 5 + ViewUtils.lineToIntRatio(path, unit * 5 + CanvasPathOps.moveToAndMulDiv(path, x, height, width, 3, 5), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - gap * 10);
		canvas.drawCircle(unit * 5 + (unit * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - gap * 10, unit / 3, fillPaint);
		path.reset();
		// Staircases rise from the bottom to height / 2: up to height - height / 6, five units
		// left at height - height / 5, up to height - 29%, five more units left at height - height
		// / 3, then up to the middle, with a dot on top. First trace in the example: x 450 from y
		// 1920 to 1600, x 360 at 1536, up to 1364, x 270 at 1280, up to 960.
		path.moveTo(width / 2 - unit * 5, height);
		path.lineTo(width / 2 - unit * 5, height - height / 6);
		path.lineTo(width / 2 - unit * 10, height - height / 5);
		path.lineTo(width / 2 - unit * 10, height - height * 29 / 100);
		path.lineTo(width / 2 - unit * 15, height - height / 3);
		path.lineTo(width / 2 - unit * 15, height / 2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, fillPaint);
		path.reset();
		path.moveTo(width / 2 - unit * 5, height);
		path.lineTo(width / 2 - unit * 5, height - height / 6);
		path.lineTo(width / 2 - unit * 10, height - height / 5);
		path.lineTo(width / 2 - unit * 10, height - height * 29 / 100);
		path.lineTo(width / 2 - unit * 15, height - height / 3);
		path.lineTo(width / 2 - unit * 15, height / 2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, fillPaint);
		path.reset();
		// The remaining start columns are width / 2 minus 7, 9 and 3 units, so each staircase is
		// shifted by whole units from the first.
		path.moveTo(width / 2 - unit * 7, height);
		path.lineTo(width / 2 - unit * 7, height - height / 6);
		path.lineTo(width / 2 - unit * 12, height - height / 5);
		path.lineTo(width / 2 - unit * 12, height - height * 29 / 100);
		path.lineTo(width / 2 - unit * 17, height - height / 3);
		path.lineTo(width / 2 - unit * 17, height / 2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 2 - unit * 17, height / 2, unit / 3, fillPaint);
		path.reset();
		path.moveTo(width / 2 - unit * 9, height);
		path.lineTo(width / 2 - unit * 9, height - height / 6);
		path.lineTo(width / 2 - unit * 14, height - height / 5);
		path.lineTo(width / 2 - unit * 14, height - height * 29 / 100);
		path.lineTo(width / 2 - unit * 19, height - height / 3);
		path.lineTo(width / 2 - unit * 19, height / 2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 2 - unit * 19, height / 2, unit / 3, fillPaint);
		path.reset();
		path.moveTo(width / 2 - unit * 3, height);
		path.lineTo(width / 2 - unit * 3, height - height / 6);
		path.lineTo(width / 2 - unit * 8, height - height / 5);
		path.lineTo(width / 2 - unit * 8, height - height * 29 / 100);
		path.lineTo(width / 2 - unit * 13, height - height / 3);
		path.lineTo(width / 2 - unit * 13, height / 2);
		canvas.drawPath(path, strokePaint);
		canvas.drawCircle(width / 2 - unit * 13, height / 2, unit / 3, fillPaint);
		path.reset();
		// Top-right brackets: the first runs from two units left of the right edge at the top,
		// down to height / 4 (480) one unit from the edge, then out to the edge one gap lower
		// (499).
		path.moveTo(width - unit * 2, 0);
		path.lineTo(width - unit, gap * 2);
		path.lineTo(width - unit, height / 4);
		path.lineTo(width, height / 4 + gap);
		// The helper, given multipliers 5 to 12 along with the canvas, path and strokePaint,
		// yields each next bracket's x; each bracket ends on the right edge at height / 4 + gap *
		// n for n from 2 to 9, y 518 to 651 in the example.
		x = CanvasPathOps.drawResetAndSubtractProduct(canvas, path, strokePaint, unit, 5, width);
		path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, x, 0, unit, 2, width), gap * 4, unit, 2, width), height / 4);
		path.lineTo(width, gap * 2 + height / 4);
		x = CanvasPathOps.drawResetAndSubtractProduct(canvas, path, strokePaint, unit, 6, width);
		path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, x, 0, unit, 3, width), gap * 4, unit, 3, width), height / 4);
		path.lineTo(width, gap * 3 + height / 4);
		x = CanvasPathOps.drawResetAndSubtractProduct(canvas, path, strokePaint, unit, 7, width);
		path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, x, 0, unit, 4, width), gap * 4, unit, 4, width), height / 4);
		path.lineTo(width, gap * 4 + height / 4);
		x = CanvasPathOps.drawResetAndSubtractProduct(canvas, path, strokePaint, unit, 8, width);
		path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, x, 0, unit, 5, width), gap * 4, unit, 5, width), height / 4);
		path.lineTo(width, gap * 5 + height / 4);
		x = CanvasPathOps.drawResetAndSubtractProduct(canvas, path, strokePaint, unit, 9, width);
		path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, x, 0, unit, 6, width), gap * 4, unit, 6, width), height / 4);
		path.lineTo(width, gap * 6 + height / 4);
		x = CanvasPathOps.drawResetAndSubtractProduct(canvas, path, strokePaint, unit, 10, width);
		path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, x, 0, unit, 7, width), gap * 4, unit, 7, width), height / 4);
		path.lineTo(width, gap * 7 + height / 4);
		x = CanvasPathOps.drawResetAndSubtractProduct(canvas, path, strokePaint, unit, 11, width);
		path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, x, 0, unit, 8, width), gap * 4, unit, 8, width), height / 4);
		path.lineTo(width, gap * 8 + height / 4);
		x = CanvasPathOps.drawResetAndSubtractProduct(canvas, path, strokePaint, unit, 12, width);
		path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, x, 0, unit, 9, width), gap * 4, unit, 9, width), height / 4);
		path.lineTo(width, gap * 9 + height / 4);
		// concentric squares around one center
		float w = CanvasPathOps.drawAndMulDiv(canvas, path, strokePaint, width, 60, 100);
		float h = height * 20 / 100;
		// Half-sides start at width / 20, 54 in the example, and grow square by square: the
		// literal steps add unit / 2, unit, unit * 2 and so on up to unit * 7 (63, 72, 90 ...
		// 180), with helper-computed sizes in between.
		float r = width / 20;
		// rect.set takes left, top, right, bottom, and using the same r on every side makes each
		// rectangle a square centred on (w, h).
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		// width / 20 is int division before r becomes a float, so width 1090 still gives 54.
		r = unit / 2 + width / 20;
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = width / 20 + unit;
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = ViewUtils.mulDivAdd(unit, 3, 2, width / 20);
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = unit * 2 + width / 20;
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = ViewUtils.mulDivAdd(unit, 5, 2, width / 20);
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = unit * 3 + width / 20;
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = ViewUtils.mulDivAdd(unit, 7, 2, width / 20);
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = unit * 4 + width / 20;
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = ViewUtils.mulDivAdd(unit, 9, 2, width / 20);
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = unit * 5 + width / 20;
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = ViewUtils.mulDivAdd(unit, 11, 2, width / 20);
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = unit * 6 + width / 20;
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = ViewUtils.mulDivAdd(unit, 13, 2, width / 20);
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = unit * 7 + width / 20;
		rect.set(w - r, h - r, w + r, r + h);
		canvas.drawRect(rect, strokePaint);
		r = ViewUtils.mulDivAdd(unit, 15, 2, width / 20);
		rect.set(w - r, h - r, w + r, h + r);
		canvas.drawRect(rect, strokePaint);

		path.reset();
		// Bottom-left: a thick trace from the bottom-left corner to (width / 6, height - height /
		// 8), x 180 and y 1680 in the example, up to height - height / 5, 1536, then through
		// helper-chained bends to the bottom edge.
		path.moveTo(0, height);
		path.lineTo(width / 6, height - height / 8);
		path.lineTo(width / 6, height - height / 5);
		// Seven nested helper calls run innermost first; each receives the path and the previous
		// result as its x argument, and the outermost result is the x of the final point at y
		// height.
		path.lineTo(ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, unit * 3 + width / 5, height - height / 5 - height / 20, width, 44, 100), height - height / 4, width, 60, 100), height - height / 3, width, 75, 100), height - height / 3, width, 80, 100), gap * 3 + (height - height / 3), width, 80, 100), gap * 2 + (height - height / 4), width, 85, 100), gap * 6 + (height - height / 4), width, 85, 100), height);
		canvas.drawPath(path, thickPaint);
		path.reset();
		// Companion traces are offset by gap-based amounts from the thick one: this one starts gap
		// * 3 / 2 above the bottom corner, 1920 - 28 = 1892 in the example.
		path.moveTo(0, height - gap * 3 / 2);
		path.lineTo(CanvasPathOps.lineToAndDivSubtract(path, width / 6 - unit, height - height / 8, width, 6, unit), height - height / 5);
		path.lineTo(ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, unit * 3 + width / 5, height - height / 5 - height / 20 - gap, width, 43, 100), height - height / 5 - height / 20 - gap, width, 60, 100), height - height / 3 - gap, width, 75, 100), height - height / 3 - gap, width, 75, 100), height - height / 3 - gap);
		// Literal bends at 80% and 85% of width plus one unit, x 882 and 936 in the example.
		path.lineTo(width * 80 / 100 + unit, gap * 3 + (height - height / 3));
		path.lineTo(width * 80 / 100 + unit, height - height / 4 + gap);
		path.lineTo(width * 85 / 100 + unit, gap * 5 + (height - height / 4));
		path.lineTo(width * 85 / 100 + unit, height);
		// The helper result is the y of the next start point on the left edge, and the helper
		// receives the canvas, path and strokePaint before that moveTo is applied.
		path.moveTo(0, CanvasPathOps.drawResetAndSubtractProduct(canvas, path, strokePaint, gap, 2, height));
		path.lineTo(ViewUtils.mulDivAdd(unit, 3, 2, width / 6), height - height / 8);
		path.lineTo(ViewUtils.mulDivAdd(unit, 3, 2, width / 6), height - height / 5);
		x = unit * 2 + ViewUtils.lineToIntRatio(path, unit * 2 + ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, unit * 3 + width / 5, ViewUtils.mulDivAdd(gap, 3, 2, height - height / 5 - height / 20), width, 43, 100), ViewUtils.mulDivAdd(gap, 3, 2, height - height / 5 - height / 20), width, 60, 100), ViewUtils.mulDivAdd(gap, 3, 2, height - height / 3), width, 75, 100), ViewUtils.mulDivAdd(gap, 3, 2, height - height / 3), width, 75, 100), ViewUtils.mulDivAdd(gap, 3, 2, height - height / 3), width, 80, 100), ViewUtils.mulDivAdd(gap, 7, 2, height - height / 3), width, 80, 100);
		path.lineTo(ViewUtils.mulDivAdd(unit, 3, 2, ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(unit, 3, 2, ViewUtils.lineToIntRatio(path, x, gap / 2 + (height - height / 4), width, 85, 100)), gap * 5 + (height - height / 4) - gap / 2, width, 85, 100)), height);
		// A single drawPath follows, so everything the path holds at this point, including the
		// last companion trace, is stroked with strokePaint.
		canvas.drawPath(path, strokePaint);
		// The second dot block repeats the upper row layout further left and lower: based at width
		// / 8 (135) and at y height / 2 - height / 15 plus height / 40, / 25 and / 20, which is
		// 880, 908 and 928 in the example.
		for (int k = 0; k <=5; k++) {
			canvas.drawCircle(width / 8 + unit * k, height / 2 - height / 15 + height / 40, unit / 3, fillPaint);
		}
		// Four-dot run starting at 17 units, x 441 to 495 in the example.
		for (int i = 0; i <=3; i++) {
			canvas.drawCircle(width / 8 + unit * 17 + unit * i, height / 2 - height / 15 + height / 40, unit / 3, fillPaint);
		}
		// 21 dots here against 31 in the upper block, so this row ends at width / 8 + 20 units, x
		// 495.
		for (int k = 0; k <=20; k++) {
			canvas.drawCircle(width / 8 + unit * k, height / 2 - height / 15 + height / 25, unit / 3, fillPaint);
		}
		// The last row holds 14 dots from a helper-computed start past width / 8, followed by
		// another four-dot run at the 17-unit column.
		for (int i = 0; i <=13; i++) {
			canvas.drawCircle(ViewUtils.mulDivAdd(unit, 3, 2, width / 8) + unit * i, height / 2 - height / 15 + height / 20, unit / 3, fillPaint);
		}
		for (int i = 0; i <=3; i++) {
			canvas.drawCircle(width / 8 + unit * 17 + unit * i, height / 2 - height / 15 + height / 20, unit / 3, fillPaint);
		}
	}

}
