/*
 * Tiles a black background with groups of four short parallel strokes, alternating flat and
 * upright groups along staggered rows, all in the colour from colors[0]. The constructor fixes
 * tickSize from the width and picks the colour. onDraw walks the rows and calls drawTick for each
 * group, which rotates the canvas, resets the shared paint and draws the four lines.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;


public final class TickPattern extends ColorPickerBase {

	public final int width;
	public final int height;
	public final Paint paint;
	public final int tickSize;
	public final String suffix;
	public String[] colors;

	@Override
	public int getDefaultBrightness() {
		return 10;
	}

	@Override
	public final void setBrightness(final int brightness) {
		colors = new String[] { "#" + LauncherHelper.percentToHexAlpha(brightness) + suffix };
		invalidate();
	}

	@Override
	public final void onColorChanged() {
	}

	/**
	 * For width 700, tickSize is 20: each line is 168 long, the lines are 14 apart, and a
	 * strokeWidth argument of 24 gives a stroke 12 wide.
	 */
	public final void drawTick(final float x, final float y, final float strokeWidth, final Canvas canvas,
			final int rotate, final int color) {
		float offset = 0;
		canvas.save();
		canvas.rotate(rotate, x, y);

		Paint paint = this.paint;
		// The reset clears any earlier settings, so every group is drawn from the arguments alone.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth / 2);
		paint.setStyle(Paint.Style.STROKE);

		paint.setColor(color);

		final float tickSize = this.tickSize;

		for (float i = 1; i <= 4; i++) {
			canvas.drawLine(x - tickSize * 4.2f, y + offset, x + tickSize * 4.2f, y + offset, paint);
			offset += tickSize * 70 / 100;
		}

		canvas.restore();
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colors = new LinkedList<String[]>();

		colors.add(new String[] {
				"#1Affffff" });

		return colors;
	}

	public TickPattern(final int width, final int height, final int index, final Context context,
			final String suffix) {
		super(context);
		this.suffix = suffix;
		if (index == -1 && suffix != null) {
			colors = new String[] { ViewUtils.appendValueText(10, new StringBuilder("#"), suffix) };
		} else {
		final List<String[]> colorList = getPossibleColorList();
			if (colorList == null || index < 0 || index >= colorList.size()) {
				colors = colorList.get(0);
			} else colors = colorList.get(index);
		}
		this.width = width;
		this.height = height;
		this.tickSize = width / 35;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(0xFF000000);

		final int tickSize = this.tickSize;

		Paint paint = this.paint;
		paint.setStrokeWidth(tickSize / 2.0f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFFFFFFF);

		final int width = this.width;
		final int height = this.height;

		float offsetV = 0;
		// Rows start above the view, and each row starts 2.8 tick sizes further left than the one
		// before, so the groups line up in diagonals. With tickSize 20, rows are 56.4 apart and
		// each pair of groups repeats every 338 across.
		float y = -tickSize * 5;

		while (y <= height) {
			float x = tickSize * 5.5f - offsetV;

			while (x <= width + tickSize * 17.7) {
				// Each step draws a flat group, then an upright group offset right and down. The
				// colour is parsed on every call, so a change made by setBrightness shows on the
				// next redraw.
				drawTick(x + tickSize * 4.2f, y - tickSize * 32 / 100.0f, tickSize * 1.2f,
						canvas, 0, Color.parseColor(colors[0]));

				drawTick(x + tickSize * 10.9f, y + tickSize * 3.55f, tickSize * 1.2f,
						canvas, 90, Color.parseColor(colors[0]));
				x += tickSize * 16.9;
			}
			offsetV += tickSize * 2.8;
			y += tickSize * 2.82;
		}

	}
}
