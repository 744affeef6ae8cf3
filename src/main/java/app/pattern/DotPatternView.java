/*
 * Draws a fixed decorative pattern of filled circles on a black background, coloured from a small
 * array of "#"-prefixed color strings. The constructor picks that array in one of two ways: it
 * builds three strings from hexSuffix through ViewUtils, or it takes an entry from
 * getPossibleColorList. The constructor also fixes the size and a scale unit of one thirty-fifth
 * of the width. setBrightness rebuilds the array from a brightness value and requests a redraw,
 * and onDraw reads entries 0 and 1 of whichever array is current. Every circle position and radius
 * is a multiple of unit, measured from the left edge, the horizontal middle or the right edge, and
 * from the vertical middle.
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


public final class DotPatternView extends ColorPickerBase {
	
	/**
	 * Replaced as a whole by setBrightness rather than edited in place; onDraw parses entries 0
	 * and 1 with Color.parseColor, so each must be a valid color string whenever a draw happens.
	 */
	public String        colors[];
	/**
	 * Supplied by the caller and used for all layout in onDraw instead of the view's measured
	 * size.
	 */
	public final int     width;
	public final int     height;
	/**
	 * Integer division, so width 700 gives 20, but width 34 gives 0, which shrinks every circle to
	 * zero radius and stacks them at a few points.
	 */
	public final int     unit;
	/**
	 * One anti-aliased Paint is reused for every circle; its color is set before each batch, so
	 * every circle in a batch takes the color set last.
	 */
	public final Paint   paint;
	/**
	 * Kept so setBrightness can append the same suffix when it rebuilds the colors.
	 */
	public final String  hexSuffix;
	
	public DotPatternView(int width, int height, int colorIndex, Context context, String hexSuffix) {
		super(context);
		this.hexSuffix = hexSuffix;
		//色指定がなければ hexSuffix から色を作る
		if(colorIndex == -1 && hexSuffix != null){
			colors = new String[3];
			colors[0] = ViewUtils.appendValueText(10, new StringBuilder("#"), hexSuffix);
			colors[1] = ViewUtils.appendValueText(35, new StringBuilder("#"), hexSuffix);
			colors[2] = ViewUtils.appendValueText(25, new StringBuilder("#"), hexSuffix);
		}else{
			final List<String[]> possibleColorList = getPossibleColorList();
			// An index outside the list falls back to entry 0; since the list built here holds one
			// array, indices 0, 5 or -3 all select the same colors.
			if(possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()){
				colors = possibleColorList.get(0);
			}else{
				colors = possibleColorList.get(colorIndex);
			}
		}
		this.width  = width;
		this.height = height;
		this.unit   = width / 35;
		this.paint  = new Paint(Paint.ANTI_ALIAS_FLAG);
		new Path();
	}
	
	/**
	 * The same 35 that the constructor passes for the middle entry, which onDraw uses for most
	 * circles.
	 */
	@Override public int getDefaultBrightness() {
		return 35;
	}

	/**
	 * Builds a fresh three-entry array and swaps it into colors in one assignment, then invalidate
	 * schedules onDraw with the new values. Entry 0 comes from brightness and 25 via
	 * appendDifference plus the suffix, entry 1 from brightness itself, and entry 2 from
	 * brightness and 10.
	 */
	@Override public final void setBrightness(int brightness) {
		final String[] colors = new String[3];
		final StringBuilder builder = new StringBuilder("#");
		ViewUtils.appendDifference(brightness, 25, builder);
		colors[0] = builder.append(hexSuffix).toString();
		colors[1] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), hexSuffix);
		colors[2] = ViewUtils.appendDifferenceText(brightness, 10, new StringBuilder("#"), hexSuffix);
		this.colors = colors;
		invalidate();
	}

	/**
	 * Creates a new list on each call holding one four-entry array of literal colors; the
	 * constructor takes its colors from here whenever the hexSuffix path is not used.
	 */
	@Override public List<String[]> getPossibleColorList() {
		final List<String[]> list = new LinkedList<>();
		list.add(
			new String[]{
				"#ff66ff",
				"#ff66ff",
				"#ffff00",
				"#ffff00"
			}
		);
		return list;
	}

	/**
	 * Empty body: a change notification neither rebuilds colors nor redraws this view.
	 */
	@Override public final void onColorChanged() {
	}
	
	@Override public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Filling the whole canvas black first clears anything drawn earlier, so only the circles
		// below remain visible.
		canvas.drawColor(Color.BLACK);
		// Locals copy the fields once for the many drawCircle calls that follow.
		final int width  = this.width;
		final int height = this.height;
		final int unit   = this.unit;
		final Paint paint = this.paint;
		//図形の描画
		paint.setColor(Color.parseColor(colors[1]));
		canvas.drawCircle(unit * 1.0f, height / 2.0f +  unit * 0.0f, unit * 1.0f, paint);
		canvas.drawCircle(unit * 2.0f, height / 2.0f +  unit * 2.5f, unit * 1.3f, paint);
		canvas.drawCircle(unit * 3.5f, height / 2.0f +  unit * 5.0f, unit * 0.5f, paint);
		canvas.drawCircle(unit * 6.0f, height / 2.0f +  unit * 6.0f, unit * 0.75f, paint);
		canvas.drawCircle(unit * 8.0f, height / 2.0f +  unit * 5.0f, unit * 0.5f, paint);
		canvas.drawCircle(unit * 10.0f, height / 2.0f + unit * 3.5f, unit * 0.75f, paint);
		canvas.drawCircle(unit * 12.0f, height / 2.0f + unit * 1.5f, unit * 1.0f, paint);
		canvas.drawCircle(unit * 14.0f, height / 2.0f - unit * 1.0f, unit * 1.3f, paint);
		canvas.drawCircle(unit * 16.5f, height / 2.0f - unit * 3.5f, unit * 1.3f, paint);
		canvas.drawCircle(unit * 19.0f, height / 2.0f - unit * 5.0f, unit * 1.0f, paint);
		canvas.drawCircle(unit * 22.0f, height / 2.0f - unit * 4.5f, unit * 0.75f, paint);
		// From here x is measured from the horizontal middle; with width 700 and unit 20 this
		// centre is at 350 + 120 = 470.
		canvas.drawCircle(width / 2.0f + unit * 6.0f, height / 2.0f - unit * 2.0f, unit * 0.75f, paint);
		canvas.drawCircle(width / 2.0f + unit * 7.8f, height / 2.0f + unit * 1.0f, unit * 1.3f, paint);
		canvas.drawCircle(width / 2.0f + unit * 9.5f, height / 2.0f + unit * 4.0f, unit * 1.1f, paint);
		canvas.drawCircle(width / 2.0f + unit * 11.5f, height / 2.0f + unit * 7.0f, unit * 1.0f, paint);
		canvas.drawCircle(width / 2.0f + unit * 13.0f, height / 2.0f + unit * 9.5f, unit * 1.0f, paint);
		canvas.drawCircle(width / 2.0f + unit * 15.5f, height / 2.0f + unit * 11.5f, unit * 1.1f, paint);
		// The centre lies a quarter unit beyond width, so only part of this circle can fall on a
		// canvas of that width.
		canvas.drawCircle(width + unit * 0.25f, height / 2.0f + unit * 11.5f, unit * 1.1f, paint);
		// Second batch, in colors[0]; circles drawn later cover earlier ones where they overlap,
		// so reordering the batches changes which color shows.
		paint.setColor(Color.parseColor(colors[0]));
		canvas.drawCircle(unit * 4.0f, height / 2.0f + unit * 5.0f, unit * 0.5f, paint);
		canvas.drawCircle(unit * 6.5f, height / 2.0f + unit * 7.0f, unit * 0.75f, paint);
		canvas.drawCircle(unit * 8.5f, height / 2.0f + unit * 6.5f, unit * 0.5f, paint);
		canvas.drawCircle(unit * 11.0f, height / 2.0f + unit * 5.5f, unit * 0.5f, paint);
		canvas.drawCircle(unit * 13.0f, height / 2.0f + unit * 4.0f, unit * 0.75f, paint);
		canvas.drawCircle(unit * 15.5f, height / 2.0f + unit * 2.5f, unit * 1.3f, paint);
		canvas.drawCircle(unit * 17.5f, height / 2.0f + unit * 1.0f, unit * 0.5f, paint);
		canvas.drawCircle(unit * 20.0f, height / 2.0f - unit * 1.0f, unit * 1.3f, paint);
		canvas.drawCircle(unit * 23.0f, height / 2.0f - unit * 3.0f, unit * 1.0f, paint);
		canvas.drawCircle(width / 2.0f + unit * 8.0f, height / 2.0f - unit * 3.0f, unit * 0.75f, paint);
		canvas.drawCircle(width / 2.0f + unit * 11.0f, height / 2.0f - unit * 1.5f, unit * 1.0f, paint);
		canvas.drawCircle(width / 2.0f + unit * 13.5f, height / 2.0f + unit * 1.0f, unit * 1.1f, paint);
		canvas.drawCircle(width / 2.0f + unit * 15.5f, height / 2.0f + unit * 3.5f, unit * 0.75f, paint);
		canvas.drawCircle(width / 2.0f + unit * 16.8f, height / 2.0f + unit * 5.5f, unit * 1.0f, paint);
		canvas.drawCircle(width / 2.0f + unit * 18.0f, height / 2.0f + unit * 8.0f, unit * 1.1f, paint);
		// Third batch, again in colors[1]: smaller dots, some with radius unit / 3.0f, which is
		// float division, so unit 20 gives about 6.67 rather than a truncated 6.
		paint.setColor(Color.parseColor(colors[1]));
		canvas.drawCircle(unit * 0.5f, height / 2.0f - unit * 0.5f, unit * 0.5f, paint);
		canvas.drawCircle(unit * 1.7f, height / 2.0f + unit * 2.0f, unit * 0.5f, paint);
		canvas.drawCircle(unit * 3.0f, height / 2.0f + unit * 4.8f, unit * 0.75f, paint);
		canvas.drawCircle(unit * 4.3f, height / 2.0f + unit * 7.0f, unit * 0.75f, paint);
		canvas.drawCircle(unit * 5.8f, height / 2.0f + unit * 9.0f, unit * 0.5f, paint);
		canvas.drawCircle(unit * 8.0f, height / 2.0f +  unit * 10.0f, unit / 3.0f, paint);
		canvas.drawCircle(unit * 10.5f, height / 2.0f + unit * 9.8f, unit / 3.0f, paint);
		canvas.drawCircle(unit * 12.0f, height / 2.0f + unit * 9.0f, unit * 0.25f, paint);
		canvas.drawCircle(unit * 14.0f, height / 2.0f + unit * 7.0f, unit * 0.5f, paint);
		canvas.drawCircle(unit * 16.0f, height / 2.0f + unit * 4.7f, unit * 0.75f, paint);
		canvas.drawCircle(unit * 18.3f, height / 2.0f + unit * 2.0f, unit * 0.5f, paint);
		canvas.drawCircle(width / 2.0f + unit * 2.1f, height / 2.0f + unit * 0.5f, unit * 0.75f, paint);
		canvas.drawCircle(width / 2.0f + unit * 3.5f, height / 2.0f - unit * 1.0f, unit * 0.5f, paint);
		canvas.drawCircle(width / 2.0f + unit * 5.0f, height / 2.0f - unit * 3.0f, unit / 3.0f, paint);
		canvas.drawCircle(width / 2.0f + unit * 7.0f, height / 2.0f - unit * 5.0f, unit * 0.5f, paint);
		canvas.drawCircle(width / 2.0f + unit * 9.2f, height / 2.0f - unit * 7.0f, unit * 0.75f, paint);
		canvas.drawCircle(width / 2.0f + unit * 11.5f, height / 2.0f - unit * 9.0f, unit * 0.5f, paint);
		canvas.drawCircle(width / 2.0f + unit * 13.0f, height / 2.0f - unit * 9.6f, unit / 3.0f, paint);
		canvas.drawCircle(width / 2.0f + unit * 15.0f, height / 2.0f - unit * 9.5f, unit * 0.75f, paint);
		canvas.drawCircle(width / 2.0f + unit * 17.5f, height / 2.0f - unit * 8.2f, unit * 0.5f, paint);
		// Fourth batch, in colors[1], with centres reaching thirteen units above and below the
		// vertical middle; with height 400 and unit 20 the highest centre is at 200 - 260 = -60,
		// above the top edge.
		paint.setColor(Color.parseColor(colors[1]));
		canvas.drawCircle(unit * 0.5f, height / 2.0f + unit * 2.8f, unit * 1.3f, paint);
		canvas.drawCircle(unit * 2.0f, height / 2.0f + unit * 5.8f, unit * 1.3f, paint);
		canvas.drawCircle(unit * 3.5f, height / 2.0f + unit * 8.8f, unit * 1.0f, paint);
		canvas.drawCircle(unit * 4.5f, height / 2.0f + unit * 10.8f, unit * 0.75f, paint);
		canvas.drawCircle(unit * 6.3f, height / 2.0f + unit * 12.8f, unit * 1.0f, paint);
		canvas.drawCircle(unit * 9.7f, height / 2.0f + unit * 13.0f, unit * 1.3f, paint);
		canvas.drawCircle(unit * 12.0f, height / 2.0f + unit * 10.5f, unit * 0.5f, paint);
		canvas.drawCircle(unit * 13.5f, height / 2.0f + unit * 8.0f, unit * 0.75f, paint);
		canvas.drawCircle(unit * 15.0f, height / 2.0f + unit * 5.5f, unit * 0.5f, paint);
		canvas.drawCircle(unit * 16.5f, height / 2.0f + unit * 3.0f, unit * 0.75f, paint);
		canvas.drawCircle(width / 2.0f + unit * 0.0f, height / 2.0f + unit * 0.5f, unit * 0.5f, paint);
		canvas.drawCircle(width / 2.0f + unit * 1.2f, height / 2.0f - unit * 2.0f, unit * 0.75f, paint);
		canvas.drawCircle(width / 2.0f + unit * 2.5f, height / 2.0f - unit * 4.0f, unit * 0.5f, paint);
		canvas.drawCircle(width / 2.0f + unit * 3.5f, height / 2.0f - unit * 6.3f, unit * 0.75f, paint);
		canvas.drawCircle(width / 2.0f + unit * 5.0f, height / 2.0f - unit * 8.7f, unit * 0.5f, paint);
		canvas.drawCircle(width / 2.0f + unit * 6.5f, height / 2.0f - unit * 11.0f, unit * 0.75f, paint);
		canvas.drawCircle(width / 2.0f + unit * 9.0f, height / 2.0f - unit * 13.0f, unit * 1.3f, paint);
		canvas.drawCircle(width / 2.0f + unit * 12.2f, height / 2.0f - unit * 11.0f, unit * 0.75f, paint);
		canvas.drawCircle(width / 2.0f + unit * 13.5f, height / 2.0f - unit * 8.5f, unit * 0.5f, paint);
		canvas.drawCircle(width / 2.0f + unit * 14.5f, height / 2.0f - unit * 5.5f, unit * 1.0f, paint);
		canvas.drawCircle(width / 2.0f + unit * 15.5f, height / 2.0f - unit * 3.5f, unit * 0.5f, paint);
		canvas.drawCircle(width / 2.0f + unit * 16.0f, height / 2.0f - unit * 1.2f, unit * 1.3f, paint);
		canvas.drawCircle(width / 2.0f + unit * 17.0f, height / 2.0f + unit * 1.5f, unit * 0.75f, paint);
		canvas.drawCircle(width / 2.0f + unit * 17.8f, height / 2.0f + unit * 4.0f, unit * 0.75f, paint);
	}

}
