/*
 * Paints a full-screen decorative pattern tinted with one accent color: black background, random
 * binary text, two mirrored bundles of bent lines, dot grids, translucent white fibers, a glowing
 * half-arc and a rounded box with a keyhole mark. The constructor settles the accent color and
 * precomputes every geometry field as a fraction of the view's width and height. onDraw then
 * reuses one Paint, Path and RectF for every section, so each section sets its own style, width
 * and color before drawing. setBrightness swaps the accent for a color built from hexSuffix and
 * asks for a redraw.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;


public final class ColorPickerView extends ColorPickerBase {

	/**
	 * Only element 0 is ever read, as the accent color; setBrightness replaces the whole array.
	 */
	public String[] colorValues;
	/**
	 * May be null; it is read only when colorIndex is -1 in the constructor, and by setBrightness.
	 */
	public final String hexSuffix;

	/**
	 * All set once in the constructor from width and height; for a 700 x 1000 view, unit is 20,
	 * step about 6.67, inset 140 and margin 35.
	 */
	public final float width, height, unit, centerX, centerY, step, inset, gap, margin,
			thinMargin, thirdHeight, tenthHeight, lowerY, radius, halfUnit;

	/**
	 * Texts scattered over the background at random on every draw.
	 */
	public final String[] labels = new String[] { "010100", "11011", "11100011", "1001", "11010101", "00011010", "11100" };
	/**
	 * Translucent white for the thin outlines laid over the glow passes of the arc and box.
	 */
	public final String highlightColor = "#4Dffffff";

	/**
	 * Shared by every section of onDraw and mutated as it goes, so nothing may rely on a setting
	 * made by an earlier section unless it is re-set.
	 */
	public final Paint paint;
	public final Path path;
	public final TextPaint textPaint;
	public final CornerPathEffect cornerEffect;
	/**
	 * OUTER blur paints only outside the stroked shape, which gives a halo without blurring the
	 * stroke itself.
	 */
	public final BlurMaskFilter blurFilter;
	public final RectF rect;
	/**
	 * Not seeded, so label positions differ on every draw.
	 */
	public final Random random;

	public ColorPickerView(final Context context, final float width, final float height,
			final int colorIndex, final String hexSuffix) {
		super(context);
		this.hexSuffix = hexSuffix;

		// A custom color is built only when the caller passes -1 together with a suffix; -1 with a
		// null suffix falls through and ends on the first list entry.
		if (colorIndex == -1 && this.hexSuffix != null) {
			final StringBuilder sb = new StringBuilder("#");
			colorValues = new String[] { ViewUtils.appendValueText(15, sb, hexSuffix) };
		} else {
			// Any index outside 0..19 (the list has 20 entries) also falls back to entry 0.
			final List<String[]> list = getPossibleColorList();
			if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
				colorValues = list.get(colorIndex);
			} else {
				colorValues = list.get(0);
			}
		}

		this.width = width;
		this.height = height;
		// Worked for width 700: unit 20, halfUnit 10, centerX 350, step about 6.67, gap about
		// 53.8, thinMargin about 23.3.
		unit = width / 35f;
		halfUnit = unit / 2f;
		centerX = width / 2f;
		centerY = height / 2f;
		step = unit / 3f;
		inset = width / 5f;
		gap = width / 13f;
		margin = width / 20f;
		thinMargin = width / 30f;
		thirdHeight = height / 3f;
		tenthHeight = height / 10f;
		lowerY = height * 2f / 3f;
		// Two percent past the vertical center; for height 1000 this is 510, used later only as a
		// row origin for one fiber group.
		radius = centerY * 102f / 100f;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();

		// These defaults hold only until the first paint.reset() inside onDraw; later draws set
		// what they need explicitly.
		paint.setStrokeWidth(2.2f);
		paint.setColor(Color.parseColor(colorValues[0]));
		paint.setStyle(Paint.Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);

		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		// Very faint white, so the labels read as texture; size 5/4 unit gives 25 pixels when
		// width is 700.
		textPaint.setColor(Color.parseColor("#1Dffffff"));
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(5f * unit / 4f);

		// Corner radius of half a unit, applied only to the central box.
		cornerEffect = new CornerPathEffect(unit / 2f);
		blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.OUTER);
		rect = new RectF();
		random = new Random();
	}

	@Override
	public final void setBrightness(final int percentage) {
		colorValues = new String[] {
				"#" + LauncherHelper.percentToHexAlpha(percentage) + hexSuffix };
		// Forces onDraw to run again, which also re-randomizes the background labels.
		invalidate();
	}

	@Override
	public final void onColorChanged() {
	}

	@Override
	public int getDefaultBrightness() {
		// Matches the 15 the constructor passes when it builds a custom color.
		return 15;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		final List<String[]> list = new LinkedList<>();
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
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// Clears the whole canvas first, since every later layer is partly transparent.
		canvas.drawColor(Color.BLACK);
		float xPos, yPos;

		// scattered binary labels in the background
		for (int i = 0; i < 50; i++) {
			final String text = labels[LauncherHelper.randomInt(labels.length - 1)];
			// nextInt needs a positive bound, so width and height must be at least 1 pixel or this
			// throws IllegalArgumentException.
			xPos = 0f + random.nextInt((int) (width - 0f));
			yPos = 0f + random.nextInt((int) (height - 0f));
			canvas.drawText(text, (int) xPos, (int) yPos, textPaint);
		}

		// A sixth of the width, the main module of the layout; about 116.7 for width 700, so
		// halfLine is about 58.3 and quarterLine about 29.2.
		final float lineWidth = width / 6f;

		paint.setStyle(Paint.Style.STROKE);
		// Thin default width for the inner lines of the bundle; the outer two get a thicker stroke
		// below.
		paint.setStrokeWidth(unit / 8f);
		paint.setColor(Color.parseColor("#26ffffff"));

		final float halfLine = lineWidth / 2f;
		final float quarterLine = lineWidth / 4f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(colorValues[0]));

		// left bundle of bent lines
		for (int i = 0; i < 12; i++) {
			// Each of the 12 paths is shifted by i steps both left and down, so i = 0 starts at
			// (0, tenthHeight) and i = 11 starts 11 steps further out, keeping the lines parallel
			// through every bend.
			path.reset();
			final float offset = step * i;
			final float top = offset + tenthHeight;
			path.moveTo(-step * i, top);
			path.lineTo(inset - offset, top);
			final float innerX = inset + halfLine - offset;
			path.lineTo(innerX, tenthHeight + halfLine + offset);
			path.lineTo(innerX, thirdHeight);
			final float outerX = inset + lineWidth - offset;
			path.lineTo(outerX, thirdHeight + halfLine);
			path.lineTo(outerX, lowerY);
			path.lineTo(innerX, lowerY + halfLine);
			path.lineTo(innerX, height);
			// Only the first and last lines of the bundle are thickened, framing it; the width is
			// put back so the next line is thin again.
			if (i == 11 || i == 0) {
				paint.setStrokeWidth(unit / 3f);
				canvas.drawPath(path, paint);
				paint.setStrokeWidth(unit / 8f);
			} else {
				canvas.drawPath(path, paint);
			}
		}

		// left filled shape
		paint.setStyle(Paint.Style.FILL);
		// Solid arrow-like shape left of the bundle, drawn with the same accent color that is
		// still set on the paint.
		path.reset();
		final float arrowX = gap + halfLine;
		path.moveTo(arrowX, thirdHeight);
		final float arrowOuterX = gap + lineWidth;
		path.lineTo(arrowOuterX, thirdHeight + halfLine);
		path.lineTo(arrowOuterX, lowerY);
		path.lineTo(arrowX, lowerY + halfLine);
		final float notchY = centerY + halfLine;
		path.lineTo(arrowX, notchY);
		final float notchX = arrowX + quarterLine;
		// The helper receives the path and returns the y used as the base of the notch's next
		// vertex.
		final float notchEnd = ViewUtils.lineToAndSubtract(notchY, quarterLine, path, notchX, centerY,
				halfLine);
		ViewUtils.lineToTwice(path, notchX, notchEnd + quarterLine, arrowX, notchEnd);
		canvas.drawPath(path, paint);

		// left margin vertical lines
		paint.setStrokeWidth(unit);
		// Three vertical strokes one unit wide near the left edge, each running down to the bottom
		// edge from a different height.
		paint.setStyle(Paint.Style.STROKE);
		path.reset();
		final float marginX = margin + halfLine;
		path.moveTo(marginX, lowerY);
		path.lineTo(marginX, height);
		path.moveTo(thinMargin, centerY);
		path.lineTo(thinMargin, height);
		path.moveTo(halfLine, height * 3f / 4f);
		path.lineTo(halfLine, height);
		canvas.drawPath(path, paint);

		// dot grids
		paint.setStyle(Paint.Style.FILL);
		// Three 12 x 10 grids of dots with radius step/2 (about 3.33 for width 700).
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 10; j++) {
				final float dx = i * unit;
				xPos = centerX - lineWidth + dx;
				yPos = j * unit + ViewUtils.mulDivAdd(lineWidth, 80f, 100f, centerY);
				final float dotRadius = step / 2f;
				canvas.drawCircle(xPos, yPos, dotRadius, paint);
				// The second grid shifts each column up one unit per column index, and the third
				// shifts it down, so those two grids run diagonally while the first stays square.
				canvas.drawCircle(xPos, (j - i) * unit + height / 5f, dotRadius, paint);
				canvas.drawCircle(55f * width / 100f - lineWidth + dx, (j + i) * unit + lowerY,
						dotRadius, paint);
			}
		}

		// right bundle of bent lines
		paint.setStyle(Paint.Style.STROKE);
		// The right bundle is the left bundle rotated 180 degrees about the center: it starts past
		// the right edge near the bottom and ends at the top edge.
		paint.setColor(Color.parseColor(colorValues[0]));
		for (int i = 0; i < 12; i++) {
			path.reset();
			final float bottom = height - tenthHeight;
			final float offset = i * step;
			final float startY = bottom - offset;
			path.moveTo(offset + width, startY);
			final float cornerX = width - inset;
			path.lineTo(offset + cornerX, startY);
			final float innerX = cornerX - halfLine + offset;
			path.lineTo(innerX, bottom - halfLine - offset);
			final float upperY = height - thirdHeight;
			path.lineTo(innerX, upperY);
			final float outerX = cornerX - lineWidth + offset;
			// Returns the y of the lower turn, which the next two vertices reuse.
			final float turnY = ViewUtils.lineToAndSubtract(upperY, halfLine, path, outerX, height, lowerY);
			path.lineTo(outerX, turnY);
			path.lineTo(innerX, turnY - halfLine);
			path.lineTo(innerX, 0f);
			if (i == 11 || i == 0) {
				paint.setStrokeWidth(unit / 3f);
				canvas.drawPath(path, paint);
				paint.setStrokeWidth(unit / 8f);
			} else {
				canvas.drawPath(path, paint);
			}
		}

		// right filled shape
		paint.setStyle(Paint.Style.FILL);
		// Mirror of the left filled shape, anchored gap from the right edge.
		path.reset();
		final float rightGapX = width - gap;
		final float rightArrowX = rightGapX - halfLine;
		final float rightTop = height - thirdHeight;
		path.moveTo(rightArrowX, rightTop);
		final float rightOuterX = rightGapX - lineWidth;
		final float rightTurnY = ViewUtils.lineToAndSubtract(rightTop, halfLine, path, rightOuterX,
				height, lowerY);
		path.lineTo(rightOuterX, rightTurnY);
		// rightTurnY and rightNotchY are kept because the right margin lines below start from
		// them, so this section must run first.
		final float rightNotchY = ViewUtils.lineToAndSubtract(rightTurnY, halfLine, path, rightArrowX,
				height, centerY);
		final float rightNotchTop = rightNotchY - halfLine;
		path.lineTo(rightArrowX, rightNotchTop);
		final float rightNotchX = rightArrowX - quarterLine;
		final float rightNotchEnd = CanvasPathOps.lineToAndAdd(rightNotchTop, quarterLine, path,
				rightNotchX, rightNotchY, halfLine);
		ViewUtils.lineToTwice(path, rightNotchX, rightNotchEnd - quarterLine, rightArrowX,
				rightNotchEnd);
		canvas.drawPath(path, paint);

		// right margin vertical lines
		paint.setStrokeWidth(unit);
		// Right counterpart of the left margin lines, running up to the top edge instead of down.
		paint.setStyle(Paint.Style.STROKE);
		path.reset();
		final float rightMarginX = width - margin - halfLine;
		path.moveTo(rightMarginX, rightTurnY);
		path.lineTo(rightMarginX, 0f);
		final float rightThinX = width - thinMargin;
		path.moveTo(rightThinX, rightNotchY);
		path.lineTo(rightThinX, 0f);
		final float rightEdgeX = width - halfLine;
		path.moveTo(rightEdgeX, height / 4f);
		path.lineTo(rightEdgeX, 0f);
		canvas.drawPath(path, paint);

		// Fixed fractions of lineWidth shared by the fiber groups, the arc and the box below.
		final float doubleLine = lineWidth * 2f;
		final float tripleLine = lineWidth * 3f;
		final float share22 = 22f * lineWidth / 100f;
		final float share65 = 65f * lineWidth / 100f;
		final float share80 = 80f * lineWidth / 100f;
		final float share84 = 84f * lineWidth / 100f;
		final float share18 = 18f * lineWidth / 100f;
		final float share120 = 120f * lineWidth / 100f;
		final float share160 = 160f * lineWidth / 100f;
		final float thirdLine = lineWidth / 3f;
		final float fifthLine = lineWidth / 5f;
		final float sixthLine = lineWidth / 6f;
		final float threeQuarterLine = tripleLine / 4f;
		final float threeHalvesLine = tripleLine / 2f;
		final float fiveHalvesLine = 5f * lineWidth / 2f;

		// background fibers
		paint.setStyle(Paint.Style.STROKE);
		// Kept so the thin stroke can be restored after the highlighted fiber resets the paint.
		final float thinStroke = unit / 8f;
		paint.setStrokeWidth(thinStroke);
		paint.setColor(Color.parseColor("#33ffffff"));

		// Fourteen horizontal lines spaced a third of a unit apart, starting at centerY and
		// spanning from the box's right edge to the view's right edge.
		for (int i = 0; i < 14; i++) {
			final float lineY = unit / 3f * i + centerY;
			canvas.drawLine(centerX + lineWidth, lineY, width, lineY, paint);
		}

		// Twelve fibers, i = 1..12; each starts below the box, jogs twice and exits at the right
		// edge, and fiber 7 is drawn as the highlighted one.
		for (int i = 1; i < 13; i++) {
			final float startX = centerX + lineWidth;
			final float offset = i * step;
			final float jogX = startX + quarterLine - offset;
			final float baseY = centerY + threeHalvesLine;
			final float jogY = baseY + quarterLine + offset;
			final float bendX = centerX + doubleLine - offset;
			final float outerBendX = centerX + fiveHalvesLine - offset;
			final float endY = baseY + halfLine + offset;
			final float columnEndY = baseY + offset;
			if (i != 7) {
				path.reset();
				final float columnX = startX - offset;
				path.moveTo(columnX, centerY + share80);
				path.lineTo(columnX, columnEndY);
				path.lineTo(jogX, jogY);
				path.lineTo(bendX, jogY);
				path.lineTo(outerBendX, endY);
				path.lineTo(width, endY);
				canvas.drawPath(path, paint);
			} else {
				// highlighted fiber with glow
				path.reset();
				final float columnX = startX - offset;
				path.moveTo(columnX, centerY + share80);
				path.lineTo(columnX, columnEndY);
				path.lineTo(jogX, jogY);
				path.lineTo(bendX, jogY);
				path.lineTo(outerBendX, endY);
				path.lineTo(width, endY);
				// First pass: a blurred translucent halo half a unit wide.
				paint.setMaskFilter(blurFilter);
				paint.setStrokeWidth(unit / 2f);
				paint.setColor(Color.parseColor("#4Affffff"));
				canvas.drawPath(path, paint);
				// reset clears the blur mask filter along with every other setting, so
				// anti-aliasing and stroke style must be set again.
				paint.reset();
				paint.setAntiAlias(true);
				paint.setColor(Color.parseColor(colorValues[0]));
				paint.setStrokeWidth(unit / 3f);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawPath(path, paint);
				// A thin white line over the accent stroke, matching the look of its neighbors.
				paint.setStrokeWidth(thinStroke);
				paint.setColor(Color.parseColor("#33ffffff"));
				canvas.drawPath(path, paint);
			}
		}

		// Re-set after the loop because the highlighted branch left the paint at these values only
		// by its own last steps.
		paint.setStrokeWidth(thinStroke);
		paint.setColor(Color.parseColor("#33ffffff"));

		// Twelve fibers dropping from the box's bottom edge to the bottom of the view with one
		// sideways jog.
		for (int i = 0; i < 12; i++) {
			path.reset();
			final float startX = centerX + sixthLine;
			final float offset = i * step;
			final float columnX = startX - offset;
			path.moveTo(columnX, centerY + share80);
			final float bendY = centerY + tripleLine;
			path.lineTo(columnX, bendY);
			final float shiftedX = startX + halfLine - offset;
			path.lineTo(shiftedX, bendY + halfLine);
			path.lineTo(shiftedX, height);
			canvas.drawPath(path, paint);
		}

		paint.setStrokeWidth(thinStroke);
		paint.setColor(Color.parseColor("#40ffffff"));

		// Six fibers running down-left to the left edge; the first is also stroked in the accent
		// color.
		for (int i = 0; i < 6; i++) {
			path.reset();
			final float startX = centerX - share65;
			final float index = i;
			final float offset = step * index;
			final float columnX = startX - offset;
			path.moveTo(columnX, centerY + share80);
			final float bendY = centerY + doubleLine;
			path.lineTo(columnX, bendY - offset);
			final float share70 = 70f * lineWidth / 100f;
			final float lowY = bendY + share70 - offset;
			path.lineTo(startX - share70 - offset, lowY);
			path.lineTo(centerX - doubleLine - quarterLine - offset, lowY);
			path.lineTo(-step * index, 7f * lineWidth / 2f + centerY - offset);
			if (i == 0) {
				paint.setColor(Color.parseColor(colorValues[0]));
				paint.setStrokeWidth(unit / 3f);
				canvas.drawPath(path, paint);
				paint.setStrokeWidth(thinStroke);
				paint.setColor(Color.parseColor("#40ffffff"));
			}
			// Runs for every fiber including i = 0, so the accent line gets the thin white line on
			// top of it.
			canvas.drawPath(path, paint);
		}

		paint.setStrokeWidth(thinStroke);
		paint.setColor(Color.parseColor("#40ffffff"));

		// Five rows leaving the box's left side toward the left edge, stepping down by
		// lineWidth*2/3 on the way.
		for (int i = 0; i < 5; i++) {
			path.reset();
			final float startY = 76f * lineWidth / 100f + centerY;
			final float offset = i * step;
			final float rowY = startY - offset;
			path.moveTo(centerX - lineWidth, rowY);
			final float bendX = centerX - doubleLine;
			path.lineTo(bendX, rowY);
			final float slant = doubleLine / 3f;
			final float lowY = startY + slant - offset;
			path.lineTo(bendX - slant, lowY);
			path.lineTo(0f, lowY);
			canvas.drawPath(path, paint);
		}

		// Thirteen rows that step up by a fifth of lineWidth before reaching the left edge.
		for (int i = 0; i < 13; i++) {
			path.reset();
			final float startY = centerY + thirdLine;
			final float offset = i * step;
			final float rowY = startY - offset;
			path.moveTo(centerX - lineWidth, rowY);
			final float bendX = centerX - doubleLine - quarterLine;
			path.lineTo(bendX, rowY);
			final float highY = startY - fifthLine - offset;
			path.lineTo(bendX - fifthLine, highY);
			path.lineTo(0f, highY);
			canvas.drawPath(path, paint);
		}

		// Three straight rows above center with no bends.
		for (int i = 0; i < 3; i++) {
			path.reset();
			final float rowY = centerY - 63f * lineWidth / 100f - i * step;
			path.moveTo(centerX - lineWidth, rowY);
			path.lineTo(0f, rowY);
			canvas.drawPath(path, paint);
		}

		// Five rows that start left of center and step down a quarter line before the left edge.
		for (int i = 0; i < 5; i++) {
			path.reset();
			final float startY = centerY - share120;
			final float offset = i * step;
			final float rowY = startY - offset;
			path.moveTo(ViewUtils.mulDivAdd(lineWidth, 72f, 100f, centerX), rowY);
			final float bendX = centerX - threeHalvesLine;
			path.lineTo(bendX, rowY);
			final float lowY = startY + quarterLine - offset;
			path.lineTo(bendX - quarterLine, lowY);
			path.lineTo(0f, lowY);
			canvas.drawPath(path, paint);
		}

		// Rows i = 3 and 4 take an extra upward step before the edge; rows 0..2 run straight out
		// after the first step.
		for (int i = 0; i < 5; i++) {
			path.reset();
			final float startY = centerY - share160;
			final float offset = i * step;
			final float rowY = startY - offset;
			path.moveTo(centerX - halfLine, rowY);
			final float bendX = centerX - threeHalvesLine;
			path.lineTo(bendX, rowY);
			final float raisedY = startY - halfLine;
			final float stepY = raisedY - offset;
			path.lineTo(bendX - halfLine, stepY);
			if (i >= 3) {
				final float secondBendX = centerX - doubleLine - thirdLine;
				path.lineTo(secondBendX, stepY);
				final float topY = raisedY - quarterLine - offset;
				path.lineTo(secondBendX - quarterLine, topY);
				path.lineTo(0f, topY);
			} else {
				path.lineTo(0f, stepY);
			}
			canvas.drawPath(path, paint);
		}

		// Two fibers whose origin is radius - doubleLine (for height 1000 and width 700, 510 -
		// 233.3, about 276.7); they turn and run up to the top edge.
		for (int i = 0; i < 2; i++) {
			path.reset();
			final float startY = radius - doubleLine;
			final float offset = i * step;
			final float rowY = startY - offset;
			path.moveTo(ViewUtils.mulDivAdd(lineWidth, 40f, 100f, centerX), rowY);
			final float bendX = centerX - threeHalvesLine;
			path.lineTo(bendX, rowY);
			final float columnX = bendX - threeQuarterLine + offset;
			path.lineTo(columnX, radius - doubleLine - threeQuarterLine - offset);
			path.lineTo(columnX, 0f);
			canvas.drawPath(path, paint);
		}

		// i = 3 is skipped, leaving a gap in this group of vertical fibers, so six are drawn.
		for (int i = 0; i < 7; i++) {
			if (i != 3) {
				path.reset();
				final float startX = centerX - share22;
				final float offset = i * step;
				final float columnX = offset + startX;
				path.moveTo(columnX, centerY - doubleLine);
				final float bendY = centerY - 7f * lineWidth / 2f;
				path.lineTo(columnX, bendY);
				final float shiftedX = startX - halfLine + offset;
				path.lineTo(shiftedX, bendY - halfLine);
				path.lineTo(shiftedX, 0f);
				canvas.drawPath(path, paint);
			}
		}

		// Five fibers right of center rising to the top edge after a quarter-line jog.
		for (int i = 0; i < 5; i++) {
			path.reset();
			final float startX = centerX + share22;
			final float offset = i * step;
			final float columnX = offset + startX;
			path.moveTo(columnX, centerY - doubleLine + sixthLine);
			final float bendY = centerY - fiveHalvesLine;
			path.lineTo(columnX, bendY);
			final float shiftedX = startX + quarterLine + offset;
			path.lineTo(shiftedX, bendY - quarterLine);
			path.lineTo(shiftedX, 0f);
			canvas.drawPath(path, paint);
		}

		// Offsets start at three steps, so these four fibers sit further from the center than a
		// zero start would place them.
		for (int i = 3; i < 7; i++) {
			path.reset();
			final float startY = centerY - threeHalvesLine;
			final float offset = i * step;
			final float rowY = startY - offset;
			path.moveTo(centerX + halfLine, rowY);
			final float bendX = centerX + threeHalvesLine;
			path.lineTo(bendX - offset, rowY);
			final float columnX = bendX + threeQuarterLine - offset;
			path.lineTo(columnX, startY - threeQuarterLine - offset);
			path.lineTo(columnX, 0f);
			canvas.drawPath(path, paint);
		}

		// Starting at -1 adds one row a step above the base row, giving four straight rows to the
		// right edge.
		for (int i = -1; i < 3; i++) {
			path.reset();
			final float rowY = i * step + (centerY - threeHalvesLine);
			path.moveTo(centerX + share65, rowY);
			path.lineTo(width, rowY);
			canvas.drawPath(path, paint);
		}

		// Three rows that rise a quarter line before running to the right edge.
		for (int i = 0; i < 3; i++) {
			path.reset();
			final float startY = centerY - share84;
			final float offset = i * step;
			final float rowY = startY - offset;
			path.moveTo(centerX + share65, rowY);
			final float bendX = centerX + threeHalvesLine;
			path.lineTo(bendX - offset, rowY);
			final float highY = startY - quarterLine - offset;
			path.lineTo(bendX + quarterLine - offset, highY);
			path.lineTo(width, highY);
			canvas.drawPath(path, paint);
		}

		// Six rows that start at the box's right edge and rise a quarter line before the right
		// edge.
		for (int i = 0; i < 6; i++) {
			path.reset();
			final float startY = centerY - share18;
			final float offset = i * step;
			final float rowY = startY - offset;
			path.moveTo(centerX + lineWidth, rowY);
			final float bendX = centerX + threeHalvesLine;
			path.lineTo(bendX - offset, rowY);
			final float highY = startY - quarterLine - offset;
			path.lineTo(bendX + quarterLine - offset, highY);
			path.lineTo(width, highY);
			canvas.drawPath(path, paint);
		}

		// central arc with glow
		final float hr = lineWidth / 8f;
		// The arc's bounding box is centered horizontally and two-thirds of lineWidth wide on each
		// side, reaching doubleLine above center.
		final float arcHalfWidth = doubleLine / 3f;
		final float arcLeft = centerX - arcHalfWidth;
		final float arcTop = centerY - doubleLine;
		final float arcRight = centerX + arcHalfWidth;
		final float arcBottom = ViewUtils.mulDivAdd(lineWidth, 35f, 100f, centerY);
		rect.set(arcLeft, arcTop, arcRight, arcBottom);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit);
		paint.setColor(Color.BLACK);
		// Angles run clockwise from three o'clock, so 183 to 359 traces the upper half, stopping
		// just short of both ends.
		canvas.drawArc(rect, 183f, 176f, false, paint);
		// The black pass underneath keeps the fibers from showing through, since the preset accent
		// colors are translucent.
		paint.setColor(Color.parseColor(colorValues[0]));
		canvas.drawArc(rect, 183f, 176f, false, paint);
		// Inner and outer half-arcs half a unit in from and out from the main one, each drawn as a
		// blurred halo and then a thin highlight.
		rect.set(arcLeft + halfUnit, arcTop + halfUnit, arcRight - halfUnit, arcBottom - halfUnit);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 2f);
		paint.setColor(Color.parseColor("#24ffffff"));
		paint.setMaskFilter(blurFilter);
		canvas.drawArc(rect, 180f, 180f, false, paint);
		// Clears the blur before the crisp highlight pass.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 6f);
		paint.setColor(Color.parseColor(highlightColor));
		canvas.drawArc(rect, 180f, 180f, false, paint);
		// Outer half-arc, same two passes as the inner one.
		rect.set(arcLeft - halfUnit, arcTop - halfUnit, arcRight + halfUnit, arcBottom + halfUnit);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 2f);
		paint.setColor(Color.parseColor("#24ffffff"));
		paint.setMaskFilter(blurFilter);
		canvas.drawArc(rect, 180f, 180f, false, paint);
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 6f);
		paint.setColor(Color.parseColor(highlightColor));
		canvas.drawArc(rect, 180f, 180f, false, paint);

		// central rounded box
		path.reset();
		// Box two lineWidths wide and 1.6 lineWidths tall, centered on the view.
		final float boxTop = centerY - share80;
		path.moveTo(centerX, boxTop);
		final float boxRight = centerX + lineWidth;
		path.lineTo(boxRight, boxTop);
		final float boxBottom = centerY + share80;
		path.lineTo(boxRight, boxBottom);
		final float boxLeft = centerX - lineWidth;
		path.lineTo(boxLeft, boxBottom);
		path.lineTo(boxLeft, boxTop);
		// The path starts and ends at the top middle rather than a corner, so the corner effect
		// can round all four corners.
		path.lineTo(centerX, boxTop);
		paint.setColor(Color.parseColor(colorValues[0]));
		paint.setStyle(Paint.Style.FILL);
		// Set after the paint.reset() calls above, which would otherwise clear it.
		paint.setPathEffect(cornerEffect);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 2f);
		paint.setColor(Color.parseColor("#24ffffff"));
		// Glow pass over the filled box, reusing the blurred halo style of the arcs.
		paint.setMaskFilter(blurFilter);
		canvas.drawPath(path, paint);
		// Removes both the blur and the corner effect, so the highlight outline is drawn with
		// plain joins.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 6f);
		paint.setColor(Color.parseColor(highlightColor));
		canvas.drawPath(path, paint);

		// keyhole symbol in the box
		paint.setStrokeWidth(unit / 8f);
		// A ring of radius lineWidth/6 at the center, still in the highlight color left from the
		// box outline.
		rect.set(centerX - sixthLine, centerY - sixthLine, centerX + sixthLine, centerY + sixthLine);
		// Sweeps 270 degrees from lower left through the top to lower right, leaving the bottom
		// quarter open for the stem.
		canvas.drawArc(rect, 135f, 270f, false, paint);
		path.reset();
		// Stem from just below the center widening down to halfLine below it, with the helper
		// closing its right side.
		final float tipY = centerY + hr;
		path.moveTo(centerX - hr, tipY);
		final float arrowBaseY = centerY + halfLine;
		path.lineTo(centerX - fifthLine, arrowBaseY);
		path.lineTo(ViewUtils.lineToSumAndAdd(centerX, fifthLine, path, arrowBaseY, centerX, hr), tipY);
		canvas.drawPath(path, paint);
		// A faint dark fill over the same ring and stem gives the symbol a shaded interior.
		paint.setColor(Color.parseColor("#20000000"));
		paint.setStyle(Paint.Style.FILL);
		canvas.drawArc(rect, 135f, 270f, false, paint);
		canvas.drawPath(path, paint);
	}
}
