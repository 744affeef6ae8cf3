/*
 * Draws a fixed, symmetric pattern of branching lines around the view's centre in a single color.
 * The constructor picks the color string, either built from hexTail or taken from
 * getPossibleColorList. It sets up one stroke paint and then builds one Path, scaled from a unit
 * of a thirty-fifth of the layout width. After construction the path never changes. onDraw only
 * clears the canvas to black and strokes that path with colorValues[0], and setBrightness swaps
 * that string and asks for a redraw.
 */
package app.pattern;

import app.config.LauncherHelper;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * The geometry depends only on the constructor arguments, so a size change needs a new instance.
 */
public final class PatternView8 extends ColorPickerBase {

	/**
	 * Shared by constructor and onDraw; onDraw sets its color again on every frame from
	 * colorValues[0].
	 */
	public final Paint paint;
	public final Path path;

	/**
	 * Suffix joined after a leading "#" and a prefix to form color strings, both in the
	 * constructor's custom branch and in setBrightness.
	 */
	public final String hexTail;
	/**
	 * Only index 0 is read in this class; setBrightness replaces the whole array rather than
	 * editing it.
	 */
	public String[] colorValues;

	public PatternView8(int layoutWidth, int layoutHeight, int colorNumber, Context context, String hexTail) {
		super(context);
		System.currentTimeMillis();
		/*
		 * init hexTail
		 */
		this.hexTail = hexTail;
		/*
		 * init colors
		 */
		if (colorNumber == -1 && hexTail != null) {
			// colorNumber -1 together with a non-null hexTail selects a custom color built with
			// the value 25, the same value getDefaultBrightness returns.
			this.colorValues = new String[] { ViewUtils.appendValueText(25, new StringBuilder("#"), hexTail) };
		} else {
			final List<String[]> colorList = getPossibleColorList();
			// Any index outside 0 to size-1 falls back to the first palette entry, including -1
			// when hexTail is null; for example colorNumber 20 with twenty entries picks entry 0.
			if (colorList == null || colorNumber < 0 || colorNumber >= colorList.size()) {
				colorNumber = 0;
			}
			this.colorValues = colorList.get(colorNumber);
		}
		/*
		 * init paint facilities
		 */
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		/*
		 * init members
		 */
		final int unit = layoutWidth / 35;
		final int two = 2 * unit;
		final int three = 3 * unit;
		final int four = 4 * unit;
		final int five = 5 * unit;
		final int six = 6 * unit;
		final int seven = 7 * unit;
		final int eight = 8 * unit;
		final int nine = 9 * unit;
		final int ten = 10 * unit;
		final int twenty = 20 * unit;
		final int thirty = 30 * unit;

		// Integer centre that every subpath starts from; an odd width or height loses half a pixel
		// here.
		final int halfWidth = layoutWidth / 2;
		final int halfHeight = layoutHeight / 2;

		// Stroke width 3 and corner radius 30 are fixed pixel values, not scaled by unit like the
		// coordinates are.
		paint.setStrokeWidth(3);
		paint.setColor(Color.parseColor(this.colorValues[0]));
		paint.setStyle(Paint.Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setPathEffect(new CornerPathEffect(30));
		/*
		 * initialize path
		 */
		/* vertical upper center line */
		path.moveTo(halfWidth, halfHeight);
		// Every branch begins with its own moveTo at the centre, so each one is a separate open
		// contour and no segment joins the end of the previous branch.
		path.lineTo(halfWidth, halfHeight - twenty);
		/* upper right leaf 1 */
		path.lineTo(halfWidth + four, halfHeight - twenty - four);
		path.lineTo(halfWidth + four, halfHeight - twenty - nine);
		path.lineTo(halfWidth + seven, halfHeight - thirty - two);
		path.lineTo(halfWidth + seven, halfHeight - thirty - eight);
		/* upper left leaf 1 */
		path.moveTo(halfWidth, halfHeight);
		path.lineTo(halfWidth, halfHeight - twenty);
		// The returned float takes the place the right leaf gives to halfWidth + seven, and is
		// reused for the left centre line and the lower left leaf, so changing the helper moves
		// all three.
		final float leftLeafX = ViewUtils.lineToTwiceDiff(path, halfWidth - four, halfHeight - twenty - four, halfWidth - four,
				halfHeight - twenty - nine, halfWidth, seven);
		path.lineTo(leftLeafX, halfHeight - thirty - two);
		path.lineTo(leftLeafX, halfHeight - thirty - eight);
		// right center line
		path.moveTo(halfWidth, halfHeight);
		{
			// The two right centre branches are mirror images about halfHeight, bending up or down
			// by four units before running outward.
			path.lineTo(halfWidth + seven, halfHeight);
			path.lineTo(halfWidth + ten + two, halfHeight + four);
			path.lineTo(halfWidth + ten + eight, halfHeight + four);
		}
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth + seven, halfHeight);
			path.lineTo(halfWidth + ten + two, halfHeight - four);
			path.lineTo(halfWidth + ten + eight, halfHeight - four);
		}
		/*  obere linie links */
		path.moveTo(halfWidth, halfHeight);
		{
			// Steps diagonally eight units up and left, then runs horizontally, with a small jog
			// of two units at ten plus two.
			path.lineTo(halfWidth - eight, halfHeight - eight);
			path.lineTo(halfWidth - ten - two, halfHeight - eight);
			path.lineTo(halfWidth - ten - four, halfHeight - ten);
			path.lineTo(halfWidth - ten - eight, halfHeight - ten);
		}
		path.moveTo(halfWidth, halfHeight);
		path.lineTo(halfWidth - eight, halfHeight - eight);
		path.lineTo(halfWidth - eight, halfHeight - ten - four);
		path.lineTo(halfWidth - ten - two, halfHeight - ten - eight);
		// leftTwigX is reused for both upper and lower left lines, while the right side writes
		// halfWidth + ten + six literally instead.
		final float leftTwigX = ViewUtils.lineToTwiceDiff(path, halfWidth - ten - two, halfHeight - twenty - two, halfWidth - ten - four,
				halfHeight - twenty - four, halfWidth - ten, six);
		path.lineTo(leftTwigX, halfHeight - twenty - four);
		path.lineTo(halfWidth - ten - eight, halfHeight - twenty - six);

		path.moveTo(halfWidth, halfHeight);
		path.lineTo(halfWidth - eight, halfHeight - eight);
		// twigY is a y value, so the right side reuses it unchanged; the lower half writes
		// halfHeight + ten + six instead. Changing the helper therefore moves only the upper half
		// of the pattern.
		final float twigY = ViewUtils.lineToTwiceDiff(path, halfWidth - eight, halfHeight - ten - four, halfWidth - ten - two,
				halfHeight - ten - eight, halfHeight - ten, six);
		path.lineTo(halfWidth - ten - four, twigY);
		path.lineTo(leftTwigX, twigY);
		path.lineTo(halfWidth - ten - eight, halfHeight - ten - eight);
		/* upper left stem */
		path.moveTo(halfWidth, halfHeight);
		path.lineTo(halfWidth, halfHeight - eight);
		path.lineTo(halfWidth - four, halfHeight - ten - two);
		// stemY is shared by both upper stems; the lower stems use the literal halfHeight + twenty
		// + five in the same position.
		final float stemY = ViewUtils.lineToTwiceDiff(path, halfWidth - four, twigY, halfWidth - eight, halfHeight - twenty,
				halfHeight - twenty, five);
		path.lineTo(halfWidth - eight, stemY);
		path.lineTo(halfWidth - ten - three, halfHeight - thirty);
		path.lineTo(halfWidth - ten - four, halfHeight - thirty - four);
		new PathMeasure(path, false).getLength();
		path.moveTo(halfWidth, halfHeight);
		path.lineTo(halfWidth, halfHeight - eight);
		path.lineTo(halfWidth - four, halfHeight - ten - two);
		path.lineTo(halfWidth - four, twigY);
		path.lineTo(halfWidth - eight, halfHeight - twenty);
		// tipY ends both outer upper stem tips; the lower tips end at halfHeight + thirty + unit
		// instead.
		final float tipY = ViewUtils.lineToTwiceDiff(path, halfWidth - eight, stemY, halfWidth - ten - three, halfHeight - thirty,
				halfHeight - thirty, unit);
		path.lineTo(halfWidth - ten - eight, tipY);
		/* upper right stem */
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth, halfHeight - eight);
			path.lineTo(halfWidth + four, halfHeight - ten - two);
			path.lineTo(halfWidth + four, twigY);
			path.lineTo(halfWidth + eight, halfHeight - twenty);
			path.lineTo(halfWidth + eight, stemY);
			path.lineTo(halfWidth + ten + three, halfHeight - thirty);
			path.lineTo(halfWidth + ten + four, halfHeight - thirty - four);
		}
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth, halfHeight - eight);
			path.lineTo(halfWidth + four, halfHeight - ten - two);
			path.lineTo(halfWidth + four, twigY);
			path.lineTo(halfWidth + eight, halfHeight - twenty);
			path.lineTo(halfWidth + eight, stemY);
			path.lineTo(halfWidth + ten + three, halfHeight - thirty);
			path.lineTo(halfWidth + ten + eight, tipY);
		}
		/* lower left stem */
		path.moveTo(halfWidth, halfHeight);
		{
			// Mirrors the upper left stem with every y offset added instead of subtracted, using
			// fixed offsets where the upper half uses helper results.
			path.lineTo(halfWidth, halfHeight + eight);
			path.lineTo(halfWidth - four, halfHeight + ten + two);
			path.lineTo(halfWidth - four, halfHeight + ten + six);
			path.lineTo(halfWidth - eight, halfHeight + twenty);
			path.lineTo(halfWidth - eight, halfHeight + twenty + five);
			path.lineTo(halfWidth - ten - three, halfHeight + thirty);
			path.lineTo(halfWidth - ten - four, halfHeight + thirty + four);
		}
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth, halfHeight + eight);
			path.lineTo(halfWidth - four, halfHeight + ten + two);
			path.lineTo(halfWidth - four, halfHeight + ten + six);
			path.lineTo(halfWidth - eight, halfHeight + twenty);
			path.lineTo(halfWidth - eight, halfHeight + twenty + five);
			path.lineTo(halfWidth - ten - three, halfHeight + thirty);
			path.lineTo(halfWidth - ten - eight, halfHeight + thirty + unit);
		}
		/* lower right stem */
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth, halfHeight + eight);
			path.lineTo(halfWidth + four, halfHeight + ten + two);
			path.lineTo(halfWidth + four, halfHeight + ten + six);
			path.lineTo(halfWidth + eight, halfHeight + twenty);
			path.lineTo(halfWidth + eight, halfHeight + twenty + five);
			path.lineTo(halfWidth + ten + three, halfHeight + thirty);
			path.lineTo(halfWidth + ten + four, halfHeight + thirty + four);
		}
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth, halfHeight + eight);
			path.lineTo(halfWidth + four, halfHeight + ten + two);
			path.lineTo(halfWidth + four, halfHeight + ten + six);
			path.lineTo(halfWidth + eight, halfHeight + twenty);
			path.lineTo(halfWidth + eight, halfHeight + twenty + five);
			path.lineTo(halfWidth + ten + three, halfHeight + thirty);
			path.lineTo(halfWidth + ten + eight, halfHeight + thirty + unit);
		}
		/* right upper line */
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth + eight, halfHeight - eight);
			path.lineTo(halfWidth + ten + two, halfHeight - eight);
			path.lineTo(halfWidth + ten + four, halfHeight - ten);
			path.lineTo(halfWidth + ten + eight, halfHeight - ten);
		}
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth + eight, halfHeight - eight);
			path.lineTo(halfWidth + eight, halfHeight - ten - four);
			path.lineTo(halfWidth + ten + two, halfHeight - ten - eight);
			// Right counterpart of the helper-built left twig, written with literal offsets; edits
			// to one side must be repeated on the other to keep the pattern symmetric.
			path.lineTo(halfWidth + ten + two, halfHeight - twenty - two);
			path.lineTo(halfWidth + ten + four, halfHeight - twenty - four);
			path.lineTo(halfWidth + ten + six, halfHeight - twenty - four);
			path.lineTo(halfWidth + ten + eight, halfHeight - twenty - six);
		}
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth + eight, halfHeight - eight);
			path.lineTo(halfWidth + eight, halfHeight - ten - four);
			path.lineTo(halfWidth + ten + two, halfHeight - ten - eight);
			path.lineTo(halfWidth + ten + four, twigY);
			path.lineTo(halfWidth + ten + six, twigY);
			path.lineTo(halfWidth + ten + eight, halfHeight - ten - eight);
		}
		/* left lower line */
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth - eight, halfHeight + eight);
			path.lineTo(halfWidth - ten - two, halfHeight + eight);
			path.lineTo(halfWidth - ten - four, halfHeight + ten);
			path.lineTo(halfWidth - ten - eight, halfHeight + ten);
		}
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth - eight, halfHeight + eight);
			path.lineTo(halfWidth - eight, halfHeight + ten + four);
			path.lineTo(halfWidth - ten - two, halfHeight + ten + eight);
			path.lineTo(halfWidth - ten - two, halfHeight + twenty + two);
			path.lineTo(halfWidth - ten - four, halfHeight + twenty + four);
			path.lineTo(leftTwigX, halfHeight + twenty + four);
			path.lineTo(halfWidth - ten - eight, halfHeight + twenty + six);
		}
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth - eight, halfHeight + eight);
			path.lineTo(halfWidth - eight, halfHeight + ten + four);
			path.lineTo(halfWidth - ten - two, halfHeight + ten + eight);
			path.lineTo(halfWidth - ten - four, halfHeight + ten + six);
			path.lineTo(leftTwigX, halfHeight + ten + six);
			path.lineTo(halfWidth - ten - eight, halfHeight + ten + eight);
		}
		/* right lower line */
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth + eight, halfHeight + eight);
			path.lineTo(halfWidth + ten + two, halfHeight + eight);
			path.lineTo(halfWidth + ten + four, halfHeight + ten);
			path.lineTo(halfWidth + ten + eight, halfHeight + ten);
		}
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth + eight, halfHeight + eight);
			path.lineTo(halfWidth + eight, halfHeight + ten + four);
			path.lineTo(halfWidth + ten + two, halfHeight + ten + eight);
			path.lineTo(halfWidth + ten + two, halfHeight + twenty + two);
			path.lineTo(halfWidth + ten + four, halfHeight + twenty + four);
			path.lineTo(halfWidth + ten + six, halfHeight + twenty + four);
			path.lineTo(halfWidth + ten + eight, halfHeight + twenty + six);
		}
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth + eight, halfHeight + eight);
			path.lineTo(halfWidth + eight, halfHeight + ten + four);
			path.lineTo(halfWidth + ten + two, halfHeight + ten + eight);
			path.lineTo(halfWidth + ten + four, halfHeight + ten + six);
			path.lineTo(halfWidth + ten + six, halfHeight + ten + six);
			path.lineTo(halfWidth + ten + eight, halfHeight + ten + eight);
		}
		/* left center line */
		path.moveTo(halfWidth, halfHeight);
		{
			// Starts at leftLeafX where the right centre line uses halfWidth + seven.
			path.lineTo(leftLeafX, halfHeight);
			path.lineTo(halfWidth - ten - two, halfHeight + four);
			path.lineTo(halfWidth - ten - eight, halfHeight + four);
		}
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(leftLeafX, halfHeight);
			path.lineTo(halfWidth - ten - two, halfHeight - four);
			path.lineTo(halfWidth - ten - eight, halfHeight - four);
		}
		/* lower right leaf */
		path.moveTo(halfWidth, halfHeight);
		{
			// The lower leaves mirror the upper leaves downward from halfHeight + twenty.
			path.lineTo(halfWidth, halfHeight + twenty);
			path.lineTo(halfWidth + four, halfHeight + twenty + four);
			path.lineTo(halfWidth + four, halfHeight + twenty + nine);
			path.lineTo(halfWidth + seven, halfHeight + thirty + two);
			path.lineTo(halfWidth + seven, halfHeight + thirty + eight);
		}
		/* lower left leaf */
		path.moveTo(halfWidth, halfHeight);
		{
			path.lineTo(halfWidth, halfHeight + twenty);
			path.lineTo(halfWidth - four, halfHeight + twenty + four);
			path.lineTo(halfWidth - four, halfHeight + twenty + nine);
			path.lineTo(leftLeafX, halfHeight + thirty + two);
			path.lineTo(leftLeafX, halfHeight + thirty + eight);
		}
	}
	
	@Override
	public final void setBrightness(int brightness) {
		// Only the color string changes; the path built in the constructor stays as is, and
		// invalidate makes onDraw parse the new string.
		colorValues = new String[] { "#" + LauncherHelper.percentToHexAlpha(brightness) + hexTail };
		invalidate();
	}
	
	@Override
	public int getDefaultBrightness() {
		// Matches the value the constructor uses for its custom color.
		return 25;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// A new list is built on every call. The constructor indexes it by colorNumber, and each
		// entry is a one-element array because only index 0 is read here.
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
		// Clears to black first so the stroked path is never drawn over a previous frame.
		canvas.drawColor(Color.BLACK);
		// Parsed on every draw; a string Color.parseColor cannot read throws
		// IllegalArgumentException here rather than in setBrightness.
		paint.setColor(Color.parseColor(colorValues[0]));
		canvas.drawPath(path, paint);
	}
	
	/**
	 * Intentionally empty: colors are read from colorValues at draw time.
	 */
	@Override
	public final void onColorChanged() {
	}

}
