/*
 * Draws a fixed decorative pattern in one palette color over a dark background: blurred star dots
 * joined by lines, a faint grid, a ring of wedges, three rings of dots, radial spokes capped by
 * rings, corner lines, and a diagonal shading overlay. The constructor picks the color and
 * precomputes sizes, the blur filters and the gradient. onDraw runs the whole sequence on every
 * frame. drawConstellation, drawSpoke and drawDot read and overwrite the shared fields radius,
 * orbit, angle, pointX, pointY and endX, so onDraw must set these right before each helper call.
 * setBrightness replaces the color and asks for a redraw.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;


public final class PatternView3 extends ColorPickerBase {
    public final Path path;
    /**
     * Five mask filters built once here and reused on every frame. They differ only in blur radius
     * (3 to 20) and style, and drawConstellation switches between them to give the stars different
     * glows.
     */
    public final BlurMaskFilter wideBlur;
    public final LinearGradient gradient;
    /**
     * pointX, pointY and endX are scratch coordinates written by the drawing helpers and loops.
     * Only the current statement reads them, so they carry no meaning between frames.
     */
    public float pointX;
    public float pointY;
    public final float centerY;
    public final BlurMaskFilter normalBlur;
    public final String colorHex;
    /**
     * Direction in degrees for drawSpoke and drawDot, set by onDraw before each call. Since screen
     * y grows downward, larger angles turn clockwise.
     */
    public float angle;
    /**
     * Dual use: the outer distance from the center for drawSpoke and drawDot, but also the dot
     * radius in onDraw's three dot rings.
     */
    public float orbit;
    public int width;
    public final float centerX;
    /**
     * Always holds exactly one color string, and every drawing step reads only colors[0].
     * Color.parseColor must accept it, or drawing throws.
     */
    public String[] colors;
    public final BlurMaskFilter solidBlur;
    public Paint shaderPaint;
    public float endX;
    public final BlurMaskFilter mediumBlur;
    public float radius;
    public final BlurMaskFilter tightBlur;
    public final int height;
    public final Paint paint;
    /**
     * Base stroke unit, found by integer division of the width by 35. For w = 700 it is 20, so the
     * stroke widths used are 20/3, 20/4, 20/7 and 20/10. For any w under 35 it is 0, so every
     * stroke becomes a zero width.
     */
    public final int strokeUnit;

    public PatternView3(Context ctx, int w, int h, int colorIndex, String colorHex, boolean hasAlpha) {
        super(ctx);
        System.currentTimeMillis();
        this.colorHex = colorHex;
        // The color comes from one of two places. An index of -1 with a non-null hex string builds
        // the color from colorHex. Any other index selects an entry from getPossibleColorList.
        if (colorIndex == -1 && colorHex != null) {
            // With hasAlpha the fixed prefix "#3D" is joined to colorHex. Otherwise ViewUtils
            // builds the string from "#", the value 10 and colorHex.
            if (hasAlpha) {
                colors = new String[] {
                    ViewUtils.concat("#3D", colorHex)
                };
            }
            else {
                colors = new String[] {
                    ViewUtils.appendValueText(10, new StringBuilder("#"), colorHex)
                };
            }
        }
        else {
            List<String[]> list = getPossibleColorList();
            // An index that is negative or past the end falls back to entry 0. For example, an
            // index of 25 with the 21 built-in entries gives the first entry.
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                colors = list.get(colorIndex);
            }
            else {
                colors = list.get(0);
            }
        }
        width = w;
        strokeUnit = w / 35;
        path = new Path();
        paint = new Paint(1);
        width = w;
        height = h;
        shaderPaint = new Paint(1);
        // The center point as floats, so odd sizes keep the half pixel. For example, w = 1081
        // gives 540.5.
        centerX = w / 2.0f;
        centerY = h / 2.0f;
        // The gradient runs diagonally from the top-right corner (w, 0) to the bottom-left corner
        // (0, h). It is translucent dark at the 10% and 100% stops and fully transparent (0) at
        // the midpoint. CLAMP repeats the edge colors beyond the first stop.
        gradient = new LinearGradient((float)w, 0.0f, 0.0f, (float)h, new int[] {
            Color.parseColor("#4D000000"),
            0,
            Color.parseColor("#4D000000")
        }, new float[] {
            0.1f,
            0.5f,
            1.0f
        }, Shader.TileMode.CLAMP);
        shaderPaint = new Paint(1);
        solidBlur = new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.SOLID);
        normalBlur = new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL);
        wideBlur = new BlurMaskFilter(20.0f, BlurMaskFilter.Blur.NORMAL);
        tightBlur = new BlurMaskFilter(3.0f, BlurMaskFilter.Blur.NORMAL);
        mediumBlur = new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int brightness) {
        // Rebuilds the single color as "#" followed by the alpha text from LauncherHelper and then
        // colorHex. This replaces any palette color chosen in the constructor, and invalidate()
        // schedules onDraw with the new color.
        colors = new String[] {
            "#" + LauncherHelper.percentToHexAlpha(brightness) + colorHex
        };
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    /**
     * Draws the star field. Positions are percentages of the view: x = width * p / 100 and y =
     * height * q / 100. For example, on a 1080 by 1920 view the star at (30, 85) lands at (324,
     * 1632). Stars come in three groups, each with its own mask filter, and lines then join them.
     */
    public final void drawConstellation(Canvas canvas) {
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        // Large stars use radius 3% of width, for example 32.4 px at width 1080. This also
        // overwrites the shared radius field.
        radius = width * 3 / 100.0f;
        paint.setStrokeWidth((float)strokeUnit / 7.0f);
        paint.setMaskFilter(normalBlur);
        canvas.drawCircle((float)width * 30.0f / 100.0f, (float)height * 85.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 33.0f / 100.0f, (float)height * 81.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 55.0f / 100.0f, (float)height * 75.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 96.0f / 100.0f, (float)height * 77.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 35.0f / 100.0f, (float)height * 5.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 15.0f / 100.0f, (float)height * 75.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 95.0f / 100.0f, (float)height * 60.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 5.0f / 100.0f, (float)height * 20.0f / 100.0f, radius, paint);
        radius = width * 2 / 100.0f;
        // SOLID blur keeps the disc opaque and adds a glow outside it, while the NORMAL filters
        // blur the whole shape.
        paint.setMaskFilter(solidBlur);
        canvas.drawCircle((float)width * 84.0f / 100.0f, (float)height * 19.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 81.0f / 100.0f, (float)height * 5.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 98.0f / 100.0f, (float)height * 30.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 30.0f / 100.0f, (float)height * 18.0f / 100.0f, radius, paint);
        paint.setColor(Color.parseColor(colors[0]));
        radius = width * 3 / 100.0f;
        paint.setMaskFilter(wideBlur);
        canvas.drawCircle((float)width * 65.0f / 100.0f, (float)height * 16.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 49.0f / 100.0f, (float)height * 18.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 35.0f / 100.0f, (float)height * 72.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 5.0f / 100.0f, (float)height * 60.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 56.0f / 100.0f, (float)height * 83.0f / 100.0f, radius, paint);
        canvas.drawCircle((float)width * 20.0f / 100.0f, (float)height * 25.0f / 100.0f, radius, paint);
        // The assignment inside the argument list shrinks radius to 2% for this call and for the
        // next circle.
        canvas.drawCircle((float)width * 56.0f / 100.0f, (float)height * 9.0f / 100.0f, radius = width * 2 / 100.0f, paint);
        canvas.drawCircle((float)width * 17.0f / 100.0f, (float)height * 85.0f / 100.0f, radius, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setMaskFilter(mediumBlur);
        // Each line endpoint repeats a star center from above, such as (30, 85) to (55, 75).
        // Endpoints at 0% or 100%, or at x = width, run off the edge. The paint keeps FILL style,
        // which drawLine ignores, and the line width is strokeUnit / 7.
        canvas.drawLine((float)width * 30.0f / 100.0f, (float)height * 85.0f / 100.0f, (float)width * 55.0f / 100.0f, (float)height * 75.0f / 100.0f, paint);
        paint.setMaskFilter(tightBlur);
        canvas.drawLine((float)width * 33.0f / 100.0f, (float)height * 81.0f / 100.0f, (float)width * 55.0f / 100.0f, (float)height * 75.0f / 100.0f, paint);
        canvas.drawLine((float)width * 33.0f / 100.0f, (float)height * 81.0f / 100.0f, (float)width * 30.0f / 100.0f, (float)height * 85.0f / 100.0f, paint);
        canvas.drawLine((float)width * 30.0f / 100.0f, (float)height * 85.0f / 100.0f, (float)width * 50.0f / 100.0f, (float)height * 100.0f / 100.0f, paint);
        canvas.drawLine((float)width * 30.0f / 100.0f, (float)height * 85.0f / 100.0f, (float)width * 5.0f / 100.0f, (float)height * 100.0f / 100.0f, paint);
        canvas.drawLine((float)width * 55.0f / 100.0f, (float)height * 75.0f / 100.0f, (float)width * 96.0f / 100.0f, (float)height * 77.0f / 100.0f, paint);
        canvas.drawLine((float)width * 81.0f / 100.0f, (float)height * 5.0f / 100.0f, (float)width * 84.0f / 100.0f, (float)height * 19.0f / 100.0f, paint);
        canvas.drawLine((float)width * 84.0f / 100.0f, (float)height * 19.0f / 100.0f, (float)width * 98.0f / 100.0f, (float)height * 30.0f / 100.0f, paint);
        canvas.drawLine((float)width * 81.0f / 100.0f, (float)height * 5.0f / 100.0f, (float)width * 98.0f / 100.0f, (float)height * 0.0f / 100.0f, paint);
        canvas.drawLine((float)width * 81.0f / 100.0f, (float)height * 5.0f / 100.0f, (float)width * 72.0f / 100.0f, (float)height * 0.0f / 100.0f, paint);
        canvas.drawLine((float)width * 81.0f / 100.0f, (float)height * 5.0f / 100.0f, width, (float)height * 9.0f / 100.0f, paint);
        canvas.drawLine((float)width * 84.0f / 100.0f, (float)height * 19.0f / 100.0f, width, (float)height * 12.0f / 100.0f, paint);
        canvas.drawLine((float)width * 84.0f / 100.0f, (float)height * 19.0f / 100.0f, width, (float)height * 25.0f / 100.0f, paint);
        canvas.drawLine((float)width * 81.0f / 100.0f, (float)height * 5.0f / 100.0f, (float)width * 65.0f / 100.0f, (float)height * 16.0f / 100.0f, paint);
        canvas.drawLine((float)width * 84.0f / 100.0f, (float)height * 19.0f / 100.0f, (float)width * 65.0f / 100.0f, (float)height * 16.0f / 100.0f, paint);
        canvas.drawLine((float)width * 35.0f / 100.0f, (float)height * 5.0f / 100.0f, (float)width * 65.0f / 100.0f, (float)height * 16.0f / 100.0f, paint);
        canvas.drawLine((float)width * 35.0f / 100.0f, (float)height * 5.0f / 100.0f, (float)width * 49.0f / 100.0f, (float)height * 18.0f / 100.0f, paint);
        canvas.drawLine((float)width * 35.0f / 100.0f, (float)height * 5.0f / 100.0f, (float)width * 56.0f / 100.0f, (float)height * 9.0f / 100.0f, paint);
        canvas.drawLine((float)width * 35.0f / 100.0f, (float)height * 5.0f / 100.0f, (float)width * 50.0f / 100.0f, (float)height * 0.0f / 100.0f, paint);
        canvas.drawLine((float)width * 35.0f / 100.0f, (float)height * 5.0f / 100.0f, (float)width * 25.0f / 100.0f, (float)height * 0.0f / 100.0f, paint);
        // reset() clears the mask filter and style, so the later drawing in onDraw is not blurred.
        // Color, anti-aliasing and stroke width are then put back.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth((float)strokeUnit / 7.0f);
    }

    // Draws a radial line at the current angle, from radius to orbit around the center.
    public final void drawSpoke(Canvas canvas) {
        // Draws a radial line along the current angle, from distance radius out to distance orbit.
        // It also leaves the line's start point in pointX and pointY and its end x in endX. For
        // example, with angle 0, centerX 540, radius 58.32 and orbit 410.4, the line runs from
        // (598.32, centerY) to (950.4, centerY).
        Paint paint = this.paint;
        paint.setStrokeWidth((float)strokeUnit / 4.0f);
        double d1 = centerX;
        double d2 = radius;
        pointX = (float)(d1 + Math.cos((angle * 3.141592653589793) / 180.0) * d2);
        pointY = (float)(d2 * Math.sin((angle * 3.141592653589793) / 180.0) + (double)centerY);
        endX = (float)(d1 + Math.cos((angle * 3.141592653589793) / 180.0) * (double)orbit);
        float f = (float)(Math.sin((angle * 3.141592653589793) / 180.0) * (double)orbit + (double)centerY);
        canvas.drawLine(pointX, pointY, endX, f, paint);
    }

    // Draws a ring at the current angle on the orbit distance around the center.
    public final void drawDot(Canvas canvas) {
        // Circle centered at distance orbit along angle. Its radius is reduced by strokeUnit / 6
        // so the stroke stays closer to the nominal radius. It is a ring only because onDraw sets
        // STROKE style before calling it.
        Paint paint = this.paint;
        paint.setStrokeWidth((float)strokeUnit / 3.0f);
        pointX = (float)(centerX + Math.cos((angle * 3.141592653589793) / 180.0) * (double)orbit);
        float y = (float)(Math.sin((angle * 3.141592653589793) / 180.0) * (double)orbit + (double)centerY);
        pointY = y;
        canvas.drawCircle(pointX, y, radius - (float)strokeUnit / 6.0f, paint);
    }

    @Override
    public int getDefaultBrightness() {
        // Fixed value handed to the base class. This class never reads it.
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // 21 entries, each a one-element array so it fits the colors field directly. Every string
        // has eight hex digits beginning with the same "#30" pair, so parseColor reads them as
        // ARGB with one shared alpha. The constructor indexes this list by colorIndex.
        LinkedList<String[]> out = new LinkedList<>();
        out.add(new String[] {
            "#30FFCD02"
        });
        out.add(new String[] {
            "#30FF0000"
        });
        out.add(new String[] {
            "#300BD318"
        });
        out.add(new String[] {
            "#3087CEFA"
        });
        out.add(new String[] {
            "#3001FDD7"
        });
        out.add(new String[] {
            "#30b3ffb3"
        });
        out.add(new String[] {
            "#30C86EDF"
        });
        out.add(new String[] {
            "#30808000"
        });
        out.add(new String[] {
            "#30F0A30A"
        });
        out.add(new String[] {
            "#30A04000"
        });
        out.add(new String[] {
            "#30CCCCCC"
        });
        out.add(new String[] {
            "#3076608A"
        });
        out.add(new String[] {
            "#3087794E"
        });
        out.add(new String[] {
            "#30D80073"
        });
        out.add(new String[] {
            "#306D8764"
        });
        out.add(new String[] {
            "#30825A2C"
        });
        out.add(new String[] {
            "#304d79ff"
        });
        out.add(new String[] {
            "#30ff6600"
        });
        out.add(new String[] {
            "#306A00FF"
        });
        out.add(new String[] {
            "#301BA1E2"
        });
        out.add(new String[] {
            "#304d94ff"
        });
        return out;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Painting order matters because each layer covers the last: background, stars, grid,
        // wedges, dot rings, hub and spokes, corner lines, then the gradient on top.
        super.onDraw(canvas);
        // -16777216 is the ARGB int 0xFF000000. It paints an opaque background first, so the
        // translucent palette colors blend over a known base.
        canvas.drawColor(-16777216);
        drawConstellation(canvas);
        Paint paint = this.paint;
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth((float)strokeUnit / 10.0f);
        int i;
        // i steps by 3 and is scaled as a percentage of width, so grid lines fall every 3% of
        // width. For example, at width 1080 the lines sit at 0, 32.4, 64.8 and so on.
        for(i = 0; i < width; i += 3) {
            canvas.drawLine((float)width * i / 100.0f, 0.0f, (float)width * i / 100.0f, height, paint);
        }
        for(i = 0; i < height; i += 3) {
            canvas.drawLine(0.0f, (float)width * i / 100.0f, width, (float)width * i / 100.0f, paint);
        }
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float)strokeUnit / 4.0f);
        // i takes 30 values (1, 13, ..., 349), and each value gives one closed quadrilateral. Two
        // inner corners sit at 20% of width, at angles i and i + 7.3 degrees. Two outer corners
        // sit at 25% of width, at i + 7.8 and i - 0.5, so each wedge widens outward. Every angle
        // is converted from degrees to radians before the ViewUtils call.
        for(i = 1; i < 360; i += 12) {
            radius = ((float)width * 20.0f / 100.0f);
            pointX = (float)ViewUtils.polarX((i * 3.141592653589793) / 180.0, radius, centerX);
            pointY = (float) ViewUtils.polarY((i * 3.141592653589793) / 180.0, radius, centerY);
            // The one Path field is reset on every pass, so each wedge starts empty and is stroked
            // before the next wedge reuses the Path.
            Path path = this.path;
            path.reset();
            path.moveTo(pointX, pointY);
            endX = (float)ViewUtils.polarX(((i + 7.3f) * 3.141592653589793) / 180.0, radius, centerX);
            float innerEndY = (float) ViewUtils.polarY(((i + 7.3f) * 3.141592653589793) / 180.0, radius, centerY);
            path.lineTo(endX, innerEndY);
            radius = width * 25 / 100.0f;
            pointX = (float)ViewUtils.polarX(((i + 7.3f + 0.5f) * 3.141592653589793) / 180.0, radius, centerX);
            pointY = (float) ViewUtils.polarY(((i + 7.3f + 0.5f) * 3.141592653589793) / 180.0, radius, centerY);
            path.lineTo(pointX, pointY);
            endX = (float)ViewUtils.polarX(((i - 0.5f) * 3.141592653589793) / 180.0, radius, centerX);
            float outerEndY = (float) ViewUtils.polarY(((i - 0.5f) * 3.141592653589793) / 180.0, radius, centerY);
            path.lineTo(endX, outerEndY);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Three rings of 24 dots each (0 to 345 degrees in steps of 15), at 28%, 32% and 35% of
        // width. Here orbit holds the dot radius, which shrinks outward: width/55, width/83,
        // width/115.
        radius = width * 28 / 100.0f;
        orbit = ((float)width * 1.0f / 55.0f);
        paint.setStyle(Paint.Style.FILL);
        for(i = 0; i < 360; i += 15) {
            pointX = (float)ViewUtils.polarX((i * 3.141592653589793) / 180.0, radius, centerX);
            // The local pointY shadows the field, so the qualified assignment below is what stores
            // it in the field.
            float pointY = (float) ViewUtils.polarY((i * 3.141592653589793) / 180.0, radius, centerY);
            PatternView3.this.pointY = pointY;
            canvas.drawCircle(pointX, pointY, orbit, paint);
        }
        radius = width * 32 / 100.0f;
        orbit = ((float)width * 1.0f / 83.0f);
        for(i = 0; i < 360; i += 15) {
            pointX = (float)ViewUtils.polarX((i * 3.141592653589793) / 180.0, radius, centerX);
            float pointY = (float) ViewUtils.polarY((i * 3.141592653589793) / 180.0, radius, centerY);
            PatternView3.this.pointY = pointY;
            canvas.drawCircle(pointX, pointY, orbit, paint);
        }
        radius = ((float)width * 35.0f / 100.0f);
        orbit = ((float)width * 1.0f / 115.0f);
        for(i = 0; i < 360; i += 15) {
            pointX = (float)ViewUtils.polarX((i * 3.141592653589793) / 180.0, radius, centerX);
            float pointY = (float) ViewUtils.polarY((i * 3.141592653589793) / 180.0, radius, centerY);
            PatternView3.this.pointY = pointY;
            canvas.drawCircle(pointX, pointY, orbit, paint);
        }
        paint.setColor(Color.parseColor(colors[0]));
        // A hub circle of radius 5%. Every spoke below starts at 5.4%, just outside the hub's
        // stroke.
        radius = width * 5 / 100.0f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float)strokeUnit / 3.0f);
        canvas.drawCircle(centerX, centerY, radius, paint);
        radius = ((float)width * 5.4f / 100.0f);
        // Each spoke-and-ring pair follows one rule: the ring's orbit minus its radius equals the
        // spoke's orbit, so the spoke ends at the ring's inner edge. Here the spoke reaches 38%,
        // and the ring at 42% with radius 4% has its inner edge at 38%.
        orbit = (float)width * 38 / 100.0f;
        // Spoke directions go up in steps of 20 degrees from 0 to 300, then one at 325. Each pair
        // sets angle once, and drawDot reuses it.
        angle = 0.0f;
        drawSpoke(canvas);
        radius = ((float)width * 4.0f / 100.0f);
        orbit = (float)width * 42 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 35 / 100.0f;
        angle = 20.0f;
        drawSpoke(canvas);
        radius = ((float)width * 3.0f / 100.0f);
        orbit = (float)width * 38 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 50 / 100.0f;
        angle = 40.0f;
        drawSpoke(canvas);
        radius = ((float)width * 2.0f / 100.0f);
        orbit = (float)width * 52 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 58 / 100.0f;
        angle = 60.0f;
        drawSpoke(canvas);
        radius = ((float)width * 4.0f / 100.0f);
        orbit = (float)width * 62 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 52 / 100.0f;
        angle = 80.0f;
        drawSpoke(canvas);
        radius = ((float)width * 3.0f / 100.0f);
        orbit = (float)width * 55 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 56 / 100.0f;
        angle = 100.0f;
        drawSpoke(canvas);
        radius = ((float)width * 4.0f / 100.0f);
        orbit = (float)width * 60 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 45 / 100.0f;
        angle = 120.0f;
        drawSpoke(canvas);
        radius = ((float)width * 3.0f / 100.0f);
        orbit = (float)width * 48 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 50 / 100.0f;
        angle = 140.0f;
        drawSpoke(canvas);
        radius = ((float)width * 2.0f / 100.0f);
        orbit = (float)width * 52 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 38 / 100.0f;
        angle = 160.0f;
        drawSpoke(canvas);
        radius = ((float)width * 2.0f / 100.0f);
        orbit = (float)width * 40 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 40 / 100.0f;
        angle = 180.0f;
        drawSpoke(canvas);
        radius = ((float)width * 3.0f / 100.0f);
        orbit = (float)width * 43 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 44 / 100.0f;
        angle = 200.0f;
        drawSpoke(canvas);
        radius = ((float)width * 4.0f / 100.0f);
        orbit = (float)width * 48 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 50 / 100.0f;
        angle = 220.0f;
        drawSpoke(canvas);
        radius = ((float)width * 3.0f / 100.0f);
        orbit = (float)width * 53 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 50 / 100.0f;
        angle = 220.0f;
        drawSpoke(canvas);
        radius = ((float)width * 3.0f / 100.0f);
        orbit = (float)width * 53 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 37 / 100.0f;
        angle = 240.0f;
        drawSpoke(canvas);
        radius = ((float)width * 3.0f / 100.0f);
        orbit = (float)width * 40 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 40 / 100.0f;
        angle = 260.0f;
        drawSpoke(canvas);
        radius = ((float)width * 3.0f / 100.0f);
        orbit = (float)width * 43 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 45 / 100.0f;
        angle = 280.0f;
        drawSpoke(canvas);
        radius = ((float)width * 3.0f / 100.0f);
        orbit = (float)width * 48 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 50 / 100.0f;
        angle = 300.0f;
        drawSpoke(canvas);
        radius = ((float)width * 3.0f / 100.0f);
        orbit = (float)width * 53 / 100.0f;
        drawDot(canvas);
        radius = ((float)width * 5.4f / 100.0f);
        orbit = (float)width * 40 / 100.0f;
        angle = 325.0f;
        drawSpoke(canvas);
        radius = ((float)width * 3.0f / 100.0f);
        orbit = (float)width * 43 / 100.0f;
        drawDot(canvas);
        // Five straight lines: three run down from the top edge and two run up from the bottom
        // edge. Each ends beside one of the small rings drawn next. For example, the line ending
        // at (13%, 10%) is near the ring centered at (14.5%, 11.5%).
        paint.setStrokeWidth((float)strokeUnit / 4.0f);
        canvas.drawLine((float)width * 2.0f / 100.0f, 0.0f, (float)width * 13.0f / 100.0f, (float)height * 10.0f / 100.0f, paint);
        canvas.drawLine((float)width * 6.0f / 100.0f, 0.0f, (float)width * 26.0f / 100.0f, (float)height * 12.0f / 100.0f, paint);
        canvas.drawLine((float)width * 10.0f / 100.0f, 0.0f, (float)width * 36.0f / 100.0f, (float)height * 12.0f / 100.0f, paint);
        canvas.drawLine((float)width * 90.0f / 100.0f, (float)height, (float)width * 75.0f / 100.0f, (float)height * 85.0f / 100.0f, paint);
        canvas.drawLine((float)width * 93.0f / 100.0f, (float)height, (float)width * 87.0f / 100.0f, (float)height * 78.0f / 100.0f, paint);
        radius = ((float)width * 3.0f / 100.0f);
        paint.setStrokeWidth((float)strokeUnit / 3.0f);
        // The ring radii are reduced by fractions of strokeUnit so the stroke stays inside the
        // nominal size. For example, width 1080 gives strokeUnit 30, and the first ring's radius
        // is 32.4 - 3.75 = 28.65.
        canvas.drawCircle((float)width * 14.5f / 100.0f, (float)height * 11.5f / 100.0f, radius - (float)strokeUnit / 8.0f, paint);
        canvas.drawCircle((float)width * 28.0f / 100.0f, (float)height * 13.3f / 100.0f, radius - (float)strokeUnit / 8.0f, paint);
        radius = ((float)width * 2.0f / 100.0f);
        canvas.drawCircle((float)width * 37.4f / 100.0f, (float)height * 12.7f / 100.0f, radius - (float)strokeUnit / 5.0f, paint);
        radius = ((float)width * 2.0f / 100.0f);
        canvas.drawCircle((float)width * 74.3f / 100.0f, (float)height * 84.0f / 100.0f, radius - (float)strokeUnit / 6.0f, paint);
        radius = ((float)width * 4.0f / 100.0f);
        canvas.drawCircle((float)width * 86.5f / 100.0f, (float)height * 75.9f / 100.0f, radius - (float)strokeUnit / 6.0f, paint);
        // The shading gradient is drawn last, with its own paint, over the full view. It darkens
        // the top-right and bottom-left corners above every earlier layer and leaves the middle
        // unchanged.
        Paint paint2 = shaderPaint;
        paint2.setStyle(Paint.Style.FILL);
        paint2.setShader(gradient);
        canvas.drawRect(0.0f, 0.0f, width, height, paint2);
    }
}
