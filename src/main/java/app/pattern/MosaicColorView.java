/*
 * Paints an abstract mosaic on a black background. Filled triangles and open polylines in
 * colors[0] run along the top edge and upper left, and a second set runs along the bottom edge and
 * lower right. Small dots in colors[1] are drawn last, many of them on polyline corners. Every
 * length comes from unitX and unitY, one eightieth of the width and height, multiplied in advance
 * into offset fields. The constructor fills colors from a custom colour or a twenty-entry palette;
 * setBrightness rebuilds both entries from value and customColor, then asks for a redraw.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;


public final class MosaicColorView extends ColorPickerBase {
    /**
     * Kept for setBrightness, which appends it after the digits ViewUtils.appendDifference writes.
     * It is stored even when a palette index is chosen.
     */
    public final String customColor;
    /**
     * onDraw reads index 0 for triangles and lines and index 1 for dots.
     */
    public String[] colors;
    public final float width;
    public final float height;
    /**
     * Float division, so there is no truncation: width 400 gives 5.0, and width 1080 gives 13.5.
     */
    public final float unitX;
    public final float centerX;
    public final float centerY;
    public final float unitY;
    /**
     * One Path is reused for every shape. Each shape calls reset first; without it the earlier
     * segments would be drawn again with each later shape.
     */
    public final Path path;
    public final Paint paint;
    public final RectF bounds;

    /**
     * xOffsetN is N * unitX, named by its factor. There is no xOffset1: unitX itself plays that
     * part. For width 400, xOffset13 is 65.0.
     */
    public final float xOffset2;
    public final float xOffset3;
    public final float xOffset4;
    public final float xOffset5;
    public final float xOffset6;
    public final float xOffset7;
    public final float xOffset8;
    public final float xOffset9;
    public final float xOffset10;
    public final float xOffset11;
    public final float xOffset12;
    public final float xOffset13;
    public final float xOffset14;
    public final float xOffset15;
    public final float xOffset16;
    public final float xOffset17;
    public final float xOffset18;
    public final float xOffset19;
    public final float xOffset20;

    /**
     * yOffsetN is N * unitY, with unitY standing in for factor 1. For height 400, yOffset20 is
     * 100.0, a quarter of the height.
     */
    public final float yOffset2;
    public final float yOffset3;
    public final float yOffset4;
    public final float yOffset5;
    public final float yOffset6;
    public final float yOffset7;
    public final float yOffset8;
    public final float yOffset9;
    public final float yOffset10;
    public final float yOffset11;
    public final float yOffset12;
    public final float yOffset13;
    public final float yOffset14;
    public final float yOffset15;
    public final float yOffset16;
    public final float yOffset17;
    public final float yOffset18;
    public final float yOffset19;
    public final float yOffset20;


    /**
     * Rewritten in onDraw before each group of dots, so between draws it holds the radius of the
     * last group.
     */
    public float circleRadius;
    public MosaicColorView(int width, int height, int colorIndex, Context context, String customColor) {
        super(context);
        this.customColor = customColor;

        // The custom branch runs only for index -1 with a non-null colour. Entry 0 comes from
        // appendValueText with 20 and the custom colour. Entry 1 comes from appendValueText with
        // 30 and the fixed hex digits ffffff, white in its colour part.
        if(colorIndex==-1&&customColor!=null){
            String color = "#";
            StringBuilder sb = new StringBuilder(color);
            String c1 = ViewUtils.appendValueText(20, sb, customColor);

            color = "#";
            sb = new StringBuilder(color);
            String c2 = ViewUtils.appendValueText(30, sb, "ffffff");

            this.colors =new String[]{
                    c1,
                    c2
            };

        }else {
            List<String[]> possibleColorList = getPossibleColorList();
            // Indexes outside 0 to 19 fall back to entry 0. Each palette entry holds a single
            // string.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }

        // Sizes are measured in 1/80 steps of the view's width and height.
        this.width = width;
        this.height = height;
        this.unitX = this.width / 80F;
        this.centerX = this.width / 2F;
        this.centerY = this.height / 2F;
        this.unitY = this.height / 80F;

        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bounds = new RectF();

        this.xOffset2 = unitX * 2F;
        this.xOffset3 = unitX * 3F;
        this.xOffset4 = unitX * 4F;
        this.xOffset5 = unitX * 5F;
        this.xOffset6 = unitX * 6F;
        this.xOffset7 = unitX * 7F;
        this.xOffset8 = unitX * 8F;
        this.xOffset9 = unitX * 9F;
        this.xOffset10 = unitX * 10F;
        this.xOffset11 = unitX * 11F;
        this.xOffset12 = unitX * 12F;
        this.xOffset13 = unitX * 13F;
        this.xOffset14 = unitX * 14F;
        this.xOffset15 = unitX * 15F;
        this.xOffset16 = unitX * 16F;
        this.xOffset17= unitX * 17F;
        this.xOffset18 = unitX * 18F;
        this.xOffset19 = unitX * 19F;
        this.xOffset20 = unitX * 20F;

        this.yOffset2 = unitY * 2F;
        this.yOffset3 = unitY * 3F;
        this.yOffset4 = unitY * 4F;
        this.yOffset5 = unitY * 5F;
        this.yOffset6 = unitY * 6F;
        this.yOffset7 = unitY * 7F;
        this.yOffset8 = unitY * 8F;
        this.yOffset9 = unitY * 9F;
        this.yOffset10 = unitY * 10F;
        this.yOffset11 = unitY * 11F;
        this.yOffset12 = unitY * 12F;
        this.yOffset13 = unitY * 13F;
        this.yOffset14 = unitY * 14F;
        this.yOffset15 = unitY * 15F;
        this.yOffset16 = unitY * 16F;
        this.yOffset17= unitY * 17F;
        this.yOffset18 = unitY * 18F;
        this.yOffset19 = unitY * 19F;
        this.yOffset20 = unitY * 20F;
    }

    @Override
    public final void onColorChanged() {

    }

    /**
     * 30 is the same value the constructor passes for the dot colour in the custom branch.
     */
    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    /**
     * List order is what colorIndex selects. All twenty strings share the same two digits after
     * '#', and only the last six differ.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2600FFFF"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26b3ffb3"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    public final void setBrightness(int value) {
        String color1 = "#";
        StringBuilder sb1 = new StringBuilder(color1);
        // The digits come from what appendDifference writes into sb1, called with value and 10.
        // customColor is then appended after them.
        ViewUtils.appendDifference(value, 10, sb1);
        sb1.append(customColor);
        String c1 = sb1.toString();
        String color = "#";
        StringBuilder sb = new StringBuilder(color);
        // Only the value passed varies; the colour digits of entry 1 stay ffffff.
        String c2 = ViewUtils.appendValueText(value, sb, "ffffff");
        this.colors = new String[]{
                c1,
                c2
        };
        // Requests a redraw so onDraw parses the new colours.
        invalidate();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black wipes the previous frame before any shape is painted.
        canvas.drawColor(0XFF000000);
        float radius;
        bounds.set(centerX - 40F * unitY, 0, centerX + 40F * unitY, height);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(unitX / 8);
        path.reset();
        // Each triangle is closed by a lineTo back to its start point, and FILL paints the
        // enclosed area. Some vertices lie outside the view, like -xOffset3 here, so that part of
        // the shape is cut off at the edge.
        path.moveTo(xOffset17, unitY);
        path.lineTo(xOffset18, yOffset8);
        path.lineTo(-xOffset3, yOffset9);
        path.lineTo(xOffset17, unitY);
        canvas.drawPath(path, paint);

        path.reset();
        // -yOffset5 puts this apex above the top edge.
        path.moveTo(centerX, -yOffset5);
        path.lineTo(centerX - xOffset3, yOffset7);
        path.lineTo(-unitX, yOffset2);
        path.lineTo(centerX, -yOffset5);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xOffset15, yOffset9);
        path.lineTo(xOffset14, yOffset13);
        path.lineTo(0, yOffset12);
        path.lineTo(xOffset15, yOffset9);
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(xOffset2, yOffset4);
        path.lineTo(xOffset4, yOffset16);
        path.lineTo(-xOffset8, yOffset6);
        path.lineTo(xOffset2, yOffset4);
        canvas.drawPath(path, paint);



        path.reset();
        path.moveTo(xOffset12, yOffset15);
        path.lineTo(xOffset10, yOffset20);
        path.lineTo(-xOffset4, yOffset19);
        path.lineTo(xOffset12, yOffset15);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - xOffset8, yOffset4);
        path.lineTo(centerX - unitX, yOffset11);
        path.lineTo(xOffset13, yOffset15);
        path.lineTo(centerX - xOffset8, yOffset4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX, yOffset4);
        // -unitY lifts this vertex just past the top edge.
        path.lineTo(centerX + xOffset20, -unitY);
        path.lineTo(centerX + xOffset19, yOffset5);
        path.lineTo(centerX, yOffset4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + xOffset10, 0);
        path.lineTo(width - xOffset17, 0);
        path.lineTo(centerX + xOffset12, yOffset7);
        path.lineTo(centerX + xOffset10, 0);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + xOffset16, yOffset2);
        path.lineTo(width - unitX, yOffset3);
        path.lineTo(width - xOffset18, -yOffset2);
        path.lineTo(centerX + xOffset16, yOffset2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xOffset20, yOffset17);
        path.lineTo(xOffset13, centerY - yOffset14);
        path.lineTo(-xOffset2, yOffset9);
        path.lineTo(xOffset20, yOffset17);
        canvas.drawPath(path, paint);



        // From here the shapes are open polylines with stroke width unitX / 4. They stay open
        // because no path returns to its first point.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unitX / 4);

        path.reset();
        path.moveTo(xOffset3, 0);
        path.lineTo(xOffset4, yOffset13);
        path.lineTo(0, yOffset10);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xOffset3, 0);
        path.lineTo(xOffset8, yOffset5);
        // Several corners here and in the following paths reappear as dot centres at the end of
        // onDraw, such as (centerX - xOffset7, yOffset15). Moving a corner leaves its dot behind.
        path.lineTo(centerX - xOffset7, yOffset15);
        path.lineTo(xOffset12, yOffset13);
        path.lineTo(centerX - xOffset15, 0);
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(xOffset8, 0);
        path.lineTo(centerX - xOffset3, yOffset9);
        path.lineTo(centerX + xOffset14, 0);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xOffset8, yOffset5);
        path.lineTo(0, yOffset8);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xOffset10, yOffset7);
        path.lineTo(xOffset15, centerY - yOffset18);
        path.lineTo(xOffset7, yOffset18);
        path.lineTo(xOffset20, yOffset18);
        // This end point is also where the next path starts, so the two segments meet in one
        // corner.
        path.lineTo(centerX - xOffset19, yOffset4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - xOffset19, yOffset4);
        path.lineTo(centerX, yOffset16);
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(centerX - xOffset3, yOffset9);
        path.lineTo(centerX - xOffset10, yOffset4);
        path.lineTo(centerX + xOffset12, yOffset10);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + xOffset5, 0);
        path.lineTo(centerX, yOffset12);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - xOffset5, 0);
        path.lineTo(centerX - xOffset2, yOffset9);
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(centerX + xOffset11, yOffset6);
        path.lineTo(centerX + xOffset7, -unitY);
        path.lineTo(width - xOffset7, yOffset4);
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(width - xOffset6, 0);
        path.lineTo(width - xOffset18, yOffset4);
        canvas.drawPath(path, paint);


        // This polyline is measured from centerY, not from the top, so it keeps to the upper half
        // while the view grows.
        path.reset();
        path.moveTo(0, yOffset18);
        path.lineTo(xOffset8, centerY - yOffset18);
        path.lineTo(xOffset10, centerY - yOffset10);
        path.lineTo(0, centerY - yOffset10);
        canvas.drawPath(path, paint);


        // Bottom group in colors[0]. Many of its triangles reflect the top ones through the
        // centre: (xOffset17, unitY) becomes (width - xOffset17, height - unitY).
        paint.setColor(Color.parseColor(colors[0]));

        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(width - xOffset17, height - unitY);
        path.lineTo(width - xOffset18, height - yOffset8);
        // width + xOffset3 lies past the right edge, matching -xOffset3 in the top triangle.
        path.lineTo(width + xOffset3, height - yOffset9);
        path.lineTo(width - xOffset17, height - unitY);
        canvas.drawPath(path, paint);

        path.reset();
        // height + yOffset5 puts the apex below the bottom edge, matching -yOffset5 at the top.
        path.moveTo(centerX, height + yOffset5);
        path.lineTo(centerX + xOffset3, height - yOffset7);
        path.lineTo(width + unitX, height - yOffset2);
        path.lineTo(centerX, height + yOffset5);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - xOffset15, height - yOffset9);
        path.lineTo(width - xOffset14, height - yOffset13);
        path.lineTo(width, height - yOffset12);
        path.lineTo(width - xOffset15, height - yOffset9);
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(width - xOffset2, height - yOffset4);
        path.lineTo(width - xOffset4, height - yOffset16);
        path.lineTo(width + xOffset8, height - yOffset6);
        path.lineTo(width - xOffset2, height - yOffset4);
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(width - xOffset12, height - yOffset15);
        path.lineTo(width - xOffset10, height - yOffset20);
        path.lineTo(xOffset4+width, height - yOffset19);
        path.lineTo(width - xOffset12, height - yOffset15);
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(centerX + xOffset8, height - yOffset4);
        path.lineTo(centerX + unitX, height - yOffset11);
        path.lineTo(width - xOffset13, height - yOffset15);
        path.lineTo(centerX + xOffset8, height - yOffset4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX, height - yOffset4);
        path.lineTo(centerX - xOffset20, height + unitY);
        path.lineTo(centerX - xOffset19, height - yOffset5);
        path.lineTo(centerX, height - yOffset4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - xOffset10, height);
        path.lineTo(xOffset17, height);
        path.lineTo(centerX - xOffset12, height - yOffset7);
        path.lineTo(centerX - xOffset10, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + xOffset16, height - yOffset2);
        path.lineTo(unitX, height - yOffset3);
        path.lineTo(xOffset18, height + yOffset2);
        path.lineTo(centerX - xOffset16, height - yOffset2);
        canvas.drawPath(path, paint);
        path.reset();
        // This triangle is placed relative to centerY instead of reflecting a top shape.
        path.moveTo(width - xOffset5, centerY + yOffset13);
        path.lineTo(width - xOffset7, centerY + yOffset19);
        path.lineTo(width + xOffset2, centerY + yOffset18);
        path.lineTo(width - xOffset5, centerY + yOffset13);
        canvas.drawPath(path, paint);


        // A second stroke phase; the width is set again to the same unitX / 4.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unitX / 4);

        path.reset();
        path.moveTo(width, centerY + yOffset10);
        path.lineTo(width - xOffset9, centerY + yOffset14);
        path.lineTo(width - xOffset7, height - yOffset10);
        path.lineTo(centerX + xOffset10, centerY + yOffset20);
        path.lineTo(centerX + xOffset12, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + xOffset10, centerY + yOffset20);
        path.lineTo(centerX + xOffset20, height - yOffset5);
        canvas.drawPath(path, paint);


        path.reset();
        // This path and the one at width, centerY + yOffset10 share the corner (width - xOffset9,
        // centerY + yOffset14), which gets a dot below.
        path.moveTo(width, centerY + yOffset13);
        path.lineTo(width - xOffset9, centerY + yOffset14);
        path.lineTo(width - unitX, height - yOffset18);
        path.lineTo(width - xOffset15, height - yOffset18);
        path.lineTo(width - xOffset18, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - xOffset9, centerY + yOffset14);
        path.lineTo(width, centerY + yOffset17);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - xOffset15, height - yOffset18);
        path.lineTo(width - xOffset7, height - yOffset10);
        path.lineTo(width - xOffset5, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width, height - yOffset13);
        path.lineTo(width - xOffset7, height - yOffset10);
        path.lineTo(width, height - yOffset8);
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(centerX - xOffset5, height);
        path.lineTo(centerX - xOffset2, height - yOffset13);
        path.lineTo(centerX + xOffset11, height - yOffset9);
        path.lineTo(width, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + xOffset11, height - yOffset9);
        path.lineTo(centerX - xOffset15, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - xOffset20, height - yOffset8);
        path.lineTo(centerX, height);
        canvas.drawPath(path, paint);

        // Dots use colors[1] and are drawn last so they sit on top of the line corners.
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL);

        // radius and circleRadius hold the same value. For height 400, unitY is 5.0, so these dots
        // get radius 2.5 and the smaller ones 5 / 3, about 1.67.
        radius = circleRadius = unitY / 2;

        canvas.drawCircle(centerX - xOffset7, yOffset15, radius, paint);
        canvas.drawCircle(centerX - xOffset19, yOffset4, circleRadius, paint);
        canvas.drawCircle(xOffset12, yOffset13, circleRadius, paint);
        canvas.drawCircle(xOffset15, centerY - yOffset18, circleRadius, paint);
        canvas.drawCircle(centerX - xOffset3, yOffset6, circleRadius, paint);
        canvas.drawCircle(width - xOffset18, yOffset4, circleRadius, paint);

        // Smaller dots, radius unitY / 3, for a second set of corners.
        radius = circleRadius = unitY / 3;
        canvas.drawCircle(xOffset4, yOffset13, circleRadius, paint);
        canvas.drawCircle(xOffset8, yOffset5, circleRadius, paint);
        canvas.drawCircle(centerX - xOffset3, yOffset9, circleRadius, paint);
        canvas.drawCircle(centerX + xOffset12, yOffset10, circleRadius, paint);
        canvas.drawCircle(centerX, yOffset12, circleRadius, paint);
        canvas.drawCircle(width - xOffset7, yOffset4, circleRadius, paint);
        canvas.drawCircle(xOffset10, centerY - yOffset10, circleRadius, paint);
        // Back to radius unitY / 2 for the dots on the lower-right polylines.
        radius = circleRadius = unitY / 2;
        canvas.drawCircle(width - xOffset9, centerY + yOffset14, radius, paint);
        canvas.drawCircle(width - unitX, height - yOffset18, circleRadius, paint);
        canvas.drawCircle(width - xOffset15, height - yOffset18, circleRadius, paint);
        canvas.drawCircle(width - xOffset7, height - yOffset10, circleRadius, paint);
        canvas.drawCircle(centerX - xOffset2, height - yOffset13, circleRadius, paint);

        radius = circleRadius = unitY / 3;
        canvas.drawCircle(centerX + xOffset10, centerY + yOffset20, radius, paint);
        canvas.drawCircle(centerX + xOffset11, height - yOffset9, circleRadius, paint);
        // The y adds unitX, so this dot moves with the width as well as the height.
        canvas.drawCircle(width - xOffset17, height - yOffset6 + unitX, circleRadius, paint);
        canvas.drawCircle(centerX - xOffset20, height - yOffset8, circleRadius, paint);
    }

}
