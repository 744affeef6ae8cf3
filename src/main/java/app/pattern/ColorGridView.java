/*
 * Draws a decorative pattern on black: a staggered brick grid over the whole view, then a centred
 * closed outline holding two small crosses, a short vertical stroke and a downward-bowing curve.
 * The constructor derives all sizes from width and height and picks a colour array, either built
 * from colorHex through ViewUtils or taken from the preset list. setBrightness replaces that array
 * and invalidates, and onDraw reads entries 0 to 3 of whatever array is current. The two Paint
 * fields are reconfigured step by step during each draw, so settings left by one figure carry into
 * the next.
 */
package app.pattern;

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


public final class ColorGridView extends ColorPickerBase {

	public final Path path;
	public final Paint fillPaint;
	public final float width;
	public final float height;
	public final Paint strokePaint;
	/**
	 * strokeUnit is width/40 and cellUnit width/10; for a 400-pixel-wide view they are 10 and 40,
	 * so the centred outline spans 160 pixels across.
	 */
	public final float strokeUnit;
	public final float centerX;
	public final float centerY;
	public final CornerPathEffect cornerEffect;
	public final float cellUnit;
	public final String colorHex;
	public final BlurMaskFilter outerBlur;
	public final BlurMaskFilter innerBlur;
	/**
	 * Replaced whole by the constructor and setBrightness; in onDraw index 0 colours the grid, 1
	 * the outline stroke, 2 the blurred glow and 3 the fill colour of the inner marks.
	 */
	public String[] colors;

	public ColorGridView(Context context, float width, float height, int index, String colorHex) {
		super(context);
		this.width = width;
		this.height = height;
		this.strokeUnit = width / 40f;
		this.centerX = width / 2f;
		this.centerY = height / 2f;
		this.cellUnit = width / 10f;
		this.colorHex = colorHex;
		// The derived branch needs both index -1 and a non-null colorHex; index -1 with a null
		// colorHex falls to the presets and becomes 0. Entries 2 and 3 are the same calls
		// setBrightness(40) makes, 40 being getDefaultBrightness.
		if (index == -1 && colorHex != null)
			colors = new String[] { ViewUtils.appendValueText(20, new StringBuilder("#"), colorHex).toString(),
					ViewUtils.appendValueText(30, new StringBuilder("#"), colorHex).toString(),
					ViewUtils.appendValueText(40, new StringBuilder("#"), colorHex).toString(),
					ViewUtils.appendValueText(40, new StringBuilder("#"), "FFFFFF").toString() };
		else {
			List<String[]> list = getPossibleColorList();
			// A null list or an index outside 0..size-1, such as 25 with the 20 presets, selects
			// preset 0.
			if (list == null || index < 0 || index >= list.size())
				index = 0;
			// Each preset holds one entry, yet onDraw reads colors[0] through colors[3], so a
			// preset only draws without error after setBrightness has replaced the array.
			colors = list.get(index);
		}

		path = new Path();
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setColor(Color.BLACK);
		strokePaint = ViewUtils.styleAndNewPaint(fillPaint, Paint.Style.FILL, 1);
		strokePaint.setStrokeWidth(2.2f);
		// colors[0], the colour onDraw's first strokes (the grid) take; a preset holds only that one.
		strokePaint.setColor(Color.parseColor(colors[0]));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setDither(true);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);

		// Blur radii follow strokeUnit: at width 400 the outline glow spreads 10 pixels and the
		// marks' glow 2.5, and OUTER draws only outside the shape.
		outerBlur = new BlurMaskFilter(strokeUnit, BlurMaskFilter.Blur.OUTER);
		innerBlur = new BlurMaskFilter(strokeUnit / 4f, BlurMaskFilter.Blur.OUTER);
		cornerEffect = new CornerPathEffect(2 * strokeUnit);
	}

	@Override
	public int getDefaultBrightness() {
		return 40;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> list = new LinkedList<>();
		list.add(new String[] { "#26FF0000" });
		list.add(new String[] { "#26FFCD02" });
		list.add(new String[] { "#260BD318" });
		list.add(new String[] { "#2687CEFA" });
		list.add(new String[] { "#2601FDD7" });
		list.add(new String[] { "#26FF2D55" });
		list.add(new String[] { "#26C86EDF" });
		list.add(new String[] { "#26808000" });
		list.add(new String[] { "#26F0A30A" });
		list.add(new String[] { "#26A04000" });
		list.add(new String[] { "#26CCCCCC" });
		list.add(new String[] { "#2676608A" });
		list.add(new String[] { "#2687794E" });
		list.add(new String[] { "#26D80073" });
		list.add(new String[] { "#266D8764" });
		list.add(new String[] { "#26825A2C" });
		list.add(new String[] { "#264d79ff" });
		list.add(new String[] { "#26ff6600" });
		list.add(new String[] { "#266A00FF" });
		list.add(new String[] { "#261BA1E2" });
		return list;
	}

	@Override
	public final void onColorChanged() {

	}

	@Override
	public final void setBrightness(int s) {
		StringBuilder builder = new StringBuilder("#");
		ViewUtils.appendDifference(s, 20, builder);
		colors = new String[] { builder.append(colorHex).toString(),
				ViewUtils.appendDifferenceText(s, 10, new StringBuilder("#"), colorHex).toString(),
				ViewUtils.appendValueText(s, new StringBuilder("#"), colorHex).toString(),
				ViewUtils.appendValueText(s, new StringBuilder("#"), "FFFFFF").toString() };
		invalidate();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);

		strokePaint.setColor(Color.parseColor(colors[1]));
		// Restores state the previous frame left behind, since that onDraw ended with innerBlur on
		// fillPaint.
		fillPaint.setMaskFilter(outerBlur);
		strokePaint.setStyle(Paint.Style.STROKE);
		fillPaint.setStyle(Paint.Style.STROKE);
		fillPaint.setColor(Color.parseColor(colors[2]));
		fillPaint.setStrokeWidth(strokeUnit / 4f);
		strokePaint.setColor(Color.parseColor(colors[0]));
		strokePaint.setStrokeWidth(strokeUnit / 3f);

		// Brick-like grid: horizontal rows, vertical joints shifted on every other row
		for (int i = 0; i < 15; i++) {
			canvas.drawLine(0, height / 15f * i, width, height / 15f * i, strokePaint);
			// Even rows place six joints at multiples of width/5, odd rows shift them by width/10:
			// at width 400 even joints fall at 0, 80, …, 400 and odd ones at 40, 120, …, 440, the
			// last past the right edge.
			for (int j = 0; j <= 5; j++) {
				final float startY = height / 15f * i;
				final float stopY = startY + height / 15f;
				if (i % 2 == 0) {
					final float startX = width / 5f * j;
					canvas.drawLine(startX, startY, startX, stopY, strokePaint);
				} else {
					final float startX = width / 5f * j + width / 10f; // Delta X
					canvas.drawLine(startX, startY, startX, stopY, strokePaint);
				}
			}
		}

		// The corner effect stays on both paints after this, so later grid lines are drawn with it
		// too; single straight segments have no corners for it to round.
		strokePaint.setPathEffect(cornerEffect);
		fillPaint.setPathEffect(cornerEffect);
		strokePaint.setColor(Color.parseColor(colors[1]));
		// path is a shared field, so each figure resets it before being traced.
		path.reset();

		// The outline runs along the left side, arches over the top through two quadratic curves,
		// drops down the right side, then follows small curves stepped in strokeUnit multiples
		// along an uneven bottom edge before closing at the start.
		path.moveTo(centerX - cellUnit * 2f, centerY + cellUnit * 3f - strokeUnit * 2f);
		path.quadTo(centerX - cellUnit * 2f, centerY - cellUnit, centerX - cellUnit * 2f,
				ViewUtils.mulDivAdd(cellUnit, 3f, 2f, centerY));
		path.quadTo(centerX, centerY - cellUnit * 4f, centerX + cellUnit * 2f,
				ViewUtils.mulDivAdd(cellUnit, 3f, 2f, centerY));
		path.lineTo(centerX + cellUnit * 2f, centerY + cellUnit * 3f);
		path.quadTo(centerX + cellUnit * 2f - strokeUnit * 2f, centerY + cellUnit * 3f + strokeUnit * 3f,
				centerX + cellUnit * 2f - strokeUnit * 4f, centerY + cellUnit * 3f - strokeUnit * 2f);
		path.quadTo(centerX + cellUnit * 2f - strokeUnit * 5f, centerY + cellUnit * 3f - strokeUnit * 4f,
				centerX + cellUnit * 2f - strokeUnit * 6f, centerY + cellUnit * 3f - strokeUnit * 2f);
		path.lineTo(centerX + cellUnit * 2f - strokeUnit * 6f, centerY + cellUnit * 4f);
		path.quadTo(centerX, centerY + cellUnit * 4f + strokeUnit * 3f, centerX - cellUnit * 2f + strokeUnit * 6f,
				centerY + cellUnit * 3f + strokeUnit * 2f);
		path.lineTo(centerX - cellUnit * 2f + strokeUnit * 6f, centerY + cellUnit * 3f - strokeUnit * 4f);
		path.quadTo(centerX - cellUnit * 2f + strokeUnit * 5f, centerY + cellUnit * 3f - strokeUnit * 4f,
				centerX - cellUnit * 2f + strokeUnit * 4f, centerY + cellUnit * 3f - strokeUnit * 2f);
		path.quadTo(centerX - cellUnit * 2f + strokeUnit * 2f, centerY + cellUnit * 3f + strokeUnit * 2f,
				centerX - cellUnit * 2f, centerY + cellUnit * 3f - strokeUnit * 2f);
		path.close();
		// fillPaint is in STROKE style with the outer blur here, giving a soft halo in colors[2]
		// around the outline before the stroke goes on top.
		canvas.drawPath(path, fillPaint);

		CanvasPathOps.setPaint(colors[3], fillPaint, canvas, path, fillPaint);
		canvas.drawPath(path, strokePaint);

		path.reset();
		// Two crosses, each a pair of diagonals across a 2·strokeUnit square, sit cellUnit/2
		// either side of centre and one cellUnit above it; each moveTo opens a separate contour.
		path.moveTo(centerX + cellUnit / 2f, centerY - cellUnit);
		path.lineTo(centerX + cellUnit / 2f + strokeUnit * 2f, centerY - cellUnit + strokeUnit * 2f);
		path.moveTo(centerX + cellUnit / 2f + strokeUnit * 2f, centerY - cellUnit);
		path.lineTo(centerX + cellUnit / 2f, centerY - cellUnit + strokeUnit * 2f);
		path.moveTo(centerX - cellUnit / 2f, centerY - cellUnit);
		path.lineTo(centerX - cellUnit / 2f - strokeUnit * 2f, centerY - cellUnit + strokeUnit * 2f);
		path.moveTo(centerX - cellUnit / 2f - strokeUnit * 2f, centerY - cellUnit);
		path.lineTo(centerX - cellUnit / 2f, centerY - cellUnit + strokeUnit * 2f);
		path.moveTo(centerX + cellUnit, ViewUtils.mulDivAdd(strokeUnit, 3f, 2f,
				centerY + cellUnit / 2f));
		path.lineTo(centerX + cellUnit, centerY + cellUnit + strokeUnit);
		// The marks use the smaller blur; the next onDraw switches back to outerBlur before
		// fillPaint is used again.
		fillPaint.setMaskFilter(innerBlur);
		fillPaint.setStrokeWidth(strokeUnit / 4f);
		CanvasPathOps.setPaint(colors[2], fillPaint, canvas, path, fillPaint);
		fillPaint.setColor(Color.parseColor(colors[3]));
		canvas.drawPath(path, fillPaint);
		strokePaint.setStrokeWidth(strokeUnit / 4f);
		canvas.drawPath(path, strokePaint);

		path.reset();
		path.moveTo(centerX - cellUnit, centerY + cellUnit / 2f);
		// Runs from cellUnit left of centre to cellUnit right, half a cellUnit below centre,
		// bowing downward toward a control point one cellUnit lower.
		path.quadTo(centerX, centerY + cellUnit * 3f / 2f, centerX + cellUnit, centerY + cellUnit / 2f);
		fillPaint.setStrokeWidth(strokeUnit / 4f);
		CanvasPathOps.setPaint(colors[2], fillPaint, canvas, path, fillPaint);
		fillPaint.setColor(Color.parseColor(colors[3]));
		canvas.drawPath(path, fillPaint);
		strokePaint.setStrokeWidth(strokeUnit / 4f);
		canvas.drawPath(path, strokePaint);

	}

}
