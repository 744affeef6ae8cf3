/*
 * Draws a fixed, circuit-like line pattern in one colour on a black background, as one selectable
 * style behind the `ColorPickerBase` contract. The constructor picks the colour (a custom string
 * or a palette entry), derives all grid measures from the given width and height, and builds a
 * single `Path` of eleven open traces once. `onDraw` strokes that path twice (wide, then narrow)
 * and puts a filled circle on the free end of each trace. `setBrightness` only replaces `colors`;
 * `onDraw` re-parses `colors[0]` into all three paints on every frame, so a brightness change
 * shows on the next redraw.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class FlowerPatternView extends ColorPickerBase {
	public final Paint linePaint;
	public final Paint dotPaint;
	public final Paint shadowPaint;

	/**
	 * Colour part appended after the alpha hex in `setBrightness`; it is the `rgb` string given to
	 * the constructor.
	 */
	public final String colorSuffix;
	public String[] colors;
	public final Path path;
	/**
	 * Integer fractions of the width, fixed at construction, so the pattern does not follow later
	 * size changes; for example width 1080 gives `sixthWidth` 180 and `fiveSixthWidth` 900.
	 */
	public final int width, halfWidth, thirdWidth, fourFifthWidth, sevenEighthWidth, fifthWidth, sixthWidth, eighthWidth, fiveSixthWidth;
	/**
	 * Grid step of width/35 in whole pixels, with its multiples; width 1080 gives `unit` 30,
	 * `doubleUnit` 60, `tripleUnit` 90 and `quadUnit` 120.
	 */
	public final int unit, doubleUnit, tripleUnit, quadUnit;
	public final int twoThirdHeight, eighthHeight,halfHeight ,thirdHeight, sevenEighthHeight, fifthHeight;

	/**
	 * Rebuilds the single colour as "#" + hex alpha from `LauncherHelper.percentToHexAlpha` +
	 * `colorSuffix`, then invalidates so `onDraw` re-parses it into the paints.
	 */
	@Override
	public final void setBrightness(int Opacity){
		String hex = LauncherHelper.percentToHexAlpha(Opacity);
		this.colors = new String[] { "#" + hex + colorSuffix};
		invalidate();
	}
	
	@Override
	public final void onColorChanged() {

	}
	
	@Override
	public int getDefaultBrightness() {
		return 20;
	}

	/**
	 * Each palette entry is a one-element array because callers read only `colors[0]`; the list is
	 * rebuilt on every call, and the constructor indexes it by `colorType`.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> l = new LinkedList<String[]>();
		l.add(new String[]{"#26FFCD02"});
		l.add(new String[]{"#26FF0000"});
		l.add(new String[]{"#260BD318"});
		l.add(new String[]{"#2687CEFA"});
		l.add(new String[]{"#2601FDD7"});
		l.add(new String[]{"#26b3ffb3"});
		l.add(new String[]{"#26C86EDF"});
		l.add(new String[]{"#26808000"});
		l.add(new String[]{"#26F0A30A"});
		l.add(new String[]{"#26A04000"});
		l.add(new String[]{"#26CCCCCC"});
		l.add(new String[]{"#2676608A"});
		l.add(new String[]{"#2687794E"});
		l.add(new String[]{"#26D80073"});
		l.add(new String[]{"#266D8764"});
		l.add(new String[]{"#26825A2C"});
		l.add(new String[]{"#264d79ff"});
		l.add(new String[]{"#26ff6600"});
		l.add(new String[]{"#266A00FF"});
		l.add(new String[]{"#261BA1E2"});
		return l;
	}

	/**
	 * All paints and the path are built here from width and height; `colors` must be set first
	 * because the paint setup below parses `colors[0]`.
	 */
	public FlowerPatternView(int width, int height, int colorType, final Context context, final String rgb) {
		super(context);
		long t = System.currentTimeMillis();
		colorSuffix = rgb;
		// colorType -1 with a colour string means a custom colour
		if (colorType == -1 && rgb != null){
			this.colors = new String[] { ViewUtils.appendValueText(20, new StringBuilder("#"), rgb)};
		}
		else{
			List<String[]> list = getPossibleColorList();
			// Any index outside the palette falls back to entry 0; with 20 entries, `colorType` 25
			// uses entry 0, and so does -1 when `rgb` is null.
			if (list == null || colorType < 0 || colorType >= list.size()) {
				this.colors = list.get(0);
			} else {
				this.colors = list.get(colorType);
			}
		}

		this.width = width;
		unit = this.width / 35;
		doubleUnit = unit * 2;
		tripleUnit = unit * 3;
		quadUnit = unit * 4;
		int fiveUnit = unit * 5;
		int tenUnit = unit * 10;
		int sevenUnit = unit * 7;

		halfWidth = width/2;
		thirdWidth = width/3;
		fifthWidth = width/5;
		sixthWidth = width/6;

		eighthWidth= width/8;
		// Multiplying before dividing keeps integer precision; height 1920 gives `4*1920/5` =
		// 1536, not `(1920/5)*4`.
		fourFifthWidth= 4*width/5;
		fiveSixthWidth= 5*width/6;
		sevenEighthWidth = 7*width/8;

		halfHeight =height/2;
		twoThirdHeight = 2*height/3;
		thirdHeight= height/3;
		fifthHeight = height/5;
		eighthHeight = height/8;
		sevenEighthHeight = 7 * height/8;
		
		
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setDither(true);
		ViewUtils.applyPaintColor(colors[0], linePaint, 4.0f);
		
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		// Rounds the right-angle steps of every trace with a 30 px radius, so corners appear as
		// curves.
		linePaint.setPathEffect(new CornerPathEffect(30));

		linePaint.setAntiAlias(true);
		
		
		shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// `set` copies every setting of `linePaint`, including the corner effect, so it must
		// follow `linePaint`'s setup; only colour and stroke width are changed afterwards.
		shadowPaint.set(linePaint);
		shadowPaint.setColor(Color.parseColor(colors[0]));
		shadowPaint.setStrokeWidth(10.0f);
		
		
		// Each `moveTo` starts a separate open trace; the free end of each trace matches one
		// `drawCircle` position in `onDraw`, so moving an endpoint here needs the same change
		// there.
		path = new Path();
		path.moveTo(sixthWidth, 0);
		path.lineTo(sixthWidth, height / 13);
		path.lineTo(sixthWidth + tripleUnit, height / 13);
		path.lineTo(sixthWidth + tripleUnit, height / 6);
		path.lineTo(sixthWidth + 5*unit, height / 6);
		path.lineTo(sixthWidth + 5*unit, height/4+2*unit);
		path.lineTo(sixthWidth + 2*unit, height/4+2*unit);
		path.lineTo(sixthWidth + 2* unit, height/4+7*unit);
		path.lineTo(sixthWidth - 1*unit, height/4+7*unit);
		path.lineTo(sixthWidth - unit, halfHeight-quadUnit);
		path.lineTo(sixthWidth + unit, halfHeight-quadUnit);
		path.lineTo(sixthWidth +  unit, (2*height/3)-quadUnit);

		
		
		path.moveTo(halfWidth, 0);
		path.lineTo(halfWidth, height / 11);
		path.lineTo(halfWidth + 5*unit, height / 11);
		path.lineTo(halfWidth + 5*unit, height/4);
		path.lineTo(halfWidth + 2*unit, height/4);
		path.lineTo(halfWidth + 2*unit, height/4+7*unit);
		path.lineTo(halfWidth, height/4+7*unit);	
		path.lineTo(halfWidth, halfHeight-quadUnit);
		path.lineTo(halfWidth, halfHeight+1*unit);
		
		

		path.moveTo(width - tripleUnit, 0);
		path.lineTo(width - tripleUnit, height / 11);
		path.lineTo(width - unit, height / 11);
		path.lineTo(width - unit, height/4-quadUnit);
		path.lineTo(width - quadUnit, height/4-quadUnit);
		path.lineTo(width - quadUnit, height/4);
		path.lineTo(width - 7*unit, height/4);
		path.lineTo(width - 7*unit, height/4 + 6*unit);
		path.lineTo(width - 5*unit, height/4 + 6*unit);
		path.lineTo(width - 5*unit, height/4 + 10*unit);
		path.lineTo(width - tripleUnit, height/4 + 10*unit);
		path.lineTo(width - tripleUnit, (2*height/3));	

		
		path.moveTo(fiveSixthWidth, height);
		path.lineTo(fiveSixthWidth, height-tripleUnit);
		path.lineTo(fiveSixthWidth-quadUnit, height-tripleUnit);
		path.lineTo(fiveSixthWidth - quadUnit, (4*height/5));
		path.lineTo(fiveSixthWidth - doubleUnit,(4*height/5));
		path.lineTo(fiveSixthWidth - doubleUnit, (4*height/6));
		path.lineTo(fiveSixthWidth, (2*height/3));
		path.lineTo(fiveSixthWidth,  halfHeight);
		
		
		
		path.moveTo(halfWidth - tripleUnit, height);
		path.lineTo(halfWidth - tripleUnit, (10*height/11));
		path.lineTo(halfWidth - unit, (10*height/11));
		path.lineTo(halfWidth - unit, (3*height/4)+quadUnit);
		path.lineTo(halfWidth - quadUnit, (3*height/4)+quadUnit);
		path.lineTo(halfWidth - quadUnit, (3*height/4));
		path.lineTo(halfWidth - sevenUnit, (3*height/4));
		path.lineTo(halfWidth - sevenUnit, (3*height/4)- 6*unit);
		path.lineTo(halfWidth - fiveUnit, (3*height/4)- 6*unit);
		path.lineTo(halfWidth - fiveUnit, (3*height/4)- tenUnit);
		path.lineTo(halfWidth - tripleUnit, (3*height/4)- tenUnit);
		path.lineTo(halfWidth - tripleUnit, (thirdHeight));

		// Six single straight segments follow, each running in from an edge to an end point that
		// also gets a circle.
		path.moveTo(0, (fifthHeight));
		path.lineTo(fifthWidth, (fifthHeight));

		
		path.moveTo(width, (sevenEighthHeight));
		path.lineTo(fourFifthWidth, (sevenEighthHeight));
		
		path.moveTo(eighthWidth, height);
		path.lineTo(eighthWidth, halfHeight+unit);
		
		path.moveTo(width, thirdHeight-doubleUnit);
		path.lineTo(sevenEighthWidth, (thirdHeight-doubleUnit));
		
		path.moveTo(0, sevenEighthHeight);
		path.lineTo(thirdWidth, sevenEighthHeight);

		path.moveTo(fourFifthWidth, 0);
		path.lineTo(fourFifthWidth, (eighthHeight));
		
		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		 dotPaint.setDither(true);
		 dotPaint.setColor(Color.parseColor(colors[0]));
		 dotPaint.setStrokeWidth(4.0f);
		 
		 dotPaint.setStyle(Paint.Style.STROKE);
		 dotPaint.setStrokeJoin(Paint.Join.ROUND);
		 dotPaint.setStrokeCap(Paint.Cap.ROUND);
		 dotPaint.setPathEffect(new CornerPathEffect(30));

		 dotPaint.setAntiAlias(true);
		 
		 // This final style overrides the `STROKE` set above, so the circles are filled as well as
		 // outlined.
		 dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

	}
	
	/**
	 * The background is cleared to black first, then the wide `shadowPaint` pass is drawn under
	 * the narrow line pass.
	 */
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		// Colours are re-parsed here on every frame so that a new `colors` array from
		// `setBrightness` reaches all three paints.
		linePaint.setColor(Color.parseColor(colors[0]));
		shadowPaint.setColor(Color.parseColor(colors[0]));
		dotPaint.setColor(Color.parseColor(colors[0]));
		canvas.drawPath(path,shadowPaint);
		canvas.drawPath(path, linePaint);
		
		// Circle radius is a fixed 20 px, independent of `unit`, and each circle sits on the end
		// of one trace in the order they were built.
		canvas.drawCircle(sixthWidth + unit, twoThirdHeight - quadUnit, 20, dotPaint);
		canvas.drawCircle(halfWidth, halfHeight+unit, 20, dotPaint);
		canvas.drawCircle(width- tripleUnit, twoThirdHeight, 20, dotPaint);
		canvas.drawCircle(fiveSixthWidth, halfHeight, 20, dotPaint);
		canvas.drawCircle(halfWidth - tripleUnit, thirdHeight, 20, dotPaint);
		canvas.drawCircle(thirdWidth, sevenEighthHeight, 20, dotPaint);
		canvas.drawCircle(sevenEighthWidth, thirdHeight - doubleUnit, 20, dotPaint);
		canvas.drawCircle(fifthWidth, fifthHeight, 20, dotPaint);
		canvas.drawCircle(fourFifthWidth, sevenEighthHeight, 20, dotPaint);
		canvas.drawCircle(eighthWidth, halfHeight+unit, 20, dotPaint);
		canvas.drawCircle(fourFifthWidth, eighthHeight, 20, dotPaint);
	}

}
