/*
 * Draws an animated spinner: a blurred outer disc, an inner disc, and a burst of lines and bent
 * paths radiating from a ring. Each draw reads colorValues by index 0 to 3. The constructor fixes
 * the geometry from the layout size and builds the color strings, either from hexTail or from the
 * palette. setBrightness rebuilds four strings and requests a redraw. Each onDraw advances
 * rotation. The paint and path are shared and reset inside onDraw, so the order of its steps
 * decides which settings apply to which shape.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class SpinnerView extends ColorPickerBase {

	/**
	 * Angle offset in degrees. Each onDraw adds 1 and then 5 after each of 360 iterations, 1801 in
	 * all, which is 5 × 360 + 1, so the pattern turns a net one degree per frame.
	 */
	public float rotation = 0;

	public final Paint paint;

	public final Path path;
	public final BlurMaskFilter blurFilter;
	public final CornerPathEffect cornerEffect;

	public final String hexTail;
	public String[] colorValues;

	/**
	 * For a width of 350: unit 10, centerX 175, ringRadius about 58.3.
	 */
	public final float unit;
	public final float ringRadius;
	public final float centerX, centerY;

	public SpinnerView(Context context, float layoutWidth, float layoutHeight, int colorNumber, String hexTail) {
		super(context);
		this.unit = layoutWidth / 35;

		centerX = (layoutWidth / 2f);
		centerY = (layoutHeight / 2f);
		ringRadius = centerX / 3;

		/*
		 * init hexTail
		 */
		this.hexTail = hexTail;
		/*
		 * init colors
		 */
		if (colorNumber == -1 && hexTail != null) {
			// The custom branch fills four slots, one for each colorValues index that onDraw
			// reads.
			colorValues = new String[] { ViewUtils.appendValueText(30, new StringBuilder("#"), hexTail),
					ViewUtils.appendValueText(40, new StringBuilder("#"), hexTail),
					ViewUtils.appendValueText(20, new StringBuilder("#"), hexTail),
					ViewUtils.appendValueText(10, new StringBuilder("#"), hexTail) };
		} else {
			final List<String[]> colorList = getPossibleColorList();
			// Out-of-range indexes, and -1 with a null hexTail, fall back to entry 0.
			if (colorList == null || colorNumber < 0 || colorNumber >= colorList.size()) {
				colorNumber = 0;
			}
			colorValues = colorList.get(colorNumber);
		}
		/*
		 * init paint facilities
		 */
		this.path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(2.2F);
		paint.setColor(Color.parseColor(colorValues[0]));
		paint.setStyle(Paint.Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// The blur radius and corner radius scale with unit, so the soft edge and rounding keep
		// their proportions at any width.
		blurFilter = new BlurMaskFilter(2 * unit, BlurMaskFilter.Blur.NORMAL);
		cornerEffect = new CornerPathEffect(4 * unit);
	}
	
	@Override
	public final void setBrightness(int brightness) {
		final StringBuilder firstBuilder = new StringBuilder("#");
		ViewUtils.appendDifference(brightness, 10, firstBuilder);
		// Slot 1 uses brightness itself and the other slots derive from it with offsets 10, 20 and
		// 30. For the default of 40, slot 1 gets the same 40 the constructor uses.
		colorValues = new String[] {
				firstBuilder.append(hexTail).toString(),
				ViewUtils.appendValueText(brightness, new StringBuilder("#"), hexTail),
				ViewUtils.appendDifferenceText(brightness, 20, new StringBuilder("#"), hexTail),
				ViewUtils.appendDifferenceText(brightness, 30, new StringBuilder("#"), hexTail) };
		invalidate();
	}
	
	@Override
	public int getDefaultBrightness() {
		return 40;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		final List<String[]> possibleColors = new LinkedList<>();
		possibleColors.add(new String[] { "#26FF0000" });
		possibleColors.add(new String[] { "#26FFCD02" });
		possibleColors.add(new String[] { "#260BD318" });
		possibleColors.add(new String[] { "#2687CEFA" });
		possibleColors.add(new String[] { "#2601FDD7" });
		possibleColors.add(new String[] { "#26FF2D55" });
		possibleColors.add(new String[] { "#26C86EDF" });
		possibleColors.add(new String[] { "#26808000" });
		possibleColors.add(new String[] { "#26F0A30A" });
		possibleColors.add(new String[] { "#26A04000" });
		possibleColors.add(new String[] { "#26CCCCCC" });
		possibleColors.add(new String[] { "#2676608A" });
		possibleColors.add(new String[] { "#2687794E" });
		possibleColors.add(new String[] { "#26D80073" });
		possibleColors.add(new String[] { "#266D8764" });
		possibleColors.add(new String[] { "#26825A2C" });
		possibleColors.add(new String[] { "#264d79ff" });
		possibleColors.add(new String[] { "#26ff6600" });
		possibleColors.add(new String[] { "#266A00FF" });
		possibleColors.add(new String[] { "#261BA1E2" });
		return possibleColors;
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		paint.setColor(Color.parseColor(colorValues[0]));
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(unit / 6);
		// The blur applies only to the outer disc; the reset below clears it before the inner disc
		// and lines.
		paint.setMaskFilter(blurFilter);

		{
			paint.setColor(Color.parseColor(colorValues[1]));
			// The outer disc is 5/4 of the ring radius, so its blurred rim shows around the inner
			// disc.
			canvas.drawCircle(centerX, centerY, 5 * ringRadius / 4, paint);
		}

		paint.reset();
		paint.setAntiAlias(true);

		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(unit / 6);
		paint.setColor(Color.BLACK);

		{
			// Painting black first makes the slot 2 color sit over black rather than over the
			// blurred disc whenever that color is not fully opaque.
			canvas.drawCircle(centerX, centerY, ringRadius, paint);
			paint.setColor(Color.parseColor(colorValues[2]));
			canvas.drawCircle(centerX, centerY, ringRadius, paint);
		}

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 8);

		// Rounds the bend where each two-segment path turns from its 4r point toward its 6r point.
		paint.setPathEffect(cornerEffect);

		{
			paint.setColor(Color.parseColor(colorValues[3]));

			rotation++;
			// 360 steps of 5 degrees cover 1800 degrees, so every ray angle is drawn five times
			// per frame. Each step draws a straight line from the ring to 2.5 radii at -31 degrees
			// and a bent path out to 4 radii at +23 and 6 radii at -37.
			for (int count = 1; count <= 360; count++) {
				{
					final float x1 = (float) (centerX + ViewUtils.cosDegrees(rotation, ringRadius));
					final float y1 = (float) (centerY + ViewUtils.sinDegrees(rotation, ringRadius));

					final float x2 = (float) (centerX + ViewUtils.cosDegrees(rotation - 31, 5 * ringRadius / 2));
					final float y2 = (float) (centerY + ViewUtils.sinDegrees(rotation - 31, 5 * ringRadius / 2));

					canvas.drawLine(x1, y1, x2, y2, paint);
				}

				{
					final float x1 = (float) (centerX + ViewUtils.cosDegrees(rotation, ringRadius));
					final float y1 = (float) (centerY + ViewUtils.sinDegrees(rotation, ringRadius));

					final float x2 = (float) (centerX + ViewUtils.cosDegrees(rotation + 23, 4 * ringRadius));
					final float y2 = (float) (centerY + ViewUtils.sinDegrees(rotation + 23, 4 * ringRadius));

					final float x3 = (float) (centerX + ViewUtils.cosDegrees(rotation - 37, 6 * ringRadius));
					final float y3 = (float) (centerY + ViewUtils.sinDegrees(rotation - 37, 6 * ringRadius));

					// The path is shared across iterations, so without reset every previous
					// segment would be drawn again.
					path.reset();
					path.moveTo(x1, y1);
					path.lineTo(x2, y2);
					path.lineTo(x3, y3);

					canvas.drawPath(path, paint);

				}
				rotation += 5;
			}
		}
		// Clears the stroke, color and path effect so no settings carry over into the next frame's
		// blurred disc.
		paint.reset();
		paint.setAntiAlias(true);

	}
	
	/**
	 * Intentionally empty: onDraw reads colorValues directly.
	 */
	@Override
	public final void onColorChanged() {
	}
}
