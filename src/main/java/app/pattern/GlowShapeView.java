/*
 * Paints a glow-style abstract pattern on black, with every size derived from the width and height
 * passed in. The constructor fills colors from either a custom suffix or the built-in palette.
 * setBrightness replaces colors and calls invalidate, and onDraw parses colors on each pass, so
 * all three share that array. onDraw relies on layering order: thin hatch lines first, then
 * blurred black shapes that hide parts of them, then a translucent dimming circle, and last a
 * stroke with an outer blur.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

public final class GlowShapeView extends ColorPickerBase {


    public final float width ;
    public final float height ;
    public final float strokeUnit;

    public final BlurMaskFilter blurNormal;
    public final BlurMaskFilter blurOuter;

    public final Paint linePaint;
    public final Paint fillPaint;
    public final Path path;
    public String[] colors;
    public final float halfStrokeUnit;
    public final String colorSuffix;

    public GlowShapeView(Context context, float width, float height, int primaryIndex,String colorSuffix,boolean isSecond) {
        super(context);

        this.width = width;
        this.height = height;
        this.colorSuffix = colorSuffix;
        // Every drawing size scales from this unit; a width of 1080 gives 27, so halfStrokeUnit is
        // 13.5 and the blur radius is 54.
        strokeUnit = width / 40;


        halfStrokeUnit = strokeUnit / 2;

        // An index of -1 with a suffix selects a custom color pair. isSecond picks a fixed "#73"
        // prefix for the second entry; otherwise appendValueText builds it with 20, the value
        // getDefaultBrightness returns. Any other index uses the palette, and an out-of-range
        // index such as 25 falls back to entry 0.
        if (primaryIndex == -1 && colorSuffix != null) {
            if(isSecond)
                colors = new String[]{colorSuffix, ViewUtils.concat("#73", colorSuffix)};
            else
                colors = new String[]{colorSuffix, ViewUtils.appendValueText(20, new StringBuilder("#"), colorSuffix)};

        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList == null || primaryIndex < 0 || primaryIndex >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(primaryIndex);
            }
        }

        this.path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(2.2f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);

        blurNormal = new BlurMaskFilter(strokeUnit * 2, BlurMaskFilter.Blur.NORMAL);
        blurOuter = new BlurMaskFilter(strokeUnit * 2, BlurMaskFilter.Blur.OUTER);


    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public final void setBrightness(int brightness) {

        // colors[0] keeps the bare suffix and colors[1] is a full "#" string, the same layout the
        // constructor builds; invalidate makes onDraw repaint with it.
        colors = new String[]{colorSuffix, "#" + LauncherHelper.percentToHexAlpha(brightness) + colorSuffix};
        invalidate();
    }


    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();
        // Entries use the #AARRGGBB form that Color.parseColor reads, all with alpha 0x26, so the
        // pattern stays dim on black.
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});

        return colorList;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        canvas.drawColor(Color.BLACK);
        fillPaint.setMaskFilter(blurNormal);
        fillPaint.setColor(Color.parseColor(colors[1]));

        linePaint.setColor(Color.parseColor(colors[1]));
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(colors[1]));

        linePaint.setStrokeWidth(strokeUnit / 6);
        for (int i = 0; i < 25; i++) {
            canvas.drawLine(-halfStrokeUnit * i, height / 2 - halfStrokeUnit * (i * 2), width, height * 3 / 4 - halfStrokeUnit * (i * 2), linePaint);
        }


        // The NORMAL blur set earlier is still on fillPaint, so this black shape hides the
        // upper-left lines with soft edges. FILL must be set because fillPaint was left in STROKE.
        fillPaint.setColor(Color.BLACK);

        fillPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(-strokeUnit * 2, height / 2);
        path.lineTo(width * 90 / 100, height * 40 / 100);
        path.lineTo(width * 70 / 100, height / 6);
        path.lineTo(-strokeUnit * 2, height / 6);
        path.close();
        canvas.drawPath(path, fillPaint);

        for (int i = 0; i < 31; i++) {
            canvas.drawLine(-width / 8 + halfStrokeUnit * i, height + halfStrokeUnit * (2 * i), width * 95 / 100 + halfStrokeUnit * i, -height / 10 + halfStrokeUnit * i, linePaint);
        }
        fillPaint.setMaskFilter(blurNormal);
        path.reset();
        path.lineTo(ViewUtils.moveToScaledRatio(path, width / 16, height, width, 80, 100), height * 70 / 100);
        path.lineTo(width * 85 / 100, height * 75 / 100);
        path.lineTo(width * 90 / 100, height);
        path.close();
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(Color.parseColor("#66000000"));

        // This translucent black circle is centered beyond the right edge at 1.5 times the width,
        // with a radius of two thirds of the width. Only the area from about 0.83 of the width
        // rightward is dimmed, for example from x = 900 when the width is 1080.
        canvas.drawCircle(width * 3 / 2, height / 4, width * 2 / 3, fillPaint);
        ViewUtils.appendPaintColor(new StringBuilder("#"), colors[0], fillPaint);
        // The OUTER blur paints only the halo outside the stroked path, which is half a strokeUnit
        // wide.
        fillPaint.setMaskFilter(blurOuter);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(strokeUnit / 2);


        path.reset();
        path.moveTo(ViewUtils.mulDivAdd(strokeUnit, 3, 2, width / 4), height * 57 / 100 + strokeUnit / 2); //57%
        CanvasPathOps.lineToQuotientPlus(strokeUnit, 4, height * 45 / 100, path, width);
        canvas.drawPath(path, fillPaint);

    }
}
