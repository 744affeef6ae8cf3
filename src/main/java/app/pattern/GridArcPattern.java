/*
 * Draws a square grid of thin lines on black and then one thick oval band over it, using the
 * two-entry colors array: entry 0 for the grid lines and entry 1 for the oval. The constructor
 * chooses that array and precomputes the grid bounds, the step sizes and both paints. onDraw
 * parses the colours again on every pass, so replacing the array in setBrightness and calling
 * invalidate is enough to recolour the view.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;


public final class GridArcPattern extends ColorPickerBase {

	@Override
	public int getDefaultBrightness() {
		return 50;
	}

	public final int width, height;
	public final float stepX, stepY;
	public final float left, top, right, bottom;
	public final Paint linePaint, fillPaint;
	public final RectF rect;
	public final String suffix;
	public String[] colors;

	@Override
	public final void setBrightness(final int brightness) {
		// Builds a fresh pair and swaps it in whole, so onDraw never reads one new colour and one
		// old one.
		final String[] newColors = new String[2];
		final StringBuilder builder = new StringBuilder("#");
		ViewUtils.appendDifference(brightness, 20, builder);
		newColors[0] = builder.append(suffix).toString();
		newColors[1] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), "000000");
		colors = newColors;
		invalidate();
	}

	@Override
	public final void onColorChanged() {
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colors = new LinkedList<String[]>();
		colors.add(new String[] { "#3387CEFA", "#80000000" });
		colors.add(new String[] { "#33FFCD02", "#80000000" });
		colors.add(new String[] { "#330BD318", "#80000000" });
		colors.add(new String[] { "#33FF0000", "#80000000" });
		colors.add(new String[] { "#3301FDD7", "#80000000" });
		colors.add(new String[] { "#33FF2D55", "#80000000" });
		colors.add(new String[] { "#33C86EDF", "#80000000" });
		colors.add(new String[] { "#33808000", "#80000000" });
		colors.add(new String[] { "#33F0A30A", "#80000000" });
		colors.add(new String[] { "#33A04000", "#80000000" });
		colors.add(new String[] { "#33CCCCCC", "#80000000" });
		colors.add(new String[] { "#3376608A", "#80000000" });
		colors.add(new String[] { "#3387794E", "#80000000" });
		colors.add(new String[] { "#33D80073", "#80000000" });
		colors.add(new String[] { "#336D8764", "#80000000" });
		colors.add(new String[] { "#33825A2C", "#80000000" });
		colors.add(new String[] { "#334d79ff", "#80000000" });
		colors.add(new String[] { "#33ff6600", "#80000000" });

		colors.add(new String[] { "#336A00FF", "#80000000" });
		colors.add(new String[] { "#331BA1E2", "#80000000" });
		
		return colors;
	}

	public GridArcPattern(final Context context, final int width, final int height, final int index,
			final String suffix, final boolean alternate) {
		super(context);
		this.suffix = suffix;
		// Index -1 with a suffix derives both colours from the suffix, and the alternate flag
		// switches to a fixed prefix. Every other case uses the palette, and an index outside it
		// falls back to entry 0.
		if (index == -1 && suffix != null) {
			colors = new String[] {
					ViewUtils.appendValueText(30, new StringBuilder("#"), suffix),
					ViewUtils.appendValueText(50, new StringBuilder("#"), "000000")
			};
			if (alternate)
				colors = new String[] {
						"#8C".concat(suffix), "#BF000000" };
		} else {
			final List<String[]> colorList = getPossibleColorList();
			if (colorList == null || index < 0 || index >= colorList.size())
				colors = colorList.get(0);
			else colors = colorList.get(index);
		}
		this.width = width;
		this.height = height;
		// The integer division happens before the conversion to float, so a width of 700 gives a
		// unit of 20 and a line stroke of 4.
		final float unit = (width / 35);
		// the grid spans a square around the centre, half its side being a quarter of the height plus the width
		final int offSet = height / 2 / 2 + width;
		final float left = this.left = width / 2 - offSet;
		final float right = this.right = width / 2 + offSet;
		final float top = this.top = height / 2 - offSet;
		final float bottom = this.bottom = height / 2 + offSet;
		// Worked example for width 700 and height 1400: offSet is 350 + 700 = 1050. The bounds run
		// from -700 to 1400 across and from -350 to 1750 down, so both steps are 2100 / 34, about
		// 61.8, and the grid extends well past the view on every side.
		this.stepX = (right - left) / 34f;
		final float stepY = this.stepY = (bottom - top) / 34f;
		final Paint paint = linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.rect = new RectF();
		paint.setStrokeWidth(unit / 5);
		paint.setColor(Color.parseColor(colors[0]));
		paint.setStyle(Paint.Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setPathEffect(new CornerPathEffect(0));
		final Paint paint2 = this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint2.setStrokeWidth(stepY * 10);
		paint2.setColor(Color.parseColor(colors[1]));
		paint2.setStyle(Paint.Style.STROKE);
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		final Paint lineColor = linePaint;
		// Color.parseColor throws IllegalArgumentException if an entry is not a valid colour
		// string.
		lineColor.setColor(Color.parseColor(colors[0]));
		final Paint arcColor = fillPaint;
		arcColor.setColor(Color.parseColor(colors[1]));
		canvas.drawColor(0xFF000000);
		final float stepX = this.stepX;
		// The oval's box reaches five grid steps beyond the left, top and right edges, so only the
		// inner part of the thick band shows inside the view.
		rect.set(-stepX * 5f, -stepX * 5f, stepX * 5 + width, ViewUtils.mulDivAdd(stepX, 9f, 2f, height));
		for (float x = this.left; x < right; x += stepX)
			canvas.drawLine(x, top, x, bottom, lineColor);

		for (float y = this.top; y < bottom; y += stepY)
			canvas.drawLine(left, y, right, y, lineColor);
		// The oval is drawn last so the band covers the grid; a sweep of -360 degrees with
		// useCenter false traces the whole oval as an outline.
		canvas.drawArc(rect, 0, -360, false, arcColor);
	}
}
