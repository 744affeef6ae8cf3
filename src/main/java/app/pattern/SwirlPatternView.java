/*
 * Fills the view with a black gradient rect, then tiles a stroked ornament of lines and arcs
 * across it in one colour, as another `ColorPickerBase` style. The constructor picks the colour
 * and sizes everything from a float grid step of width/100; the `Path`, `RectF` and stroke paint
 * are allocated once and reused for every tile. `onDraw` walks a grid of tile origins and rebuilds
 * the path piece by piece for each origin. As in the other styles, `setBrightness` only swaps
 * `colors` and relies on `onDraw` re-reading `colors[0]`.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public final class SwirlPatternView extends ColorPickerBase {
	public final Paint strokePaint;
	/**
	 * Not final because `onDraw` replaces it with a new `Paint` on every frame.
	 */
	public Paint gradientpaint;

	
	public final Path path;
	public final RectF rect;
	
	public final CornerPathEffect cornerEffect;


	
	public final String colorSuffix;
	public String[] colors;
	public final int width, height;
	/**
	 * Float grid step (width/100), so fractions such as `unit/2` and `unit/4` keep precision;
	 * width 1080 gives 10.8.
	 */
	public final float unit;

	/**
	 * Builds "#" + hex alpha + `colorSuffix` and invalidates; `onDraw` applies it through
	 * `strokePaint` on the next frame.
	 */
	@Override
	public final void setBrightness(int brightness){
		String hex = LauncherHelper.percentToHexAlpha(brightness);
		this.colors = new String[] { "#" + hex + colorSuffix};
		invalidate();
	}

	@Override
	public final void onColorChanged() {

	}
	
	@Override
	public int getDefaultBrightness() {
			return 15;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> l = new LinkedList<String[]>();
		l.add(new String[]{"#30FFCD02"});
		l.add(new String[]{"#30FF0000"});
		l.add(new String[]{"#300BD318"});
		l.add(new String[]{"#3087CEFA"});
		l.add(new String[]{"#3001FDD7"});
		l.add(new String[]{"#30b3ffb3"});
		l.add(new String[]{"#30C86EDF"});
		l.add(new String[]{"#30808000"});
		l.add(new String[]{"#30F0A30A"});
		l.add(new String[]{"#30A04000"});
		l.add(new String[]{"#30CCCCCC"});
		l.add(new String[]{"#3076608A"});
		l.add(new String[]{"#3087794E"});
		l.add(new String[]{"#30D80073"});
		l.add(new String[]{"#306D8764"});
		l.add(new String[]{"#30825A2C"});
		l.add(new String[]{"#304d79ff"});
		l.add(new String[]{"#30ff6600"});
		l.add(new String[]{"#306A00FF"});
		l.add(new String[]{"#301BA1E2"});
		return l;
	}

	/**
	 * `secondLayerColor` only matters for a custom colour: it selects the fixed "#66" prefix
	 * instead of the value 15, which matches `getDefaultBrightness`.
	 */
	public SwirlPatternView(final Context context, int width, int height, int colorType, final String rgb, final boolean secondLayerColor) {
		super(context);
		long t = System.currentTimeMillis();
		colorSuffix = rgb;
		// colorType -1 with a colour string means a custom colour
		if (colorType == -1 && rgb != null){
			if (secondLayerColor)
				this.colors = new String[] { ViewUtils.concat("#66",rgb)};
			else
				this.colors = new String[] { ViewUtils.appendValueText(15, new StringBuilder("#"), rgb)};

		}
		else{
			List<String[]> list = getPossibleColorList();
			// An out-of-range or negative `colorType`, or -1 with a null `rgb`, falls back to
			// palette entry 0.
			if (list == null || colorType < 0 || colorType >= list.size()) {
				this.colors = list.get(0);
			} else {
				this.colors = list.get(colorType);
			}
		}

		this.width = width;
		this.height = height;
		unit = this.width / 100.0f;

		path = new Path();

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		gradientpaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		
		rect = new RectF();
		
		
		// Corner radius scales with the grid, for example 32.4 px at width 1080; it is applied to
		// only one sub-path per tile in `onDraw`.
		cornerEffect = new CornerPathEffect(3*unit);

	}
	
	/**
	 * Both gradient stops are black, so the full-size rect clears the view to black before the
	 * tiles are drawn.
	 */
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		LinearGradient test = new LinearGradient(width / 2, 0.f, width / 2,
				height, new int[] { Color.parseColor("#000000"),
				Color.parseColor("#000000")}, new float[] { 1, 1 },
				Shader.TileMode.CLAMP);
		gradientpaint = new Paint();
		gradientpaint.setDither(true);
		gradientpaint.setShader(test);
		gradientpaint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, width, height, gradientpaint);
		
		
		
		
		// Tile origin; many shapes reach up to 30 units above `y` and left of `x`, so the first
		// row and column are partly clipped at the top-left edge.
		float y = unit * 11;
		float x = unit * 5;
		
		
		// Origins run to twice the view size, beyond what is visible; at width 1080, `x` takes 54,
		// 572.4, 1090.8, 1609.2 and 2127.6, giving five columns per row.
		while (y <= height*2){
			while (x <= width*2){
				strokePaint.setStyle(Paint.Style.STROKE);
				strokePaint.setColor(Color.parseColor(colors[0]));
				strokePaint.setStrokeWidth(0.6f * unit);
				path.reset();
				path.moveTo(x - unit * 3, unit * 3 + y);
				path.lineTo(x - unit/2, unit * 3 + y);
				path.lineTo(x - unit/2, y - unit/4);
				ViewUtils.lineToRatioY(unit, 4.0f, y, path, x - unit*7);
				rect.set(x - unit *7, y - unit * 10, x - unit, unit * 9 + y);
				// With `forceMoveTo` false, each `arcTo` joins the current point to the arc start
				// with a straight line, so the pieces form one continuous outline; on a freshly
				// reset path the first arc simply starts the contour.
				path.arcTo(rect, 180, -90, false);
				rect.set(x - unit *13, y - unit * 10, unit * 3 + x, unit * 9 + y);
				path.arcTo(rect, 90, 180, false);
				rect.set(x - unit * 7, y - unit * 10, x - unit, unit * 9 + y);
				path.arcTo(rect, 270, -60, false);
				path.lineTo(x - unit * 3, (y - unit * 5 - unit/4));
				path.lineTo(x , y - unit * 8);
				path.lineTo( unit * 3 + x , (y - unit * 5 - unit/4));
				rect.set(unit + x , y - unit * 10, unit * 7 + x ,unit * 9 + y);
				path.arcTo(rect, 330, -60, false);
				rect.set(x - unit *3, y - unit * 10, unit *13 + x , unit * 9 + y);
				path.arcTo(rect, 270, 180, false);
				rect.set(unit + x , y - unit * 10, unit * 7 + x , unit * 9 + y);
				path.arcTo(rect, 90, -90, false);
				path.lineTo(unit/2 + x ,  y - unit/4);
				path.lineTo(unit/2 + x , unit * 3 + y);
				ViewUtils.lineToRatioY(unit, 3.0f, y, path, unit*3 + x);
				canvas.drawPath(path, strokePaint);
				// Only the short three-point path drawn next gets rounded corners; `reset()` below
				// clears this effect together with anti-aliasing, style, colour and width, which
				// is why they are all set again.
				strokePaint.setPathEffect(cornerEffect);
				path.reset();
				path.moveTo(unit*3 + x , unit * 3 + y);
				path.lineTo(x , unit * 8 + y);
				ViewUtils.lineToRatioY(unit, 3.0f, y, path, x - unit*3);
				canvas.drawPath(path,strokePaint);
				strokePaint.reset();
				strokePaint.setAntiAlias(true);
				strokePaint.setStyle(Paint.Style.STROKE);
				strokePaint.setColor(Color.parseColor(colors[0]));
				strokePaint.setStrokeWidth(.6f * unit);
				path.reset();
				// Arcs of two-unit and four-unit radii that form a wavy line to the right of the
				// central shape.
				rect.set(unit * 12 + x , y - unit * 5, unit * 18  + x , unit * 4 + y);
				path.arcTo(rect, -60, 130, false);
				rect.set(unit/2 + (unit * 16 + x) , unit * 2 + y, unit * 24  + x , unit*6 +y);
				path.arcTo(rect, 180, 180, false);
				rect.set(unit *24 + x , unit * 2  + y, unit *32  + x , unit *6 + y);
				path.arcTo(rect, 180, 180, false);
				rect.set(unit *30 + x , y - unit *6, unit *36  + x ,  unit/2 + (unit * 3 + y));
				path.arcTo(rect, 90,130, false);
				canvas.drawPath(path, strokePaint);
				path.reset();
				rect.set(unit *16 + x, y - unit *7, unit * 24 + x, y - unit *3);
				path.arcTo(rect, 160, -140, false);
				rect.set(unit *24 + x, y - unit *7, unit * 31 + x, y - unit *3);
				path.arcTo(rect, 160, -140, false);
				canvas.drawPath(path,strokePaint);
				path.reset();
				// An outline about 10 to 30 units above the origin, drawn with the plain stroke
				// set up after the reset.
				path.moveTo(x - unit*12, y - unit*24);
				path.lineTo(x - unit*14, y - unit*22);
				rect.set(x - unit*24, y - unit*26, x - unit*13 , y - unit*10);
				path.arcTo(rect, -35, -55, false);
				rect.set(x - unit*24, y - unit*30, x -unit*18 + unit/2, y - unit*5);
				path.arcTo(rect, -40, 90, false);
				rect.set(x - unit*24, y - unit*20, x - unit*13 , y - unit*8);
				path.arcTo(rect, 90, -90 , false);
				path.lineTo(x - unit*11 , y - unit*13);
				rect.set(x - unit*11, y - unit*15 + unit/2, x, y - unit*11);
				path.arcTo(rect, 200, 140, false);
				rect.set(x, y - unit*15 + unit/2 , x + unit*11 , y - unit*11);
				path.arcTo(rect, 200, 140, false);
				path.lineTo(x + unit*13, y - unit*15 + unit/2);
				rect.set(x + unit*13, y - unit*20, x + unit*24 , y - unit*8);
				path.arcTo(rect, 180, -90, false);
				rect.set(x + unit*18 - unit/2, y - unit*28, x + unit*24, y - unit*5);
				path.arcTo(rect, 140, 90, false);
				canvas.drawPath(path, strokePaint);
				path.reset();
				rect.set(x - unit*12, y - unit*26 + unit/2, x, y - unit*22);
				path.arcTo(rect, 200, -170, false);
				rect.set(x, y - unit*26 + unit/2, x + unit*12, y - unit*22);
				path.arcTo(rect, 200, -170, false);
				path.lineTo(x + unit*14, y - unit*20);
				rect.set(x + unit*14, y - unit*26 + unit/2, x + unit*24, y - unit*16);
				path.arcTo(rect, -180, 90, false);
				canvas.drawPath(path, strokePaint);
				path.reset();
				rect.set(x + unit*22, y - unit*24, x + unit*28, y - unit*8);
				path.arcTo(rect, 125, 110, false);
				rect.set(x + unit*19, y - unit*24, x + unit*25, y - unit*8- unit/2);
				path.arcTo(rect, -40, 105, false);
				canvas.drawPath(path, strokePaint);
				// Steps to the next column, 48 units apart (518.4 px at width 1080).
				x += unit*48;
		}
			// Next row, 36 units down, with `x` reset to the first column's offset of 5 units.
			y+= unit*36;
			x = unit*5;

		}

	}
}
