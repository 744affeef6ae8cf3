/*
 * Draws a static ornament on a black background: scattered random dots, concentric rings with tick
 * marks and a dashed ring, two overlapping four-armed star shapes and two crossing diamonds. The
 * constructor resolves the two-color pair and derives every size from unit = viewWidth/50. onDraw
 * rebuilds all paint settings and paths on each call, using radius, angle and pointX as scratch
 * state that it overwrites before reading. The dots are placed with new random positions every
 * frame, so they change on each redraw. setBrightness replaces the color pair from hex and
 * requests a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;


import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * The Class SpinnerStarView.
 */
public final class SpinnerStarView
  extends ColorPickerBase {

  /**
   * width and height bound the random dot positions; Random.nextInt needs a positive bound, so
   * both must be at least 1.
   */
  public final int width;

  public final int height;

  public final float centerX;

  public final float centerY;

  public final Paint strokePaint;

  public final Paint fillPaint;

  /**
   * Integer division, e.g. viewWidth 500 gives 10; widths under 50 give 0 and collapse every
   * derived size to zero.
   */
  public final int unit;

  /**
   * Scratch radius that onDraw resets before each ring and each star vertex, so its value between
   * draws does not matter.
   */
  public float radius;

  public final RectF arcBounds;

  public final Paint dotPaint;

  public final Random random;

  /**
   * Scratch angle in degrees for the star vertices, overwritten before every use in onDraw.
   */
  public float angle;

  public float pointX;

  /**
   * Dashes of 5px separated by 5px gaps, used only for the innermost ring.
   */
  public final DashPathEffect dashEffect;

  /**
   * With unit 10 this is 110, the reach of the long star arms.
   */
  public final float outerRadius;

  public final Path starPath;

  /**
   * Float division keeps fractions: viewWidth 500 gives 2.5.
   */
  public final float dotRadius;

  public final float thinStroke;

  /**
   * With unit 10 this is 170, the half-length of each diamond.
   */
  public final float armLength;

  public String[] colorPair;

  public final String hex;

  /**
   * Instantiates a new spinner star view.
   * @param viewWidth the view width
   * @param viewHeight the view height
   * @param colorIndex the color index
   * @param context the context
   * @param animationHexColor the animation hex color
   */
  public SpinnerStarView(final int viewWidth,
      final int viewHeight,
      final int colorIndex,
      final Context context,
      final String animationHexColor) {
    super(context);
    hex = animationHexColor;
    // Same selection rule as the arc loader but with levels 15 and 20; any index outside the table
    // falls back to entry 0.
    if (colorIndex == -1 && animationHexColor != null) {
      colorPair = new String[] {ViewUtils.appendValueText(15, new StringBuilder("#"), animationHexColor),
          ViewUtils.appendValueText(20, new StringBuilder("#"), animationHexColor)};
    } else {
      final List<String[]> possibleColorList = getPossibleColorList();
      if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
        colorPair = possibleColorList.get(colorIndex);
      } else {
        colorPair = possibleColorList.get(0);
      }
    }
    width = viewWidth;
    height = viewHeight;
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    dashEffect = new DashPathEffect(new float[] {5, 5}, 0);
    starPath = new Path();
    random = new Random();
    // With viewWidth 500: unit 10, thinStroke 20, outerRadius 110, armLength 170 and radius 140.
    unit = viewWidth / 50;
    thinStroke = unit * 2;
    outerRadius = unit * 11;
    armLength = unit * 17;
    arcBounds = new RectF();
    centerX = viewWidth / 2f;
    centerY = viewHeight / 2f;
    radius = unit * 14;
    dotRadius = viewWidth / 200f;
    angle = 0;
    pointX = 0;
  }

  @Override
  public int getDefaultBrightness() {
    // Matches the level 20 used for the second derived color in the constructor.
    return 20;
  }

  @Override
  public List<String[]> getPossibleColorList() {
    final List<String[]> list = new LinkedList<String[]>();
    list.add(new String[] { "#2687CEFA", "#3387CEFA" });
    list.add(new String[] { "#26FFCD02", "#33FFCD02" });
    list.add(new String[] { "#260BD318", "#330BD318" });
    list.add(new String[] { "#26FF0000", "#33FF0000" });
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
  public final void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(Color.BLACK);
    // The dot paint is reconfigured on every draw even though only its color can change between
    // frames.
    dotPaint.setStyle(Paint.Style.FILL);
    dotPaint.setDither(true);
    dotPaint.setStrokeJoin(Paint.Join.ROUND);
    dotPaint.setStrokeCap(Paint.Cap.ROUND);
    dotPaint.setStrokeWidth(3);
    dotPaint.setColor(Color.parseColor(colorPair[0]));
    // Draws width/3 dots, e.g. 166 for width 500, at fresh random positions each frame.
    for (int i = 0; i < width / 3; i++) {
      final float x = random.nextInt(width);
      final float y = random.nextInt(height);
      canvas.drawCircle(x, y, dotRadius, dotPaint);
    }
    strokePaint.setColor(Color.parseColor(colorPair[0]));
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(unit / 2f);
    // Outer ring at 14 units with a half-unit stroke, e.g. radius 140 and stroke 5 for unit 10.
    radius = unit * 14;
    arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
    strokePaint.setStrokeWidth(thinStroke);
    radius = unit * 12.75f;
    arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    // Tick marks of 2 degrees each, starting at 14 and stepping by 30, giving 12 ticks (14 through
    // 344).
    for (int i = 14; i < 360; i += 30) {
      canvas.drawArc(arcBounds, i, 2, false, strokePaint);
    }
    strokePaint.setColor(Color.parseColor(colorPair[1]));
    strokePaint.setStrokeWidth(unit);
    radius = unit * 10f;
    arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    // A thicker ring at 10 units in the second color.
    canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

    strokePaint.setColor(Color.parseColor(colorPair[0]));
    strokePaint.setStrokeWidth(unit / 3f);
    // The dash effect stays on strokePaint until the reset below, so only this 9-unit ring is
    // dashed.
    strokePaint.setPathEffect(dashEffect);
    radius = unit * 9.0f;
    arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
    // reset clears the dash effect along with anti-aliasing, style and width, which is why those
    // are set again on the next lines.
    strokePaint.reset();
    strokePaint.setAntiAlias(true);
    // ViewUtils.applyPaintColor is given the first color and a width of unit/3.
    ViewUtils.applyPaintColor(colorPair[0], strokePaint, unit / 3f);
    strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    // A black paint drawn under each star and diamond before its outline, so the shape covers the
    // rings beneath it.
    fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    fillPaint.setColor(Color.BLACK);
    fillPaint.setStrokeWidth(unit / 3f);

    // First star: vertices alternate between 1.5 units and outerRadius at 135, 225, 315 and 45
    // degrees, each computed by ViewUtils.polarXDegrees and polarYDegrees from the angle, the
    // radius and the center.
    starPath.reset();
    angle = 135;
    radius = unit * 1.5f;
    pointX = (float) ViewUtils.polarXDegrees(angle, radius, centerX);
    float pointY = (float) ViewUtils.polarYDegrees(angle, radius, centerY);
    starPath.moveTo(pointX, pointY);
    angle = 225;
    radius = outerRadius;
    pointX = (float) ViewUtils.polarXDegrees(angle, radius, centerX);
    pointY = (float) ViewUtils.polarYDegrees(angle, radius, centerY);
    starPath.lineTo(pointX, pointY);
    angle = 315;
    radius = unit * 1.5f;
    pointX = (float) ViewUtils.polarXDegrees(angle, radius, centerX);
    pointY = (float) ViewUtils.polarYDegrees(angle, radius, centerY);
    starPath.lineTo(pointX, pointY);
    angle = 45;
    radius = outerRadius;
    pointX = (float) ViewUtils.polarXDegrees(angle, radius, centerX);
    pointY = (float) ViewUtils.polarYDegrees(angle, radius, centerY);
    starPath.lineTo(pointX, pointY);
    angle = 135;
    radius = unit * 1.5f;
    pointX = (float) ViewUtils.polarXDegrees(angle, radius, centerX);
    pointY = (float) ViewUtils.polarYDegrees(angle, radius, centerY);
    starPath.lineTo(pointX, pointY);
    starPath.close();
    // The fill is drawn first and the stroke second, so the outline ends on top.
    canvas.drawPath(starPath, fillPaint);
    canvas.drawPath(starPath, strokePaint);
    // Second star: the same scheme with the long arms at 315 and 135 degrees and an inner radius
    // of one unit.
    starPath.reset();
    angle = 225;
    radius = unit;
    pointX = (float) ViewUtils.polarXDegrees(angle, radius, centerX);
    pointY = (float) ViewUtils.polarYDegrees(angle, radius, centerY);
    starPath.moveTo(pointX, pointY);
    angle = 315;
    radius = outerRadius;
    pointX = (float) ViewUtils.polarXDegrees(angle, radius, centerX);
    pointY = (float) ViewUtils.polarYDegrees(angle, radius, centerY);
    starPath.lineTo(pointX, pointY);
    angle = 45;
    radius = unit;
    pointX = (float) ViewUtils.polarXDegrees(angle, radius, centerX);
    pointY = (float) ViewUtils.polarYDegrees(angle, radius, centerY);
    starPath.lineTo(pointX, pointY);
    angle = 135;
    radius = outerRadius;
    pointX = (float) ViewUtils.polarXDegrees(angle, radius, centerX);
    pointY = (float) ViewUtils.polarYDegrees(angle, radius, centerY);
    starPath.lineTo(pointX, pointY);
    angle = 225;
    radius = unit;
    pointX = (float) ViewUtils.polarXDegrees(angle, radius, centerX);
    pointY = (float) ViewUtils.polarYDegrees(angle, radius, centerY);
    starPath.lineTo(pointX, pointY);
    starPath.close();
    canvas.drawPath(starPath, fillPaint);
    canvas.drawPath(starPath, strokePaint);
    // Two crossing diamonds in the center
    strokePaint.setColor(Color.parseColor(colorPair[1]));
    // Vertical diamond: it starts thinStroke left of the center and passes through the point
    // armLength below it, with the remaining vertices added by the ViewUtils line helpers.
    starPath.reset();
    final float leftX = centerX - thinStroke;
    starPath.moveTo(leftX, centerY);
    starPath.lineTo(
        ViewUtils.lineToDiffAndAdd(centerY, armLength, starPath, centerX, centerX, thinStroke),
        centerY);
    ViewUtils.lineToTwice(starPath, centerX, centerY + armLength, leftX, centerY);
    canvas.drawPath(starPath, fillPaint);
    canvas.drawPath(starPath, strokePaint);
    starPath.reset();
    // Horizontal diamond: armLength to each side and thinStroke up and down, e.g. 340 by 40 pixels
    // for unit 10, drawn in the second color.
    final float topY = centerY - thinStroke;
    starPath.moveTo(centerX, topY);
    starPath.lineTo(centerX - armLength, centerY);
    starPath.lineTo(centerX, centerY + thinStroke);
    ViewUtils.lineToTwice(starPath, centerX + armLength, centerY, centerX, topY);
    canvas.drawPath(starPath, fillPaint);
    canvas.drawPath(starPath, strokePaint);
  }

  @Override
  public final void onColorChanged() {
  }

  @Override
  public final void setBrightness(final int brightness) {
    final String[] colors = new String[2];
    final StringBuilder prefix = new StringBuilder("#");
    // The first color's prefix comes from ViewUtils.appendDifference given brightness and 5, the
    // second from appendValueText given brightness alone, and both end with hex; invalidate makes
    // onDraw re-parse them.
    ViewUtils.appendDifference(brightness, 5, prefix);
    colors[0] = prefix.append(hex).toString();
    colors[1] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), hex);
    colorPair = colors;
    invalidate();
  }
}
