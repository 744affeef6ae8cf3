/*
 * Paints a keyboard background as an Android Drawable: draw() fills the canvas black, strokes a
 * square grid, pairs of dots and four six-sided outlines, then drawKeyDesign() strokes five rows
 * of rounded key outlines, each with its own diagonal gradient, and getKeys() optionally writes
 * the key labels on top. Every position is a multiple of borderWidth (bounds width / 100) or
 * borderHeight (bounds height / 102). Both are recomputed at the start of each draw and held in
 * fields that the two helpers read, so the helpers only work when called from draw. The colour
 * strings are static, so setColor changes them for every instance at its next draw, while
 * _paintBlur takes colors[0] only once, in the constructor.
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

/**
 * A Drawable that draws into whatever bounds it is given; one Paint, one TextPaint and one Path
 * are reset and reused for every line, outline and label.
 */
public class CustomKeyboard12 extends Drawable {

  /**
   * Default theme colour as six hex digits with no leading "#"; draw and drawKeyDesign hand it to
   * ViewUtils together with a "#35" or "#" prefix.
   */
  private static String themeColor = "00FF00";
  /**
   * Two colour strings shared by all instances: index 0 strokes the grid and colours _paintBlur,
   * index 1 fills the larger dot of each pair; setColor replaces the whole array.
   */
  private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
  private final Paint paint;
  private final TextPaint textPaint;
  /**
   * Scratch path, rebuilt with reset() before every grid line, key outline and label baseline in
   * draw, drawKeyDesign and getKeys alike.
   */
  private Path path;
  /**
   * Holds the gradient of the key currently being stroked; it is replaced before every outline,
   * since each loop value below matches one of the branches.
   */
  private LinearGradient linearGradient;
  private Paint paintFill;
  /**
   * When true, draw also calls getKeys to write labels; the no-argument constructor leaves it
   * false, so those instances show outlines only.
   */
  private boolean isLoadStaticData;
  /**
   * Layout cache written at the top of each draw and read by drawKeyDesign and getKeys instead of
   * being passed as parameters.
   */
  private float width, height, borderWidth, borderHeight;
  /**
   * Rounds the corners of every key rectangle; it is set on paint only inside drawKeyDesign, and
   * the paint.reset() at the start of the next draw removes it again.
   */
  private final CornerPathEffect cornerPathEffect;
  /**
   * Paint for the small inner dot of each pair; its colour comes from colors[0] once at
   * construction, so a later setColor leaves existing instances unchanged.
   */
  private final Paint _paintBlur;

  /**
   * Creates the paints and the corner effect directly, with a fixed corner radius of 15 pixels
   * whatever the bounds size; the flag decides whether labels are drawn.
   */
  public CustomKeyboard12(boolean isLoadStaticData) {
    this.isLoadStaticData = isLoadStaticData;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
    cornerPathEffect = new CornerPathEffect(15);
    _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
    _paintBlur.setColor(Color.parseColor(colors[0]));
    // draw calls paintFill.reset() before using it, so whatever ViewUtils sets up here is replaced
    // by defaults plus the colors[1] colour at draw time.
    paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, 1);

    path = new Path();
  }

  /**
   * Variant without labels: isLoadStaticData keeps its default false, the corner effect comes from
   * ViewUtils with _paintBlur and fill style, and paintFill starts as a plain anti-aliased Paint.
   */
  public CustomKeyboard12() {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
    _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
    _paintBlur.setColor(Color.parseColor(colors[0]));
    cornerPathEffect = ViewUtils.styleAndCornerEffect(_paintBlur, Paint.Style.FILL, 15);

    paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
  }

  /**
   * Static, so it affects every instance: draw and drawKeyDesign read themeColor and colors on
   * each call, but nothing here invalidates an existing drawable, so the change shows only at its
   * next draw.
   */
  public static void setColor(String themeColor_) {
    themeColor = themeColor_;
    // Index 0 becomes the "#25" prefix joined to the given digits by ViewUtils.concat, index 1
    // keeps its fixed colour; if the joined string is not a colour Color.parseColor accepts, the
    // next draw throws IllegalArgumentException.
    colors = new String[] {ViewUtils.concat("#25",themeColor), "#4DFFFFFF"};
  }

  /**
   * Alpha is ignored; drawing always uses the colours from colors and the fixed gradient stops.
   */
  @Override
  public void setAlpha(int i) {}

  /**
   * Colour filters are ignored as well, so tinting this drawable has no effect.
   */
  @Override
  public void setColorFilter(ColorFilter colorFilter) {}

  /**
   * Reported as opaque, matching draw, which begins by painting the canvas black.
   */
  @Override
  public int getOpacity() {
    return PixelFormat.OPAQUE;
  }

  @Override
  public void draw(Canvas canvas) {

    // Covers everything beneath with black first; the grid, dots, outlines and labels then follow
    // in this order, each later shape over the earlier ones.
    canvas.drawColor(Color.BLACK);
    Rect bounds = getBounds();
    width = bounds.width();
    height = bounds.height();
    // Example: bounds of 1000 by 510 px give borderWidth 10 and borderHeight 5, so a key spanning
    // units 1 to 9 across and 1 to 18 down covers x 10 to 90 and y 5 to 90.
    borderWidth = width / 100;
    borderHeight = height / 102;

    // Needed because drawKeyDesign leaves a gradient shader and the corner path effect on this
    // paint; without the reset the next frame's grid lines would be stroked with the last key's
    // gradient.
    paint.reset();

    paint.setAntiAlias(true);
    // Grid lines are a tenth of a unit thick, 1 px in the 1000-wide example.
    paint.setStrokeWidth(borderWidth / 10);
    paint.setColor(Color.parseColor(colors[0]));
    paint.setStyle(Paint.Style.STROKE);

    paintFill.reset();
    paintFill.setAntiAlias(true);
    // After reset the style is the default FILL, so the larger dot of each pair is solid.
    paintFill.setColor(Color.parseColor(colors[1]));

    int iLim, jLim;
    float sizeX, sizeY;
    // Both steps use borderWidth, so the grid squares and every decoration below stay square and
    // scale with the width only, while the keys stretch with borderHeight.
    sizeX = borderWidth;
    sizeY = borderWidth;

    path.reset();
    // 40 horizontal lines at y from 0 to 39 units, each spanning the full width; in the 1000-wide
    // example the last one lies at y 390.
    iLim = 40;
    for (int i = 0; i < iLim; i++) {
      path.reset();
      path.moveTo(0, i * sizeX);
      path.lineTo(width, i * sizeY);
      canvas.drawPath(path, paint);
    }
    // 60 vertical lines at x from 0 to 59 units, each running the full height.
    iLim = 60;
    for (int i = 0; i < iLim; i++) {
      path.reset();
      path.moveTo(i * sizeX, 0);
      path.lineTo(i * sizeY, height);
      canvas.drawPath(path, paint);
    }

    // Each dot is a pair with one centre: a quarter-unit circle in _paintBlur, then a half-unit
    // circle in paintFill drawn over it, so the drawing order decides which colour lies on top.
    canvas.drawCircle(7 * borderWidth, 10 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(7 * borderWidth, 10 * borderWidth, borderWidth / 2, paintFill);
    canvas.drawCircle(5 * borderWidth, 20 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(5 * borderWidth, 20 * borderWidth, borderWidth / 2, paintFill);
    canvas.drawCircle(20 * borderWidth, 3 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(20 * borderWidth, 3 * borderWidth, borderWidth / 2, paintFill);

    canvas.drawCircle(32 * borderWidth, 13 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(32 * borderWidth, 13 * borderWidth, borderWidth / 2, paintFill);
    canvas.drawCircle(39 * borderWidth, 29 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(39 * borderWidth, 29 * borderWidth, borderWidth / 2, paintFill);
    canvas.drawCircle(24 * borderWidth, 17 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(24 * borderWidth, 17 * borderWidth, borderWidth / 2, paintFill);

    canvas.drawCircle(14 * borderWidth, 25 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(14 * borderWidth, 25 * borderWidth, borderWidth / 2, paintFill);
    canvas.drawCircle(37 * borderWidth, 11 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(37 * borderWidth, 11 * borderWidth, borderWidth / 2, paintFill);
    canvas.drawCircle(42 * borderWidth, 22 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(42 * borderWidth, 22 * borderWidth, borderWidth / 2, paintFill);

    canvas.drawCircle(48 * borderWidth, 15 * borderWidth, borderWidth / 4, _paintBlur);
    canvas.drawCircle(48 * borderWidth, 15 * borderWidth, borderWidth / 2, paintFill);
    // The last pair is larger, with half-unit and three-quarter-unit radii.
    canvas.drawCircle(19 * borderWidth, 15 * borderWidth, borderWidth / 2, _paintBlur);
    canvas.drawCircle(19 * borderWidth, 15 * borderWidth, borderWidth * 3 / 4, paintFill);

    // Thicker stroke, a sixth of a unit, for the outlines; paint keeps the STROKE style set above.
    paint.setStrokeWidth(borderWidth / 6);

    // The "#35" prefix and the theme digits are handed to ViewUtils together with paint, and the
    // returned builder produces the outlines drawn with that same paint.
    PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"),themeColor,paint);

    // six-sided outlines around points of the background grid
    pathBuilder.build(14 * borderWidth, 15 * borderWidth, 5 * borderWidth, 6);
    // polygonPath is read once, after the first build; the later draws reuse that reference, so
    // they show new outlines only if build refills the same Path object rather than replacing it.
    Path polygonPath = pathBuilder.path;
    canvas.drawPath(polygonPath, paint);

    // The four calls share their last two arguments and differ only in the first two, the centre
    // position in width units.
    pathBuilder.build(22 * borderWidth, 20 * borderWidth, 5 * borderWidth, 6);
    canvas.drawPath(polygonPath, paint);

    pathBuilder.build(14 * borderWidth, 25 * borderWidth, 5 * borderWidth, 6);
    canvas.drawPath( polygonPath, paint);

    pathBuilder.build(22 * borderWidth, 10 * borderWidth, 5 * borderWidth, 6);
    canvas.drawPath(polygonPath, paint);
    // s t a t i c k e y d i s p l a yc a l l
    drawKeyDesign(canvas);
    if (isLoadStaticData) {
      getKeys(canvas);
    }
  }

  /**
   * Strokes 44 rounded key outlines in five rows spanning 1 to 18, 22 to 39, 43 to 60, 64 to 81
   * and 85 to 101.8 borderHeight units, with 4-unit gaps between rows and 2-unit gaps between
   * keys; each outline gets its own LinearGradient as the paint's shader just before it is drawn.
   */
  private void drawKeyDesign(Canvas canvas) {

    // Puts the theme colour on paint through ViewUtils; since every outline below gets a shader
    // before it is drawn, the gradient supplies the stroke colours.
    ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);

    // Quarter-unit stroke, 2.5 px in the 1000-wide example.
    paint.setStrokeWidth(borderWidth / 4);
    paint.setStyle(Paint.Style.STROKE);
    paint.setPathEffect(cornerPathEffect);

    // First row: s takes 1, 11, ..., 91, ten keys each 8 units wide with a 2-unit gap, the last
    // ending at 99 units.
    for (int s = 1; s <= 100; s += 10) {

      path.reset();
      path.moveTo(s * borderWidth, borderHeight);
      path.lineTo((s + 8) * borderWidth, borderHeight);
      path.lineTo((s + 8) * borderWidth, 18 * borderHeight);
      path.lineTo(s * borderWidth, 18 * borderHeight);
      path.close();
      // Five palettes, each running from one colour through black at the middle stop to a last
      // colour that opens the next palette, except for the fifth; s and s + 50 share a palette, so
      // the sequence repeats after five keys.
      if (s == 1 || s == 51) {
        // The gradient runs diagonally from the key's top-left corner to its right edge at 21
        // units, three below the key's bottom at 18; with stops 0.1, 0.5 and 0.9 and CLAMP, the
        // first colour is held before 10 percent and the last after 90 percent.
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                borderHeight,
                (s + 8) * borderWidth,
                21 * borderHeight,
                new int[] {
                  Color.parseColor("#0300b8"), Color.parseColor("#000000"), Color.parseColor("#04c45b")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 11 || s == 61) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                borderHeight,
                (s + 8) * borderWidth,
                21 * borderHeight,
                new int[] {
                  Color.parseColor("#04c45b"), Color.parseColor("#000000"), Color.parseColor("#dbeb07")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 21 || s == 71) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                borderHeight,
                (s + 8) * borderWidth,
                21 * borderHeight,
                new int[] {
                  Color.parseColor("#dbeb07"), Color.parseColor("#000000"), Color.parseColor("#dc07eb")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 31 || s == 81) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                borderHeight,
                (s + 8) * borderWidth,
                21 * borderHeight,
                new int[] {
                  Color.parseColor("#dc07eb"), Color.parseColor("#000000"), Color.parseColor("#07ebdc")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 41 || s == 91) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                borderHeight,
                (s + 8) * borderWidth,
                21 * borderHeight,
                new int[] {
                  Color.parseColor("#07ebdc"), Color.parseColor("#000000"), Color.parseColor("#FF0000")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      }
      // Every s value in this loop matches one branch, so linearGradient is freshly set here; an s
      // value outside the listed ones would reuse the previous key's gradient.
      paint.setShader(linearGradient);

      canvas.drawPath(path, paint);
    }

    // Second row: same ten columns and palettes at 22 to 39 units; here the gradient ends exactly
    // at the key's bottom-right corner.
    for (int s = 1; s <= 100; s += 10) {

      path.reset();
      path.moveTo(s * borderWidth, 22 * borderHeight);
      path.lineTo((s + 8) * borderWidth, 22 * borderHeight);
      path.lineTo((s + 8) * borderWidth, 39 * borderHeight);
      path.lineTo(s * borderWidth, 39 * borderHeight);
      path.close();

      if (s == 1 || s == 51) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                22 * borderHeight,
                (s + 8) * borderWidth,
                39 * borderHeight,
                new int[] {
                  Color.parseColor("#0300b8"), Color.parseColor("#000000"), Color.parseColor("#04c45b")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 11 || s == 61) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                22 * borderHeight,
                (s + 8) * borderWidth,
                39 * borderHeight,
                new int[] {
                  Color.parseColor("#04c45b"), Color.parseColor("#000000"), Color.parseColor("#dbeb07")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 21 || s == 71) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                22 * borderHeight,
                (s + 8) * borderWidth,
                39 * borderHeight,
                new int[] {
                  Color.parseColor("#dbeb07"), Color.parseColor("#000000"), Color.parseColor("#dc07eb")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 31 || s == 81) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                22 * borderHeight,
                (s + 8) * borderWidth,
                39 * borderHeight,
                new int[] {
                  Color.parseColor("#dc07eb"), Color.parseColor("#000000"), Color.parseColor("#07ebdc")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 41 || s == 91) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                22 * borderHeight,
                (s + 8) * borderWidth,
                39 * borderHeight,
                new int[] {
                  Color.parseColor("#07ebdc"), Color.parseColor("#000000"), Color.parseColor("#FF0000")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      }
      paint.setShader(linearGradient);
      canvas.drawPath(path, paint);
    }

    // Third row, indented by half a key: s takes 6, 16, ..., 86 because the bound 90 stops before
    // 96, giving nine keys that end at 94 units.
    for (int s = 6; s <= 90; s += 10) {

      path.reset();
      path.moveTo(s * borderWidth, 43 * borderHeight);
      path.lineTo((s + 8) * borderWidth, 43 * borderHeight);
      path.lineTo((s + 8) * borderWidth, 60 * borderHeight);
      path.lineTo(s * borderWidth, 60 * borderHeight);
      path.close();

      if (s == 6 || s == 56) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                43 * borderHeight,
                (s + 8) * borderWidth,
                60 * borderHeight,
                new int[] {
                  Color.parseColor("#0300b8"), Color.parseColor("#000000"), Color.parseColor("#04c45b")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 16 || s == 66) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                43 * borderHeight,
                (s + 8) * borderWidth,
                60 * borderHeight,
                new int[] {
                  Color.parseColor("#04c45b"), Color.parseColor("#000000"), Color.parseColor("#dbeb07")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 26 || s == 76) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                43 * borderHeight,
                (s + 8) * borderWidth,
                60 * borderHeight,
                new int[] {
                  Color.parseColor("#dbeb07"), Color.parseColor("#000000"), Color.parseColor("#dc07eb")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 36 || s == 86) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                43 * borderHeight,
                (s + 8) * borderWidth,
                60 * borderHeight,
                new int[] {
                  Color.parseColor("#dc07eb"), Color.parseColor("#000000"), Color.parseColor("#07ebdc")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 46) {
        // Only 46 reaches the fifth palette, since its partner 96 is beyond the loop bound.
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                43 * borderHeight,
                (s + 8) * borderWidth,
                60 * borderHeight,
                new int[] {
                  Color.parseColor("#07ebdc"), Color.parseColor("#000000"), Color.parseColor("#FF0000")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      }
      paint.setShader(linearGradient);
      canvas.drawPath(path, paint);
    }

    // Wide left key of the fourth row, 13 units across from 1 to 14, with the first palette.
    path.reset();
    path.moveTo(1 * borderWidth, 64 * borderHeight);
    path.lineTo(14 * borderWidth, 64 * borderHeight);
    path.lineTo(14 * borderWidth, 81 * borderHeight);
    path.lineTo(1 * borderWidth, 81 * borderHeight);
    path.close();
    linearGradient =
        new LinearGradient(
            1 * borderWidth,
            64 * borderHeight,
            14 * borderWidth,
            81 * borderHeight,
            new int[] {
              Color.parseColor("#0300b8"), Color.parseColor("#000000"), Color.parseColor("#04c45b")
            },
            new float[] {0.1f, 0.5f, 0.90f},
            Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    canvas.drawPath(path, paint);

    // Seven keys between the two wide ones: s takes 16, 26, ..., 76, ending at 84 units; palettes
    // start at the second, and 56 wraps back to the first.
    for (int s = 16; s <= 85; s += 10) {

      path.reset();
      path.moveTo(s * borderWidth, 64 * borderHeight);
      path.lineTo((s + 8) * borderWidth, 64 * borderHeight);
      path.lineTo((s + 8) * borderWidth, 81 * borderHeight);
      path.lineTo(s * borderWidth, 81 * borderHeight);
      path.close();

      if (s == 16 || s == 66) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                64 * borderHeight,
                (s + 8) * borderWidth,
                81 * borderHeight,
                new int[] {
                  Color.parseColor("#04c45b"), Color.parseColor("#000000"), Color.parseColor("#dbeb07")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);

      } else if (s == 26 || s == 76) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                64 * borderHeight,
                (s + 8) * borderWidth,
                81 * borderHeight,
                new int[] {
                  Color.parseColor("#dbeb07"), Color.parseColor("#000000"), Color.parseColor("#dc07eb")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 36) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                64 * borderHeight,
                (s + 8) * borderWidth,
                81 * borderHeight,
                new int[] {
                  Color.parseColor("#dc07eb"), Color.parseColor("#000000"), Color.parseColor("#07ebdc")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 46) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                64 * borderHeight,
                (s + 8) * borderWidth,
                81 * borderHeight,
                new int[] {
                  Color.parseColor("#07ebdc"), Color.parseColor("#000000"), Color.parseColor("#FF0000")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      } else if (s == 56) {
        linearGradient =
            new LinearGradient(
                s * borderWidth,
                64 * borderHeight,
                (s + 8) * borderWidth,
                81 * borderHeight,
                new int[] {
                  Color.parseColor("#0300b8"), Color.parseColor("#000000"), Color.parseColor("#04c45b")
                },
                new float[] {0.1f, 0.5f, 0.90f},
                Shader.TileMode.CLAMP);
      }
      paint.setShader(linearGradient);
      canvas.drawPath(path, paint);
    }

    // Wide right key from 86 to 99 units, with the fourth palette.
    path.reset();
    path.moveTo(86 * borderWidth, 64 * borderHeight);
    path.lineTo(99 * borderWidth, 64 * borderHeight);
    path.lineTo(99 * borderWidth, 81 * borderHeight);
    path.lineTo(86 * borderWidth, 81 * borderHeight);
    path.close();
    linearGradient =
        new LinearGradient(
            86 * borderWidth,
            64 * borderHeight,
            99 * borderWidth,
            81 * borderHeight,
            new int[] {
              Color.parseColor("#dc07eb"), Color.parseColor("#000000"), Color.parseColor("#07ebdc")
            },
            new float[] {0.1f, 0.5f, 0.90f},
            Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    canvas.drawPath(path, paint);

    // Bottom row of six fixed keys whose bottoms sit at 101.8 units, 0.2 above the bounds' lower
    // edge (509 of 510 px in the example), while their gradients extend to 102 units.
    path.reset();
    path.moveTo(1 * borderWidth, 85 * borderHeight);
    path.lineTo(14 * borderWidth, 85 * borderHeight);
    path.lineTo(14 * borderWidth, 101.8f * borderHeight);
    path.lineTo(1 * borderWidth, 101.8f * borderHeight);
    path.close();
    linearGradient =
        new LinearGradient(
            1 * borderWidth,
            85 * borderHeight,
            14 * borderWidth,
            102 * borderHeight,
            new int[] {
              Color.parseColor("#0300b8"), Color.parseColor("#000000"), Color.parseColor("#04c45b")
            },
            new float[] {0.1f, 0.5f, 0.90f},
            Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(16 * borderWidth, 85 * borderHeight);
    path.lineTo(24 * borderWidth, 85 * borderHeight);
    path.lineTo(24 * borderWidth, 101.8f * borderHeight);
    path.lineTo(16 * borderWidth, 101.8f * borderHeight);
    path.close();
    linearGradient =
        new LinearGradient(
            16 * borderWidth,
            85 * borderHeight,
            24 * borderWidth,
            102 * borderHeight,
            new int[] {
              Color.parseColor("#04c45b"), Color.parseColor("#000000"), Color.parseColor("#dbeb07")
            },
            new float[] {0.1f, 0.5f, 0.90f},
            Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(26 * borderWidth, 85 * borderHeight);
    path.lineTo(34 * borderWidth, 85 * borderHeight);
    path.lineTo(34 * borderWidth, 101.8f * borderHeight);
    path.lineTo(26 * borderWidth, 101.8f * borderHeight);
    path.close();
    linearGradient =
        new LinearGradient(
            26 * borderWidth,
            85 * borderHeight,
            34 * borderWidth,
            102 * borderHeight,
            new int[] {
              Color.parseColor("#dbeb07"), Color.parseColor("#000000"), Color.parseColor("#dc07eb")
            },
            new float[] {0.1f, 0.5f, 0.90f},
            Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    canvas.drawPath(path, paint);

    // Widest key, 38 units from 36 to 74, flanked by two 8-unit keys on either side.
    path.reset();
    path.moveTo(36 * borderWidth, 85 * borderHeight);
    path.lineTo(74 * borderWidth, 85 * borderHeight);
    path.lineTo(74 * borderWidth, 101.8f * borderHeight);
    path.lineTo(36 * borderWidth, 101.8f * borderHeight);
    path.close();
    linearGradient =
        new LinearGradient(
            36 * borderWidth,
            85 * borderHeight,
            74 * borderWidth,
            102 * borderHeight,
            new int[] {
              Color.parseColor("#dc07eb"), Color.parseColor("#000000"), Color.parseColor("#07ebdc")
            },
            new float[] {0.1f, 0.5f, 0.90f},
            Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(76 * borderWidth, 85 * borderHeight);
    path.lineTo(84 * borderWidth, 85 * borderHeight);
    path.lineTo(84 * borderWidth, 101.8f * borderHeight);
    path.lineTo(76 * borderWidth, 101.8f * borderHeight);
    path.close();
    linearGradient =
        new LinearGradient(
            76 * borderWidth,
            85 * borderHeight,
            84 * borderWidth,
            102 * borderHeight,
            new int[] {
              Color.parseColor("#07ebdc"), Color.parseColor("#000000"), Color.parseColor("#FF0000")
            },
            new float[] {0.1f, 0.5f, 0.90f},
            Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    canvas.drawPath(path, paint);

    path.reset();
    path.moveTo(86 * borderWidth, 85 * borderHeight);
    path.lineTo(99 * borderWidth, 85 * borderHeight);
    path.lineTo(99 * borderWidth, 101.8f * borderHeight);
    path.lineTo(86 * borderWidth, 101.8f * borderHeight);
    path.close();
    linearGradient =
        new LinearGradient(
            86 * borderWidth,
            85 * borderHeight,
            99 * borderWidth,
            102 * borderHeight,
            new int[] {
              Color.parseColor("#0300b8"), Color.parseColor("#000000"), Color.parseColor("#04c45b")
            },
            new float[] {0.1f, 0.5f, 0.90f},
            Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    canvas.drawPath(path, paint);
  }

  /**
   * Writes one label per outline drawn by drawKeyDesign, each on a horizontal path spanning that
   * key's width; with Align.CENTER and zero offsets the text's baseline lies on the path and its
   * midpoint at the path's middle, so "1" on 1 to 9 units at 13 down is centred at x 50 with its
   * baseline at y 65 in the 1000 by 510 example.
   */
  private void getKeys(Canvas canvas) {

    textPaint.setStyle(Paint.Style.FILL);
    // Size comes from the bounds height through ViewUtils with 10 and 100; later calls switch to 6
    // and back to 10, so each label's size depends on the call that last ran before it.
    ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    path.reset();
    // Baselines sit in the lower part of each row: 13 of 1 to 18, 34 of 22 to 39, 55 of 43 to 60,
    // 76 of 64 to 81 and 97 of 85 to 101.8 units.
    path.moveTo(1 * borderWidth, 13 * borderHeight);
    path.lineTo(9 * borderWidth, 13 * borderHeight);
    canvas.drawTextOnPath("1", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(11 * borderWidth, 13 * borderHeight);
    path.lineTo(19 * borderWidth, 13 * borderHeight);
    canvas.drawTextOnPath("2", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(21 * borderWidth, 13 * borderHeight);
    path.lineTo(29 * borderWidth, 13 * borderHeight);
    canvas.drawTextOnPath("3", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(31 * borderWidth, 13 * borderHeight);
    path.lineTo(39 * borderWidth, 13 * borderHeight);
    canvas.drawTextOnPath("4", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(41 * borderWidth, 13 * borderHeight);
    path.lineTo(49 * borderWidth, 13 * borderHeight);
    canvas.drawTextOnPath("5", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(51 * borderWidth, 13 * borderHeight);
    path.lineTo(59 * borderWidth, 13 * borderHeight);
    canvas.drawTextOnPath("6", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(61 * borderWidth, 13 * borderHeight);
    path.lineTo(69 * borderWidth, 13 * borderHeight);
    canvas.drawTextOnPath("7", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(71 * borderWidth, 13 * borderHeight);
    path.lineTo(79 * borderWidth, 13 * borderHeight);
    canvas.drawTextOnPath("8", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(81 * borderWidth, 13 * borderHeight);
    path.lineTo(89 * borderWidth, 13 * borderHeight);
    canvas.drawTextOnPath("9", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(91 * borderWidth, 13 * borderHeight);
    path.lineTo(99 * borderWidth, 13 * borderHeight);
    canvas.drawTextOnPath("0", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(1 * borderWidth, 34 * borderHeight);
    path.lineTo(9 * borderWidth, 34 * borderHeight);
    canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(11 * borderWidth, 34 * borderHeight);
    path.lineTo(19 * borderWidth, 34 * borderHeight);
    canvas.drawTextOnPath("W", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(21 * borderWidth, 34 * borderHeight);
    path.lineTo(29 * borderWidth, 34 * borderHeight);
    canvas.drawTextOnPath("E", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(31 * borderWidth, 34 * borderHeight);
    path.lineTo(39 * borderWidth, 34 * borderHeight);
    canvas.drawTextOnPath("R", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(41 * borderWidth, 34 * borderHeight);
    path.lineTo(49 * borderWidth, 34 * borderHeight);
    canvas.drawTextOnPath("T", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(51 * borderWidth, 34 * borderHeight);
    path.lineTo(59 * borderWidth, 34 * borderHeight);
    canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(61 * borderWidth, 34 * borderHeight);
    path.lineTo(69 * borderWidth, 34 * borderHeight);
    canvas.drawTextOnPath("U", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(71 * borderWidth, 34 * borderHeight);
    path.lineTo(79 * borderWidth, 34 * borderHeight);
    canvas.drawTextOnPath("I", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(81 * borderWidth, 34 * borderHeight);
    path.lineTo(89 * borderWidth, 34 * borderHeight);
    canvas.drawTextOnPath("O", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(91 * borderWidth, 34 * borderHeight);
    path.lineTo(99 * borderWidth, 34 * borderHeight);
    canvas.drawTextOnPath("P", path, 0, 0, textPaint);

    // The third row's labels start at 6 units to match its indented outlines.
    path.reset();
    path.moveTo(6 * borderWidth, 55 * borderHeight);
    path.lineTo(14 * borderWidth, 55 * borderHeight);
    canvas.drawTextOnPath("A", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(16 * borderWidth, 55 * borderHeight);
    path.lineTo(24 * borderWidth, 55 * borderHeight);
    canvas.drawTextOnPath("S", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(26 * borderWidth, 55 * borderHeight);
    path.lineTo(34 * borderWidth, 55 * borderHeight);
    canvas.drawTextOnPath("D", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(36 * borderWidth, 55 * borderHeight);
    path.lineTo(44 * borderWidth, 55 * borderHeight);
    canvas.drawTextOnPath("F", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(46 * borderWidth, 55 * borderHeight);
    path.lineTo(54 * borderWidth, 55 * borderHeight);
    canvas.drawTextOnPath("G", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(56 * borderWidth, 55 * borderHeight);
    path.lineTo(64 * borderWidth, 55 * borderHeight);
    canvas.drawTextOnPath("H", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(66 * borderWidth, 55 * borderHeight);
    path.lineTo(74 * borderWidth, 55 * borderHeight);
    canvas.drawTextOnPath("J", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(76 * borderWidth, 55 * borderHeight);
    path.lineTo(84 * borderWidth, 55 * borderHeight);
    canvas.drawTextOnPath("K", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(86 * borderWidth, 55 * borderHeight);
    path.lineTo(94 * borderWidth, 55 * borderHeight);
    canvas.drawTextOnPath("L", path, 0, 0, textPaint);

    // Smaller size for the wide keys' words; it is restored to 10 before Z, or Z to M would
    // inherit it.
    ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
    path.reset();
    path.moveTo(1 * borderWidth, 76 * borderHeight);
    path.lineTo(14 * borderWidth, 76 * borderHeight);
    // "CAPS" and "DEL" are centred on the 13-unit keys at 1 to 14 and 86 to 99.
    canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(86 * borderWidth, 76 * borderHeight);
    path.lineTo(99 * borderWidth, 76 * borderHeight);
    canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

    ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
    path.reset();
    path.moveTo(16 * borderWidth, 76 * borderHeight);
    path.lineTo(24 * borderWidth, 76 * borderHeight);
    canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(26 * borderWidth, 76 * borderHeight);
    path.lineTo(34 * borderWidth, 76 * borderHeight);
    canvas.drawTextOnPath("X", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(36 * borderWidth, 76 * borderHeight);
    path.lineTo(44 * borderWidth, 76 * borderHeight);
    canvas.drawTextOnPath("C", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(46 * borderWidth, 76 * borderHeight);
    path.lineTo(54 * borderWidth, 76 * borderHeight);
    canvas.drawTextOnPath("V", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(56 * borderWidth, 76 * borderHeight);
    path.lineTo(64 * borderWidth, 76 * borderHeight);
    canvas.drawTextOnPath("B", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(66 * borderWidth, 76 * borderHeight);
    path.lineTo(74 * borderWidth, 76 * borderHeight);
    canvas.drawTextOnPath("N", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(76 * borderWidth, 76 * borderHeight);
    path.lineTo(84 * borderWidth, 76 * borderHeight);
    canvas.drawTextOnPath("M", path, 0, 0, textPaint);

    ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
    path.reset();
    path.moveTo(1 * borderWidth, 97 * borderHeight);
    path.lineTo(14 * borderWidth, 97 * borderHeight);
    // "DONE", "SPACE" and "ENTER" are grouped under the small size before it returns to 10 for
    // "#", "," and ".", so this grouping, not left-to-right order, decides which label gets which
    // size.
    canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(36 * borderWidth, 97 * borderHeight);
    path.lineTo(74 * borderWidth, 97 * borderHeight);
    canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
    path.reset();
    path.moveTo(86 * borderWidth, 97 * borderHeight);
    path.lineTo(99 * borderWidth, 97 * borderHeight);
    canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

    ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
    path.reset();
    path.moveTo(16 * borderWidth, 97 * borderHeight);
    path.lineTo(24 * borderWidth, 97 * borderHeight);
    canvas.drawTextOnPath("#", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(26 * borderWidth, 97 * borderHeight);
    path.lineTo(34 * borderWidth, 97 * borderHeight);
    canvas.drawTextOnPath(",", path, 0, 0, textPaint);

    path.reset();
    path.moveTo(76 * borderWidth, 97 * borderHeight);
    path.lineTo(84 * borderWidth, 97 * borderHeight);
    canvas.drawTextOnPath(".", path, 0, 0, textPaint);
  }

  @Override
  public boolean onLevelChange(int level) {
    invalidateSelf();
    return true;
  }
}
