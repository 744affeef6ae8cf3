/*
 * Paints a static keyboard picture as an Android Drawable. draw reads the current bounds, splits
 * the width into 100 units and the height into 102, and places every shape in those units, so the
 * picture scales with the bounds. It fills the canvas black, then strokes a partial grid, circles
 * and PathBuilder outlines. It then calls drawKeyDesign to fill five rows of gradient keys and,
 * only when the constructor flag is true, getKeys to write labels on them. Both helpers share one
 * Path and the unit fields that draw sets, so they must run after draw has computed them; the
 * static setColor changes the theme for every instance at once.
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
 * Keeps no per-key state: each draw recomputes all geometry from getBounds(), so a change of
 * bounds needs only a redraw.
 */
public class CustomKeyboard11 extends Drawable {
    /**
     * When true, draw finishes by calling getKeys to write key labels; the no-argument constructor
     * leaves it false, so that form paints the keys without text.
     */
    private boolean isLoadStaticData;
    /**
     * Bounds size in pixels, overwritten at the start of every draw; getKeys passes height on to
     * ViewUtils.setScaledTextSize.
     */
    private float width;
    private float height;
    /**
     * One horizontal unit, width / 100, in pixels. Every x coordinate is a multiple of it: width
     * 1000 gives 10 px, so a key spanning units 1 to 9 covers x 10..90. draw also uses it as the
     * grid spacing and for the y positions of the circles.
     */
    private float borderWidth;
    /**
     * One vertical unit, height / 102. Rows sit at units 1-18, 22-39, 43-60, 64-81 and 85-101.8,
     * so with height 510 (5 px per unit) the last row ends at 509 px, just inside the bounds.
     */
    private float borderHeight;
    /**
     * Static and shared by all instances. Entry 0 colours the grid stroke (read on every draw) and
     * _paintBlur (read only in the constructors); entry 1 colours the discs drawn by paintFill.
     * setColor replaces the whole array.
     */
    private static String[] colors = {
            "#26ff0000", "#4DFFFFFF"
    };
    /**
     * Reused for the grid, the outlines and all key fills. draw resets it first so the shader and
     * corner effect left by the previous drawKeyDesign do not leak into the grid lines.
     */
    private final Paint paint;
    /**
     * Holds the label style; getKeys switches its size between two scales and leaves it at the
     * larger one when it returns.
     */
    private final TextPaint textPaint;
    /**
     * Holds the last gradient built. drawKeyDesign overwrites it before each fill; a key whose
     * position matched no switch case would be filled with the previous key's gradient.
     */
    private LinearGradient linearGradient;
    /**
     * Scratch path shared by draw, drawKeyDesign and getKeys. Each use calls reset before adding
     * points, because leftover segments would otherwise be drawn or followed again.
     */
    private Path path;
    /**
     * Fills the small inner dots. Its colour is taken from colors[0] once in the constructor, so a
     * later setColor does not change it.
     */
    private final Paint _paintBlur;
    /**
     * Rounds the key corners with a fixed 15 px radius that the unit size does not scale, so
     * corners look relatively rounder on small bounds.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Draws the larger disc over each dot. draw resets it and sets colors[1] every time, so
     * whatever the constructor configured on it is discarded before use.
     */
    private Paint paintFill;
    /**
     * Theme colour shared by all instances, kept without a leading '#'; each use below pairs it
     * with a StringBuilder or string that starts with '#'.
     */
    private static String themeColor = "00FF00";

    /**
     * Takes the label flag; the paints and the path are allocated once here and reused by every
     * draw.
     */
    public CustomKeyboard11(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // Here the corner radius is built directly, whereas the other constructor obtains its
        // effect from ViewUtils.styleAndCornerEffect.
        cornerPathEffect = new CornerPathEffect(15);

        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        // paintFill takes whatever ViewUtils.styleAndNewPaint returns for _paintBlur; draw resets
        // it anyway before drawing with it.
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur,
                Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);

        path = new Path();
    }

    /**
     * Leaves isLoadStaticData at its default false, so drawings made through this constructor
     * carry no labels.
     */
    public CustomKeyboard11() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        // cornerPathEffect is final and must be assigned in every constructor; here it takes the
        // value that ViewUtils.styleAndCornerEffect returns for _paintBlur, FILL and radius 15.
        cornerPathEffect = ViewUtils.styleAndCornerEffect(_paintBlur,
                Paint.Style.FILL, 15);

        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();
    }

    /**
     * Fills five rows of key rectangles over whatever draw has already painted, each key with its
     * own diagonal three-stop gradient. Keys are 8 units wide on a 10-unit pitch, leaving 2-unit
     * gaps. The colours cycle through five gradient pairs, so positions 50 units apart match. This
     * needs borderWidth and borderHeight from the current draw, and it leaves paint with a shader,
     * FILL style and the corner effect set.
     */
    private void drawKeyDesign(Canvas canvas){
        // Whatever colour this leaves on paint is mostly overridden by the shaders below: once a
        // shader is attached, Android uses only the paint colour's alpha to scale the fill.
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth / 4);
        // The corner effect is applied to each rectangle path before filling, so the keys come out
        // with rounded corners.
        paint.setPathEffect(cornerPathEffect);
        // Top row: i = 1, 11, ..., 91 gives ten keys. The key at i spans units i to i+8, so i = 91
        // spans 91..99 and stops one unit short of the right edge.
        for (int i = 1; i <= 100; i+=10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight * 18);
            path.lineTo(borderWidth * i, borderHeight * 18);
            path.close();
            // Every i the loop produces has a case, so each key gets a fresh gradient. i and i +
            // 50 share colours, which makes the five-pair sequence repeat across the row.
            switch (i){
                case 1:
                case 51:
                    // The gradient runs from the key's top-left corner diagonally down to the
                    // right. Stops at 0.1 and 0.9 hold the end colours near the corners with black
                    // at 0.5, and CLAMP extends the end colours past the ends of the line.
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight,
                            borderWidth * (i + 8),
                            borderHeight * 21,
                            new int[]{
                                    Color.parseColor("#0300b8"),
                                    Color.BLACK,
                                    Color.parseColor("#04c45b")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 11:
                case 61:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight,
                            borderWidth * (i + 8),
                            borderHeight * 21,
                            new int[]{
                                    Color.parseColor("#04c45b"),
                                    Color.BLACK,
                                    Color.parseColor("#dbeb07")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 21:
                case 71:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight,
                            borderWidth * (i + 8),
                            borderHeight * 21,
                            new int[]{
                                    Color.parseColor("#dbeb07"),
                                    Color.BLACK,
                                    Color.parseColor("#dc07eb")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 31:
                case 81:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight,
                            borderWidth * (i + 8),
                            borderHeight * 21,
                            new int[]{
                                    Color.parseColor("#dc07eb"),
                                    Color.BLACK,
                                    Color.parseColor("#07ebdc")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 41:
                case 91:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight,
                            borderWidth * (i + 8),
                            borderHeight * 21,
                            new int[]{
                                    Color.parseColor("#07ebdc"),
                                    Color.BLACK,
                                    Color.parseColor("#FF0000")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
            }
            // The shader is set for each key because each gradient is built in absolute canvas
            // coordinates for that key's own rectangle.
            paint.setShader(linearGradient);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }
        // The second row repeats the top row's ten positions at units 22 to 39, with gradients
        // spanning exactly each key's rectangle.
        for (int i = 1; i <= 100; i+=10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 39);
            path.lineTo(borderWidth * i, borderHeight * 39);
            path.close();
            // Uses the same colour mapping as the top row, so the keys in each column of the first
            // two rows match.
            switch (i){
                case 1:
                case 51:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 22,
                            borderWidth * (i + 8),
                            borderHeight * 39,
                            new int[]{
                                    Color.parseColor("#0300b8"),
                                    Color.BLACK,
                                    Color.parseColor("#04c45b")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 11:
                case 61:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 22,
                            borderWidth * (i + 8),
                            borderHeight * 39,
                            new int[]{
                                    Color.parseColor("#04c45b"),
                                    Color.BLACK,
                                    Color.parseColor("#dbeb07")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 21:
                case 71:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 22,
                            borderWidth * (i + 8),
                            borderHeight * 39,
                            new int[]{
                                    Color.parseColor("#dbeb07"),
                                    Color.BLACK,
                                    Color.parseColor("#dc07eb")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 31:
                case 81:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 22,
                            borderWidth * (i + 8),
                            borderHeight * 39,
                            new int[]{
                                    Color.parseColor("#dc07eb"),
                                    Color.BLACK,
                                    Color.parseColor("#07ebdc")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 41:
                case 91:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 22,
                            borderWidth * (i + 8),
                            borderHeight * 39,
                            new int[]{
                                    Color.parseColor("#07ebdc"),
                                    Color.BLACK,
                                    Color.parseColor("#FF0000")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
            }
            paint.setShader(linearGradient);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }
        // The third row is shifted by half a pitch: i = 6, 16, ..., 86 gives nine keys from unit 6
        // to unit 94, leaving 6 free units on each side.
        for (int i = 6; i <= 90; i+=10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            // All nine positions have a case; position 46 has no +50 partner because 96 is past
            // the loop bound of 90.
            switch (i){
                case 6:
                case 56:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 43,
                            borderWidth * (i + 8),
                            borderHeight * 60,
                            new int[]{
                                    Color.parseColor("#0300b8"),
                                    Color.BLACK,
                                    Color.parseColor("#04c45b")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 16:
                case 66:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 43,
                            borderWidth * (i + 8),
                            borderHeight * 60,
                            new int[]{
                                    Color.parseColor("#04c45b"),
                                    Color.BLACK,
                                    Color.parseColor("#dbeb07")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 26:
                case 76:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 43,
                            borderWidth * (i + 8),
                            borderHeight * 60,
                            new int[]{
                                    Color.parseColor("#dbeb07"),
                                    Color.BLACK,
                                    Color.parseColor("#dc07eb")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 36:
                case 86:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 43,
                            borderWidth * (i + 8),
                            borderHeight * 60,
                            new int[]{
                                    Color.parseColor("#dc07eb"),
                                    Color.BLACK,
                                    Color.parseColor("#07ebdc")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 46:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 43,
                            borderWidth * (i + 8),
                            borderHeight * 60,
                            new int[]{
                                    Color.parseColor("#07ebdc"),
                                    Color.BLACK,
                                    Color.parseColor("#FF0000")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
            }
            paint.setShader(linearGradient);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }
        // The fourth row begins with a wider key spanning units 1 to 14. It is filled separately
        // because its width differs from the 8-unit keys, and it takes the first colour pair.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        linearGradient = new LinearGradient(
                borderWidth,
                borderHeight * 64,
                borderWidth * 14,
                borderHeight * 81,
                new int[]{
                        Color.parseColor("#0300b8"),
                        Color.BLACK,
                        Color.parseColor("#04c45b")
                },
                new float[]{0.1f, 0.5f, 0.9f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        // i = 16, 26, ..., 76 gives seven 8-unit keys between the two wide keys; 76 + 8 = 84
        // leaves a 2-unit gap before the right wide key at 86.
        for (int i = 16; i <= 85; i+=10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            // The colours continue the sequence from the wide key at unit 1: 16 takes the second
            // pair, 56 returns to the first, and 66 and 76 repeat 16 and 26.
            switch (i){
                case 16:
                case 66:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 64,
                            borderWidth * (i + 8),
                            borderHeight * 81,
                            new int[]{
                                    Color.parseColor("#04c45b"),
                                    Color.BLACK,
                                    Color.parseColor("#dbeb07")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 26:
                case 76:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 64,
                            borderWidth * (i + 8),
                            borderHeight * 81,
                            new int[]{
                                    Color.parseColor("#dbeb07"),
                                    Color.BLACK,
                                    Color.parseColor("#dc07eb")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                // 36 and 46 have no +50 partner here because 86 and 96 lie beyond the loop bound
                // of 85; position 86 is the wide key drawn after the loop.
                case 36:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 64,
                            borderWidth * (i + 8),
                            borderHeight * 81,
                            new int[]{
                                    Color.parseColor("#dc07eb"),
                                    Color.BLACK,
                                    Color.parseColor("#07ebdc")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 46:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 64,
                            borderWidth * (i + 8),
                            borderHeight * 81,
                            new int[]{
                                    Color.parseColor("#07ebdc"),
                                    Color.BLACK,
                                    Color.parseColor("#FF0000")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
                case 56:
                    linearGradient = new LinearGradient(
                            borderWidth * i,
                            borderHeight * 64,
                            borderWidth * (i + 8),
                            borderHeight * 81,
                            new int[]{
                                    Color.parseColor("#0300b8"),
                                    Color.BLACK,
                                    Color.parseColor("#04c45b")
                            },
                            new float[]{0.1f, 0.5f, 0.9f},
                            Shader.TileMode.CLAMP
                    );
                    break;
            }
            paint.setShader(linearGradient);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }
        // The right wide key, units 86 to 99, mirrors the left one and takes the fourth colour
        // pair, continuing the sequence after position 76.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        linearGradient = new LinearGradient(
                borderWidth * 86,
                borderHeight * 64,
                borderWidth * 99,
                borderHeight * 81,
                new int[]{
                        Color.parseColor("#dc07eb"),
                        Color.BLACK,
                        Color.parseColor("#07ebdc")
                },
                new float[]{0.1f, 0.5f, 0.9f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        // The bottom row is drawn key by key: wide keys at 1-14 and 86-99, 8-unit keys at 16, 26
        // and 76, and a 38-unit key from 36 to 74. It ends at 101.8 units, so 0.2 of a unit stays
        // free below it within the 102-unit height.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(
                borderWidth,
                borderHeight * 85,
                borderWidth * 14,
                borderHeight * 102,
                new int[]{
                        Color.parseColor("#0300b8"),
                        Color.BLACK,
                        Color.parseColor("#04c45b")
                },
                new float[]{0.1f, 0.5f, 0.9f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 101.8f);
        path.lineTo(borderWidth * 16, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(
                borderWidth * 16,
                borderHeight * 85,
                borderWidth * 24,
                borderHeight * 102,
                new int[]{
                        Color.parseColor("#04c45b"),
                        Color.BLACK,
                        Color.parseColor("#dbeb07")
                },
                new float[]{0.1f, 0.5f, 0.9f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 101.8f);
        path.lineTo(borderWidth * 26, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(
                borderWidth * 26,
                borderHeight * 85,
                borderWidth * 34,
                borderHeight * 102,
                new int[]{
                        Color.parseColor("#dbeb07"),
                        Color.BLACK,
                        Color.parseColor("#dc07eb")
                },
                new float[]{0.1f, 0.5f, 0.9f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        // This is the widest key. Its gradient stretches across all 38 units, so the black band at
        // the 0.5 stop crosses near the key's centre, around unit 55.
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(
                borderWidth * 36,
                borderHeight * 85,
                borderWidth * 74,
                borderHeight * 102,
                new int[]{
                        Color.parseColor("#dc07eb"),
                        Color.BLACK,
                        Color.parseColor("#07ebdc")
                },
                new float[]{0.1f, 0.5f, 0.9f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 101.8f);
        path.lineTo(borderWidth * 76, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(
                borderWidth * 76,
                borderHeight * 85,
                borderWidth * 84,
                borderHeight * 102,
                new int[]{
                        Color.parseColor("#07ebdc"),
                        Color.BLACK,
                        Color.parseColor("#FF0000")
                },
                new float[]{0.1f, 0.5f, 0.9f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        // The last key restarts the colour cycle with the first pair, after the fifth pair at
        // position 76.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(
                borderWidth * 86,
                borderHeight * 85,
                borderWidth * 99,
                borderHeight * 102,
                new int[]{
                        Color.parseColor("#0300b8"),
                        Color.BLACK,
                        Color.parseColor("#04c45b")
                },
                new float[]{0.1f, 0.5f, 0.9f},
                Shader.TileMode.CLAMP
        );
        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }


    /**
     * Writes a label centred in each key drawn by drawKeyDesign. Each label follows a horizontal
     * path across its key's exact width at a baseline 12 units below the row's top. With CENTER
     * alignment, drawTextOnPath places the text at the middle of that path: with borderWidth 10,
     * "1" is centred at x 50 inside the key 10..90. Single characters use scale 10 and
     * multi-letter labels scale 6 in the ViewUtils.setScaledTextSize calls.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // The size is set at the start of each call, so the first labels depend neither on an
        // earlier call nor on the default text size.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline at unit 13 sits in the lower part of the key spanning 1..18, leaving room
        // above it for the glyphs.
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
        // The letter rows follow the same pattern, with baselines 21 units apart (34, 55, 76, 97),
        // matching the 21-unit spacing of the key rows.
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
        // The home row starts at unit 6, matching the half-pitch shift of the third row of keys.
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
        // The labels on the wide keys use the smaller scale; the size goes back to 10 before the
        // single letters that follow.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        // This path spans units 1 to 14, matching the left wide key, so CAPS is centred on it.
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);
        // Restored so that Z through M match the size of the other single-letter labels.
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
        // Switches to the smaller scale again for the three word labels of the bottom row; the
        // 36..74 path centres SPACE on the widest key.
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
        // Returns to the larger scale for the punctuation keys at 16, 26 and 76, which also leaves
        // textPaint at that size when the call ends.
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

    /**
     * Order matters: the geometry fields are recomputed first, the background, grid and shapes go
     * down next, and drawKeyDesign and then getKeys paint over them, so labels end up on top of
     * the key fills.
     */
    @Override
    public void draw(Canvas canvas) {
        // Covers the whole clip with opaque black before anything else, so nothing behind the
        // drawable shows through.
        canvas.drawColor(Color.BLACK);

        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();

        // Width and height use different divisors, so a unit is not square: 1000x510 bounds give
        // 10 px across and 5 px down.
        borderWidth = width / 100;
        borderHeight = height / 102;
        // reset clears the shader, corner effect and stroke width left by the previous draw's
        // drawKeyDesign; a stroke width of 0 then draws the grid as hairlines.
        paint.reset();
        paint.setAntiAlias(true);
        // colors[0] is read on every draw, so a setColor call shows up in the grid on the next
        // redraw.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        paintFill.reset();
        paintFill.setAntiAlias(true);
        // Only the colour is set after reset, so paintFill draws with the default FILL style.
        paintFill.setColor(Color.parseColor(colors[1]));

        // The grid uses the horizontal unit in both directions, which keeps the cells square
        // whatever the aspect ratio.
        float separation = borderWidth;
        path.reset();
        // Draws 40 lines at y = 0 to 39 horizontal units, each spanning the full width; with width
        // 1000 they cover the top 390 px.
        for (int i = 0; i < 40; i++) {
            //Horizontal lines
            path.reset();
            path.moveTo(0, separation * i);
            path.lineTo(width, separation * i);
            canvas.drawPath(path, paint);
        }
        // Draws 60 full-height lines at x = 0 to 59 units, so with width 1000 the vertical lines
        // stop at x 590.
        for (int i = 0; i < 60; i++) {
            //vertical line
            path.reset();
            path.moveTo(separation * i, 0);
            path.lineTo(separation * i, height);
            canvas.drawPath(path, paint);
        }

        // Each pair draws a small dot in colors[0] through _paintBlur, then a disc of twice its
        // radius in colors[1] over the same centre. Centres use borderWidth on both axes, so their
        // y positions scale with the width, not the height.
        canvas.drawCircle(7 * borderWidth, 10 * borderWidth, borderWidth/4, _paintBlur);
        canvas.drawCircle(7 * borderWidth, 10 * borderWidth, borderWidth/2, paintFill);

        canvas.drawCircle(5 * borderWidth, 20 * borderWidth, borderWidth/4, _paintBlur);
        canvas.drawCircle(5 * borderWidth, 20 * borderWidth, borderWidth/2, paintFill);

        canvas.drawCircle(20 * borderWidth, 3 * borderWidth, borderWidth/4, _paintBlur);
        canvas.drawCircle(20 * borderWidth, 3 * borderWidth, borderWidth/2, paintFill);

        canvas.drawCircle(32 * borderWidth, 13 * borderWidth, borderWidth/4, _paintBlur);
        canvas.drawCircle(32 * borderWidth, 13 * borderWidth, borderWidth/2, paintFill);

        canvas.drawCircle(39 * borderWidth, 29 * borderWidth, borderWidth/4, _paintBlur);
        canvas.drawCircle(39 * borderWidth,29 * borderWidth, borderWidth/2, paintFill);

        canvas.drawCircle(24 * borderWidth, 17 * borderWidth, borderWidth/4, _paintBlur);
        canvas.drawCircle(24 * borderWidth,17 * borderWidth, borderWidth/2, paintFill);

        canvas.drawCircle(14 * borderWidth, 25 * borderWidth, borderWidth/4, _paintBlur);
        canvas.drawCircle(14 * borderWidth,25 * borderWidth, borderWidth/2, paintFill);

        canvas.drawCircle(37 * borderWidth, 11 * borderWidth, borderWidth/4, _paintBlur);
        canvas.drawCircle(37 * borderWidth,11 * borderWidth, borderWidth/2, paintFill);

        canvas.drawCircle(42 * borderWidth, 22 * borderWidth, borderWidth/4, _paintBlur);
        canvas.drawCircle(42 * borderWidth,22 * borderWidth, borderWidth/2, paintFill);

        canvas.drawCircle(48 * borderWidth, 15 * borderWidth, borderWidth/4, _paintBlur);
        canvas.drawCircle(48 * borderWidth,15 * borderWidth, borderWidth/2, paintFill);

        // The last pair is larger: its radii are a half and three quarters of a unit instead of a
        // quarter and a half.
        canvas.drawCircle(19 * borderWidth, 15 * borderWidth, borderWidth/2, _paintBlur);
        canvas.drawCircle(19 * borderWidth,15 * borderWidth, 3 * borderWidth/4, paintFill);

        // The outlines reuse paint, still in the STROKE style set above, with a thicker stroke of
        // a sixth of a unit.
        paint.setStrokeWidth(borderWidth / 6);
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        // the builder refills the same path on every call
        pathBuilder.build(14 * borderWidth, 15 * borderWidth, 5 * borderWidth, 6);
        // polygonPath is read once. Because each build refills this same object, each drawPath
        // must follow its own build call, or only the last shape would be drawn.
        Path polygonPath = pathBuilder.path;
        canvas.drawPath(polygonPath, paint);
        pathBuilder.build(22 * borderWidth, 20 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(polygonPath, paint);
        pathBuilder.build(14 * borderWidth, 25 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(polygonPath, paint);
        pathBuilder.build(22 * borderWidth, 10 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(polygonPath, paint);
        // The keys are drawn after the grid, dots and outlines, so they cover whatever lies
        // beneath their rectangles.
        drawKeyDesign(canvas);
        // Labels need the unit fields set above, and they go last so they sit on top of the key
        // gradients.
        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Reports OPAQUE; draw begins unconditionally by painting solid black, so callers may skip
     * drawing what lies behind.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {


    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {


    }

    /**
     * Every level change requests a redraw and returns true, which under the Drawable contract
     * tells the caller that the appearance may have changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
    /**
     * Static, so it changes the theme for every instance. Nothing is invalidated here, so the new
     * colour appears only when draw next runs. paint picks up the new colors[0] and themeColor
     * then, but _paintBlur keeps the colour it got at construction, and the second entry stays the
     * same fixed value.
     */
    public static void setColor(String color) {
        themeColor = color;
        colors = new String[]{
                ViewUtils.concat("#25", color),
                "#4DFFFFFF"
        };
    }
}
