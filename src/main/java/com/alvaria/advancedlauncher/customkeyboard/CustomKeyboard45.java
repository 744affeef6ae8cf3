/*
 * Draws a keyboard preview as an Android Drawable. Each call to draw() first paints the canvas
 * white with its right half dark blue. It then adds a red half-disc, two-coloured arc rings, a
 * white circle and a white star-shaped path around the centre. Over these it lays a grid of
 * rounded key rectangles and, if enabled, their labels. draw() recomputes the size, centre and
 * grid units into fields on every call, and the private helpers read those fields together with
 * the shared paint, path, rectF and radius, so they only give correct results when called from
 * draw() in its order. The static setColor rewrites the colour array that the constructors and
 * draw() read.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


public class CustomKeyboard45 extends Drawable {
  /**
   * Set by draw() from the current bounds: borderWidth is one hundredth of the width and
   * borderHeight one 102nd of the height, the grid units all keys are placed on; radius and
   * radius1 are scratch values rewritten before each shape.
   */
  private float width, height, radius, radius1, cx, cy, borderWidth, borderHeight;
  private Paint paint, paintFill;
  private TextPaint textPaint;
  private RectF rectF;
  private CornerPathEffect cornerPathEffect;
  private Path path;
  private Paint paintBlur;
  /**
   * Only the one-argument constructor sets this; with the no-argument constructor it stays false
   * and no key labels are drawn.
   */
  private boolean isLoadStaticData;
  private static String themeColor = "00FF00";
  /**
   * Index 0 colours paintBlur when an instance is constructed; index 1 is read on every draw() for
   * paintFill, so a later setColor reaches existing instances only through index 1.
   */
  private static String[] colors = {"#26ff0000", "#4DFFFFFF"};

  /**
   * Builds all paints and the path up front so draw() only resets and reuses them; the corner
   * effect rounds key corners with a 10 pixel radius.
   */
  public CustomKeyboard45(boolean isLoadStaticData) {
    this.isLoadStaticData = isLoadStaticData;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
    cornerPathEffect = new CornerPathEffect(10);
    paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
    paintBlur.setColor(Color.parseColor(colors[0]));
    paintFill = ViewUtils.styleAndNewPaint(paintBlur, Paint.Style.FILL, 1);
    path = new Path();
  }

  /**
   * Leaves the label flag false, so instances built this way draw key shapes without text; the
   * corner effect here is the value returned by the ViewUtils call rather than a directly built
   * one.
   */
  public CustomKeyboard45() {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();

    paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
    paintBlur.setColor(Color.parseColor(colors[0]));
    cornerPathEffect = ViewUtils.styleAndCornerEffect(paintBlur, Paint.Style.FILL, 10);
    paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
  }

  @Override
  public void draw(Canvas canvas) {
    // Paints the whole canvas white first so every later shape is drawn over a known background,
    // which is what lets getOpacity report OPAQUE.
    canvas.drawColor(Color.WHITE);
    Rect rect = getBounds();

    width = rect.width();
    height = rect.height();

    cy = height / 2;
    cx = width / 2;
    // Height is divided by 102 rather than 100 so the bottom row, which ends at 101.8 units, stays
    // inside the bounds; for a height of 204, borderHeight is 2 and the last row ends at 203.6.
    borderWidth = width / (float) 100;
    borderHeight = height / (float) 102;
    // The paint is reset because drawKeyDesign on the previous draw left it with a corner path
    // effect and a thin stroke width.
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(0);
    paint.setStyle(Paint.Style.FILL);
    fullview(canvas);
    // rectF is created here, so arcView must not run before this point or it would see a null
    // rectF on the first draw.
    rectF = new RectF();
    // With a width of 1000 the radius is 100, giving a 200 by 200 oval around the centre.
    radius = width * (float) 10 / 100;
    rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
    paint.setColor(Color.parseColor("#ff0000"));
    path.reset();
    // Android angles start at 3 o'clock and run clockwise, so starting at 90 and sweeping 180
    // traces the left half; closing the path turns it into a filled left half-disc.
    path.arcTo(rectF, 90, 180);
    path.close();
    canvas.drawPath(path, paint);
    // The ring radius is 12 percent of the width with a stroke of 4 grid units, which is 40 pixels
    // when the width is 1000.
    radius = width * (float) 12 / 100;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(4 * borderWidth);
    arcView(canvas);

    // Style is still STROKE with the same width here, so this draws a white ring rather than a
    // filled disc.
    radius = width * (float) 16 / 100;
    paint.setColor(Color.WHITE);
    canvas.drawCircle(cx, cy, radius, paint);

    radius = width * (float) 20 / 100;
    arcView(canvas);

    // Switch back to a plain fill so the star is solid white, not outlined.
    paint.setStrokeWidth(0);
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);
    starView(canvas);

    // paintFill is rebuilt on every draw so it picks up any colour set through setColor since the
    // last frame.
    paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    paintFill.setColor(Color.parseColor(colors[1]));
    path.reset();
    drawKeyDesign(canvas);
    // Labels are drawn last so they sit on top of the key shapes.
    if (isLoadStaticData) {
      getKeys(canvas);
    }
  }

  /**
   * Draws a stroked circle of the current radius in two halves: the left half (90 to 270 degrees)
   * dark blue and the right half (270 to 90) red, using whatever stroke width draw() set before
   * the call.
   */
  private void arcView(Canvas canvas) {
    rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
    paint.setColor(Color.parseColor("#00004d"));
    canvas.drawArc(rectF, 90, 180, false, paint);
    paint.setColor(Color.parseColor("#ff0000"));
    canvas.drawArc(rectF, 270, 180, false, paint);
  }

  /**
   * Fills only the right half, from x = width / 2 to the right edge, so the left half keeps the
   * white background.
   */
  private void fullview(Canvas canvas) {
    paint.setColor(Color.parseColor("#00004d"));
    canvas.drawRect(width / 2, 0, width, height, paint);
  }

  /**
   * Lays out the keys on the 100 by 102 unit grid; each key is a closed four-point path drawn with
   * the rounded-corner effect, so corners come out rounded without building rounded rectangles by
   * hand.
   */
  private void drawKeyDesign(Canvas canvas) {
    paint.reset();
    paint.setAntiAlias(true);
    // This thin stroke width only matters for the outline passes on the black wide keys, where the
    // style is switched to STROKE.
    paint.setStrokeWidth(borderWidth / 3);
    paint.setStyle(Paint.Style.FILL);

    paint.setPathEffect(cornerPathEffect);
    paint.setColor(Color.parseColor("#232429"));

    // Number keys
    for (int i = 1; i <= 100; i += 10) {
      path.reset();
      path.moveTo(borderWidth * i, borderHeight);
      path.lineTo(borderWidth * (i + 8), borderHeight);
      path.lineTo(borderWidth * (i + 8), borderHeight * 18);
      path.lineTo(borderWidth * i, borderHeight * 18);
      path.close();
      canvas.drawPath(path, paint);
    }
    // Q Keys Start
    for (int i = 1; i <= 100; i += 10) {
      path.reset();
      path.moveTo(borderWidth * i, borderHeight * 22);
      path.lineTo(borderWidth * (i + 8), borderHeight * 22);
      path.lineTo(borderWidth * (i + 8), borderHeight * 39);
      path.lineTo(borderWidth * i, borderHeight * 39);
      path.close();
      canvas.drawPath(path, paint);
    }

    // A Keys Start
    for (int i = 6; i <= 90; i += 10) {
      path.reset();

      path.moveTo(borderWidth * i, borderHeight * 43);
      path.lineTo(borderWidth * (i + 8), borderHeight * 43);
      path.lineTo(borderWidth * (i + 8), borderHeight * 60);
      path.lineTo(borderWidth * i, borderHeight * 60);
      path.close();
      canvas.drawPath(path, paint);
    }

    // Z Keys Start
    path.reset();

    // The wide left key spans units 1 to 14; it is filled black and then outlined in the key grey,
    // and the style is restored to FILL for the loop that follows.
    path.moveTo(borderWidth, borderHeight * 64);
    path.lineTo(borderWidth * 14, borderHeight * 64);
    path.lineTo(borderWidth * 14, borderHeight * 81);
    path.lineTo(borderWidth, borderHeight * 81);
    path.close();
    paint.setColor(Color.BLACK);
    canvas.drawPath(path, paint);
    paint.setColor(Color.parseColor("#232429"));
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawPath(path, paint);
    paint.setStyle(Paint.Style.FILL);

    // The loop runs for i = 16, 26, … 76, giving seven keys between the two wide keys; i = 86
    // exceeds 85 and stops the loop, leaving room for the wide right key.
    for (int i = 16; i <= 85; i += 10) {
      path.reset();

      path.moveTo(borderWidth * i, borderHeight * 64);
      path.lineTo(borderWidth * (i + 8), borderHeight * 64);
      path.lineTo(borderWidth * (i + 8), borderHeight * 81);
      path.lineTo(borderWidth * i, borderHeight * 81);
      path.close();
      canvas.drawPath(path, paint);
    }

    path.reset();
    path.moveTo(borderWidth * 86, borderHeight * 64);
    path.lineTo(borderWidth * 99, borderHeight * 64);
    path.lineTo(borderWidth * 99, borderHeight * 81);
    path.lineTo(borderWidth * 86, borderHeight * 81);
    path.close();
    paint.setColor(Color.BLACK);
    canvas.drawPath(path, paint);
    paint.setColor(Color.parseColor("#232429"));
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawPath(path, paint);
    paint.setStyle(Paint.Style.FILL);

    // Control Keys Start
    path.reset();
    // The bottom row runs from 85 to 101.8 units, just under the 102-unit height, and every key in
    // it is filled black and then outlined in grey.
    path.moveTo(borderWidth, borderHeight * 85);
    path.lineTo(borderWidth * 14, borderHeight * 85);
    path.lineTo(borderWidth * 14, borderHeight * 101.8f);
    path.lineTo(borderWidth, borderHeight * 101.8f);
    path.close();
    paint.setColor(Color.BLACK);
    canvas.drawPath(path, paint);
    paint.setColor(Color.parseColor("#232429"));
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawPath(path, paint);
    paint.setStyle(Paint.Style.FILL);

    path.reset();

    path.moveTo(borderWidth * 16, borderHeight * 85);
    path.lineTo(borderWidth * 24, borderHeight * 85);
    path.lineTo(borderWidth * 24, borderHeight * 101.8f);
    path.lineTo(borderWidth * 16, borderHeight * 101.8f);
    path.close();
    paint.setColor(Color.BLACK);
    canvas.drawPath(path, paint);
    paint.setColor(Color.parseColor("#232429"));
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawPath(path, paint);
    paint.setStyle(Paint.Style.FILL);

    path.reset();

    path.moveTo(borderWidth * 26, borderHeight * 85);
    path.lineTo(borderWidth * 34, borderHeight * 85);
    path.lineTo(borderWidth * 34, borderHeight * 101.8f);
    path.lineTo(borderWidth * 26, borderHeight * 101.8f);
    path.close();
    paint.setColor(Color.BLACK);
    canvas.drawPath(path, paint);
    paint.setColor(Color.parseColor("#232429"));
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawPath(path, paint);
    paint.setStyle(Paint.Style.FILL);

    path.reset();

    // The wide middle key spans units 36 to 74, the width of four regular keys including their
    // gaps.
    path.moveTo(borderWidth * 36, borderHeight * 85);
    path.lineTo(borderWidth * 74, borderHeight * 85);
    path.lineTo(borderWidth * 74, borderHeight * 101.8f);
    path.lineTo(borderWidth * 36, borderHeight * 101.8f);
    path.close();
    paint.setColor(Color.BLACK);
    canvas.drawPath(path, paint);
    paint.setColor(Color.parseColor("#232429"));
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawPath(path, paint);
    paint.setStyle(Paint.Style.FILL);

    path.reset();

    path.moveTo(borderWidth * 76, borderHeight * 85);
    path.lineTo(borderWidth * 84, borderHeight * 85);
    path.lineTo(borderWidth * 84, borderHeight * 101.8f);
    path.lineTo(borderWidth * 76, borderHeight * 101.8f);
    path.close();
    paint.setColor(Color.BLACK);
    canvas.drawPath(path, paint);
    paint.setColor(Color.parseColor("#232429"));
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawPath(path, paint);
    paint.setStyle(Paint.Style.FILL);

    path.reset();

    path.moveTo(borderWidth * 86, borderHeight * 85);
    path.lineTo(borderWidth * 99, borderHeight * 85);
    path.lineTo(borderWidth * 99, borderHeight * 101.8f);
    path.lineTo(borderWidth * 86, borderHeight * 101.8f);
    path.close();
    paint.setColor(Color.BLACK);
    canvas.drawPath(path, paint);
    paint.setColor(Color.parseColor("#232429"));
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawPath(path, paint);
    paint.setStyle(Paint.Style.FILL);
  }

  /**
   * Builds one closed five-point path by jumping between alternating points, and it is filled with
   * the white FILL paint set just before the call. With a width of 1000 the points are (cx-70,
   * cy+70), (cx+95, cy-30), (cx-95, cy-30), (cx+70, cy+70) and (cx, cy-100).
   */
  private void starView(Canvas canvas) {
    radius = width * (float) 7 / 100;
    radius1 = width * (float) 7 / 100;
    path.reset();

    path.moveTo(cx - radius, cy + radius1);
    radius = width * (float) 9.5 / 100;
    radius1 = width * 3 / (float) 100;
    path.lineTo(cx + radius, cy - radius1);
    path.lineTo(cx - radius, cy - radius1);
    radius = width * 7 / (float) 100;
    radius1 = width * 7 / (float) 100;
    path.lineTo(cx + radius, cy + radius1);
    radius = width * (float) 10 / 100;
    path.lineTo(cx, cy - radius);
    path.close();
    canvas.drawPath(path, paint);
  }

  /**
   * Each label is drawn along a short horizontal path that spans its key's width at the row's
   * baseline (13, 34, 55, 76 or 97 units). Centre alignment then puts the text at the path's
   * midpoint: for "1" the path runs from 1 to 9 units, so with a width of 1000 it is centred at x
   * = 50.
   */
  private void getKeys(Canvas canvas) {
    textPaint.setStyle(Paint.Style.FILL);
    // Single-character labels use the size argument 10 and word labels use 6; each word group sets
    // 6 and then restores 10 before the next single characters.
    ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);

    // Number keys
    path.reset();
    path.moveTo(borderWidth, borderHeight * 13);
    path.lineTo(borderWidth * 9, borderHeight * 13);
    canvas.drawTextOnPath("1", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 11, borderHeight * 13);
    path.lineTo(borderWidth * 19, borderHeight * 13);
    canvas.drawTextOnPath("2", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 21, borderHeight * 13);
    path.lineTo(borderWidth * 29, borderHeight * 13);
    canvas.drawTextOnPath("3", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 31, borderHeight * 13);
    path.lineTo(borderWidth * 39, borderHeight * 13);
    canvas.drawTextOnPath("4", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 41, borderHeight * 13);
    path.lineTo(borderWidth * 49, borderHeight * 13);
    canvas.drawTextOnPath("5", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 51, borderHeight * 13);
    path.lineTo(borderWidth * 59, borderHeight * 13);
    canvas.drawTextOnPath("6", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 61, borderHeight * 13);
    path.lineTo(borderWidth * 69, borderHeight * 13);
    canvas.drawTextOnPath("7", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 71, borderHeight * 13);
    path.lineTo(borderWidth * 79, borderHeight * 13);
    canvas.drawTextOnPath("8", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 81, borderHeight * 13);
    path.lineTo(borderWidth * 89, borderHeight * 13);
    canvas.drawTextOnPath("9", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 91, borderHeight * 13);
    path.lineTo(borderWidth * 99, borderHeight * 13);
    canvas.drawTextOnPath("0", path, 0, 0, textPaint);
    // Q Keys Start
    path.reset();
    path.moveTo(borderWidth, borderHeight * 34);
    path.lineTo(borderWidth * 9, borderHeight * 34);
    canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 11, borderHeight * 34);
    path.lineTo(borderWidth * 19, borderHeight * 34);
    canvas.drawTextOnPath("W", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 21, borderHeight * 34);
    path.lineTo(borderWidth * 29, borderHeight * 34);
    canvas.drawTextOnPath("E", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 31, borderHeight * 34);
    path.lineTo(borderWidth * 39, borderHeight * 34);
    canvas.drawTextOnPath("R", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 41, borderHeight * 34);
    path.lineTo(borderWidth * 49, borderHeight * 34);
    canvas.drawTextOnPath("T", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 51, borderHeight * 34);
    path.lineTo(borderWidth * 59, borderHeight * 34);
    canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 61, borderHeight * 34);
    path.lineTo(borderWidth * 69, borderHeight * 34);
    canvas.drawTextOnPath("U", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 71, borderHeight * 34);
    path.lineTo(borderWidth * 79, borderHeight * 34);
    canvas.drawTextOnPath("I", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 81, borderHeight * 34);
    path.lineTo(borderWidth * 89, borderHeight * 34);
    canvas.drawTextOnPath("O", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 91, borderHeight * 34);
    path.lineTo(borderWidth * 99, borderHeight * 34);
    canvas.drawTextOnPath("P", path, 0, 0, textPaint);
    // A Keys Start
    path.reset();
    path.moveTo(borderWidth * 6, borderHeight * 55);
    path.lineTo(borderWidth * 14, borderHeight * 55);
    canvas.drawTextOnPath("A", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 16, borderHeight * 55);
    path.lineTo(borderWidth * 24, borderHeight * 55);
    canvas.drawTextOnPath("S", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 26, borderHeight * 55);
    path.lineTo(borderWidth * 34, borderHeight * 55);
    canvas.drawTextOnPath("D", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 36, borderHeight * 55);
    path.lineTo(borderWidth * 44, borderHeight * 55);
    canvas.drawTextOnPath("F", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 46, borderHeight * 55);
    path.lineTo(borderWidth * 54, borderHeight * 55);
    canvas.drawTextOnPath("G", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 56, borderHeight * 55);
    path.lineTo(borderWidth * 64, borderHeight * 55);
    canvas.drawTextOnPath("H", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 66, borderHeight * 55);
    path.lineTo(borderWidth * 74, borderHeight * 55);
    canvas.drawTextOnPath("J", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 76, borderHeight * 55);
    path.lineTo(borderWidth * 84, borderHeight * 55);
    canvas.drawTextOnPath("K", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 86, borderHeight * 55);
    path.lineTo(borderWidth * 94, borderHeight * 55);
    canvas.drawTextOnPath("L", path, 0, 0, textPaint);
    // Z Keys Start
    ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
    path.reset();
    path.moveTo(borderWidth, borderHeight * 76);
    path.lineTo(borderWidth * 14, borderHeight * 76);
    canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 86, borderHeight * 76);
    path.lineTo(borderWidth * 99, borderHeight * 76);
    canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);
    ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
    path.reset();
    path.moveTo(borderWidth * 16, borderHeight * 76);
    path.lineTo(borderWidth * 24, borderHeight * 76);
    canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 26, borderHeight * 76);
    path.lineTo(borderWidth * 34, borderHeight * 76);
    canvas.drawTextOnPath("X", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 36, borderHeight * 76);
    path.lineTo(borderWidth * 44, borderHeight * 76);
    canvas.drawTextOnPath("C", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 46, borderHeight * 76);
    path.lineTo(borderWidth * 54, borderHeight * 76);
    canvas.drawTextOnPath("V", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 56, borderHeight * 76);
    path.lineTo(borderWidth * 64, borderHeight * 76);
    canvas.drawTextOnPath("B", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 66, borderHeight * 76);
    path.lineTo(borderWidth * 74, borderHeight * 76);
    canvas.drawTextOnPath("N", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 76, borderHeight * 76);
    path.lineTo(borderWidth * 84, borderHeight * 76);
    canvas.drawTextOnPath("M", path, 0, 0, textPaint);
    // Control Buttons Start
    ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
    path.reset();
    path.moveTo(borderWidth, borderHeight * 97);
    path.lineTo(borderWidth * 14, borderHeight * 97);
    canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 36, borderHeight * 97);
    path.lineTo(borderWidth * 74, borderHeight * 97);
    canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 86, borderHeight * 97);
    path.lineTo(borderWidth * 99, borderHeight * 97);
    canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);
    ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
    path.reset();
    path.moveTo(borderWidth * 16, borderHeight * 97);
    path.lineTo(borderWidth * 24, borderHeight * 97);
    canvas.drawTextOnPath("#", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(borderWidth * 26, borderHeight * 97);
    path.lineTo(borderWidth * 34, borderHeight * 97);
    canvas.drawTextOnPath(",", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(borderWidth * 76, borderHeight * 97);
    path.lineTo(borderWidth * 84, borderHeight * 97);
    canvas.drawTextOnPath(".", path, 0, 0, textPaint);
  }

  @Override
  public void setAlpha(int alpha) {}

  @Override
  public void setColorFilter(ColorFilter cf) {}

  /**
   * Reported as opaque because draw() fills the entire canvas with white before drawing anything
   * else.
   */
  @Override
  public int getOpacity() {
    return PixelFormat.OPAQUE;
  }

  /**
   * Replaces the shared array instead of editing it. The first entry becomes "#25" followed by the
   * given colour, so "00FF00" gives "#2500FF00". That entry only affects instances constructed
   * afterwards, while the fixed second entry is read again on the next draw.
   */
  public static void setColor(String color) {
    themeColor = color;
    colors = new String[] {ViewUtils.concat("#25", themeColor), "#4DFFFFFF"};
  }

  @Override
  public boolean onLevelChange(int level) {
    invalidateSelf();
    return true;
  }
}
