/*
 * Draws a fixed pattern of thin traces that end in two-tone dots on a black background, scaled to
 * the width and height given to the constructor. The constructor fixes a grid of x steps (width /
 * 25) and y steps (height / 36, offset by height / 16). It picks a color pair from a suffix or
 * from the preset list and builds the paints. onDraw then sizes the dots and stroke from the
 * width, rebuilds one shared Path, strokes it, and stamps the dots on top. setBrightness replaces
 * the color pair and invalidates so the view redraws.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

/**
 * Grid steps are whole numbers because they come from integer divisions, so the pattern scales
 * with the view in whole-pixel steps; only dotSize and stepX add fractional offsets.
 */
public final class LinePatternView extends ColorPickerBase {
	/**
	 * Paint for the smaller inner disc of each dot, colored from colorPair[1]; its color is set
	 * only in the constructor.
	 */
	public final Paint ringPaint;
	/**
	 * Holds every trace, so all of them are stroked with a single drawPath call.
	 */
	public final Path path;
	/**
	 * Two strings in a form Color.parseColor accepts: index 0 colors the traces and outer discs,
	 * index 1 the inner discs. setBrightness replaces the whole array.
	 */
	public String[] colorPair;
	/**
	 * Color digits placed after a brightness-derived prefix, both in the constructor's -1 case and
	 * in setBrightness.
	 */
	public final String hexSuffix;
	/**
	 * Paint for the outer disc of each dot, anti-aliased, colored from colorPair[0] at
	 * construction.
	 */
	public final Paint fillPaint;
	/**
	 * Stroke paint for the traces; its color, style and width are set on every onDraw rather than
	 * here.
	 */
	public final Paint linePaint;

	/**
	 * Stored as floats, so divisions of these fields in onDraw are floating point, unlike the
	 * constructor's integer divisions of the int parameters.
	 */
	public final float width, height;

	/**
	 * Dot radius, width / 45, assigned only in onDraw; any read before the first draw sees 0.
	 */
	public float dotSize;
	/**
	 * width / 40; the traces are stroked at a third of it.
	 */
	public float baseStroke;
	/**
	 * Small x nudge, dotSize / 15, used to push bends and one inner disc just off a grid column.
	 */
	public float stepX;

	/**
	 * Divided from the int parameter, so the quotient is truncated before it becomes a float: a
	 * width of 1080 gives 43, not 43.2.
	 */
	public final float unitX;
	public final float unitY;
	/**
	 * Finer vertical step, height / 36 truncated: a height of 1920 gives 53, not 53.33. Every
	 * gridY value is a multiple of this, not of unitY.
	 */
	public final float unitSmallY;
	/**
	 * gridXn is unitX times n; with unitX 43, gridX5 is 215 and gridX8 is 344.
	 */
	public final float gridX2, gridX3, gridX4, gridX5, gridX8;

	public final float gridX7;
	public final float gridX6;
	public final float gridX10;
	public final float gridX11;
	public final float gridX12;
	public final float gridX15;
	public final float gridX9;

	/**
	 * gridYn is unitSmallY times n; with unitSmallY 53, gridY2 is 106 and gridY31 is 1643.
	 */
	public final float gridY2, gridY3, gridY7, gridY6, gridY9, gridY10, gridY11, gridY12, gridY13, gridY8, gridY16, gridY15, gridY14, gridY17, gridY18, gridY19, gridY20, gridY21, gridY22, gridY23, gridY24, gridY27, gridY28, gridY29, gridY30, gridY31, gridY5, gridY4;

	public final float bottomRowY, lowerRowY, middleRowY, rightColX, centerColX;

	/**
	 * color is a preset index, or -1 together with a non-null suffix to build the pair from the
	 * suffix; addContactIcon only matters in that -1 case.
	 */
	public LinePatternView(final Context context, final int width, final int height, final int color, final String suffix, final boolean addContactIcon) {
		super(context);
		System.currentTimeMillis();
		this.hexSuffix = suffix;
		// -1 with a null suffix takes the else branch, where -1 fails the range check and preset 0
		// is used.
		if (color == -1 && suffix != null) {
			this.colorPair = new String[] { ViewUtils.appendValueText(20, new StringBuilder("#"), suffix), ViewUtils.appendValueText(30, new StringBuilder("#"), "FFFFFF") };
			// With addContactIcon, the pair built just above is discarded and replaced by strings
			// with fixed prefixes.
			if (addContactIcon) this.colorPair = new String[] { ViewUtils.concat("#73", suffix), "#80FFFFFF" };
		} else {
			// Any index outside 0 to size - 1, such as 25 against the 20-entry list, falls back to
			// the first preset.
			final List<String[]> colorList = this.getPossibleColorList();
			if (colorList != null && color >= 0 && color < colorList.size()) {
				this.colorPair = colorList.get(color);
			} else this.colorPair = colorList.get(0);
		}

		this.width = width;
		this.height = height;

		// For a 1080 x 1920 view these give unitX 43, unitY 120 and unitSmallY 53.
		this.unitX = width / 25; this.unitY = height / 16; this.unitSmallY = height / 36;
		this.gridX2 = this.unitX * 2; this.gridX3 = this.unitX * 3; this.gridX4 = this.unitX * 4; this.gridX5 = this.unitX * 5; this.gridX6 = this.unitX * 6; this.gridX7 = this.unitX * 7; this.gridX8 = this.unitX * 8; this.gridX9 = this.unitX * 9; this.gridX10 = this.unitX * 10; this.gridX11 = this.unitX * 11; this.gridX12 = this.unitX * 12; this.gridX15 = this.unitX * 15;
		this.gridY2 = this.unitSmallY * 2; this.gridY3 = this.unitSmallY * 3; this.gridY4 = this.unitSmallY * 4; this.gridY5 = this.unitSmallY * 5; this.gridY6 = this.unitSmallY * 6; this.gridY7 = this.unitSmallY * 7; this.gridY8 = this.unitSmallY * 8; this.gridY9 = this.unitSmallY * 9; this.gridY10 = this.unitSmallY * 10; this.gridY11 = this.unitSmallY * 11; this.gridY12 = this.unitSmallY * 12; this.gridY13 = this.unitSmallY * 13; this.gridY14 = this.unitSmallY * 14; this.gridY15 = this.unitSmallY * 15; this.gridY16 = this.unitSmallY * 16; this.gridY17 = this.unitSmallY * 17; this.gridY18 = this.unitSmallY * 18; this.gridY19 = this.unitSmallY * 19; this.gridY20 = this.unitSmallY * 20; this.gridY21 = this.unitSmallY * 21; this.gridY22 = this.unitSmallY * 22; this.gridY23 = this.unitSmallY * 23; this.gridY24 = this.unitSmallY * 24; this.gridY27 = this.unitSmallY * 27; this.gridY28 = this.unitSmallY * 28; this.gridY29 = this.unitSmallY * 29; this.gridY30 = this.unitSmallY * 30; this.gridY31 = this.unitSmallY * 31;
		// dotSize is still 0 here; it is only computed in onDraw
		this.bottomRowY = height - this.gridY2 - this.dotSize / 2;
		// For 1080 x 1920: bottomRowY is 1920 - 106 = 1814, lowerRowY 106 + 120 = 226, middleRowY
		// 318 + 120 = 438.
		this.lowerRowY = this.gridY2 + this.unitY + this.dotSize / 2;
		this.middleRowY = this.gridY6 + this.unitY + this.dotSize / 2;
		// For width 1080: rightColX is 1080 - 473 = 607 and centerColX 1080 - 129 = 951.
		this.rightColX = width - this.gridX11 - this.dotSize;
		this.centerColX = width - this.gridX3;

		// Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
		// colorPair must already hold valid strings here. fillPaint and ringPaint keep these
		// colors afterwards, because onDraw recolors only linePaint.
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG); this.fillPaint.setColor(Color.parseColor(this.colorPair[0]));
		// Built by ViewUtils.styleAndNewPaint from fillPaint with FILL style, then given its own
		// color from colorPair[1].
		this.ringPaint = ViewUtils.styleAndNewPaint(fillPaint, Paint.Style.FILL, 1); this.ringPaint.setColor(Color.parseColor(this.colorPair[1]));
		this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		this.path = new Path();
	}

	/**
	 * Builds the first color from ViewUtils.appendDifference(brightness, 10, ...) followed by
	 * hexSuffix, and the second from ViewUtils.appendValueText on FFFFFF. invalidate() schedules
	 * onDraw, which reads colorPair[0] for the traces.
	 */
	@Override
	public final void setBrightness(final int brightness) {
		final StringBuilder builder = new StringBuilder("#");
		ViewUtils.appendDifference(brightness, 10, builder);
		this.colorPair = new String[] { builder.append(this.hexSuffix).toString(), ViewUtils.appendValueText(brightness, new StringBuilder("#"), "FFFFFF") };
		this.invalidate();
	}

	/**
	 * No work on a color change; colors here change only through the constructor and
	 * setBrightness.
	 */
	@Override
	public final void onColorChanged() {
	}

	@Override
	public int getDefaultBrightness() {
		return 30;
	}

	/**
	 * Builds a new list on every call, so a caller's edits never reach later calls or the
	 * constructor's lookup. It holds 20 pairs, indexes 0 to 19, and every pair has the same second
	 * string.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		final List<String[]> patterns = new LinkedList<>();

		patterns.add(new String[] { "#26FF0000", "#4DFFFFFF" });
		patterns.add(new String[] { "#26FFCD02", "#4DFFFFFF" });
		patterns.add(new String[] { "#260BD318", "#4DFFFFFF" });
		patterns.add(new String[] { "#2687CEFA", "#4DFFFFFF" });
		patterns.add(new String[] { "#2601FDD7", "#4DFFFFFF" });
		patterns.add(new String[] { "#26FF2D55", "#4DFFFFFF" });
		patterns.add(new String[] { "#26C86EDF", "#4DFFFFFF" });
		patterns.add(new String[] { "#26808000", "#4DFFFFFF" });
		patterns.add(new String[] { "#26F0A30A", "#4DFFFFFF" });
		patterns.add(new String[] { "#26A04000", "#4DFFFFFF" });

		// others
		patterns.add(new String[] { "#26CCCCCC", "#4DFFFFFF" });
		patterns.add(new String[] { "#2676608A", "#4DFFFFFF" });
		patterns.add(new String[] { "#2687794E", "#4DFFFFFF" });
		patterns.add(new String[] { "#26D80073", "#4DFFFFFF" });
		patterns.add(new String[] { "#266D8764", "#4DFFFFFF" });
		patterns.add(new String[] { "#26825A2C", "#4DFFFFFF" });
		patterns.add(new String[] { "#264d79ff", "#4DFFFFFF" });
		patterns.add(new String[] { "#26ff6600", "#4DFFFFFF" });
		patterns.add(new String[] { "#266A00FF", "#4DFFFFFF" });
		patterns.add(new String[] { "#261BA1E2", "#4DFFFFFF" });

		return patterns;
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Fills the whole canvas with black first, so each frame starts from the same background.
		canvas.drawColor(Color.BLACK);

		// For width 1080: dotSize 24, stepX 1.6, baseStroke 27, and a stroke width of 9.
		this.dotSize = this.width / (float) 45; this.stepX = this.dotSize / (float) 15;
		this.baseStroke = this.width / 40;

		// Only a negative width makes baseStroke negative. A width of 0 leaves it at 0, which
		// Android strokes as a hairline.
		if (this.baseStroke < 0) this.baseStroke = 2.0f;

		// Re-read on every draw, so a setBrightness change shows on the traces at the next draw.
		final int color = Color.parseColor(this.colorPair[0]);
		this.linePaint.setColor(color);
		this.linePaint.setStyle(Paint.Style.STROKE);
		this.linePaint.setStrokeWidth(this.baseStroke / 3);

		// path is a field, so without the reset each draw would append to the previous frame's
		// segments.
		this.path.reset();
		// First of the top-edge traces, each of which runs down from the top and turns left to x =
		// 0. This one uses float division of the field, giving 43.2 for width 1080, while the
		// later ones use the truncated grid values.
		this.path.moveTo(this.width / 25, 0);
		this.path.lineTo(this.width / 25, this.unitY);
		this.path.lineTo(0, this.unitY);

		// The CanvasPathOps and ViewUtils helpers receive path, and their return value becomes a
		// coordinate of the enclosing lineTo. Java evaluates these arguments before the outer
		// call, so anything a helper appends lands before the outer segment.
		this.path.moveTo(this.gridX2, 0);
		this.path.lineTo(0, CanvasPathOps.lineToAndAdd(this.unitY, this.unitSmallY, this.path, this.gridX2, this.unitY, this.unitSmallY));

		// Each next top-edge trace starts one unitX further right and leaves lower on the left
		// edge; the explicit ends show the step: gridX3 at unitY + gridY2, gridX5 at unitY +
		// gridY4, gridX7 at unitY + gridY6, gridX10 at unitY + gridY9.
		this.path.moveTo(this.gridX3, 0);
		this.path.lineTo(this.gridX3, this.unitY + this.gridY2); this.path.lineTo(0, this.unitY + this.gridY2);

		// From here, traces drop to a shared depth (lowerRowY for gridX4 to gridX6, middleRowY for
		// gridX8 to gridX11). They then angle to a bend just right of a column (gridX3 + stepX or
		// gridX7 + stepX) before running left.
		this.path.moveTo(this.gridX4, 0);
		this.path.lineTo(this.gridX4, this.lowerRowY); this.path.lineTo(0, CanvasPathOps.lineToAndAdd(this.unitY, this.gridY3, this.path, this.gridX3 + this.stepX, this.unitY, this.gridY3));

		this.path.moveTo(this.gridX5, 0);
		this.path.lineTo(this.gridX5, this.lowerRowY); this.path.lineTo(this.gridX3 + this.stepX, this.unitY + this.gridY4); this.path.lineTo(0, this.unitY + this.gridY4);

		this.path.moveTo(this.gridX6, 0);
		this.path.lineTo(this.gridX6, this.lowerRowY); this.path.lineTo(0, CanvasPathOps.lineToAndAdd(this.unitY, this.gridY5, this.path, this.gridX3 + this.stepX, this.unitY, this.gridY5));

		this.path.moveTo(this.gridX7, 0);
		this.path.lineTo(this.gridX7, this.unitY + this.gridY6); this.path.lineTo(0, this.unitY + this.gridY6);

		this.path.moveTo(this.gridX8, 0);
		this.path.lineTo(this.gridX8, this.middleRowY); this.path.lineTo(this.gridX7 + this.stepX, this.unitY + this.gridY7); this.path.lineTo(0, this.unitY + this.gridY7);

		this.path.moveTo(this.gridX9, 0);
		this.path.lineTo(this.gridX9, this.middleRowY); this.path.lineTo(0, CanvasPathOps.lineToAndAdd(this.unitY, this.gridY8, this.path, this.gridX7 + this.stepX, this.unitY, this.gridY8));

		this.path.moveTo(this.gridX10, 0);
		this.path.lineTo(this.gridX10, this.middleRowY); this.path.lineTo(this.gridX7 + this.stepX, this.unitY + this.gridY9); this.path.lineTo(0, this.unitY + this.gridY9);

		this.path.moveTo(this.gridX11, 0);
		this.path.lineTo(this.gridX11, this.middleRowY); this.path.lineTo(0, ViewUtils.lineToSumAndMultiplyAdd(this.unitY, this.gridY10, this.path, this.stepX + this.gridX7, this.unitSmallY, 10, this.unitY));

		// Vertical at gridX12 (written unitX * 12) ending at unitY + gridY4, the center of the dot
		// drawn at gridX12.
		this.path.moveTo(this.unitX * 12, 0);
		this.path.lineTo(this.unitX * 12, this.unitY + this.gridY4);

		// Three nested brackets open on the left edge. This outer one spans rows gridY11 to
		// gridY23 out to gridX3, the next gridY12 to gridY22 out to gridX2, and the innermost
		// gridY13 to gridY21 out to unitX; all rows are offset by unitY.
		this.path.moveTo(0, this.unitY + this.gridY11);
		this.path.lineTo(this.gridX3, this.unitY + this.gridY11);
		this.path.lineTo(this.gridX3, this.unitY + this.gridY23);
		this.path.lineTo(0, this.unitY + this.gridY23);

		this.path.moveTo(0, this.unitY + this.gridY12);
		this.path.lineTo(this.gridX2, ViewUtils.lineToSumAndMultiplyAdd(this.unitY, this.gridY12, this.path, this.gridX2, this.unitSmallY, 22, this.unitY));
		this.path.lineTo(0, this.unitY + this.unitSmallY * 22);

		this.path.moveTo(0, this.unitY + this.gridY13);
		this.path.lineTo(this.unitX, this.unitY + this.gridY13);
		this.path.lineTo(this.unitX, this.unitY + this.gridY21);
		this.path.lineTo(0, this.unitY + this.gridY21);

		// Diagonal traces from the left edge to the bottom edge start here; their bottom x
		// positions are measured back from width by grid steps, so they keep their spacing from
		// the right edge.
		this.path.moveTo(0, this.unitY + this.gridY24);
		this.path.lineTo(CanvasPathOps.lineToAndSubtract(this.unitY, this.gridY24, this.path, this.dotSize + this.gridX5, this.width, this.gridX5), this.bottomRowY);
		this.path.lineTo(this.width - this.gridX5, this.height);

		this.path.moveTo(0, this.unitY + this.gridY27);
		this.path.lineTo(this.dotSize * 2 + ViewUtils.lineToAndSubtract(this.height, this.gridY2, this.path,
				this.dotSize * 2 + CanvasPathOps.lineToAndSubtract(this.unitY, this.gridY27, this.path, this.gridX9, this.width, this.gridX8),
				this.width, this.gridX8), this.height);

		this.path.moveTo(0, this.unitY + this.gridY28);
		this.path.lineTo(ViewUtils.lineToAndSubtract(this.height, this.gridY2, this.path,
				CanvasPathOps.lineToAndSubtract(this.unitY, this.gridY28, this.path, this.gridX9, this.width, this.gridX9) + this.dotSize,
				this.width, this.gridX9) + this.dotSize, this.height);

		// Each of these runs right to gridX9, angles down to height - gridY2, then drops to the
		// bottom. The drops sit at width - gridX10, width - gridX11 - dotSize and width - gridX12
		// - 2 * dotSize, each further left than the last.
		this.path.moveTo(0, this.unitY + this.gridY29);
		this.path.lineTo(this.gridX9, this.unitY + this.gridY29);
		this.path.lineTo(this.width - this.gridX10, this.height - this.gridY2);
		this.path.lineTo(this.width - this.gridX10, this.height);

		this.path.moveTo(0, this.unitY + this.gridY30);
		this.path.lineTo(this.gridX9, this.unitY + this.gridY30);
		this.path.lineTo(this.width - this.gridX11 - this.dotSize, this.height - this.gridY2);
		this.path.lineTo(this.width - this.gridX11 - this.dotSize, this.height);

		this.path.moveTo(0, this.unitY + this.gridY31);
		this.path.lineTo(this.gridX9, this.unitY + this.gridY31);
		this.path.lineTo(this.width - this.gridX12 - this.dotSize * 2, this.height - this.gridY2 + this.dotSize / 2);
		this.path.lineTo(this.width - this.gridX12 - this.dotSize * 2, this.height);

		// Corner trace: right along height - unitSmallY to gridX5, then down to the bottom edge.
		this.path.moveTo(0, this.height - this.unitSmallY);
		this.path.lineTo(this.gridX5, this.height - this.unitSmallY);
		this.path.lineTo(this.gridX5, this.height);

		// Ends at (gridX9, bottomRowY), the center of a dot drawn below.
		this.path.moveTo(0, this.bottomRowY);
		this.path.lineTo(this.gridX9, this.bottomRowY);

		// Top-right traces run left from the right edge and turn up to the top. Each next one is
		// one unitSmallY lower and turns one unitX further left, from (width - gridX4, unitSmallY)
		// to (width - gridX8, gridY5).
		this.path.moveTo(this.width, this.unitSmallY);
		this.path.lineTo(this.width - this.gridX4, this.unitSmallY);
		this.path.lineTo(this.width - this.gridX4, 0);

		this.path.moveTo(this.width, this.gridY2);
		this.path.lineTo(this.width - this.gridX5, this.gridY2);
		this.path.lineTo(this.width - this.gridX5, 0);

		this.path.moveTo(this.width, this.gridY3);
		this.path.lineTo(this.width - this.gridX6, this.gridY3);
		this.path.lineTo(this.width - this.gridX6, 0);

		this.path.moveTo(this.width, this.gridY4);
		this.path.lineTo(this.width - this.gridX7, this.gridY4);
		this.path.lineTo(this.width - this.gridX7, 0);

		this.path.moveTo(this.width, this.gridY5);
		this.path.lineTo(this.width - this.gridX8, this.gridY5);
		this.path.lineTo(this.width - this.gridX8, 0);

		// These two break that step with a slanted bend before reaching the top at width - gridX9
		// and width - gridX10. The second bend's point comes from a ViewUtils.lineToRatioY call
		// that is given path.
		this.path.moveTo(this.width, this.gridY6);
		this.path.lineTo(this.width - this.gridX8 - this.dotSize / 2, this.gridY6);
		this.path.lineTo(this.width - this.gridX9 - this.dotSize / 20, this.dotSize / 2 + this.gridY5);
		this.path.lineTo(this.width - this.gridX9, 0);

		this.path.moveTo(this.width, this.gridY7);
		this.path.lineTo(this.width - this.gridX8 - this.dotSize / 2, this.gridY7);
		ViewUtils.lineToRatioY(this.dotSize, 2, this.gridY5, this.path, this.width - this.gridX10 - this.dotSize / 20);
		this.path.lineTo(this.width - this.gridX10, 0);

		// This horizontal passes through the three dots drawn at width - gridX11, width - gridX8
		// and width - gridX5 on row gridY8.
		this.path.moveTo(this.width, this.gridY8);
		this.path.lineTo(this.width - this.gridX11, this.gridY8);
		this.path.lineTo(this.width - this.gridX11, 0);

		// Vertical from the top ending at the center of the dot at (width - gridX12, dotSize / 2 +
		// gridY6).
		this.path.moveTo(this.width - this.gridX12, 0);
		this.path.lineTo(this.width - this.gridX12, this.dotSize / 2 + this.gridY6);

		// Long traces start from the right edge at gridY9 to gridY14. Each drops to unitY +
		// gridY12, then angles to rightColX on successive rows (gridY13, gridY14 and on). It
		// crosses left to a column that moves one unitX right per trace (gridX4 to gridX9) and
		// finally returns to the right edge.
		this.path.moveTo(this.width, this.gridY9);
		this.path.lineTo(this.width - this.gridX11 + this.dotSize, this.gridY9);
		this.path.lineTo(this.width - this.gridX11 + this.dotSize, this.unitY + this.gridY12);
		this.path.lineTo(this.rightColX, this.unitY + this.gridY13);
		this.path.lineTo(this.gridX4, CanvasPathOps.lineToAndAdd(this.unitY, this.gridY13, this.path, this.rightColX, this.unitY, this.gridY13));
		// Runs down column gridX4 to unitY + gridY22, the lowest of the four dots stacked in that
		// column.
		this.path.lineTo(this.gridX4, this.unitY + this.unitSmallY * 22);
		this.path.lineTo(this.width, ViewUtils.lineToAndSubtract(this.height, this.gridY3, this.path, this.width - this.gridX4, this.height, this.gridY3));

		this.path.moveTo(this.width, this.gridY10);
		this.path.lineTo(this.width - this.gridX10 + this.dotSize, this.gridY10);
		this.path.lineTo(this.width - this.gridX10 + this.dotSize, this.unitY + this.gridY12);
		this.path.lineTo(this.rightColX, this.unitY + this.gridY14);

		this.path.lineTo(ViewUtils.lineToAndSubtract(ViewUtils.lineToSumAndMultiplyAdd(this.unitY, this.gridY14, this.path, this.gridX5, this.unitSmallY, 22, this.unitY),
				this.dotSize, this.path, this.gridX5, this.width, this.gridX4), this.height - this.gridY4);
		this.path.lineTo(this.width, this.height - this.gridY4);

		this.path.moveTo(this.width, this.gridY11);
		this.path.lineTo(this.width - this.gridX9 + this.dotSize, this.gridY11);
		this.path.lineTo(this.width - this.gridX9 + this.dotSize, this.unitY + this.gridY12);
		this.path.lineTo(this.rightColX, this.unitY + this.gridY15);
		this.path.lineTo(this.gridX6, this.unitY + this.gridY15);
		this.path.lineTo(this.gridX6, this.unitY + this.gridY21);

		this.path.lineTo(this.width, ViewUtils.lineToAndSubtract(this.height, this.gridY5, this.path, this.width - this.gridX4, this.height, this.gridY5));

		this.path.moveTo(this.width, this.gridY12);
		this.path.lineTo(this.width - this.gridX8 + this.dotSize, this.gridY12);
		this.path.lineTo(this.width - this.gridX8 + this.dotSize, this.unitY + this.gridY12);
		this.path.lineTo(this.rightColX, this.unitY + this.gridY16);
		this.path.lineTo(this.gridX7, this.unitY + this.gridY16);
		this.path.lineTo(this.gridX7, this.gridY21 + this.unitY - this.dotSize);
		// The nested helpers run innermost first, so their segments go in that order: the one
		// seeded with width - gridX15 first, then the two outer ones, and only then the lineTo to
		// height - gridY6.
		this.path.lineTo(ViewUtils.lineToAndSubtract(this.height, this.gridY11, this.path,
				ViewUtils.lineToAndSubtract(this.height, this.gridY12, this.path,
						ViewUtils.lineToAndSubtract(this.height, this.gridY12, this.path, this.width - this.gridX15, this.width, this.gridX3) - this.dotSize * 2,
						this.width, this.gridX3),
				this.width, this.gridX3), this.height - this.gridY6);
		this.path.lineTo(this.width, this.height - this.gridY6);

		this.path.moveTo(this.width, this.gridY13);
		this.path.lineTo(this.width - this.gridX7 + this.dotSize, this.gridY13);
		this.path.lineTo(this.width - this.gridX7 + this.dotSize, this.unitY + this.gridY12);
		this.path.lineTo(this.rightColX, this.unitY + this.gridY17);
		this.path.lineTo(this.gridX8, this.unitY + this.gridY17);
		this.path.lineTo(this.gridX8, this.unitY + this.gridY20);
		this.path.lineTo(this.width - this.gridX15, this.height - this.gridY13);
		this.path.lineTo(this.width - this.gridX2 - this.dotSize * 2, this.height - this.gridY13);
		this.path.lineTo(this.width - this.gridX2, this.height - this.gridY12);
		this.path.lineTo(this.width - this.gridX2, this.height - this.gridY7);
		this.path.lineTo(this.width, this.height - this.gridY7);

		this.path.moveTo(this.width, this.gridY14);
		this.path.lineTo(this.width - this.gridX6 + this.dotSize, this.gridY14);
		this.path.lineTo(this.width - this.gridX6 + this.dotSize, this.unitY + this.gridY12);
		this.path.lineTo(this.rightColX, this.unitY + this.gridY18);
		this.path.lineTo(this.gridX9, this.unitY + this.gridY18);
		this.path.lineTo(this.gridX9, this.unitY + this.gridY19 + this.dotSize);
		this.path.lineTo(this.width - this.gridX15, this.height - this.gridY14);
		// Three nested helpers again run innermost first; the outermost result is the y where this
		// trace meets the right edge.
		this.path.lineTo(this.width,
				ViewUtils.lineToAndSubtract(this.height, this.gridY8, this.path,
						ViewUtils.lineToAndSubtract(this.height, this.gridY12, this.path,
								ViewUtils.lineToAndSubtract(this.height, this.gridY14, this.path, this.width - this.gridX2 - this.dotSize * 2, this.width, this.unitX),
								this.width, this.unitX),
						this.height, this.gridY8));
		// Traces starting at gridY15 to gridY17 stay in the right part of the view and return to
		// the right edge lower down; the gridY18 and gridY19 ones end at dots.
		this.path.moveTo(this.width, this.gridY15);
		this.path.lineTo(this.width - this.gridX5, this.gridY15);
		this.path.lineTo(this.rightColX, this.unitY + this.gridY19 + this.dotSize);
		this.path.lineTo(CanvasPathOps.lineToAndSubtract(this.unitY + this.gridY19, this.dotSize, this.path, this.width - this.gridX3, this.width, this.unitX),
				this.gridY21 + this.unitY + this.dotSize);
		this.path.lineTo(this.width, this.gridY21 + this.unitY + this.dotSize);
		this.path.moveTo(this.width, this.gridY16);
		this.path.lineTo(this.width - this.gridX4 - this.dotSize, this.gridY16);
		this.path.lineTo(this.width - this.gridX10 + this.dotSize, (this.unitY + this.gridY19) - this.dotSize / 2);
		this.path.lineTo(this.width - this.gridX3, (this.unitY + this.gridY19) - this.dotSize / 2);
		this.path.lineTo(this.width - this.unitX, this.gridY20 + this.unitY + this.dotSize);
		this.path.lineTo(this.width, this.gridY20 + this.unitY + this.dotSize);

		this.path.moveTo(this.width, this.gridY17);
		this.path.lineTo(this.width - this.gridX3 - this.dotSize * 2, this.gridY17);
		this.path.lineTo(this.width - this.gridX5, (this.unitY + this.gridY16) - this.dotSize / 2);

		this.path.lineTo(CanvasPathOps.lineToAndSubtract(this.unitY, this.gridY17, this.path, this.width - this.gridX5, this.width, this.gridX4), this.gridY18 + this.unitY);
		this.path.lineTo(this.width, this.gridY18 + this.unitY);
		// Stubs ending at (width - gridX3, gridY18) and (width - gridX3, gridY19), the centers of
		// two centerColX dots.
		this.path.moveTo(this.width, this.gridY18);
		this.path.lineTo(this.width - this.gridX3, this.gridY18);

		this.path.moveTo(this.width, this.gridY19);
		this.path.lineTo(this.width - this.gridX3, this.gridY19);
		// All traces are stroked before any dot, so the dots cover the trace ends they sit on.
		canvas.drawPath(this.path, this.linePaint);

		// Outer discs, radius dotSize in fillPaint. Most centers here are repeated in the
		// inner-disc block below, so a new dot needs a call in each block.
		canvas.drawCircle(this.gridX4, this.dotSize / 2 + (this.unitY + this.unitSmallY), this.dotSize, this.fillPaint);
		canvas.drawCircle(this.gridX5, this.unitY, this.dotSize, this.fillPaint);
		canvas.drawCircle(this.unitX + this.stepX, this.unitY + this.gridY5, this.dotSize,
				this.fillPaint);

		canvas.drawCircle(this.gridX3, this.unitY + this.gridY5, this.dotSize, this.fillPaint);

		canvas.drawCircle(this.gridX5 + this.dotSize, this.unitY + this.gridY24, this.dotSize,
				this.fillPaint);

		canvas.drawCircle(this.gridX3, this.unitY + this.gridY31, this.dotSize, this.fillPaint);
		canvas.drawCircle(this.gridX5, this.unitY + this.gridY31, this.dotSize, this.fillPaint);

		// The x coordinate here is gridX12, the same as the matching ring below.
		canvas.drawCircle(this.gridX12, this.gridY4 + this.unitY, this.dotSize, this.fillPaint);

		canvas.drawCircle(this.gridX9, this.bottomRowY, this.dotSize, this.fillPaint);

		// Four dots in column gridX4, rows three unitSmallY apart (gridY13, gridY16, gridY19,
		// gridY22).
		canvas.drawCircle(this.gridX4, this.unitY + this.gridY13, this.dotSize, this.fillPaint);

		canvas.drawCircle(this.gridX4, this.unitY + this.gridY16, this.dotSize, this.fillPaint);

		canvas.drawCircle(this.gridX4, this.unitY + this.gridY19, this.dotSize, this.fillPaint);
		canvas.drawCircle(this.gridX4, this.unitY + this.gridY22, this.dotSize, this.fillPaint);
		canvas.drawCircle(this.width - this.gridX12, this.dotSize / 2 + this.gridY6, this.dotSize,
				this.fillPaint);

		// Three dots in column centerColX (width - gridX3), at rows gridY19, gridY18 and gridY3,
		// each on a right-edge trace.
		canvas.drawCircle(this.centerColX, this.gridY19, this.dotSize, this.fillPaint);
		canvas.drawCircle(this.centerColX, this.gridY18, this.dotSize, this.fillPaint);
		canvas.drawCircle(this.centerColX, this.gridY3, this.dotSize, this.fillPaint);

		canvas.drawCircle(this.width - this.gridX11, this.gridY8, this.dotSize, this.fillPaint);
		canvas.drawCircle(this.width - this.gridX8, this.gridY8, this.dotSize, this.fillPaint);

		canvas.drawCircle(this.width - this.gridX5, this.gridY8, this.dotSize, this.fillPaint);
		canvas.drawCircle(this.width - this.gridX7, this.gridY5, this.dotSize, this.fillPaint);
		canvas.drawCircle(this.width - this.gridX4, this.height - this.gridY3, this.dotSize,
				this.fillPaint);

		// Inner discs, radius dotSize / 2 in ringPaint, drawn after every outer disc so they sit
		// on top; for width 1080 that is 12 inside 24.
		canvas.drawCircle(this.gridX4, this.dotSize / 2 + (this.unitY + this.unitSmallY),
				(this.dotSize / 2), this.ringPaint);
		canvas.drawCircle(this.gridX5, this.unitY, this.dotSize / 2, this.ringPaint);
		canvas.drawCircle(this.unitX + this.stepX, this.unitY + this.gridY5, this.dotSize / 2,
				this.ringPaint);

		canvas.drawCircle(this.stepX + this.gridX3, this.unitY + this.gridY5, this.dotSize / 2,
				this.ringPaint);

		canvas.drawCircle(this.gridX5 + this.dotSize, this.unitY + this.gridY24, this.dotSize / 2,
				this.ringPaint);

		canvas.drawCircle(this.gridX3, this.unitY + this.gridY31, this.dotSize / 2,
				this.ringPaint);
		canvas.drawCircle(this.gridX5, this.unitY + this.gridY31, this.dotSize / 2,
				this.ringPaint);

		canvas.drawCircle(this.gridX12, this.gridY4 + this.unitY, this.dotSize / 2, this.ringPaint);

		canvas.drawCircle(this.gridX9, this.bottomRowY, this.dotSize / 2, this.ringPaint);

		canvas.drawCircle(this.gridX4, this.unitY + this.gridY13, this.dotSize / 2,
				this.ringPaint);

		canvas.drawCircle(this.gridX4, this.unitY + this.gridY16, this.dotSize / 2,
				this.ringPaint);

		canvas.drawCircle(this.gridX4, this.unitY + this.gridY19, this.dotSize / 2,
				this.ringPaint);
		canvas.drawCircle(this.gridX4, this.unitY + this.gridY22, this.dotSize / 2,
				this.ringPaint);
		canvas.drawCircle(this.width - this.gridX12, this.dotSize / 2 + this.gridY6,
				this.dotSize / 2, this.ringPaint);

		canvas.drawCircle(this.centerColX, this.gridY19, this.dotSize / 2, this.ringPaint);
		canvas.drawCircle(this.centerColX, this.gridY18, this.dotSize / 2, this.ringPaint);
		canvas.drawCircle(this.centerColX, this.gridY3, this.dotSize / 2, this.ringPaint);

		canvas.drawCircle(this.width - this.gridX11, this.gridY8, this.dotSize / 2, this.ringPaint);
		canvas.drawCircle(this.width - this.gridX8, this.gridY8, this.dotSize / 2, this.ringPaint);

		canvas.drawCircle(this.width - this.gridX5, this.gridY8, this.dotSize / 2,
				this.ringPaint);
		canvas.drawCircle(this.width - this.gridX7, this.gridY5, this.dotSize / 2, this.ringPaint);
		canvas.drawCircle(this.width - this.gridX4, this.height - this.gridY3, this.dotSize / 2,
				this.ringPaint);
	}

}
