/*
 * Tiles a rotated field of hatched triangle pairs in one translucent color over black. The
 * constructor fixes the tile size from the canvas width and picks colors; setBrightness replaces
 * colors and invalidates, and onDraw reads colors[0]. onDraw turns the whole canvas 30 degrees
 * about its center, then for each grid cell draws a large and a small triangle, each as three
 * sides of short parallel strokes. It reuses one Path and one Paint throughout, and every
 * canvas.save is matched by a restore so each rotation stays local to one side set or one pass.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;


import java.util.LinkedList;
import java.util.List;

public final class HexLinePattern extends ColorPickerBase {

    public String[] colors;
    public final Paint paint;
    public final int canvasWidth;
    public final int canvasHeight;
    public final float offsetX;
    public final float offsetY;
    public final float cellSize;
    public final String colorSuffix;

    public final Path path;
    public HexLinePattern(int canvasWidth, int canvasHeight, int primaryIndex, Context context, String colorSuffix) {
        super(context);

        this.colorSuffix = colorSuffix;
        // The custom color uses appendValueText with 10, the value getDefaultBrightness also
        // returns; an out-of-range palette index falls back to entry 0.
        if (primaryIndex == -1 && colorSuffix != null) {
            colors = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), colorSuffix)};

        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList == null || primaryIndex < 0 || primaryIndex >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(primaryIndex);
            }
        }
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;


        // The integer division happens before the float multiply: a width of 1080 gives strokeUnit
        // 27, cellSize 216, and offsets of -432 that shift every tile up and to the left.
        final int strokeUnit = canvasWidth / 40;

        path=new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        cellSize = strokeUnit * 8;

        offsetX = -cellSize * 2;
        offsetY = -cellSize * 2;


    }


    @Override
    public final void onColorChanged() {
    }

    @Override
    public final void setBrightness(int brightness) {

        colors = new String[]{"#"+LauncherHelper.percentToHexAlpha(brightness)+colorSuffix};
        invalidate();
    }


    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#3300ff00","#1A00ff00"});
        colorList.add(new String[]{"#26FFCD02","#000000"});
        colorList.add(new String[]{"#260BD318", "#000000"});
        colorList.add(new String[]{"#2687CEFA","#000000"});
        colorList.add(new String[]{"#26FF0000","#000000"});
        colorList.add(new String[]{"#26b3ffb3","#000000"});
        colorList.add(new String[]{"#26C86EDF","#000000"});
        colorList.add(new String[]{"#26808000","#000000"});
        colorList.add(new String[]{"#26F0A30A","#000000"});
        colorList.add(new String[]{"#26A04000","#000000"});
        colorList.add(new String[]{"#26CCCCCC","#000000"});
        colorList.add(new String[]{"#2676608A","#000000"});
        colorList.add(new String[]{"#2687794E","#000000"});
        colorList.add(new String[]{"#26D80073","#000000"});
        colorList.add(new String[]{"#266D8764","#000000"});
        colorList.add(new String[]{"#26825A2C","#000000"});
        colorList.add(new String[]{"#264d79ff","#000000"});
        colorList.add(new String[]{"#26ff6600","#000000"});
        colorList.add(new String[]{"#266A00FF","#000000"});
        colorList.add(new String[]{"#261BA1E2","#000000"});

        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Start time for the elapsed-milliseconds log written under the "wallpaperTime" tag at the
        // end of onDraw.
        long current=System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));

        final float angle=30;
        canvas.save();

        // The loops run past the visible bounds, with x starting at -5*cellSize and y reaching
        // width plus height, so the tiles still reach the corners after this turn about the
        // center.
        canvas.rotate(angle,canvasWidth/2f,canvasHeight/2f);
        // The column pitch is cellSize*1.732 plus a tenth of cellSize, and the row pitch is
        // 1.5*cellSize plus a tenth; with cellSize 216 these are about 395.7 and 345.6.
        for (float x = -5*cellSize; x <= canvasHeight; x += (cellSize / 10 + cellSize* 1.732) ) {
            for (float y = 0; y <= canvasWidth+canvasHeight ; y += (cellSize / 10 + cellSize * 3 / 2 )) {



                final float currentX=x+offsetX;
                final float currentY=y+offsetY;
                // Per-tile metrics derive from cellSize. With 216, unit 19.6 is the gap between
                // hatch lines, speed 11.4 is the added vertical shift for each next line, scale
                // 8.8 is the stroke width, and scale2 9.8 is the pivot shift between sides.
                final float unit = cellSize / 11;
                final float speed = cellSize / 19;
                final float scale = unit * 45 / 100;
                final float scale2 = unit / 2;
                paint.setStrokeWidth(scale);

                // large triangle: three hatched sides, each rotated by 120 degrees
                float i = 0f;
                // i is the horizontal offset of the current hatch line and angle1 its accumulated
                // vertical shift. The loop runs while i <= cellSize*0.866, which gives 10 lines
                // for any cellSize because 11*0.866 is about 9.5.
                float angle1 = 0f;
                final Path path2 =path;
                while (i<=cellSize* 1.732/2) {
                    // The first five lines, where i is below cellSize*0.433, start a full cellSize
                    // above currentY; the other five start only half that far above, which steps
                    // the side's outline.
                    if (i< (cellSize *1.732)/2/2){
                        path2.reset();
                        path2.moveTo(currentX-i, currentY - cellSize+angle1);
                        CanvasPathOps.lineToQuotientPlus(unit, 2, currentY+angle1, path2, currentX-i);
                        canvas.drawPath(path2, paint);
                    }
                    else {
                        path2.reset();
                        path2.moveTo(currentX-i, currentY - cellSize/2+angle1);
                        CanvasPathOps.lineToQuotientPlus(unit, 2, currentY+angle1, path2, currentX-i);
                        canvas.drawPath(path2, paint);
                    }
                    i += unit;
                    angle1 += speed;

                }

                float currentX1 = currentX + scale2;
                float currentY1 = currentY - scale2;


                // This save pairs with the restore after the third side. The two 120-degree turns
                // stack, each about a pivot moved scale2 right and up, so the third side ends up
                // turned 240 degrees in total.
                canvas.save();
                canvas.rotate(120, currentX1, currentY1);
                i = 0f;
                angle1 = 0f;
                while (i<=cellSize* 1.732/2) {
                    if (i< (cellSize *1.732)/2/2){
                        path2.reset();
                        path2.moveTo(currentX1-i, currentY1 - cellSize+angle1);
                        path2.lineTo(currentX1-i, currentY1+angle1-scale2);
                        canvas.drawPath(path2, paint);
                    }
                    else {
                        path2.reset();
                        path2.moveTo(currentX1-i, currentY1 - cellSize/2+angle1);
                        path2.lineTo(currentX1-i, currentY1+angle1-scale2);
                        canvas.drawPath(path2, paint);
                    }
                    i += unit;
                    angle1 += speed;
                }

                currentX1 = currentX1 + scale2;
                currentY1 = currentY1 - scale2;


                canvas.rotate(120, currentX1, currentY1);
                i = 0f;
                angle1 = 0f;
                while (i<=cellSize* 1.732/2) {
                    if (i< (cellSize *1.732)/2/2){
                        path2.reset();
                        path2.moveTo(currentX1-i, currentY1 - cellSize+angle1);
                        path2.lineTo(currentX1-i, currentY1+angle1-scale2);
                        canvas.drawPath(path2, paint);
                    }
                    else {
                        path2.reset();
                        path2.moveTo(currentX1-i, currentY1 - cellSize/2+angle1);
                        path2.lineTo(currentX1-i, currentY1+angle1-scale2);
                        canvas.drawPath(path2, paint);
                    }
                    i += unit;
                    angle1 += speed;
                }
                canvas.restore();

                // smaller triangle next to the large one
                float nextX = offsetX + cellSize + x - cellSize/13;
                float nextY = offsetY - cellSize / 2 - cellSize/22 + y;

                currentX1 = nextX;
                currentY1 = nextY;

                // With cellSize 216, scale3 is 102.6. unit2 and speed2 double the large triangle's
                // formulas, so each side has 5 lines (i up to about 88.9 in steps of 18.65), with
                // no half-length split.
                float scale3 =cellSize/2 - cellSize/40;

                final float unit2 = scale3 / 11*2;
                final float speed2 = scale3 / 19*2;
                final float scale4 = unit2 * 42 / 100;
                final float scale5 = unit2/ 2;

                paint.setStrokeWidth(scale4);
                i = 0f;
                angle1 = 0f;
                while (i<=scale3* 1.732/2) {

                    path2.reset();
                    path2.moveTo(currentX1-i, currentY1 - scale3+angle1);
                    CanvasPathOps.lineToQuotientPlus(unit2, 2, currentY1+angle1, path2, currentX1-i);
                    canvas.drawPath(path2, paint);

                    i += unit2;
                    angle1 += speed2;
                }


                currentX1 = currentX1 + scale5;
                currentY1 = currentY1 - scale5;


                // Uses the same stacked-rotation scheme as the large triangle, with pivots moved
                // by scale5 and undone by the matching restore.
                canvas.save();
                canvas.rotate(120,currentX1, currentY1);
                i = 0f;
                angle1 = 0f;
                while (i<=scale3* 1.732/2) {

                    path2.reset();
                    path2.moveTo(currentX1-i, currentY1 - scale3+angle1);
                    path2.lineTo(currentX1-i, currentY1+angle1-scale5);
                    canvas.drawPath(path2, paint);

                    i += unit2;
                    angle1 += speed2;
                }

                currentX1 = currentX1 + scale5;
                currentY1 = currentY1 - scale5;


                canvas.rotate(120, currentX1, currentY1);
                i = 0f;
                angle1 = 0f;
                while (i<=scale3* 1.732/2) {

                    path2.reset();
                    path2.moveTo(currentX1-i, currentY1 - scale3+angle1);
                    path2.lineTo(currentX1-i, currentY1+angle1-scale5);
                    canvas.drawPath(path2, paint);

                    i += unit2;
                    angle1 += speed2;
                }

                canvas.restore();


            }
        }
        // Undoes the 30-degree rotation set up by the outer save.
        canvas.restore();
        Log.d("wallpaperTime", HexLinePattern.class.getSimpleName() + "-" + (System.currentTimeMillis() - current));
    }
}
