/*
 * Animated view that paints a black background, a new scatter of small dots on every draw, and
 * five glowing spots that swell and shrink. Each onDraw call moves five counters by one step. A
 * counter climbs to half of width/40, then falls back to its own floor, and at that point its spot
 * jumps to a random place. drawGlowSpot turns a counter into a solid core circle plus a blurred
 * cross. The three-entry palette, chosen at construction or rebuilt by setBrightness, supplies the
 * dot, core and glow colours.
 */
package app.pattern;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

@SuppressLint("ViewConstructor")
public final class BubbleWallpaperView extends ColorPickerBase {

    public final int width;
    public final int height;

    public final Paint paint;
    public final Random random;
    /**
     * Centres of the five spots in view pixels. They start at zero, so a spot sits at the top-left
     * corner until its first jump. Each pair gets new random values inside the view when its timer
     * reaches its floor while shrinking.
     */
    public int spot1X;
    public int spot1Y;
    public int spot2X;
    public int spot2Y;
    public int spot3X;
    public int spot3Y;
    public int spot4X;
    public int spot4Y;
    public int spot5X;
    public int spot5Y;
    /**
     * Per-spot radius counters, stepped once per onDraw call. The different starting values put
     * the spots out of phase, so they do not swell together. A value of zero or less gives a
     * circle radius that Canvas.drawCircle does not draw.
     */
    public int timer1 = 0;
    public int timer2 = -4;
    public int timer3 = -2;
    public int timer4 = -6;
    public int timer5 = -8;
    /**
     * Colour strings for Color.parseColor: index 0 colours the blurred cross, 1 the spot core, and
     * 2 the scattered dots.
     */
    public String[] palette;
    public final String colorSeed;
    /**
     * True while the matching timer counts down, false while it counts up.
     */
    public Boolean grow1 = false;
    public Boolean grow2 = false;
    public Boolean grow3 = false;
    public Boolean grow4 = false;
    public Boolean grow5 = false;

    public BubbleWallpaperView(Context context, int width, int height, int predefinedColor, String colorSeed,
                               boolean secondColor) {
        super(context);
        Path path1 = new Path();
        Path path2 = new Path();
        Path path3 = new Path();
        Path path4 = new Path();
        Path path5 = new Path();
        Path path6 = new Path();
        this.colorSeed = colorSeed;

        // A custom colour is used only when no preset index is given (-1) and a seed is present.
        // Any other input picks from the preset list.
        if (predefinedColor == -1 && colorSeed != null) {
            palette = new String[3];
            palette[0] = ViewUtils.appendValueText(20, new StringBuilder("#"), colorSeed);
            // The middle entry is the seed with just a leading '#', so colorSeed has to be hex
            // colour digits that Color.parseColor accepts.
            palette[1] = "#" + colorSeed;
            palette[2] = ViewUtils.appendValueText(50, new StringBuilder("#"), colorSeed);

            // secondColor overwrites all three entries with fixed two-digit alpha prefixes in
            // front of the same seed. The appendValueText results above are then replaced.
            if (secondColor) {
                palette[0] = "#73" + colorSeed;
                palette[1] = "#40" + colorSeed;
                palette[2] = "#BF" + colorSeed;
            }
        } else {
            List<String[]> colorList = getPossibleColorList();

            // An index outside the list falls back to the first preset. For example,
            // predefinedColor 25 with 20 presets selects index 0. The case -1 with a null seed
            // also arrives here and takes index 0.
            if (colorList != null && predefinedColor >= 0 && predefinedColor < colorList.size())
                palette = colorList.get(predefinedColor);
            else
                palette = colorList.get(0);
        }

        this.width = width;
        this.height = height;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        random = new Random();
        // The paths below are built but never drawn.
        int size = width / 4;
        int stroke = width / 40;
        int length = width / 2 + width;
        int midy = height / 4 + height;
        // For example, with width 1080 and height 1920: size is 270, stroke 27, length 1620, midy
        // 2400 and x 2484. path1 then runs from (2484, -624) to (324, 1536). Each later path
        // starts size pixels higher and ends size pixels further left.
        int x = length + stroke * 32;
        path1.moveTo(x, midy - (size * 8 + stroke * 32));
        path1.lineTo(length - (size * 8) + stroke * 32, midy - stroke * 32);
        path2.moveTo(x, midy - (size * 9 + stroke * 32));
        path2.lineTo(length - (size * 9) + stroke * 32, midy - stroke * 32);
        path3.moveTo(x, midy - (size * 10 + stroke * 32));
        path3.lineTo(length - (size * 10) + stroke * 32, midy - stroke * 32);
        path4.moveTo(x, midy - (size * 11 + stroke * 32));
        path4.lineTo(length - (size * 11) + stroke * 32, midy - stroke * 32);
        path5.moveTo(x, midy - (size * 12 + stroke * 32));
        path5.lineTo(length - (size * 12) + stroke * 32, midy - stroke * 32);
        path6.moveTo(x, midy - (size * 13 + stroke * 32));
        path6.lineTo(length - (size * 13) + stroke * 32, midy - stroke * 32);
    }

    /**
     * Draws one animation frame: random dots first, then each spot timer is advanced, then all
     * five spots are drawn.
     */
    private void setWallPaper19(Canvas c) {
        // Dot count and radius scale with width. At width 1080 this gives 360 dots of radius 5,
        // placed again on every frame. Below 200 px width the radius becomes 0.
        int dots = width / 3;
        int sz_dots = width / 200;
        int stroke = width / 40;
        // soff is the peak spot radius. At width 1080, stroke is 27 and soff is 13.
        int soff = stroke / 2;
        // drawGlowSpot leaves a blur mask filter on the shared paint, so it is cleared here.
        // Otherwise the dots would be drawn blurred.
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(palette[2]));

        for (int i = 0; i < dots; i++) {
            c.drawCircle(random.nextInt(width), random.nextInt(height), sz_dots, paint);
        }

        // The paint.reset() in the first drawGlowSpot call replaces these settings before anything
        // is drawn with them.
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStrokeWidth(stroke / 2.0F);

        // Trace for spot 1 at width 1080: timer1 counts 1 to 13 on successive frames and flips to
        // shrinking at 13. It then counts back to 0, gets a new random centre and starts growing
        // again, a cycle of 26 frames.
        if (!grow1) {
            timer1++;
            if (timer1 >= soff) {
                grow1 = true;
            }
        } else {
            timer1--;
            if (timer1 <= 0) {
                grow1 = false;
                spot1X = random.nextInt(width);
                spot1Y = random.nextInt(height);
            }
        }

        if (!grow2) {
            timer2++;
            if (timer2 >= soff) {
                grow2 = true;
            }
        } else {
            timer2--;
            // Each later spot shrinks to a different floor (-2, -5, -6, -8). For example, spot 2
            // spans -2 to 13, a 30-frame cycle. Because the cycle lengths differ, the spots keep
            // changing their phase relative to each other.
            if (timer2 <= -2) {
                grow2 = false;
                spot2X = random.nextInt(width);
                spot2Y = random.nextInt(height);
            }
        }

        if (!grow3) {
            timer3++;
            if (timer3 >= soff) {
                grow3 = true;
            }
        } else {
            timer3--;
            if (timer3 <= -5) {
                grow3 = false;
                spot3X = random.nextInt(width);
                spot3Y = random.nextInt(height);
            }
        }

        if (!grow4) {
            timer4++;
            if (timer4 >= soff) {
                grow4 = true;
            }
        } else {
            timer4--;
            if (timer4 <= -6) {
                grow4 = false;
                spot4X = random.nextInt(width);
                spot4Y = random.nextInt(height);
            }
        }

        if (!grow5) {
            timer5++;
            if (timer5 >= soff) {
                grow5 = true;
            }
        } else {
            timer5--;
            if (timer5 <= -8) {
                grow5 = false;
                spot5X = random.nextInt(width);
                spot5Y = random.nextInt(height);
            }
        }

        // Drawn only after all five timers have been stepped, so each frame shows the new radii.
        drawGlowSpot(spot1X, spot1Y, timer1, stroke, c, paint);
        drawGlowSpot(spot2X, spot2Y, timer2, stroke, c, paint);
        drawGlowSpot(spot3X, spot3Y, timer3, stroke, c, paint);
        drawGlowSpot(spot4X, spot4Y, timer4, stroke, c, paint);
        drawGlowSpot(spot5X, spot5Y, timer5, stroke, c, paint);
    }

    /**
     * Rebuilds the palette from colorSeed alone, which replaces any preset chosen in the
     * constructor. invalidate() then requests a redraw with the new colours. palette[1] stays the
     * plain seed, and only entries 0 and 2 depend on brightness.
     */
    @Override
    public final void setBrightness(int brightness) {
        palette = new String[3];
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(brightness, 30, builder);
        palette[0] = builder.append(colorSeed).toString();
        palette[1] = "#" + colorSeed;
        palette[2] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), colorSeed);

        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    /**
     * Draws one spot: a filled core of radius growth in palette[1], then two crossing blurred
     * strokes in palette[0]. reset() is needed because the caller's paint still holds the dot
     * settings or the previous spot's blur.
     */
    public final void drawGlowSpot(int x, int y, int growth, int stroke, Canvas c, Paint paint) {
        // The cross arms reach two pixels past the core radius, and the stroke is eight times that
        // reach. For growth 13, the arms span x-15 to x+15 with a width of 120, and the blur
        // softens them into a glow.
        int glow = growth + 2;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke / 2.0F);
        paint.setColor(Color.parseColor(palette[1]));
        c.drawCircle(x, y, growth, paint);
        paint.setColor(Color.parseColor(palette[0]));
        // A new filter is created for every spot on every frame. Its radius of 30 px does not
        // scale with the view size.
        BlurMaskFilter blurfast = new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL);
        paint.setStrokeWidth(glow * 8);
        paint.setMaskFilter(blurfast);
        c.drawLine(x - glow, y, x + glow, y, paint);
        c.drawLine(x, y - glow, x, y + glow, paint);
        paint.setStrokeWidth(stroke / 3.0F);
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the 50 passed to appendValueText for palette[2] in the constructor's
        // custom-colour branch.
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2687CEFA", "#87CEFA", "#7387CEFA"}); //light skyblue
        list.add(new String[]{"#26FFCD02", "#FFCD02", "#73FFCD02"});
        list.add(new String[]{"#260BD318", "#0BD318", "#730BD318"}); //elf green
        list.add(new String[]{"#26FF0000", "#FF0000", "#73FF0000"}); //scarlet red
        list.add(new String[]{"#2601FDD7", "#01FDD7", "#7301FDD7"}); //aquamarine
        list.add(new String[]{"#26FF2D55", "#FF2D55", "#73FF2D55"}); //fuchsia-madder-lake-crimson
        list.add(new String[]{"#26C86EDF", "#C86EDF", "#73C86EDF"}); //medium orchid
        list.add(new String[]{"#26808000", "#808000", "#73808000"});//olive
        list.add(new String[]{"#26F0A30A", "#F0A30A", "#73F0A30A"});//Cobalt yellow
        list.add(new String[]{"#26A04000", "#A04000", "#73A04000"});//mars brown-golden brown
        list.add(new String[]{"#26CCCCCC", "#CCCCCC", "#73CCCCCC"});//silver
        list.add(new String[]{"#2676608A", "#76608A", "#7376608A"});//purple mountain
        list.add(new String[]{"#2687794E", "#87794E", "#7387794E"});//beaver
        list.add(new String[]{"#26D80073", "#D80073", "#73D80073"});//crimson
        list.add(new String[]{"#266D8764", "#6D8764", "#736D8764"});//castleton green-willow green
        list.add(new String[]{"#26825A2C", "#825A2C", "#73825A2C"});//mars brown
        list.add(new String[]{"#264d79ff", "#4d79ff", "#734d79ff"});//royal blue
        list.add(new String[]{"#26ff6600", "#ff6600", "#73ff6600"});//safety orange
        list.add(new String[]{"#266A00FF", "#6A00FF", "#736A00FF"});//purple blue
        list.add(new String[]{"#261BA1E2", "#1BA1E2", "#731BA1E2"});  //cyan
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        setWallPaper19(canvas);
    }
}
