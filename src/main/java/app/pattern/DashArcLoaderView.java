/*
 * Draws a static pattern of half-circle arcs on a black background, with colors chosen from a
 * built-in table or derived from a hex string. The constructor resolves colorPair, configures the
 * paints and builds topPath and bottomPath from five passes of arcs whose radii scale with
 * viewWidth. onDraw strokes both paths with a solid 4px basePaint, then with the dashed front and
 * back paints. setPhase_23 installs the dash-and-corner effect on those paints, and the
 * ObjectAnimators are set up to drive it through the phase_23 property. setBrightness rebuilds
 * colorPair from hex and requests a redraw, and onDraw re-parses the colors every frame.
 */
package app.pattern;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class DashArcLoaderView
    extends ColorPickerBase {
  /**
   * Equals the centerY computed in the constructor and scales both the dash gap and the dash phase
   * in setPhase_23.
   */
  public final float arcRadius;

  public final Paint basePaint;

  /**
   * Scratch rectangle reused for every addArc call; each call reads it immediately, so overwriting
   * it later leaves arcs already added unchanged.
   */
  public final RectF arcBounds;

  public final Paint frontPaint;

  public final Paint backPaint;

  /**
   * Holds the upper half-arcs from all five passes plus the one lower half-arc added by the last
   * pass, and is stroked with basePaint and frontPaint.
   */
  public final Path topPath;

  public final Paint accentPaint;

  /**
   * Holds the lower half-arcs from the first four passes, and is stroked with basePaint and
   * backPaint.
   */
  public final Path bottomPath;

  /**
   * Index 0 colors basePaint and frontPaint, index 1 colors backPaint and accentPaint; strings
   * must be in a form Color.parseColor accepts, and the array is replaced whole rather than
   * edited.
   */
  public String[] colorPair;

  public final String hex;

  public DashArcLoaderView(final int viewWidth,
      final int loaderRadius,
      final int colorIndex,
      final Context context,
      final String animationHexColor) {
    super(context);
    hex = animationHexColor;
    // A colorIndex of -1 with a non-null hex derives both colors from hex using the levels 20 and
    // 25. Any other case reads the table, and an index outside 0 to size-1 (including -1 with a
    // null hex) falls back to entry 0.
    if (colorIndex == -1 && animationHexColor != null) {
      colorPair = new String[] {ViewUtils.appendValueText(20, new StringBuilder("#"), animationHexColor),
          ViewUtils.appendValueText(25, new StringBuilder("#"), animationHexColor)};
    } else {
      final List<String[]> possibleColorList = getPossibleColorList();
      if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
        colorPair = possibleColorList.get(colorIndex);
      } else {
        colorPair = possibleColorList.get(0);
      }
    }
    // The arcs are centered vertically at two thirds of the given size
    final int centerY = loaderRadius * 2 / 3;
    arcRadius = centerY;
    arcBounds = new RectF();
    basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    topPath = new Path();
    bottomPath = new Path();
    basePaint.setStrokeWidth(4);
    basePaint.setStyle(Paint.Style.STROKE);
    basePaint.setColor(Color.parseColor(colorPair[0]));
    // Integer division: viewWidth 1000 gives a stroke width of 12, while any width below 80 gives
    // 0, which Android draws as a hairline.
    frontPaint.setStrokeWidth(viewWidth / 80);
    frontPaint.setColor(Color.parseColor(colorPair[0]));
    frontPaint.setStyle(Paint.Style.STROKE);
    frontPaint.setDither(true);
    frontPaint.setStrokeJoin(Paint.Join.ROUND);
    frontPaint.setStrokeCap(Paint.Cap.ROUND);
    backPaint.setStrokeWidth(viewWidth / 80);
    backPaint.setColor(Color.parseColor(colorPair[1]));
    backPaint.setStyle(Paint.Style.STROKE);
    backPaint.setDither(true);
    backPaint.setStrokeJoin(Paint.Join.ROUND);
    backPaint.setStrokeCap(Paint.Cap.ROUND);
    accentPaint.setStrokeWidth(viewWidth / 160);
    accentPaint.setColor(Color.parseColor(colorPair[1]));
    accentPaint.setStyle(Paint.Style.STROKE);
    accentPaint.setDither(true);
    accentPaint.setStrokeJoin(Paint.Join.ROUND);
    accentPaint.setStrokeCap(Paint.Cap.ROUND);
    // First pass with w = viewWidth/10, e.g. 1000 gives w = 100. The i=0 step adds an upper arc of
    // radius 100 centered at x=600 and a lower arc of radius 200 centered at x=500. The i=1 step
    // adds an upper arc of radius 400 centered at x=700.
    final int arcQuarterWidth = viewWidth / 10;
    int segmentWidth = arcQuarterWidth;
    for (int i = 0; i <= 1; i++) {
      int midX;
      if (i == 0) {
        midX = viewWidth / 2 + arcQuarterWidth;
      } else {
        midX = viewWidth / 2 + arcQuarterWidth * 2;
      }
      arcBounds.set(midX - segmentWidth, centerY - segmentWidth, midX + segmentWidth,
          centerY + segmentWidth);
      // Android angles run clockwise from 3 o'clock with y pointing down, so a start of 180 and a
      // sweep of 180 passes through 270 and traces the upper half.
      topPath.addArc(arcBounds, 180, 180);
      if (i == 0) {
        segmentWidth += arcQuarterWidth;
        final int viewCenter = viewWidth / 2;
        arcBounds.set(viewCenter - segmentWidth, centerY - segmentWidth,
            viewCenter + segmentWidth, centerY + segmentWidth);
        // Starting at 0 and sweeping 180 passes through 90, which traces the lower half of the
        // circle.
        bottomPath.addArc(arcBounds, 0, 180);
      } else {
        segmentWidth += arcQuarterWidth * 2;
      }
      // After i=0 segmentWidth is w + w + 2w = 4w, the radius of the second upper arc; the value
      // left after i=1 is never read.
      segmentWidth += arcQuarterWidth * 2;
    }
    // The second and third passes repeat the first with w = viewWidth/6 and viewWidth/4, so each
    // adds the same three-arc shape at a larger scale.
    final int arcSixthWidth = viewWidth / 6;
    segmentWidth = arcSixthWidth;
    for (int i = 0; i <= 1; i++) {
      int midX;
      if (i == 0) {
        midX = viewWidth / 2 + arcSixthWidth;
      } else {
        midX = viewWidth / 2 + arcSixthWidth * 2;
      }
      arcBounds.set(midX - segmentWidth, centerY - segmentWidth, midX + segmentWidth,
          centerY + segmentWidth);
      topPath.addArc(arcBounds, 180, 180);
      if (i == 0) {
        segmentWidth += arcSixthWidth;
        final int viewCenter = viewWidth / 2;
        arcBounds.set(viewCenter - segmentWidth, centerY - segmentWidth,
            viewCenter + segmentWidth, centerY + segmentWidth);
        bottomPath.addArc(arcBounds, 0, 180);
      } else {
        segmentWidth += arcSixthWidth * 2;
      }
      segmentWidth += arcSixthWidth * 2;
    }
    final int arcQuarterWidth2 = viewWidth / 4;
    segmentWidth = arcQuarterWidth2;
    for (int i = 0; i <= 1; i++) {
      int midX;
      if (i == 0) {
        midX = viewWidth / 2 + arcQuarterWidth2;
      } else {
        midX = viewWidth / 2 + arcQuarterWidth2 * 2;
      }
      arcBounds.set(midX - segmentWidth, centerY - segmentWidth, midX + segmentWidth,
          centerY + segmentWidth);
      topPath.addArc(arcBounds, 180, 180);
      if (i == 0) {
        segmentWidth += arcQuarterWidth2;
        final int viewCenter = viewWidth / 2;
        arcBounds.set(viewCenter - segmentWidth, centerY - segmentWidth,
            viewCenter + segmentWidth, centerY + segmentWidth);
        bottomPath.addArc(arcBounds, 0, 180);
      } else {
        segmentWidth += arcQuarterWidth2 * 2;
      }
      segmentWidth += arcQuarterWidth2 * 2;
    }
    final int arcThirdWidth = viewWidth / 3;
    segmentWidth = arcThirdWidth;
    // Unlike the earlier passes, i=0 adds no upper arc here, so this pass contributes one lower
    // arc of radius 2w at the view center and one upper arc of radius 4w at center + 2w.
    for (int i = 0; i <= 1; i++) {
      int midX;
      if (i == 0) {
        midX = viewWidth / 2;
      } else {
        midX = viewWidth / 2 + arcThirdWidth * 2;
        arcBounds.set(midX - segmentWidth, centerY - segmentWidth, midX + segmentWidth,
            centerY + segmentWidth);
        topPath.addArc(arcBounds, 180, 180);
      }
      if (i == 0) {
        segmentWidth += arcThirdWidth;
        final int viewCenter = viewWidth / 2;
        arcBounds.set(viewCenter - segmentWidth, centerY - segmentWidth,
            viewCenter + segmentWidth, centerY + segmentWidth);
        bottomPath.addArc(arcBounds, 0, 180);
      } else {
        segmentWidth += arcThirdWidth * 2;
      }
      segmentWidth += arcThirdWidth * 2;
    }
    // w is the sum of the two integer widths, e.g. viewWidth 1000 gives 333 + 100 = 433.
    final int arcThirdWithQuarterWidth = arcThirdWidth + arcQuarterWidth;
    segmentWidth = arcThirdWithQuarterWidth;
    for (int i = 0; i <= 1; i++) {
      int midX;
      if (i == 0) {
        midX = viewWidth / 2;
      } else {
        midX = viewWidth / 2 + arcThirdWithQuarterWidth * 2;
        arcBounds.set(midX - segmentWidth, centerY - segmentWidth, midX + segmentWidth,
            centerY + segmentWidth);
        topPath.addArc(arcBounds, 180, 180);
      }
      if (i == 0) {
        segmentWidth += arcThirdWithQuarterWidth;
        final int viewCenter = viewWidth / 2;
        arcBounds.set(viewCenter - segmentWidth, centerY - segmentWidth,
            viewCenter + segmentWidth, centerY + segmentWidth);
        // This lower half-arc goes into topPath rather than bottomPath, so it is drawn with
        // frontPaint.
        topPath.addArc(arcBounds, 0, 180);
      } else {
        segmentWidth += arcThirdWithQuarterWidth * 2;
      }
      segmentWidth += arcThirdWithQuarterWidth * 2;
    }
    // Animates phase_23 from 10 to 0 linearly over 50 seconds, bouncing back and forth forever;
    // ObjectAnimator resolves the property name to setPhase_23.
    final ObjectAnimator animatorArcOne = ObjectAnimator.ofFloat(this, "phase_23", 10f, 0f);
    animatorArcOne.setDuration(50000);
    animatorArcOne.setInterpolator(new LinearInterpolator());
    animatorArcOne.setRepeatMode(ObjectAnimator.REVERSE);
    animatorArcOne.setRepeatCount(ObjectAnimator.INFINITE);
    // For a repeating animation a fraction above 1 falls in a later cycle: 2.5 is halfway through
    // the third cycle, which runs forward again under REVERSE mode, so it maps to a phase of 5.
    animatorArcOne.setCurrentFraction(2.5f);

    final ObjectAnimator animatorArcTwo = ObjectAnimator.ofFloat(this, "phase_23", 10f, 0f);
    animatorArcTwo.setDuration(50000);
    animatorArcTwo.setInterpolator(new LinearInterpolator());
    animatorArcTwo.setRepeatMode(ObjectAnimator.REVERSE);
    animatorArcTwo.setRepeatCount(ObjectAnimator.INFINITE);
    // Identical to the first animator except for a 500 ms start delay.
    animatorArcTwo.setStartDelay(500);
    animatorArcTwo.setCurrentFraction(2.5f);
  }

  /**
   * Sets the dash phase of the animated paints.
   * 
   * @param phase the phase
   */
  @SuppressWarnings("unused")
  private void setPhase_23(final float phase) {
    // Short dashes separated by half the arc radius
    final float[] dashIntervals = {1, arcRadius / 2};
    // How far offset is each dash
    final float dashPhase = Math.max(phase * arcRadius, 0); // never negative
    // Round the corners of the dashed path
    final DashPathEffect dashPathEffect = new DashPathEffect(dashIntervals, dashPhase);
    // Rounds every corner of the path with a 30px radius.
    final PathEffect bendPathEffect = new CornerPathEffect(30);

    // Combine PathEffects
    final PathEffect pathEffect = new ComposePathEffect(dashPathEffect, bendPathEffect);

    // ComposePathEffect applies the inner corner effect first and the dash effect to its result.
    // One instance is shared by all three paints, and no redraw is requested here, so the change
    // appears at the next onDraw.
    frontPaint.setPathEffect(pathEffect);
    backPaint.setPathEffect(pathEffect);
    accentPaint.setPathEffect(pathEffect);
  }

  @Override
  public int getDefaultBrightness() {
    // Matches the level 25 used for the second derived color in the constructor.
    return 25;
  }

  @Override
  public List<String[]> getPossibleColorList() {
    // Builds a new list on every call, so callers never share or mutate a cached table. Each pair
    // keeps the same six trailing hex digits and differs only in its leading alpha byte
    // (#AARRGGBB).
    final List<String[]> list = new LinkedList<String[]>();
    list.add(new String[] { "#260BD318", "#330BD318" });
    list.add(new String[] { "#26FFCD02", "#33FFCD02" });
    list.add(new String[] { "#26FF0000", "#33FF0000" });
    list.add(new String[] { "#2687CEFA", "#3387CEFA" });
    list.add(new String[] { "#2601FDD7", "#3301FDD7" });
    list.add(new String[] { "#26FF2D55", "#33FF2D55" });
    list.add(new String[] { "#26C86EDF", "#33C86EDF" });
    list.add(new String[] { "#26808000", "#33808000" });
    list.add(new String[] { "#26F0A30A", "#33F0A30A" });
    list.add(new String[] { "#26A04000", "#33A04000" });
    list.add(new String[] { "#26CCCCCC", "#33CCCCCC" });
    list.add(new String[] { "#2676608A", "#3376608A" });
    list.add(new String[] { "#2687794E", "#3387794E" });
    list.add(new String[] { "#26D80073", "#33D80073" });
    list.add(new String[] { "#266D8764", "#336D8764" });
    list.add(new String[] { "#26825A2C", "#33825A2C" });
    list.add(new String[] { "#264d79ff", "#334d79ff" });
    list.add(new String[] { "#26ff6600", "#33ff6600" });
    list.add(new String[] { "#266A00FF", "#336A00FF" });
    list.add(new String[] { "#261BA1E2", "#331BA1E2" });
    return list;
  }

  @Override
  public final void onColorChanged() {
  }

  @Override
  public final void onDraw(final Canvas canvas) {
    super.onDraw(canvas);

    System.currentTimeMillis();
    canvas.drawColor(Color.BLACK);
    // The colors are parsed from colorPair on every frame, so a pair replaced by setBrightness
    // takes effect at the next draw without touching the paints there.
    basePaint.setColor(Color.parseColor(colorPair[0]));
    frontPaint.setColor(Color.parseColor(colorPair[0]));
    backPaint.setColor(Color.parseColor(colorPair[1]));
    accentPaint.setColor(Color.parseColor(colorPair[1]));

    // The solid 4px base strokes are drawn first so the dashed strokes drawn afterwards sit on top
    // of them.
    canvas.drawPath(topPath, basePaint);
    canvas.drawPath(bottomPath, basePaint);

    canvas.drawPath(topPath, frontPaint);
    canvas.drawPath(bottomPath, backPaint);
  }

  @Override
  public final void setBrightness(final int brightness) {
    final String[] colors = new String[2];
    final StringBuilder prefix = new StringBuilder("#");
    // The first color's prefix comes from ViewUtils.appendDifference given brightness and 5, the
    // second from appendValueText given brightness alone, and both end with hex.
    ViewUtils.appendDifference(brightness, 5, prefix);
    colors[0] = prefix.append(hex).toString();
    colors[1] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), hex);
    colorPair = colors;
    // Schedules onDraw, which re-parses the new pair.
    invalidate();
  }
}
