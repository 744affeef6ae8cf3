/*
 * Paints a fixed decorative pattern on a black background. It draws rows of eight dots in the
 * second string of colorPair and stepped groups of five hatch lines in the first, each row or
 * group rotated about its own start point. The constructor takes colorPair either from two
 * ViewUtils-built strings, when index is -1 and checkHex is given, or from getPossibleColorList.
 * setBrightness rebuilds colorPair from hexSuffix and repaints. Every position and size is a
 * multiple of unit, one thirty-fifth of width, so the pattern scales with the view, and both
 * drawing helpers share and reset the single paint field.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

public final class OrnamentFaceView extends ColorPickerBase {

	public final String hexSuffix;
	/**
	 * Index 0 colors the hatch lines and index 1 the dots; onDraw parses both with
	 * Color.parseColor on every frame, so a string it cannot parse throws during drawing rather
	 * than here.
	 */
	public String[] colorPair;
	public final int width, height, unit;
	public final Paint paint;

	public OrnamentFaceView(int width, int height, int index, Context context,
			String checkHex) {
		super(context);

		this.hexSuffix = checkHex;
		if (index == -1 && checkHex != null) {
			this.colorPair = new String[] {
					ViewUtils.appendValueText(10, new StringBuilder("#"),
							checkHex), //$NON-NLS-1$
					ViewUtils.appendValueText(15, new StringBuilder("#"),
							checkHex) }; //$NON-NLS-1$
		} else {
			// getPossibleColorList holds one pair, so only index 0 is in range; any other index,
			// and -1 with a null checkHex, falls back to element 0.
			List<String[]> colorList = this.getPossibleColorList();
			if (colorList != null && index >= 0 && index < colorList.size()) {
				this.colorPair = colorList.get(index);
			} else {
				this.colorPair = colorList.get(0);
			}
		}

		this.width = width;
		this.height = height;
		// Integer division: a width of 700 gives unit 20, while any width below 35 gives unit 0,
		// which collapses every offset, line length and dot radius to zero.
		this.unit = width / 35;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		new Path();
	}

	@Override
	public final void onColorChanged() {
	}

	@Override
	public final void onDraw(Canvas roundCanvas) {
		super.onDraw(roundCanvas);
		/** 완전 꽉채워 그리기 */
		roundCanvas.drawColor(Color.BLACK);

		paint.setColor(Color.parseColor(this.colorPair[0]));
		// Every dot row uses radius unit/8; with unit 20 that is 2.5 px, and drawDotRing spaces
		// the dots 23 radii apart, 57.5 px, so eight dots span 402.5 px.
		this.drawDotRing(unit * 2.7f, unit * 20, unit / 8.f, roundCanvas, 40,
				Color.parseColor(this.colorPair[1]));
		this.drawDotRing(unit * 4.7f, unit * 18, unit / 8.f, roundCanvas, -40,
				Color.parseColor(this.colorPair[1]));

		this.drawDotRing(unit * 11.f, unit * 9.f, unit / 8.f, roundCanvas, -140,
				Color.parseColor(this.colorPair[1]));
		this.drawDotRing(unit * 13.5f, unit * 8.f, unit / 8.f, roundCanvas,
				-65, Color.parseColor(this.colorPair[1]));

		this.drawDotRing(width - unit * 8.f, unit * 20.f, unit / 8.f,
				roundCanvas, -80, Color.parseColor(this.colorPair[1]));
		this.drawDotRing(width * 3 / 4.f - unit * 2.9f, height / 2.f + unit
				* 7.5f, unit / 8.f, roundCanvas, -80,
				Color.parseColor(this.colorPair[1]));

		this.drawDotRing(width / 2.f + unit * 2.f, height - unit * 4.5f, unit
				/ 8.f, roundCanvas, -80, Color.parseColor(this.colorPair[1]));
		this.drawDotRing(unit * 3.5f, height / 2.f + unit * 5.f, unit / 8.f,
				roundCanvas, -15, Color.parseColor(this.colorPair[1]));

		this.drawDotRing(width / 2.f + unit * 10.f, height / 2.f - unit * 1.5f,
				unit / 8.f, roundCanvas, -15,
				Color.parseColor(this.colorPair[1]));

		this.drawDotRing(width / 2.f + unit * 1.f, height / 2.f + unit * 3.f,
				unit / 8.f, roundCanvas, 115,
				Color.parseColor(this.colorPair[1]));

		// This call and the next share a start point but use angles 115 and 19, so two rows fan
		// out from the same first dot.
		this.drawDotRing(width / 4.f + unit / 2.f, height - unit * 11.f, unit
				/ 8.f, roundCanvas, 115, Color.parseColor(this.colorPair[1]));
		this.drawDotRing(width / 4.f + unit / 2.f, height - unit * 11.f, unit
				/ 8.f, roundCanvas, 19, Color.parseColor(this.colorPair[1]));
		// The start point lies twelve units left of the view, so only the dots that land inside
		// the view after the 19-degree rotation appear.
		this.drawDotRing(-unit * 12.f, height * 3 / 4.f - unit * 1.5f,
				unit / 8.f, roundCanvas, 19,
				Color.parseColor(this.colorPair[1]));

		this.drawDotRing(unit * 2.f, height - unit * 6.8f, unit / 8.f,
				roundCanvas, -30, Color.parseColor(this.colorPair[1]));
		this.drawDotRing(width / 2.f + unit * 7.f, height * 3 / 4.f - unit
				* 2.5f, unit / 8.f, roundCanvas, -30,
				Color.parseColor(this.colorPair[1]));

		this.drawDotRing(width / 4.f, height / 4.f + unit * 4.f, unit / 8.f,
				roundCanvas, -25, Color.parseColor(this.colorPair[1]));

		// The three groups drawn from here on are repeated twenty units lower by the next three
		// calls; the three calls after those redraw the lower anchors at -70 degrees, so the
		// groups cross at the same start points.
		this.drawHatchLines(0.f, height / 4.f + unit * 3.f, unit / 8.f,
				roundCanvas, 45, Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(unit * 10.6f, height / 4.f + unit * 13.6f, unit / 8.f,
				roundCanvas, 45, Color.parseColor(this.colorPair[0]));

		this.drawHatchLines(width / 2.f + unit * 3.2f, height / 2.f + unit
				* 7.f, unit / 8.f, roundCanvas, 45,
				Color.parseColor(this.colorPair[0]));

		this.drawHatchLines(0.f, height / 4.f + unit * 23.f, unit / 8.f,
				roundCanvas, 45, Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(unit * 10.6f, height / 4.f + unit * 33.6f, unit / 8.f,
				roundCanvas, 45, Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(width / 2.f + unit * 3.2f, height / 2.f + unit
				* 27.f, unit / 8.f, roundCanvas, 45,
				Color.parseColor(this.colorPair[0]));

		this.drawHatchLines(0.f, height / 4.f + unit * 23.f, unit / 8.f,
				roundCanvas, -70, Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(unit * 10.6f, height / 4.f + unit * 33.6f, unit / 8.f,
				roundCanvas, -70, Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(width / 2.f + unit * 3.2f, height / 2.f + unit
				* 27.f, unit / 8.f, roundCanvas, -70,
				Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(0.f, height / 4.f + unit * 33.f, unit / 8.f,
				roundCanvas, -70, Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(unit * 4.2f , height, unit / 8.f, roundCanvas, -70,
				Color.parseColor(this.colorPair[0]));

		this.drawHatchLines(width / 2.f + unit * 3.2f, height / 2.f + unit
				* 37.f, unit / 8.f, roundCanvas, -70,
				Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(width / 2.f + unit, unit * 5.7f, unit / 8.f,
				roundCanvas, 45, Color.parseColor(this.colorPair[0]));

		this.drawHatchLines(5.1f * unit, height / 4.f + 8.8f * unit, unit / 8.f,
				roundCanvas, -70, Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(10.2f * unit, height / 4.f - 5.3f * unit, unit / 8.f,
				roundCanvas, -70, Color.parseColor(this.colorPair[0]));

		this.drawHatchLines(width * 3 / 4.f + unit * 5.1f, height / 2.f - 7.8f
				* unit, unit / 8.f, roundCanvas, 110,
				Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(width + unit * 1.2f, height / 4.f - unit * 4.6f,
				unit / 8.f, roundCanvas, 110,
				Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(width + unit * 6.75f, height / 2.f + unit * 2.9f,
				unit / 8.f, roundCanvas, 110,
				Color.parseColor(this.colorPair[0]));

		this.drawHatchLines(width / 2.f + unit * 6.75f, height / 2.f + unit
				* 1.f, unit / 8.f, roundCanvas, -20,
				Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(width / 2.f - unit * 7.3f, height / 2.f + 6.1f
				* unit, unit / 8.f, roundCanvas, -20,
				Color.parseColor(this.colorPair[0]));

		this.drawHatchLines(width * 3 / 4.f + unit * 9.3f, height / 2.f + unit
				* 11.f, unit / 8.f, roundCanvas, 160,
				Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(width * 3 / 4.f + unit * 9.3f, unit * 6, unit / 8.f,
				roundCanvas, 150, Color.parseColor(this.colorPair[0]));
		this.drawHatchLines(width * 3 / 4.f - unit * 3.7f, unit * 13.5f, unit / 8.f,
				roundCanvas, 150, Color.parseColor(this.colorPair[0]));

		this.drawHatchLines(-unit * 2.f, unit * 2.f, unit / 8.f, roundCanvas,
				-30, Color.parseColor(this.colorPair[0]));

		this.drawHatchLines(width - unit * 6.f, unit * 14.f, unit / 8.f,
				roundCanvas, -110, Color.parseColor(this.colorPair[0]));

	}

	@Override
	public final void setBrightness(int brightness) {
		// The first string comes from appendDifference with 5 and the second from appendValueText,
		// both followed by hexSuffix; the first goes to index 0 and so colors the hatch lines, the
		// second colors the dots.
		StringBuilder builder = new StringBuilder("#");
		ViewUtils.appendDifference(brightness, 5, builder);
		builder.append(this.hexSuffix);
		String highlightedHex = builder.toString();

		String hatchingHex = ViewUtils.appendValueText(brightness,
				new StringBuilder("#"), this.hexSuffix);

		this.colorPair = new String[] { highlightedHex, hatchingHex };
		// invalidate makes onDraw run again so the new pair shows; without it the view keeps its
		// old colors until something else redraws it.
		this.invalidate();
	}

	@Override
	public int getDefaultBrightness() {
		// This is also the value the constructor passes to appendValueText for the dot color when
		// it builds colorPair from checkHex.
		return 15;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> result = new LinkedList<String[]>();
		// A new list is built on every call; the first string colors the hatch lines and the
		// second the dots.
		result.add(new String[] { "#1Affffff", "#3300ff00" }); //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}

	/** x축 중심점 , y축 중심점, 사이즈 */
	public final void drawDotRing(float centralX, float centralY, float rangeUnit,
			Canvas canvas, int degree, int color) {
		// The save and restore pair keeps this rotation from carrying into the later calls in
		// onDraw, which would otherwise stack their angles.
		canvas.save();
		canvas.rotate(degree, centralX, centralY);
		/** 그려지는 원의 갯수 */
		int dotCount = 8;
		Paint paint2 = paint;
		// The paint is the shared field, and reset clears the stroke style and width left by the
		// previous call before this call sets fill.
		paint2.reset();
		paint2.setAntiAlias(true);
		paint2.setStrokeWidth(rangeUnit / 4.f);
		paint2.setStyle(Style.FILL);
		paint2.setColor(color);
		// The float counter runs from 1 to 8, giving exactly eight circles.
		for (float index = 1; index <= dotCount; index++) {
			canvas.drawCircle(centralX, centralY,
					rangeUnit, paint2); // x축 중심점, y축 중심점, 원 크기
			// The step is along the rotated x axis, so the dots follow the row's angle rather than
			// the screen's horizontal.
			centralX += 23.f * rangeUnit;
		}
		canvas.restore();
	}

	/** x축 중심점 , y축 중심점, 사이즈 */
	public final void drawHatchLines(float centralX, float centralY, float rangeUnit,
			Canvas canvas, int degree, int color) {
		canvas.save();
		canvas.rotate(degree, centralX, centralY);
		Paint paint2 = paint;
		// Reset is needed because drawDotRing leaves the shared paint in fill style, which would
		// not apply to these lines.
		paint2.reset();
		paint2.setAntiAlias(true);
		paint2.setStrokeWidth(rangeUnit);
		paint2.setStyle(Style.STROKE);
		paint2.setColor(color);
		// All five lines start at the same x, each 1.5 units below the last and 3 units longer;
		// with unit 20 they are 60 to 300 px long and the last sits 120 px down. Lengths use the
		// unit field, so only the stroke width follows rangeUnit.
		canvas.drawLine(centralX, centralY, centralX+unit*3,  centralY, paint2);
		canvas.drawLine(centralX, centralY + unit * 1.5f, centralX+unit*6,  centralY + unit*1.5f, paint2);
		canvas.drawLine(centralX, centralY +unit*3, centralX+ unit*9, centralY + unit*3, paint2);
		canvas.drawLine(centralX, centralY + unit * 4.5f, centralX + unit*12, centralY + unit*4.5f , paint2);
		canvas.drawLine(centralX,   centralY + unit*6,centralX+unit*15 ,  centralY + unit*6  ,paint2);

		canvas.restore();
	}

}
