/*
 * Paints a decorative keyboard picture as an Android Drawable: a black fill, a thin grid,
 * scattered dots, a few outlined shapes, then rows of key outlines and, when the boolean
 * constructor got true, the key labels. Positions are multiples of two units recomputed on every
 * draw: borderWidth, a hundredth of the bounds width, and borderHeight, a hundred-and-second of
 * its height, so the picture scales with the bounds. draw paints the background, then calls
 * drawKeyDesign, then getKeys; the three share the paint, path and unit fields. The theme color is
 * static, so setColor affects every instance, while blurPaint reads it only at construction.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


import shapes.PathBuilder;

public class CustomKeyboard22 extends Drawable {
  private final Paint paint, blurPaint, paintFill;
  private final TextPaint textPaint;
  private final PathBuilder pathBuilder;
  /**
   * Set only by the boolean constructor; when false, as it always is with the no-arg constructor,
   * draw skips getKeys and no labels are painted.
   */
  private boolean isLoadStaticData;
  /**
   * Rewritten at the start of every draw from the current bounds and read by drawKeyDesign and
   * getKeys, so those helpers hold valid values only when called from draw.
   */
  private float height, width, borderWidth, borderHeight;
  /**
   * Scratch path shared by draw, drawKeyDesign and getKeys; every use calls reset first so earlier
   * segments are not drawn again.
   */
  private Path path;
  private LinearGradient linearGradient;
  /**
   * Radius 15 is in pixels and does not scale with the bounds; once set on paint it stays until
   * the next paint.reset.
   */
  private final CornerPathEffect cornerPathEffect;
  /**
   * Static and shared by all instances: index 0 is the grid stroke color, read on every draw, and
   * the dot color copied into blurPaint at construction; index 1 is the dot fill color.
   */
  private static String[] colors = {"#26ff0000","#4DFFFFFF"};
  /**
   * Passed with a "#" prefix through ViewUtils helpers to build the key and shape colors, and
   * through ViewUtils.concat in setColor.
   */
  private static String themeColor = "00FF00";

  /**
   * Leaves isLoadStaticData false, so instances made here draw outlines without labels. blurPaint
   * takes colors[0] now, so a later setColor does not change its dots.
   */
  public CustomKeyboard22() {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
    blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    blurPaint.setColor(Color.parseColor(colors[0]));
    blurPaint.setStyle(Paint.Style.FILL);
    pathBuilder = new PathBuilder();
    cornerPathEffect = new CornerPathEffect(15);
    paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
  }

  /**
   * Replaces the shared array rather than editing it: index 0 becomes the ViewUtils.concat result
   * of "#25" and tc, and index 1 keeps the default value. That result reaches Color.parseColor on
   * the next draw, which throws IllegalArgumentException on text it cannot parse. Existing
   * instances pick up the new grid color only when they are redrawn, and never for their blurPaint
   * dots; call this before constructing to change those too.
   */
  public static void setColor(final String tc) {
    themeColor = tc;
    colors =
        new String[] {
          ViewUtils.concat("#25", themeColor), "#4DFFFFFF"
        };
  }

  @Override
  public void draw(final Canvas canvas) {
    // Fills the whole canvas clip, not only the bounds, which matches getOpacity returning OPAQUE.
    canvas.drawColor(Color.BLACK);
    final Rect bounds = getBounds();
    width = bounds.width();
    height = bounds.height();
    // Example: bounds of 1000 x 510 give borderWidth 10 and borderHeight 5, and every later
    // coordinate multiplies one of these.
    borderWidth = width / 100;
    borderHeight = height / 102;

    // reset clears the shader and path effect that drawKeyDesign left on paint during the previous
    // draw, so the grid is drawn in a plain color.
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(borderWidth/10);
    paint.setColor(Color.parseColor(colors[0]));
    paint.setStyle(Paint.Style.STROKE);
    paintFill.reset();
    paintFill.setAntiAlias(true);
    paintFill.setColor(Color.parseColor(colors[1]));
    // the background grid uses square cells sized by the width
    final float dw = borderWidth,  dh = dw;
    path.reset();
    // Draws 40 horizontal lines from y = 0 to 39 * dh; with dh = 10 they end at y = 390 whatever
    // the height.
    for(int x = 0; x< 40; x++) {
      path.reset();
      path.moveTo(0, x*dh);
      path.lineTo(width, x*dh);
      canvas.drawPath(path, paint);
    }
    // Draws 60 vertical lines from x = 0 to 59 * dw, each running the full height.
    for(int y = 0; y< 60; y++) {
      path.reset();
      path.moveTo(y*dw, 0);
      path.lineTo(y*dw, height);
      canvas.drawPath(path, paint);
    }

    // Each dot is two concentric circles: a blurPaint circle of radius borderWidth/4, then a
    // paintFill circle of radius borderWidth/2 painted over it. Centres are cell multiples, e.g.
    // (70, 100) when dw is 10.
    canvas.drawCircle(dw * 7, dh * 10, borderWidth/4, blurPaint);
    canvas.drawCircle(dw * 7, dh * 10, borderWidth/2, paintFill);
    canvas.drawCircle(dw * 5, dh * 20, borderWidth/4, blurPaint);
    canvas.drawCircle(dw * 5, dh * 20, borderWidth/2, paintFill);
    canvas.drawCircle(dw * 20, dh * 3, borderWidth/4, blurPaint);
    canvas.drawCircle(dw * 20, dh * 3, borderWidth/2, paintFill);
    canvas.drawCircle(dw * 32, dh * 13, borderWidth/4, blurPaint);
    canvas.drawCircle(dw * 32, dh * 13, borderWidth/2, paintFill);
    canvas.drawCircle(dw * 39, dh * 29, borderWidth/4, blurPaint);
    canvas.drawCircle(dw * 39, dh * 29, borderWidth/2, paintFill);
    canvas.drawCircle(dw * 24, dh * 17, borderWidth/4, blurPaint);
    canvas.drawCircle(dw * 24, dh * 17, borderWidth/2, paintFill);
    canvas.drawCircle(dw * 14, dh * 25, borderWidth/4, blurPaint);
    canvas.drawCircle(dw * 14, dh * 25, borderWidth/2, paintFill);
    canvas.drawCircle(dw * 37, dh * 11, borderWidth/4, blurPaint);
    canvas.drawCircle(dw * 37, dh * 11, borderWidth/2, paintFill);
    canvas.drawCircle(dw * 42, dh * 22, borderWidth/4, blurPaint);
    canvas.drawCircle(dw * 42, dh * 22, borderWidth/2, paintFill);
    canvas.drawCircle(dw * 48, dh * 15, borderWidth/4, blurPaint);
    canvas.drawCircle(dw * 48, dh * 15, borderWidth/2, paintFill);
    // The last dot, at cell (19, 15), is larger, with radii of borderWidth/2 and three quarters of
    // borderWidth.
    canvas.drawCircle(dw * 19, dh * 15, borderWidth/2, blurPaint);
    canvas.drawCircle(dw * 19, dh * 15, borderWidth*3/4, paintFill);

    // Thicker than the grid stroke of borderWidth/10; paint keeps its STROKE style from above when
    // ViewUtils.colorAndPathBuilder receives it together with "#35" and the theme color.
    paint.setStrokeWidth(borderWidth/6);
    final PathBuilder shapeBuilder =
        ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
    // Fetched once and drawn after each build call, so these draws depend on build refilling this
    // same Path object.
    final Path shapePath = shapeBuilder.path;
    // Four shapes of size dw * 5 with argument 6, at cells (14, 15), (22, 20), (14, 25) and (22,
    // 10).
    shapeBuilder.build(dw*14, dh*15, dw * 5, 6);
    canvas.drawPath(shapePath, paint);
    shapeBuilder.build(dw*22, dh*20, dw * 5, 6);
    canvas.drawPath(shapePath, paint);
    shapeBuilder.build(dw*14, dh*25, dw * 5, 6);
    canvas.drawPath(shapePath, paint);
    shapeBuilder.build(dw*22, dh*10, dw * 5, 6);
    canvas.drawPath(shapePath, paint);

    // Outlines first and labels second, so the text lands on top of the key shapes.
    drawKeyDesign(canvas);
    if (isLoadStaticData) {
      getKeys(canvas);
    }
  }

  /**
   * Strokes every key outline with a shader that runs from the theme color to white. Keys sit in
   * slots ten borderWidth wide: slot k spans k to k + 8 and its shape is centred at k + 4, the
   * same midpoint getKeys uses for that key's label. Row centres lie at 9.5, 30.5, 51.5, 72.5 and
   * 93.4 borderHeight. Each gradient runs from a key's top-left to its centre with MIRROR tiling,
   * so past the centre the color ramps back toward the theme color.
   */
  private void drawKeyDesign(final Canvas canvas) {
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(borderWidth / 4);
    paint.setStyle(Paint.Style.STROKE);
    // Gives paint a base theme color; the shaders set below supply the stroke colors from here on.
    ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
    // k = 1, 11, ..., 91 gives ten keys in the top row, since 101 fails k <= 100. With bw = 10 and
    // bh = 5 the first gradient runs from (10, 5) to (50, 47.5), and the first shape is centred at
    // (50, 47.5) with size 40.
    for (int k = 1; k <= 100; k += 10) {
      linearGradient =
          new LinearGradient(
              k * borderWidth,
              borderHeight,
              (k + 4) * borderWidth,
              borderHeight * 19 / 2,
              ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
              Color.WHITE,
              Shader.TileMode.MIRROR);
      paint.setShader(linearGradient);
      // Every regular key uses size borderHeight * 8 and argument 8; only the centre changes from
      // key to key.
      pathBuilder.build((k + 4) * borderWidth, borderHeight * 19 / 2, borderHeight * 8, 8);
      canvas.drawPath(pathBuilder.path, paint);
    }
    // The second row repeats the ten slots, with centres at 30.5 borderHeight and gradients that
    // start at 22 borderHeight.
    for (int k = 1; k <= 100; k += 10) {
      linearGradient =
          new LinearGradient(
              k * borderWidth,
              borderHeight * 22,
              (k + 4) * borderWidth,
              borderHeight * 61 / 2,
              ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
              Color.WHITE,
              Shader.TileMode.MIRROR);
      paint.setShader(linearGradient);
      pathBuilder.build((k + 4) * borderWidth, borderHeight * 61 / 2, borderHeight * 8, 8);
      canvas.drawPath(pathBuilder.path, paint);
    }

    // This reset drops the base color set by appendPaintColor, leaving the shaders alone to color
    // the strokes that follow.
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(borderWidth / 4);
    paint.setStyle(Paint.Style.STROKE);
    // k = 6, 16, ..., 86 gives nine keys shifted half a slot to the right, since 96 fails k <= 90;
    // their centres run from 10 to 90 borderWidth, under the labels A to L.
    for (int k = 6; k <= 90; k += 10) {
      linearGradient =
          new LinearGradient(
              k * borderWidth,
              borderHeight * 43,
              (k + 4) * borderWidth,
              borderHeight * 103 / 2,
              ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
              Color.WHITE,
              Shader.TileMode.MIRROR);
      paint.setShader(linearGradient);
      pathBuilder.build((k + 4) * borderWidth, borderHeight * 103 / 2, borderHeight * 8, 8);
      canvas.drawPath(pathBuilder.path, paint);
    }
    // A plain rectangle from 1 to 14 borderWidth across and 64 to 81 borderHeight down, wider than
    // a regular slot; its gradient ends at the rectangle's centre (7.5, 72.5).
    path.reset();
    path.moveTo(borderWidth, borderHeight * 64);
    path.lineTo(borderWidth * 14, borderHeight * 64);
    path.lineTo(borderWidth * 14, borderHeight * 81);
    path.lineTo(borderWidth, borderHeight * 81);
    path.close();
    linearGradient =
        new LinearGradient(
            borderWidth,
            borderHeight * 64,
            borderWidth * 15 / 2,
            borderHeight * 145 / 2,
            ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
            Color.WHITE,
            Shader.TileMode.MIRROR);
    paint.setShader(linearGradient);
    // The corner effect stays on paint until the next reset, so the fourth-row shapes drawn in the
    // loop below also get rounded corners.
    paint.setPathEffect(cornerPathEffect);
    canvas.drawPath(path, paint);

    // k = 16, 26, ..., 76 gives seven keys centred from 20 to 80 borderWidth at 72.5 borderHeight,
    // under the labels Z to M, since 86 fails k <= 85.
    for (int k = 16; k <= 85; k += 10) {
      linearGradient =
          new LinearGradient(
              k * borderWidth,
              borderHeight * 64,
              (k + 4) * borderWidth,
              borderHeight * 145 / 2,
              ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
              Color.WHITE,
              Shader.TileMode.MIRROR);
      paint.setShader(linearGradient);
      pathBuilder.build((k + 4) * borderWidth, borderHeight * 145 / 2, borderHeight * 8, 8);
      canvas.drawPath(pathBuilder.path, paint);
    }
    // Mirrors the left wide key at 86 to 99 borderWidth, with its gradient ending at the centre
    // (92.5, 72.5).
    path.reset();
    path.moveTo(borderWidth * 86, borderHeight * 64);
    path.lineTo(borderWidth * 99, borderHeight * 64);
    path.lineTo(borderWidth * 99, borderHeight * 81);
    path.lineTo(borderWidth * 86, borderHeight * 81);
    path.close();
    linearGradient =
        new LinearGradient(
            borderWidth * 86,
            borderHeight * 64,
            borderWidth * 185 / 2,
            borderHeight * 145 / 2,
            ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
            Color.WHITE,
            Shader.TileMode.MIRROR);
    paint.setShader(linearGradient);
    paint.setPathEffect(cornerPathEffect);
    canvas.drawPath(path, paint);
    // The bottom row spans 85 to 101.8 borderHeight, keeping its lower edge just inside the bounds
    // height of 102 units; its centres use 186.8 / 2 = 93.4.
    path.reset();
    path.moveTo(borderWidth, borderHeight * 85);
    path.lineTo(borderWidth * 14, borderHeight * 85);
    path.lineTo(borderWidth * 14, borderHeight * 101.8f);
    path.lineTo(borderWidth, borderHeight * 101.8f);
    path.close();
    linearGradient =
        new LinearGradient(
            borderWidth,
            borderHeight * 85,
            borderWidth * 15 / 2,
            borderHeight * 186.8f / 2,
            ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
            Color.WHITE,
            Shader.TileMode.MIRROR);
    paint.setShader(linearGradient);
    canvas.drawPath(path, paint);
    // This reset removes the corner effect, so the two small bottom keys at 20 and 30 borderWidth
    // are built without rounding.
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(borderWidth / 4);
    paint.setStyle(Paint.Style.STROKE);
    linearGradient =
        new LinearGradient(
            borderWidth * 16,
            borderHeight * 85,
            borderWidth * 40 / 2,
            borderHeight * 186.8f / 2,
            ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
            Color.WHITE,
            Shader.TileMode.MIRROR);
    paint.setShader(linearGradient);
    pathBuilder.build(borderWidth * 20, borderHeight * 186.8f / 2, borderHeight * 8, 8);
    canvas.drawPath(pathBuilder.path, paint);
    linearGradient =
        new LinearGradient(
            borderWidth * 26,
            borderHeight * 85,
            borderWidth * 60 / 2,
            borderHeight * 186.8f / 2,
            ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
            Color.WHITE,
            Shader.TileMode.MIRROR);
    paint.setShader(linearGradient);
    pathBuilder.build(borderWidth * 30, borderHeight * 186.8f / 2, borderHeight * 8, 8);
    canvas.drawPath(pathBuilder.path, paint);
    // The wide bottom key from 36 to 74 borderWidth, with its gradient running from its top-left
    // to its centre at 55 borderWidth.
    path.reset();
    path.moveTo(borderWidth * 36, borderHeight * 85);
    path.lineTo(borderWidth * 74, borderHeight * 85);
    path.lineTo(borderWidth * 74, borderHeight * 101.8f);
    path.lineTo(borderWidth * 36, borderHeight * 101.8f);
    path.close();
    linearGradient =
        new LinearGradient(
            borderWidth * 36,
            borderHeight * 85,
            borderWidth * 110 / 2,
            borderHeight * 186.8f / 2,
            ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
            Color.WHITE,
            Shader.TileMode.MIRROR);
    paint.setShader(linearGradient);
    paint.setPathEffect(cornerPathEffect);
    canvas.drawPath(path, paint);

    // Reset again so the small key centred at 80 borderWidth is drawn without the corner effect.
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(borderWidth / 4);
    paint.setStyle(Paint.Style.STROKE);
    linearGradient =
        new LinearGradient(
            borderWidth * 76,
            borderHeight * 85,
            borderWidth * 160 / 2,
            borderHeight * 186.8f / 2,
            ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
            Color.WHITE,
            Shader.TileMode.MIRROR);
    paint.setShader(linearGradient);
    pathBuilder.build(borderWidth * 80, borderHeight * 186.8f / 2, borderHeight * 8, 8);
    canvas.drawPath(pathBuilder.path, paint);

    // The last wide key, at 86 to 99 borderWidth, drawn with the corner effect set again.
    path.reset();
    path.moveTo(borderWidth * 86, borderHeight * 85);
    path.lineTo(borderWidth * 99, borderHeight * 85);
    path.lineTo(borderWidth * 99, borderHeight * 101.8f);
    path.lineTo(borderWidth * 86, borderHeight * 101.8f);
    path.close();
    linearGradient =
        new LinearGradient(
            borderWidth * 86,
            borderHeight * 85,
            borderWidth * 185 / 2,
            borderHeight * 186.8f / 2,
            ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
            Color.WHITE,
            Shader.TileMode.MIRROR);
    paint.setShader(linearGradient);
    paint.setPathEffect(cornerPathEffect);
    canvas.drawPath(path, paint);
  }

  /**
   * Writes each label on a short horizontal path with CENTER alignment, so the text is centred on
   * the path's midpoint. Example: "1" uses a path from 1 to 9 borderWidth, centred at 5, where
   * drawKeyDesign placed the first key's shape. Each baseline sits a few borderHeight below its
   * shape centre, at 13 versus 9.5 in the top row.
   */
  private void getKeys(final Canvas canvas) {
    textPaint.setStyle(Paint.Style.FILL);
    // Text size comes from the bounds height through ViewUtils.setScaledTextSize; the 10 here and
    // the 6 used for the word labels below produce the two sizes.
    ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);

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

    // Third-row labels start at 6 borderWidth, half a slot in, so they sit over the shifted
    // shapes.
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

    // The size stays on textPaint between calls, so this switch to the smaller size and the switch
    // back after DEL decide which labels get which size.
    ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
    path.reset();
    // CAPS spans the full wide key from 1 to 14 borderWidth, so it is centred at 7.5.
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

    // In the bottom row the word labels are drawn first at the small size, and the single
    // characters follow at the regular size.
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
    // "#", "," and "." sit over the small bottom keys centred at 20, 30 and 80 borderWidth.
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

  /**
   * Any level change schedules a redraw and returns true to report that the appearance changed.
   */
  @Override
  public boolean onLevelChange(int level) {
    invalidateSelf();
    return true;
  }

  /**
   * The same setup as the no-arg constructor plus the flag; passing true makes every draw also
   * paint the labels.
   */
  public CustomKeyboard22(boolean isLoadStaticData) {
    this.isLoadStaticData = isLoadStaticData;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
    cornerPathEffect = new CornerPathEffect(15);
    blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    blurPaint.setColor(Color.parseColor(colors[0]));
    blurPaint.setStyle(Paint.Style.FILL);
    pathBuilder = new PathBuilder();
    paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
  }

  /**
   * Alpha and color filters are ignored, so the paints never receive these values.
   */
  @Override
  public void setAlpha(final int alpha) {}

  @Override
  public void setColorFilter(final ColorFilter colorFilter) {}

  /**
   * Reports OPAQUE, consistent with draw filling the canvas with black before painting anything
   * else.
   */
  @Override
  public int getOpacity() {
    return PixelFormat.OPAQUE;
  }
}
