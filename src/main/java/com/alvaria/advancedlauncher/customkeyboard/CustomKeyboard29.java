/*
 * Paints a fixed keyboard picture into the drawable's bounds: a black background, a tinted grid,
 * dot and outline decorations, then five rows of key shapes and, optionally, the key labels. Every
 * coordinate is a multiple of borderWidth (1/100 of the width) or borderHeight (1/102 of the
 * height), and both are recomputed from getBounds() at the start of each draw call. drawKeyDesign
 * and getKeys read those fields and the shared paints and path, so they are only called from draw,
 * after the units are set. The static setColor changes the tint for every instance, because colors
 * and themeColor are shared.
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

public class CustomKeyboard29 extends Drawable {

        /**
         * paint is the stroke paint (grid lines, decorations, key outlines) and paint2 the fill
         * paint that carries each key's gradient; both are reset and reconfigured several times
         * per frame, so their state depends on call order within drawKeyDesign.
         */
        private final Paint paint, paint2;
        /**
         * Replaced with a new gradient for every key, because each key's gradient is anchored to
         * that key's own top and bottom coordinates.
         */
        private LinearGradient linearGradient;
        private Paint paintFill;
        private final TextPaint textPaint;

        /**
         * One scratch path shared by the grid, the wide-key rectangles and every label; each user
         * calls reset() first, so no shape leaks into the next.
         */
        private Path path;
        /**
         * Bounds size in pixels, captured in draw; height is also what getKeys passes to
         * ViewUtils.setScaledTextSize.
         */
        private float width,height;

        /**
         * Reused for every key shape: each build call replaces its path, so that path must be
         * drawn before the next build.
         */
        private final PathBuilder drawMyShape ;

        /**
         * The corner radius is a fixed 10 pixels and does not scale with the bounds, so rounding
         * looks stronger on small drawables.
         */
        private final CornerPathEffect cornerPathEffect;
        /**
         * Its color is read from colors[0] once, in the constructor, so a later setColor call only
         * affects drawables created after it, whereas the grid paint rereads colors[0] on every
         * draw.
         */
        private final Paint _paintBlur;

        /**
         * Shared by all instances: index 0 is the translucent tint for the grid and the small
         * dots, index 1 the translucent white used by paintFill for the larger dots.
         */
        private static String[] colors = new String[]{"#26ff0000","#4DFFFFFF"};
        /**
         * Handed to ViewUtils.colorAndPathBuilder in draw for the outline decorations; it is kept
         * without a leading "#" because draw supplies its own prefix.
         */
        private static String themeColor = "00FF00";
        /**
         * Layout units: borderWidth = width / 100 and borderHeight = height / 102. For 1000 x 510
         * bounds that gives 10 px and 5 px, so key x = 5 lands at 50 px.
         */
        private float borderWidth,borderHeight;

        /**
         * Set only by the boolean constructor; when false, draw skips getKeys and the keys have no
         * labels.
         */
        private boolean isLoadStaticData;

        /**
         * Leaves isLoadStaticData false, so drawables built this way paint unlabelled keys.
         * Color.parseColor throws IllegalArgumentException if colors[0] is not a valid color
         * string.
         */
        public CustomKeyboard29() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
            _paintBlur.setColor(Color.parseColor(colors[0]));
            _paintBlur.setStyle(Paint.Style.FILL);
            drawMyShape = new PathBuilder();
            cornerPathEffect = new CornerPathEffect(10f);
            paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
        }

        /**
         * Affects every instance, since both fields are static. colors[0] is built by
         * ViewUtils.concat from "#25" and the given value, so the value has to complete a string
         * that Color.parseColor accepts, or the next construction or draw throws.
         */
        public static void setColor(String color){
            themeColor = color;
            colors = new String[]{ViewUtils.concat("#25",color),"#4DFFFFFF"};
        }

        /**
         * Draws the five key rows from top to bottom. Square keys use drawMyShape and rectangles
         * for CAPS, DEL, DONE, SPACE and ENTER use path. Each key is filled with paint2 and then
         * stroked with paint, so the white outline sits on top of the gradient.
         */
        private void drawKeyDesign(Canvas canvas) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(borderWidth/4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#FFFFFF"));

            paint2.reset();
            paint2.setAntiAlias(true);
            paint2.setStyle(Paint.Style.FILL);
            paint2.setColor(Color.WHITE);


            // Top row: i runs 1, 11, ..., 91, giving ten keys at x = 5, 15, ..., 95 units, all
            // centered vertically at 9.5 units.
            for (int i = 1; i <= 100; i+=10) {
                drawMyShape.build(borderWidth*(i+4), borderHeight*19/2, borderHeight*8,6);
                // Vertical gradient over the key's 1 to 18 unit band: with stops .5 and .7 the top
                // half is solid black, it blends to gray up to 70%, and CLAMP keeps it gray below
                // that.
                linearGradient=new LinearGradient(borderWidth*(i+4), borderHeight, borderWidth*(i+4), borderHeight*18,
                        new int[]{Color.parseColor("#000000"), Color.GRAY},
                        new float[]{.5f, .7f}, Shader.TileMode.CLAMP);
                paint2.setShader(linearGradient);
                // The fill goes first so the stroke from paint is not covered by it.
                canvas.drawPath(drawMyShape.path,paint2);
                canvas.drawPath(drawMyShape.path,paint);

            }

            // Second row: the same ten x positions, shifted down to a 30.5 unit center, with the
            // gradient spanning 22 to 39.
            for (int i = 1; i <= 100; i+=10) {
                drawMyShape.build(borderWidth*(i+4), borderHeight*61/2, borderHeight*8,6);
                linearGradient=new LinearGradient(borderWidth*(i+4), borderHeight*22, borderWidth*(i+4), borderHeight*39,
                        new int[]{Color.parseColor("#000000"), Color.GRAY},
                        new float[]{.5f, .7f}, Shader.TileMode.CLAMP);
                paint2.setShader(linearGradient);
                canvas.drawPath(drawMyShape.path,paint2);
                canvas.drawPath(drawMyShape.path,paint);

            }
            // Third row: i runs 6, 16, ..., 86, giving nine keys at x = 10 to 90, offset half a
            // key to the right, centered at 51.5 units.
            for (int i = 6; i <= 90; i+=10) {
                drawMyShape.build(borderWidth*(i+4), borderHeight*103/2, borderHeight*8,6);
                linearGradient=new LinearGradient(borderWidth*(i+4), borderHeight*43, borderWidth*(i+4), borderHeight*60,
                        new int[]{Color.parseColor("#000000"), Color.GRAY},
                        new float[]{.5f, .7f}, Shader.TileMode.CLAMP);
                paint2.setShader(linearGradient);
                canvas.drawPath(drawMyShape.path,paint2);
                canvas.drawPath(drawMyShape.path,paint);

            }

            // CAPS rectangle, 1 to 14 units across and 64 to 81 down, matching the band of the
            // fourth row.
            path.reset();
            path.moveTo(borderWidth, borderHeight * (64));
            path.lineTo(borderWidth * 14, borderHeight * (64));
            path.lineTo(borderWidth * 14, borderHeight * (81));
            path.lineTo(borderWidth, borderHeight * (81));
            path.close();
            // The corner effect is set here so the rectangle's corners are rounded; it stays on
            // both paints until the next reset.
            paint.setPathEffect(cornerPathEffect);
            paint2.setPathEffect(cornerPathEffect);
            // Centered at x = 7.5 units, the middle of the 1 to 14 rectangle; the lower color is
            // translucent white instead of gray.
            linearGradient=new LinearGradient(borderWidth * 15/2, borderHeight * (64), borderWidth* 15/2, borderHeight * (81),
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
                    new float[]{.5f, .7f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(path,paint2);
            canvas.drawPath(path,paint);

            // The reset clears the corner effect and shader left by the CAPS rectangle, so the
            // square keys that follow are drawn without rounding.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(borderWidth/4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#FFFFFF"));

            paint2.reset();
            paint2.setAntiAlias(true);
            paint2.setStyle(Paint.Style.FILL);
            paint2.setColor(Color.WHITE);

            // Fourth row: i runs 16, 26, ..., 76, giving seven keys at x = 20 to 80, between the
            // CAPS and DEL rectangles.
            for (int i = 16; i <= 85; i+=10) {
                drawMyShape.build(borderWidth*(i+4), borderHeight*145/2, borderHeight*8,6);
                linearGradient=new LinearGradient(borderWidth*(i+4), borderHeight*64, borderWidth*(i+4), borderHeight*81,
                        new int[]{Color.parseColor("#000000"), Color.GRAY},
                        new float[]{.5f, .7f}, Shader.TileMode.CLAMP);
                paint2.setShader(linearGradient);
                canvas.drawPath(drawMyShape.path,paint2);
                canvas.drawPath(drawMyShape.path,paint);
            }

            // DEL rectangle, mirroring CAPS on the right side (86 to 99 units).
            path.reset();
            path.moveTo(borderWidth*(86), borderHeight*(64));
            path.lineTo(borderWidth*(99), borderHeight*(64));
            path.lineTo(borderWidth*(99), borderHeight*(81));
            path.lineTo(borderWidth*(86), borderHeight*(81));
            path.close();
            linearGradient=new LinearGradient(borderWidth*(185)/2, borderHeight*(64), borderWidth*(185)/2, borderHeight*(81),
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
                    new float[]{.5f, .7f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            paint2.setPathEffect(cornerPathEffect);
            paint.setPathEffect(cornerPathEffect);
            canvas.drawPath(path,paint2);
            canvas.drawPath(path,paint);

            // DONE rectangle, 85 to 101.8 units down. No reset comes before it, so it keeps the
            // corner effect set for DEL.
            path.reset();
            path.moveTo(borderWidth, borderHeight * 85);
            path.lineTo(borderWidth * 14, borderHeight * 85);
            path.lineTo(borderWidth * 14, borderHeight * 101.8f);
            path.lineTo(borderWidth, borderHeight * 101.8f);
            path.close();
            linearGradient=new LinearGradient(borderWidth * 15/2, borderHeight * 85, borderWidth* 15/2, borderHeight * 101.8f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
                    new float[]{.5f, .7f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(path,paint2);
            canvas.drawPath(path,paint);

            // The reset removes the rounding again before the two square keys in the bottom row.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(borderWidth/4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#FFFFFF"));

            paint2.reset();
            paint2.setAntiAlias(true);
            paint2.setStyle(Paint.Style.FILL);
            paint2.setColor(Color.WHITE);

            // 186.8 / 2 = 93.4, the vertical middle of the 85 to 101.8 band; the keys sit at x =
            // 20 and 30 units.
            drawMyShape.build(borderWidth*20, borderHeight*(186.8f)/2, borderHeight*8,6);
            linearGradient=new LinearGradient(borderWidth*40/2, borderHeight*(85), borderWidth*40/2, borderHeight*(101.8f),
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
                    new float[]{.5f, .7f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(drawMyShape.path,paint2);
            canvas.drawPath(drawMyShape.path,paint);

            drawMyShape.build(borderWidth*30, borderHeight*(186.8f)/2, borderHeight*8,6);
            linearGradient=new LinearGradient(borderWidth*60/2, borderHeight*(85), borderWidth*60/2, borderHeight*(101.8f),
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
                    new float[]{.5f, .7f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(drawMyShape.path,paint2);
            canvas.drawPath(drawMyShape.path,paint);

            // SPACE bar, 36 to 74 units wide, with its gradient centered at 110 / 2 = 55.
            path.reset();
            path.moveTo(borderWidth * 36, borderHeight * 85);
            path.lineTo(borderWidth * 74, borderHeight * 85);
            path.lineTo(borderWidth * 74, borderHeight * 101.8f);
            path.lineTo(borderWidth * 36, borderHeight * 101.8f);
            path.close();
            paint.setPathEffect(cornerPathEffect);
            paint2.setPathEffect(cornerPathEffect);
            linearGradient=new LinearGradient(borderWidth * 110/2, borderHeight * 85, borderWidth* 110/2, borderHeight * 101.8f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
                    new float[]{.5f, .7f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(path,paint2);
            canvas.drawPath(path,paint);

            // The reset clears the rounding again so the square key at x = 80 matches the other
            // square keys.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(borderWidth/4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#FFFFFF"));

            paint2.reset();
            paint2.setAntiAlias(true);
            paint2.setStyle(Paint.Style.FILL);
            paint2.setColor(Color.WHITE);

            drawMyShape.build(borderWidth*80, borderHeight*(186.8f)/2, borderHeight*8,6);
            linearGradient=new LinearGradient(borderWidth*(160)/2, borderHeight*(85), borderWidth*(160)/2, borderHeight*(101.8f),
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
                    new float[]{.5f, .7f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(drawMyShape.path,paint2);
            canvas.drawPath(drawMyShape.path,paint);

            // ENTER rectangle at 86 to 99, mirroring DONE.
            path.reset();
            path.moveTo(borderWidth*(86), borderHeight*(85));
            path.lineTo(borderWidth*(99), borderHeight*(85));
            path.lineTo(borderWidth*(99), borderHeight*(101.8f));
            path.lineTo(borderWidth*(86), borderHeight*(101.8f));
            path.close();
            linearGradient=new LinearGradient(borderWidth*(185)/2, borderHeight*(85), borderWidth*(185)/2, borderHeight*(101.8f),
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")},
                    new float[]{.5f, .7f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            paint2.setPathEffect(cornerPathEffect);
            paint.setPathEffect(cornerPathEffect);
            canvas.drawPath(path,paint2);
            canvas.drawPath(path,paint);

        }

        /**
         * Draws each label with drawTextOnPath along a short horizontal segment; with CENTER
         * alignment the text is centered on the segment's midpoint, and the segment's y is the
         * baseline.
         */
        private void getKeys(Canvas canvas) {
            textPaint.setStyle(Paint.Style.FILL);
            // Single characters use size argument 10; the word labels below switch to 6 and switch
            // back afterwards, so the order of these calls matters.
            ViewUtils.setScaledTextSize(height,10,100,textPaint);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);

            // Segment 1 to 9 has its midpoint at x = 5, the center of the first top-row key; the
            // baseline at 13 units sits inside that key's 1 to 18 band.
            path.reset();
            path.moveTo(borderWidth, borderHeight * (13));
            path.lineTo(borderWidth * (9), borderHeight * (13));
            canvas.drawTextOnPath("1",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(11), borderHeight*(13));
            path.lineTo(borderWidth*(19), borderHeight*(13));
            canvas.drawTextOnPath("2",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(21), borderHeight*(13));
            path.lineTo(borderWidth*(29), borderHeight*(13));
            canvas.drawTextOnPath("3",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(31), borderHeight*(13));
            path.lineTo(borderWidth*(39), borderHeight*(13));
            canvas.drawTextOnPath("4",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(41), borderHeight*(13));
            path.lineTo(borderWidth*(49), borderHeight*(13));
            canvas.drawTextOnPath("5",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(51), borderHeight*(13));
            path.lineTo(borderWidth*(59), borderHeight*(13));
            canvas.drawTextOnPath("6",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(61), borderHeight*(13));
            path.lineTo(borderWidth*(69), borderHeight*(13));
            canvas.drawTextOnPath("7",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(71), borderHeight*(13));
            path.lineTo(borderWidth*(79), borderHeight*(13));
            canvas.drawTextOnPath("8",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(81), borderHeight*(13));
            path.lineTo(borderWidth*(89), borderHeight*(13));
            canvas.drawTextOnPath("9",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(91), borderHeight*(13));
            path.lineTo(borderWidth*(99), borderHeight*(13));
            canvas.drawTextOnPath("0",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth, borderHeight * (34));
            path.lineTo(borderWidth * (9), borderHeight * (34));
            canvas.drawTextOnPath("Q",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(11), borderHeight*(34));
            path.lineTo(borderWidth*(19), borderHeight*(34));
            canvas.drawTextOnPath("W",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(21), borderHeight*(34));
            path.lineTo(borderWidth*(29), borderHeight*(34));
            canvas.drawTextOnPath("E",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(31), borderHeight*(34));
            path.lineTo(borderWidth*(39), borderHeight*(34));
            canvas.drawTextOnPath("R",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(41), borderHeight*(34));
            path.lineTo(borderWidth*(49), borderHeight*(34));
            canvas.drawTextOnPath("T",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(51), borderHeight*(34));
            path.lineTo(borderWidth*(59), borderHeight*(34));
            canvas.drawTextOnPath("Y",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(61), borderHeight*(34));
            path.lineTo(borderWidth*(69), borderHeight*(34));
            canvas.drawTextOnPath("U",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(71), borderHeight*(34));
            path.lineTo(borderWidth*(79), borderHeight*(34));
            canvas.drawTextOnPath("I",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(81), borderHeight*(34));
            path.lineTo(borderWidth*(89), borderHeight*(34));
            canvas.drawTextOnPath("O",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(91), borderHeight*(34));
            path.lineTo(borderWidth*(99), borderHeight*(34));
            canvas.drawTextOnPath("P",path,0,0,textPaint);

            path.reset();
            // Home-row labels start at 6 to 14, midpoint 10, matching the half-key offset of the
            // third row of shapes.
            path.moveTo(borderWidth * 6, borderHeight * (55));
            path.lineTo(borderWidth * (14), borderHeight * (55));
            canvas.drawTextOnPath("A",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(16), borderHeight*(55));
            path.lineTo(borderWidth*(24), borderHeight*(55));
            canvas.drawTextOnPath("S",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(26), borderHeight*(55));
            path.lineTo(borderWidth*(34), borderHeight*(55));
            canvas.drawTextOnPath("D",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(36), borderHeight*(55));
            path.lineTo(borderWidth*(44), borderHeight*(55));
            canvas.drawTextOnPath("F",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(46), borderHeight*(55));
            path.lineTo(borderWidth*(54), borderHeight*(55));
            canvas.drawTextOnPath("G",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(56), borderHeight*(55));
            path.lineTo(borderWidth*(64), borderHeight*(55));
            canvas.drawTextOnPath("H",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(66), borderHeight*(55));
            path.lineTo(borderWidth*(74), borderHeight*(55));
            canvas.drawTextOnPath("J",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(76), borderHeight*(55));
            path.lineTo(borderWidth*(84), borderHeight*(55));
            canvas.drawTextOnPath("K",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(86), borderHeight*(55));
            path.lineTo(borderWidth*(94), borderHeight*(55));
            canvas.drawTextOnPath("L",path,0,0,textPaint);

            // Smaller size for the word labels that span the 1 to 14 wide rectangles.
            ViewUtils.setScaledTextSize(height,6,100,textPaint);
            path.reset();
            path.moveTo(borderWidth, borderHeight * (76));
            path.lineTo(borderWidth * (14), borderHeight * (76));
            canvas.drawTextOnPath("CAPS",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(86), borderHeight*(76));
            path.lineTo(borderWidth*(99), borderHeight*(76));
            canvas.drawTextOnPath("DEL",path,0,0,textPaint);

            // Back to the single-character size for Z through M.
            ViewUtils.setScaledTextSize(height,10,100,textPaint);
            path.reset();
            path.moveTo(borderWidth*(16), borderHeight*(76));
            path.lineTo(borderWidth*(24), borderHeight*(76));
            canvas.drawTextOnPath("Z",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(26), borderHeight*(76));
            path.lineTo(borderWidth*(34), borderHeight*(76));
            canvas.drawTextOnPath("X",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(36), borderHeight*(76));
            path.lineTo(borderWidth*(44), borderHeight*(76));
            canvas.drawTextOnPath("C",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(46), borderHeight*(76));
            path.lineTo(borderWidth*(54), borderHeight*(76));
            canvas.drawTextOnPath("V",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(56), borderHeight*(76));
            path.lineTo(borderWidth*(64), borderHeight*(76));
            canvas.drawTextOnPath("B",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(66), borderHeight*(76));
            path.lineTo(borderWidth*(74), borderHeight*(76));
            canvas.drawTextOnPath("N",path,0,0,textPaint);

            path.reset();
            path.moveTo(borderWidth*(76), borderHeight*(76));
            path.lineTo(borderWidth*(84), borderHeight*(76));
            canvas.drawTextOnPath("M",path,0,0,textPaint);

            // Bottom-row words use the small size; the 36 to 74 segment centers SPACE at 55, over
            // the bar.
            ViewUtils.setScaledTextSize(height,6,100,textPaint);
            path.reset();
            path.moveTo(borderWidth, borderHeight * (97));
            path.lineTo(borderWidth * (14), borderHeight * (97));
            canvas.drawTextOnPath("DONE",path,0,0,textPaint);
            
            path.reset();
            path.moveTo(borderWidth*(36), borderHeight*(97));
            path.lineTo(borderWidth*(74), borderHeight*(97));
            canvas.drawTextOnPath("SPACE",path,0,0,textPaint);
            
            path.reset();
            path.moveTo(borderWidth*(86), borderHeight*(97));
            path.lineTo(borderWidth*(99), borderHeight*(97));
            canvas.drawTextOnPath("ENTER",path,0,0,textPaint);
            
            // Restored for the three single-character keys at x = 20, 30 and 80.
            ViewUtils.setScaledTextSize(height,10,100,textPaint);
            path.reset();
            path.moveTo(borderWidth*(16), borderHeight*(97));
            path.lineTo(borderWidth*(24), borderHeight*(97));
            canvas.drawTextOnPath("#",path,0,0,textPaint);
            
            path.reset();
            path.moveTo(borderWidth*(26), borderHeight*(97));
            path.lineTo(borderWidth*(34), borderHeight*(97));
            canvas.drawTextOnPath(",",path,0,0,textPaint);
            
            path.reset();
            path.moveTo(borderWidth*(76), borderHeight*(97));
            path.lineTo(borderWidth*(84), borderHeight*(97));
            canvas.drawTextOnPath(".",path,0,0,textPaint);
        }


        @Override
        public void setAlpha(int i) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Reported as opaque because draw fills the whole canvas with black before anything
            // else.
            return PixelFormat.OPAQUE;
        }

        @Override
        public boolean onLevelChange(int level) {
            // The drawing does not depend on the level; it only schedules a redraw, and returning
            // true reports that the appearance changed.
            invalidateSelf();
            return true;
        }

        @Override
        public void draw(Canvas canvas) {
            // The black fill comes first; everything after it is layered on top in call order.
            canvas.drawColor(Color.BLACK);
            Rect bounds = getBounds();
            width = bounds.width();
            height = bounds.height();
            // Both units are recomputed on every draw, so a bounds change takes effect on the next
            // frame with no extra call.
            borderWidth = width / 100;
            borderHeight = height / 102;

            paint.reset();
            paint.setAntiAlias(true);
            // A thin grid stroke, one tenth of a unit, tinted with colors[0], which is reread here
            // so setColor is picked up on the next draw.
            paint.setStrokeWidth(borderWidth/10);
            paint.setColor(Color.parseColor(colors[0]));
            paint.setStyle(Paint.Style.STROKE);

            paintFill.reset();
            paintFill.setAntiAlias(true);
            paintFill.setColor(Color.parseColor(colors[1]));

            // background grid, spaced by borderWidth in both directions
            path.reset();
            // Horizontal lines are spaced by borderWidth, not borderHeight, so the grid cells stay
            // square. With a 1000 px width the 40 lines reach y = 390 px.
            for (int i = 0; i < 40; i++) {
                path.reset();
                path.moveTo(0,i*borderWidth);
                path.lineTo(width,i*borderWidth);
                canvas.drawPath(path,paint);
            }
            // 60 vertical lines, the last at x = 59 units, so the grid covers only the left part
            // of the width.
            for (int i = 0; i < 60; i++) {
                path.reset();
                path.moveTo(i*borderWidth,0);
                path.lineTo(i*borderWidth,height);
                canvas.drawPath(path,paint);
            }



            // Each dot draws a _paintBlur disc of radius 1/4 unit, then a paintFill disc of twice
            // that radius on top; both positions use borderWidth, so the pattern keeps its
            // proportions whatever the aspect ratio.
            canvas.drawCircle(7*borderWidth,10*borderWidth,borderWidth/4,_paintBlur);
            canvas.drawCircle(7*borderWidth,10*borderWidth,borderWidth/2,paintFill);

            canvas.drawCircle(5*borderWidth,20*borderWidth,borderWidth/4,_paintBlur);
            canvas.drawCircle(5*borderWidth,20*borderWidth,borderWidth/2,paintFill);

            canvas.drawCircle(20*borderWidth,3*borderWidth,borderWidth/4,_paintBlur);
            canvas.drawCircle(20*borderWidth,3*borderWidth,borderWidth/2,paintFill);

            canvas.drawCircle(32*borderWidth,13*borderWidth,borderWidth/4,_paintBlur);
            canvas.drawCircle(32*borderWidth,13*borderWidth,borderWidth/2,paintFill);

            canvas.drawCircle(39*borderWidth,29*borderWidth,borderWidth/4,_paintBlur);
            canvas.drawCircle(39*borderWidth,29*borderWidth,borderWidth/2,paintFill);

            canvas.drawCircle(24*borderWidth,17*borderWidth,borderWidth/4,_paintBlur);
            canvas.drawCircle(24*borderWidth,17*borderWidth,borderWidth/2,paintFill);

            canvas.drawCircle(14*borderWidth,25*borderWidth,borderWidth/4,_paintBlur);
            canvas.drawCircle(14*borderWidth,25*borderWidth,borderWidth/2,paintFill);

            canvas.drawCircle(37*borderWidth,11*borderWidth,borderWidth/4,_paintBlur);
            canvas.drawCircle(37*borderWidth,11*borderWidth,borderWidth/2,paintFill);

            canvas.drawCircle(42*borderWidth,22*borderWidth,borderWidth/4,_paintBlur);
            canvas.drawCircle(42*borderWidth,22*borderWidth,borderWidth/2,paintFill);

            canvas.drawCircle(48*borderWidth,15*borderWidth,borderWidth/4,_paintBlur);
            canvas.drawCircle(48*borderWidth,15*borderWidth,borderWidth/2,paintFill);

            // The only dot with larger radii (1/2 and 3/4 unit).
            canvas.drawCircle(19*borderWidth,15*borderWidth,borderWidth/2,_paintBlur);
            canvas.drawCircle(19*borderWidth,15*borderWidth,borderWidth*3/4,paintFill);

            // The outline decorations use a stroke of 1/6 unit, set before the helper call so that
            // paint has it when the four shapes are stroked.
            paint.setStrokeWidth(borderWidth/6);
            // The helper receives "#35", themeColor and paint, and returns the PathBuilder for the
            // four decoration shapes, which are stroked with paint.
            PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"),themeColor,paint);
            pathBuilder.build(14*borderWidth,15*borderWidth,5*borderWidth,6);
            canvas.drawPath(pathBuilder.path,paint);

            pathBuilder.build(22*borderWidth,20*borderWidth,5*borderWidth,6);
            canvas.drawPath(pathBuilder.path,paint);

            pathBuilder.build(14*borderWidth,25*borderWidth,5*borderWidth,6);
            canvas.drawPath(pathBuilder.path,paint);

            pathBuilder.build(22*borderWidth,10*borderWidth,5*borderWidth,6);
            canvas.drawPath(pathBuilder.path,paint);

            // The keys are drawn after the background so they cover any grid lines and dots
            // beneath them.
            drawKeyDesign(canvas);

            // The labels come last so they are painted over the key fills.
            if(isLoadStaticData){
                getKeys(canvas);
            }

        }

        /**
         * Same setup as the no-arg constructor, plus the flag that makes draw call getKeys.
         */
        public CustomKeyboard29(boolean isLoadStaticData) {
            this.isLoadStaticData = isLoadStaticData;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            cornerPathEffect = new CornerPathEffect(10f);
            _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
            _paintBlur.setColor(Color.parseColor(colors[0]));
            _paintBlur.setStyle(Paint.Style.FILL);
            drawMyShape = new PathBuilder();
            paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
        }

    }
