/*
 * Builds a fixed, randomized line-and-shape pattern once in the constructor and repaints it on
 * every draw. The constructor first picks a three-string color triple, either derived from a seed
 * through ViewUtils or taken from a palette row. It then random-walks a cursor to trace outlines
 * into one path, copies the cursor into a pen to start branches in two other paths, and finally
 * scatters extra strokes into the second of those. onDraw reparses the triple into three paints on
 * every call, so setBrightness only has to swap the triple and call invalidate. The paths are
 * never rebuilt.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.util.ViewUtils;

/**
 * Extends ColorPickerBase and overrides its color hooks. All geometry lives in three Path objects
 * that are filled once, so later calls change only the colors.
 */
public final class ColorWaveView extends ColorPickerBase {
  /**
   * One fortieth of the constructor width in whole pixels, by integer division. It scales every
   * random step, so width 1080 gives 27, and any width under 40 gives 0, which makes every step
   * zero and collapses each walk to its start point.
   */
  public final int strokeUnit;
  public final int halfWidth;
  public final int fifthWidth, sixthWidth, eighthWidth;
  public final int sixthHeight;
  /**
   * Height is halved in integer arithmetic before the cast, so an odd height of 1921 gives 960.0,
   * not 960.5.
   */
  public final float halfHeight;
  /**
   * Half of strokeUnit, again by integer division, so 27 gives 13. It is the smaller step size and
   * the secondary stroke width.
   */
  public final int halfUnit;
  /**
   * mainPath holds the outlines traced by the cursor. leftPath and rightPath hold the branches
   * that onDraw fills, and each branch opens a new contour with moveTo so it is not joined to the
   * previous one.
   */
  public final Path mainPath, leftPath, rightPath;
  public final Paint primaryPaint, secondaryPaint, fillPaint;

  /**
   * Current end of the outline being traced in mainPath. Branches copy it into the pen and never
   * write back, so the outline resumes exactly where it stopped.
   */
  public float cursorX, cursorY;

  public final String colorSeed;
  /**
   * Color strings read by index: 0 for primaryPaint, 1 for secondaryPaint, 2 for fillPaint. onDraw
   * parses them on every call, so replacing this array is how colors change.
   */
  public String[] colors;
  /**
   * Walking point for leftPath and rightPath. It is copied from the cursor before each branch or
   * set to a fixed anchor, and never copied back.
   */
  public float penX, penY;

  /**
   * Unseeded, so each new view gets a different shape, even with the same sizes and colors.
   */
  public final Random random;

  /**
   * Picks the color triple, derives sizes from the passed width and height, configures the paints,
   * and then builds all three paths. The geometry depends only on these arguments, not on the
   * view's later laid-out size.
   */
  public ColorWaveView(final int width, final int height, final int colorIndex, final Context context, final String colorSeed) {
    super(context);
    this.colorSeed = colorSeed;
    // An index of -1 together with a non-null seed selects seed-derived colors from ViewUtils with
    // the values 20, 15 and 35. The third value matches what getDefaultBrightness returns.
    if (colorIndex == -1 && colorSeed != null) {
      this.colors = new String[]{
          ViewUtils.appendValueText(20, new StringBuilder("#"), colorSeed),
          ViewUtils.appendValueText(15, new StringBuilder("#"), colorSeed),
          ViewUtils.appendValueText(35, new StringBuilder("#"), colorSeed)
      };
    } else {
      List<String[]> colors = getPossibleColorList();
      // Any index outside 0 to size-1 falls back to the first palette row, including -1 without a
      // seed. For example, index 25 on the 20-row list gives row 0.
      if (colors != null && colorIndex >= 0 && colorIndex < colors.size()) {
        this.colors = colors.get(colorIndex);
      } else {
        this.colors = colors.get(0);
      }
    }
    // With width 1080 and height 1920 these give strokeUnit 27, halfHeight 960.0, halfUnit 13,
    // halfWidth 540, fifthWidth 216, sixthWidth 180, eighthWidth 135 and sixthHeight 320.
    this.strokeUnit = width / 40;
    this.halfHeight = (float) (height / 2);
    this.halfUnit = this.strokeUnit / 2;
    this.halfWidth = width / 2;
    this.fifthWidth = width / 5;
    this.sixthWidth = width / 6;
    this.eighthWidth = width / 8;
    this.sixthHeight = height / 6;
    this.secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.rightPath = new Path();
    this.mainPath = new Path();
    this.leftPath = new Path();
    this.random = new Random();

    // strokeUnit / 4 is integer division here, so 27 gives a width of 6. onDraw later resets it
    // with float division.
    primaryPaint.setStrokeWidth(strokeUnit / 4);
    primaryPaint.setColor(Color.parseColor(colors[0]));
    primaryPaint.setStyle(Paint.Style.STROKE);
    primaryPaint.setDither(true);
    primaryPaint.setStrokeJoin(Paint.Join.ROUND);
    primaryPaint.setStrokeCap(Paint.Cap.ROUND);

    secondaryPaint.setStrokeWidth(this.halfUnit);
    secondaryPaint.setColor(Color.parseColor(colors[1]));
    secondaryPaint.setStyle(Paint.Style.STROKE);
    secondaryPaint.setDither(true);
    secondaryPaint.setStrokeJoin(Paint.Join.ROUND);
    secondaryPaint.setStrokeCap(Paint.Cap.ROUND);

    fillPaint.setStrokeWidth(this.strokeUnit * 8);
    fillPaint.setColor(Color.parseColor(colors[2]));
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setDither(true);
    fillPaint.setStrokeJoin(Paint.Join.ROUND);
    fillPaint.setStrokeCap(Paint.Cap.ROUND);

    // Random-walk the main outline; the side paths branch off from its current point.
    cursorX = 0;
    // Starts at the left edge, vertically centered. Android's y axis grows downward, so
    // subtracting from cursorY moves the outline up.
    cursorY = this.halfHeight;
    mainPath.moveTo(cursorX, cursorY);
    for (int i = 0; i < 4; i++) {
      // nextFloat lies in [0, 1), so each step moves less than strokeUnit on each axis. With
      // strokeUnit 27, these four steps rise and move right by under 108 pixels in total. Nothing
      // clamps the cursor, so a walk may leave the view and is clipped when drawn.
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    // Reversing the y sign after four rising steps makes the first small crest of the outline.
    for (int i = 0; i < 4; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    // This pattern repeats below: copy the cursor into the pen, walk a leftPath branch from there,
    // shift the pen by a fraction of the view size, then walk a rightPath branch from that offset
    // point.
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 5; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      leftPath.lineTo(penX, penY);
    }
    // The offset is added to the end of the left branch, not to the cursor, so where the right
    // branch lands depends on the random left walk. With width 1080 and height 1920 it moves 360
    // right and 480 down.
    penX += width / 3;
    penY += height / 4;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 5; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    // The main walk continues from its own last point, because the branches changed only the pen.
    for (int i = 0; i < 7; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 5; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    // fifthWidth right and height / 4 up, which is 216 and 480 with the example sizes.
    penX += this.fifthWidth;
    penY -= height / 4;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 5; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    // Negative x steps turn the outline back toward the left. The signs in each loop choose the
    // direction of each bend.
    for (int i = 0; i < 7; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 5; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    penX += this.fifthWidth;
    penY -= this.sixthHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 5; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 7; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    // Longer branches reach farther: these 11 steps cover under 11 times strokeUnit on each axis,
    // below 297 pixels with strokeUnit 27.
    for (int i = 0; i < 11; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    penX += width / 7;
    penY += this.sixthHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 11; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    // Sixteen rising steps to the right, up to just under 432 pixels each way with the example
    // sizes.
    for (int i = 0; i < 16; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 7; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    penX += this.fifthWidth;
    penY -= this.sixthHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 10; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 10; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 7; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    penX += this.fifthWidth;
    penY += this.sixthHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 7; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 10; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 5; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    // Subtracting sixthWidth places this right branch to the left of the left branch's end, 180
    // left and 320 down with the example sizes.
    penX -= this.sixthWidth;
    penY += this.sixthHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 5; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 5; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 3; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    penX -= this.sixthWidth;
    penY -= this.sixthHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 3; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    // Short four-step walks that alternate direction give the outline a jagged zigzag here.
    for (int i = 0; i < 4; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 3; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    penX += this.sixthWidth;
    penY += this.sixthHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 3; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 5; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 3; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    penX += this.sixthWidth;
    penY += this.sixthHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 3; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 4; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 9; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    penX += this.sixthWidth;
    penY -= this.sixthHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 9; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 12; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 8; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    penX += this.sixthWidth;
    // Subtracting halfHeight lifts this branch start by 960 with height 1920. If the left branch
    // ended in the upper half, it begins above the top edge and is partly clipped.
    penY -= this.halfHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 8; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 12; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 5; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    penX += this.sixthWidth;
    // Adding halfHeight instead drops this start by the same amount, toward or past the bottom
    // edge.
    penY += this.halfHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 5; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 7; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 5; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    penX += this.eighthWidth;
    // height / 5 is integer division, so 1920 gives 384.
    penY -= height / 5;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 5; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 7; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 3; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    penX += this.eighthWidth;
    penY -= height / 5;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 3; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 5; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    // From here on, y steps use halfUnit, so segments are flatter: each moves under 13 pixels
    // vertically against up to 27 horizontally. Branches are also added only to leftPath until the
    // scattered strokes.
    for (int i = 0; i < 7; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      leftPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 10; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 18; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      leftPath.lineTo(penX, penY);
    }
    // Thirty steps back to the left, up to just under 810 pixels with strokeUnit 27, can carry the
    // outline past the left edge.
    for (int i = 0; i < 30; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 13; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      leftPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 20; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 3; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.halfUnit;
      leftPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 6; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 3; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      leftPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 6; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 13; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      leftPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 20; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 6; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.halfUnit;
      leftPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 10; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    // The longest walks, 40 steps each, move right by up to 40 times strokeUnit and down by up to
    // 40 times halfUnit. With the example sizes that is 1080 and 520 pixels.
    for (int i = 0; i < 40; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      leftPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 40; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    // Second, closed outline in the upper right area.
    penX = cursorX = this.halfWidth + this.eighthWidth;
    penY = cursorY = this.halfHeight / 4;
    mainPath.moveTo(cursorX, cursorY);
    // The pen starts at the same point, so a branch hangs off the new outline's first corner.
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 7; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      leftPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 9; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    for (int i = 0; i < 6; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 4; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.halfUnit;
      leftPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 6; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    for (int i = 0; i < 9; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    penX = cursorX;
    penY = cursorY;
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 4; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.halfUnit;
      leftPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 6; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    for (int i = 0; i < 6; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY -= random.nextFloat() * this.halfUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    // close adds a straight segment back to this contour's starting point, so the second outline
    // is a loop. The contour begun after it is left open.
    mainPath.close();
    penX = cursorX = 0;
    // halfHeight / 5 is float division, so 960.0 gives 192.0.
    penY = cursorY = this.halfHeight / 5;
    mainPath.moveTo(cursorX, cursorY);
    leftPath.moveTo(penX, penY);
    for (int i = 0; i < 13; i++) {
      penX += random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.strokeUnit;
      leftPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 20; i++) {
      cursorX += random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    // Twenty steps right then thirty left means x can end below its starting 0, off the left edge.
    for (int i = 0; i < 30; i++) {
      cursorX -= random.nextFloat() * this.strokeUnit;
      cursorY += random.nextFloat() * this.strokeUnit;
      mainPath.lineTo(cursorX, cursorY);
    }
    // Scattered strokes placed at random and at the view's edges.
    penX = random.nextFloat() * this.halfWidth;
    penY = random.nextFloat() * this.halfHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 10; i++) {
      penX += random.nextFloat() * this.halfUnit;
      penY -= random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 7; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    // ViewUtils combines a random factor with width, 4 and width / 7 to give the x anchor. y lands
    // in the bottom eighth: for height 1920 it is above 1680 and at most 1920.
    penX = ViewUtils.mulDivAdd(random.nextFloat(), (float) width, 4.0F, (float) (width / 7));
    penY = height - random.nextFloat() * height / 8;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 16; i++) {
      penX += random.nextFloat() * this.halfUnit;
      penY -= random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 5; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    penX = 0;
    // Anchored at the top-left corner. The first walk moves up, so that part starts above the top
    // edge and is clipped.
    penY = 0;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 10; i++) {
      penX += random.nextFloat() * this.halfUnit;
      penY -= random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 7; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    // Anchored at the top-right corner. The first walk heads left and down into the view.
    penX = width;
    penY = 0;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 10; i++) {
      penX -= random.nextFloat() * this.halfUnit;
      penY += random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 2; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY -= random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    penX = this.fifthWidth;
    // (216, 1600) with the example sizes.
    penY = height - this.sixthHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 26; i++) {
      penX += random.nextFloat() * this.halfUnit;
      penY -= random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 15; i++) {
      penX -= random.nextFloat() * this.strokeUnit;
      penY += random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    penX = width - this.eighthWidth;
    // height / 11 is integer division, so 1920 gives 174 and the start is (945, 1746).
    penY = height - height / 11;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 20; i++) {
      penX -= random.nextFloat() * this.halfUnit;
      penY -= random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    for (int i = 0; i < 13; i++) {
      penX += random.nextFloat() * this.halfUnit;
      penY += random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
    penX = width;
    // Right edge at mid-height, (1080, 960.0) with the example sizes, with a single walk down and
    // to the left.
    penY = this.halfHeight;
    rightPath.moveTo(penX, penY);
    for (int i = 0; i < 10; i++) {
      penX -= random.nextFloat() * this.halfUnit;
      penY += random.nextFloat() * this.halfUnit;
      rightPath.lineTo(penX, penY);
    }
  }

  /**
   * Builds a fresh triple from colorSeed and brightness through ViewUtils, with 15 and 20 as the
   * fixed extra values for slots 0 and 1, then assigns it and calls invalidate. The next onDraw
   * parses the new strings into the paints. The paths stay as built.
   */
  @Override
  public final void setBrightness(int brightness) {
    String[] updated = new String[3];
    StringBuilder builder = new StringBuilder("#");
    // appendDifference writes into builder before the seed is appended, so slot 0 reads "#", then
    // that output, then the seed.
    ViewUtils.appendDifference(brightness, 15, builder);
    String seed = colorSeed;
    updated[0] = builder.append(seed).toString();
    updated[1] = ViewUtils.appendDifferenceText(brightness, 20, new StringBuilder("#"), seed);
    updated[2] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), seed);
    // A new array replaces colors instead of editing the old one, so any earlier reference to the
    // previous array keeps its old strings.
    colors = updated;
    invalidate();
  }

  @Override
  public final void onColorChanged() {
  }

  /**
   * Same value the constructor passes for the seed-derived third color.
   */
  @Override
  public int getDefaultBrightness() {
    return 35;
  }

  /**
   * Returns a new list on each call, with 20 rows, so valid constructor indexes are 0 to 19.
   * Within each row the three strings share their last six hex digits and differ only in the first
   * two, which Color.parseColor reads as alpha in the #AARRGGBB form. The three paints therefore
   * share one color at different opacities.
   */
  @Override
  public List<String[]> getPossibleColorList() {
    final List<String[]> colors = new LinkedList<>();
    colors.add(new String[]{"#260BD318", "#1A0BD318", "#4D0BD318"});
    colors.add(new String[]{"#26FFCD02", "#1AFFCD02", "#4DFFCD02"});
    colors.add(new String[]{"#26FF0000", "#1AFF0000", "#4DFF0000"});
    colors.add(new String[]{"#2687CEFA", "#1A87CEFA", "#4D87CEFA"});
    colors.add(new String[]{"#2601FDD7", "#1A01FDD7", "#4D01FDD7"});

    colors.add(new String[]{"#26FF2D55", "#1AFF2D55", "#4DFF2D55"});
    colors.add(new String[]{"#26C86EDF", "#1AC86EDF", "#4DC86EDF"});
    colors.add(new String[]{"#26808000", "#1A808000", "#4D808000"});
    colors.add(new String[]{"#26F0A30A", "#1AF0A30A", "#4DF0A30A"});
    colors.add(new String[]{"#26A04000", "#1AA04000", "#4DA04000"});

    colors.add(new String[]{"#26CCCCCC", "#1ACCCCCC", "#4DCCCCCC"});
    colors.add(new String[]{"#2676608A", "#1A76608A", "#4D76608A"});
    colors.add(new String[]{"#2687794E", "#1A87794E", "#4D87794E"});
    colors.add(new String[]{"#26D80073", "#1AD80073", "#4DD80073"});
    colors.add(new String[]{"#266D8764", "#1A6D8764", "#4D6D8764"});

    colors.add(new String[]{"#26825A2C", "#1A825A2C", "#4D825A2C"});
    colors.add(new String[]{"#264d79ff", "#1A4d79ff", "#4D4d79ff"});
    colors.add(new String[]{"#26ff6600", "#1Aff6600", "#4Dff6600"});
    colors.add(new String[]{"#266A00FF", "#1A6A00FF", "#4D6A00FF"});
    colors.add(new String[]{"#261BA1E2", "#1A1BA1E2", "#4D1BA1E2"});

    return colors;
  }

  /**
   * Clears to black, strokes mainPath twice, first thin with primaryPaint and then wider with
   * secondaryPaint on top, and finally fills leftPath and rightPath over everything. This order
   * decides which layer shows where they overlap.
   */
  @Override
  public final void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    System.currentTimeMillis();

    canvas.drawColor(Color.BLACK);

    // Paints are set from colors on every call because setBrightness swaps the array. Float
    // division here gives 6.75 for strokeUnit 27, unlike the 6 set in the constructor.
    primaryPaint.setStrokeWidth(strokeUnit / 4f);
    primaryPaint.setColor(Color.parseColor(colors[0]));
    primaryPaint.setStyle(Paint.Style.STROKE);
    primaryPaint.setDither(true);
    primaryPaint.setStrokeJoin(Paint.Join.ROUND);
    primaryPaint.setStrokeCap(Paint.Cap.ROUND);

    canvas.drawPath(mainPath, primaryPaint);

    secondaryPaint.setStrokeWidth(this.halfUnit);
    secondaryPaint.setColor(Color.parseColor(colors[1]));
    secondaryPaint.setStyle(Paint.Style.STROKE);
    secondaryPaint.setDither(true);
    secondaryPaint.setStrokeJoin(Paint.Join.ROUND);
    secondaryPaint.setStrokeCap(Paint.Cap.ROUND);

    canvas.drawPath(mainPath, secondaryPaint);

    fillPaint.setStrokeWidth(this.strokeUnit * 8);
    fillPaint.setColor(Color.parseColor(colors[2]));
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setDither(true);
    fillPaint.setStrokeJoin(Paint.Join.ROUND);
    fillPaint.setStrokeCap(Paint.Cap.ROUND);

    // FILL style closes each open branch contour with a straight edge back to its start, so every
    // branch is painted as a filled sliver, not a line.
    canvas.drawPath(leftPath, fillPaint);
    canvas.drawPath(rightPath, fillPaint);

  }
}
