/*
 * Draws a fixed pattern of rings, polyline traces, endpoint dots and fanned lines over a black
 * background, all in one color. The color comes either from a built-in palette or from a
 * brightness value plus a color suffix. The constructor takes the view size, derives one unit as a
 * hundredth of the width, and precomputes every offset as a multiple of that unit, so onDraw only
 * adds or subtracts offsets from the center. setBrightness replaces the color and calls
 * invalidate, which leads to a fresh onDraw. The Paint and Path fields are shared by every draw;
 * the path is reset before each group, and the paint's color, style and stroke width are set again
 * each frame.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import java.util.LinkedList;
import java.util.List;

public final class PatternView7 extends ColorPickerBase {
    /**
     * One hundredth of the width. Every size in the pattern, vertical ones included, is a multiple
     * of it, so the traces scale with width and only the fan lines depend on height.
     */
    public final float unit;
    public final float width;
    public final float height;

    /**
     * Only element 0 is read, by onDraw. It must be a string Color.parseColor accepts, or drawing
     * throws IllegalArgumentException.
     */
    public String[] colors;
    /**
     * Appended after the hex text from LauncherHelper.percentToHexAlpha in setBrightness, and kept
     * after construction so later brightness changes reuse it.
     */
    public final String colorSuffix;

    /**
     * Each offsetN holds N units, scaledUnit9 holds 9 and ringRadius45 holds 45. For a 1080-wide
     * view unit is 10.8, so offset2 is 21.6 and ringRadius45 is 486.
     */
    public final float offset2,offset24,offset27,offset36,offset7,offset15,offset11,scaledUnit9,offset20,offset30,offset14,offset32,offset28,offset5,offset25, offset17,offset3,offset8,offset16,offset23,offset29,offset6,offset19,offset39,offset18,offset12,offset31,offset26,offset22,offset33,offset13,offset21,offset34,offset37,offset4,ringRadius45;

    /**
     * Holds 46 units; together with the 50- and 48-unit rings drawn in onDraw it gives the
     * concentric circles.
     */
    public final float outerRadius;
    public final float centerX;
    public final float centerY;
    /**
     * Reused by every onDraw call, which sets its color, style and stroke width at the start, so
     * settings left by the previous frame do not matter.
     */
    public final Paint paint;
    /**
     * Reused across draws; onDraw resets it before each separately stroked group so earlier
     * segments are not stroked again.
     */
    public final Path path;

    @Override
    public final void setBrightness(int percent){
        colors=new String[]{"#"+ LauncherHelper.percentToHexAlpha(percent) +colorSuffix};
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {
        // Same value the constructor passes to ViewUtils.appendValueText when it builds the color
        // from colorSuffix.
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> linkedList = new LinkedList<>();
        linkedList.add(new String[]{"#2600FFFF"});
        linkedList.add(new String[]{"#26FF0000"});
        linkedList.add(new String[]{"#26FFCD02"});
        linkedList.add(new String[]{"#260BD318"});
        linkedList.add(new String[]{"#2687CEFA"});
        linkedList.add(new String[]{"#26b3ffb3"});
        linkedList.add(new String[]{"#26C86EDF"});
        linkedList.add(new String[]{"#26808000"});
        linkedList.add(new String[]{"#26F0A30A"});
        linkedList.add(new String[]{"#26A04000"});
        linkedList.add(new String[]{"#26CCCCCC"});
        linkedList.add(new String[]{"#2676608A"});
        linkedList.add(new String[]{"#2687794E"});
        linkedList.add(new String[]{"#26D80073"});
        linkedList.add(new String[]{"#266D8764"});
        linkedList.add(new String[]{"#26825A2C"});
        linkedList.add(new String[]{"#264d79ff"});
        linkedList.add(new String[]{"#26ff6600"});
        linkedList.add(new String[]{"#266A00FF"});
        linkedList.add(new String[]{"#261BA1E2"});
        return linkedList;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas black first, so each frame's pattern is painted over a uniform
        // background.
        canvas.drawColor(Color.BLACK);
        Paint paint = this.paint;
        paint.setColor(Color.parseColor(colors[0]));
        // Kept in a local so the stroke style can be restored after the filled dots further down.
        Paint.Style style = Paint.Style.STROKE;
        paint.setStyle(style);
        float strokeWidth=unit;
        paint.setStrokeWidth(strokeWidth);
        float centerX = this.centerX;
        float centerY = this.centerY;
        // Rings at 50, 48 and 46 units. centerX is 50 units, so the largest ring just touches the
        // left and right edges, e.g. radius 540 for a 1080-wide view.
        canvas.drawCircle(centerX, centerY, strokeWidth*50f, paint);
        canvas.drawCircle(centerX, centerY, strokeWidth*48f, paint);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);

        Path path = this.path;
        // Cleared because the path may still hold segments from the previous frame's fan lines.
        path.reset();

        // Each ViewUtils and CanvasPathOps call below receives path and returns a coordinate for a
        // later point. Java runs nested calls innermost first and arguments left to right, so
        // reordering them changes the order in which segments are added.
        path.moveTo(centerX -offset2, centerY -offset24);
        float topX = ViewUtils.lineToDiffAndAdd(centerY, offset27, path, centerX +strokeWidth, centerX, strokeWidth);
        path.lineTo(topX, centerY -offset36);
        CanvasPathOps.lineToMinusProduct(strokeWidth, 42f, centerY, path, centerX -offset7);
        path.lineTo(centerX -offset15, centerY -offset36);
        path.lineTo(centerX -offset15, centerY -offset27);
        path.lineTo(ViewUtils.lineToAndSubtract(centerY, offset24, path, centerX -offset11, centerX, offset11), centerY -offset15);
        float stepX = CanvasPathOps.lineToAndAdd(centerY, offset11, path, CanvasPathOps.lineToAndAdd(centerY, strokeWidth, path, centerX +scaledUnit9, centerX, scaledUnit9), centerX, offset2);
        float lowerStepX = CanvasPathOps.lineToAndAdd(centerY, offset20, path, stepX, centerX, offset2);
        path.lineTo(CanvasPathOps.lineToAndAdd(centerY, offset30, path, lowerStepX, centerX, scaledUnit9), centerY +offset36);
        path.lineTo(centerX +offset14, centerY +offset36);
        // Its result becomes the x of the next moveTo, which starts a new subpath in the same
        // Path.
        float startX = ViewUtils.drawPathAndDiff(canvas, path, paint, centerX, offset2);
        path.moveTo(startX, centerY -offset32);
        path.lineTo(centerX -offset2, centerY -offset28);
        path.lineTo(centerX -offset5, centerY -offset25);
        float branchX = ViewUtils.lineToDiffAndAdd(centerY, offset17, path, centerX -offset5, centerX, offset14);
        path.lineTo(branchX, centerY -offset3);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, paint, centerX, offset11), centerY -offset32);
        path.lineTo(centerX -offset11, centerY -offset28);
        path.lineTo(centerX -offset8, centerY -offset25);
        path.lineTo(centerX -offset8, centerY -offset16);
        path.lineTo(CanvasPathOps.lineToAndAdd(centerY, offset23, path, CanvasPathOps.lineToAndAdd(centerY, offset8, path, centerX +offset23, centerX, offset23), centerX, offset28), centerY +offset29);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, paint, centerX, offset11), centerY -offset11);
        path.lineTo(centerX +offset6, centerY +offset3);
        path.lineTo(centerX +offset6, strokeWidth * 10f + centerY);
        path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, offset19, path, centerX -strokeWidth, centerX, strokeWidth), centerY +offset28);
        path.moveTo(centerX, ViewUtils.drawPathAddSum(canvas, path, paint, centerY, offset32));
        path.lineTo(centerX +scaledUnit9, offset39 + centerY);
        path.lineTo(CanvasPathOps.lineToAndAdd(centerY, offset39, path, offset18 + centerX, centerX, offset20), centerY +offset36);
        path.moveTo(ViewUtils.drawPathAddSum(canvas, path, paint, centerX, offset20), centerY +offset17);
        path.lineTo(centerX +offset20, centerY +scaledUnit9);
        path.lineTo(CanvasPathOps.lineToAndAdd(centerY, offset12, path, CanvasPathOps.lineToAndAdd(centerY, offset3, path, centerX +offset12, centerX, offset12), centerX, offset7), centerY +offset18);
        // Strokes everything accumulated since the last reset; the reset that follows makes the
        // next group start empty.
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX +offset31, centerY +offset19);
        path.lineTo(centerX +offset26, centerY +offset22);
        path.lineTo(centerX +offset33, centerY +offset24);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, paint, centerX, offset2), centerY -offset20);
        path.lineTo(centerX -offset2, centerY -offset18);
        path.lineTo(ViewUtils.lineToDiffAndAdd(centerY, offset12, path, ViewUtils.lineToDiffAndAdd(centerY, offset12, path, centerX +offset6, centerX, offset12), centerX, offset25), centerY -offset22);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX +offset16, centerY -offset11);
        path.lineTo(centerX +offset23, centerY -offset17);
        path.lineTo(centerX +offset29, centerY -offset13);
        canvas.drawPath(path, paint);
        // A standalone vertical segment, drawn without the path; its two ends receive dots at the
        // matching coordinates below.
        canvas.drawLine(centerX +offset17, centerY -offset24, centerX +offset17, centerY -offset20, paint);
        path.reset();
        path.moveTo(centerX -offset13, centerY -offset14);
        path.lineTo(centerX -offset21, centerY -offset14);
        path.lineTo(centerX -offset34, centerY -offset22);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, paint, centerX, offset24), centerY -offset12);
        path.lineTo(centerX -offset31, centerY -offset17);
        path.lineTo(centerX -offset37, centerY -offset13);
        canvas.drawPath(path, paint);
        canvas.drawLine(centerX -offset27, centerY -offset25, centerX -offset27, centerY -offset21, paint);
        path.reset();
        path.moveTo(centerX -offset5, centerY -offset3);
        path.lineTo(ViewUtils.lineToAndSubtract(centerY, offset3, path, centerX -offset17, centerX, offset27), centerY +offset7);
        path.lineTo(centerX -offset33, centerY +offset7);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, paint, centerX, offset2), centerY);
        path.lineTo(centerX -offset15, centerY);
        path.lineTo(centerX -offset23, centerY +offset7);
        canvas.drawPath(path, paint);
        path.reset();
        // This start point and the later point at offset26 match dots drawn below, so moving
        // either point means moving its dot too.
        path.moveTo(centerX -offset30, centerY -strokeWidth);
        path.lineTo(centerX -offset28, centerY +offset4);
        path.lineTo(centerX -offset26, centerY -offset2);
        path.moveTo(ViewUtils.drawPathAddSum(canvas, path, paint, centerX, strokeWidth), centerY +offset2);
        path.lineTo(centerX +offset4, centerY +offset4);
        float lowerBranchX = CanvasPathOps.lineToAndSubtract(centerY, scaledUnit9, path, centerX +offset4, centerX, offset3);
        path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, offset18, path, lowerBranchX, centerX, offset3), centerY +offset23);
        canvas.drawPath(path, paint);
        // Dots at the ends of the traces
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX -offset3, centerY +offset23, strokeWidth, paint);
        canvas.drawCircle(centerX +strokeWidth, centerY +offset2, strokeWidth, paint);
        canvas.drawCircle(centerX -offset26, centerY -offset2, strokeWidth, paint);
        canvas.drawCircle(centerX -offset30, centerY -strokeWidth, strokeWidth, paint);
        canvas.drawCircle(centerX -offset23, centerY +offset7, strokeWidth, paint);
        canvas.drawCircle(centerX -offset2, centerY, strokeWidth, paint);
        canvas.drawCircle(centerX -offset5, centerY -offset3, strokeWidth, paint);
        canvas.drawCircle(centerX -offset33, centerY +offset7, strokeWidth, paint);
        canvas.drawCircle(centerX -offset37, centerY -offset13, strokeWidth, paint);
        canvas.drawCircle(centerX -offset24, centerY -offset12, strokeWidth, paint);
        canvas.drawCircle(centerX -offset34, centerY -offset22, strokeWidth, paint);
        canvas.drawCircle(centerX -offset13, centerY -offset14, strokeWidth, paint);
        canvas.drawCircle(centerX +offset17, centerY -offset24, strokeWidth, paint);
        canvas.drawCircle(centerX +offset17, centerY -offset20, strokeWidth, paint);
        canvas.drawCircle(centerX -offset27, centerY -offset25, strokeWidth, paint);
        canvas.drawCircle(centerX -offset27, centerY -offset21, strokeWidth, paint);
        canvas.drawCircle(centerX +offset16, centerY -offset11, strokeWidth, paint);
        canvas.drawCircle(centerX +offset29, centerY -offset13, strokeWidth, paint);
        canvas.drawCircle(centerX -offset2, centerY -offset20, strokeWidth, paint);
        canvas.drawCircle(centerX +offset25, centerY -offset22, strokeWidth, paint);
        canvas.drawCircle(centerX +offset33, centerY +offset24, strokeWidth, paint);
        canvas.drawCircle(centerX +offset31, centerY +offset19, strokeWidth, paint);
        canvas.drawCircle(centerX +offset20, centerY +offset17, strokeWidth, paint);
        canvas.drawCircle(centerX +offset7, centerY +offset18, strokeWidth, paint);
        canvas.drawCircle(centerX, centerY +offset32, strokeWidth, paint);
        canvas.drawCircle(centerX +offset20, centerY +offset36, strokeWidth, paint);
        canvas.drawCircle(centerX -offset11, centerY -offset32, strokeWidth, paint);
        canvas.drawCircle(centerX +offset28, centerY +offset29, strokeWidth, paint);
        canvas.drawCircle(centerX +offset14, centerY -offset3, strokeWidth, paint);
        canvas.drawCircle(centerX -offset2, centerY -offset32, strokeWidth, paint);
        canvas.drawCircle(centerX -offset2, centerY -offset24, strokeWidth, paint);
        canvas.drawCircle(centerX +offset14, centerY +offset36, strokeWidth, paint);
        // Restores the stroke style the dots switched away from. The halved width makes the fan
        // lines thinner than the traces.
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth/2f);
        // Fan lines from the top and bottom edges, outside the rings
        for (float lineY = centerY - ringRadius45; lineY >= 0.0f; lineY -= strokeWidth) {
            path.reset();
            path.moveTo(0.0f, lineY);
            path.lineTo(centerX, 0.0f);
            path.lineTo(width, lineY);
            canvas.drawPath(path, paint);
        }
        // Mirror of the upper loop: it starts 45 units below center and steps down until past
        // height, with the apex at the bottom center. For the same 1080 by 1920 view it starts at
        // 1446.
        for (float lineY = centerY + ringRadius45; lineY <= height; lineY += strokeWidth) {
            path.reset();
            path.moveTo(0.0f, lineY);
            path.lineTo(centerX, height);
            path.lineTo(width, lineY);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * mode is taken as the width and init as the height. The width must be above zero, since the
     * fan loops in onDraw step by unit.
     */
    public PatternView7(int mode, int init, int index, Context context, String colorSuffix) {
        super(context);
        // Stored before the color branch because setBrightness later rebuilds the color from it.
        this.colorSuffix=colorSuffix;
        // The palette is used unless index is -1 and a suffix is given. An index outside the list
        // falls back to entry 0, so index 25 of 20 entries yields the first color.
        if (index!=-1||colorSuffix==null) {
            List<String[]> list = getPossibleColorList();
            if (list != null && index >= 0 && index < list.size()) {
                this.colors= list.get(index);
            } else {
                this.colors = list.get(0);
            }
        }else {
            // With index -1 and a suffix, the color text is built by ViewUtils.appendValueText
            // from "#", the value 20 and the suffix.
            this.colors=new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), colorSuffix)};
        }
        this.width = mode;
        this.height = init;
        // Unit, centerX and every offset derive from width alone; centerY is the only derived
        // value taken from height.
        this.unit = this.width / 100f;
        this.centerX = this.width / 2f;
        this.centerY = this.height / 2f;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.outerRadius= unit * 46f;
        this.offset2= unit *2f;
        this.offset24= unit *24f;
        this.offset27= unit *27f;
        this.offset36= unit *36f;
        this.offset7= unit *7f;
        this.offset15= unit *15f;
        this.offset11= unit *11f;
        this.scaledUnit9= unit *9f;
        this.offset20= unit *20f;
        this.offset30= unit *30f;
        this.offset14= unit *14f;
        this.offset32= unit *32f;
        this.offset28= unit *28f;
        this.offset5= unit *5f;
        this.offset25= unit *25f;
        this.offset17= unit *17f;
        this.offset3= unit *3f;
        this.offset8= unit *8f;
        this.offset16= unit *16f;
        this.offset23= unit *23f;
        this.offset29= unit *29f;
        this.offset6= unit *6f;
        this.offset19= unit *19f;
        this.offset39= unit *39f;
        this.offset18= unit *18f;
        this.offset12= unit *12f;
        this.offset31= unit *31f;
        this.offset26= unit *26f;
        this.offset22= unit *22f;
        this.offset33= unit *33f;
        this.offset13= unit *13f;
        this.offset21= unit *21f;
        this.offset34= unit *34f;
        this.offset37= unit *37f;
        this.offset4= unit *4f;
        this.ringRadius45 = unit * 45f ;
    }

}
