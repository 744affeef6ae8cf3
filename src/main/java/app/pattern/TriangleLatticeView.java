/*
 * Fills a black background with a lattice of line-drawn motifs, each a stack of chevrons, two
 * pairs of slanted strokes at the lowest chevron and a fan of vertical lines. onDraw steps through
 * columns and rows, and in each cell draws one upright motif and a second one rotated 180 degrees
 * about a shifted point. drawLoveShiny returns the offset of its lowest chevron, which drawCurve
 * needs, so those calls must run in that order. Every helper builds its shapes in the one shared
 * path field and resets it first. Only the first string of the chosen color entry is ever drawn.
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

public final class TriangleLatticeView extends ColorPickerBase {
    public final Path path;
    public final int width;
    public final int height;
    public final int unit;
    public final Paint paint;
    public final float size;
    public final float offset;

    public String[] colorPair;
    public final String colorSuffix;

    public TriangleLatticeView(int width, int height, int type, Context context, String oneColor) {
        super(context);
        this.colorSuffix = oneColor;
        // As with the spoke pattern, a type of -1 with a non-null oneColor gives a custom color;
        // any other type outside the preset range falls back to entry 0.
        if (type == -1 && oneColor != null) {
            colorPair = new String[]{ViewUtils.appendValueText(getDefaultBrightness(), new StringBuilder("#"), oneColor)};
        } else {

            List<String[]> patternColors = getPossibleColorList();
            if (patternColors != null && type >= 0 && type < patternColors.size()) {
                colorPair = patternColors.get(type);
            } else {
                colorPair = patternColors.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // With width 1080: unit 27, size 216 and offset -216 + 54 + 18 = -144, which places the
        // first column's motif centre 144 left of the view's edge.
        this.unit = width / 40;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = 8 * unit;
        this.offset = -size + size / 4F + size / 12;
    }

    @Override
    public void setBrightness(int brightness) {
        colorPair = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + colorSuffix};
        invalidate();
    }

    @Override
    public void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorPairList = new LinkedList<>();
        colorPairList.add(new String[]{"#3300ff00", "#1A00ff00"});
        colorPairList.add(new String[]{"#26FFCD02", "#000000"});
        colorPairList.add(new String[]{"#260BD318", "#000000"});
        colorPairList.add(new String[]{"#2687CEFA", "#000000"});
        colorPairList.add(new String[]{"#26FF0000", "#000000"});
        colorPairList.add(new String[]{"#26b3ffb3", "#000000"});
        colorPairList.add(new String[]{"#26C86EDF", "#000000"});
        colorPairList.add(new String[]{"#26808000", "#000000"});
        colorPairList.add(new String[]{"#26F0A30A", "#000000"});
        colorPairList.add(new String[]{"#26A04000", "#000000"});
        colorPairList.add(new String[]{"#26CCCCCC", "#000000"});
        colorPairList.add(new String[]{"#2676608A", "#000000"});
        colorPairList.add(new String[]{"#2687794E", "#000000"});
        colorPairList.add(new String[]{"#26D80073", "#000000"});
        colorPairList.add(new String[]{"#266D8764", "#000000"});
        colorPairList.add(new String[]{"#26825A2C", "#000000"});
        colorPairList.add(new String[]{"#264d79ff", "#000000"});
        colorPairList.add(new String[]{"#26ff6600", "#000000"});
        colorPairList.add(new String[]{"#266A00FF", "#000000"});
        colorPairList.add(new String[]{"#261BA1E2", "#000000"});
        return colorPairList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long start = System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);

        Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorPair[0]));

        float moveX = 0;
        // Columns continue until moveX passes width + 2 * size, so drawing runs past the right
        // edge. With size 216 the column step is 43.2 + 648 - 1 = 690.2, so a 1080 width gets
        // columns at 0, 690.2 and 1380.4 against a limit of 1512.
        while (moveX <= width + 2 * size) {
            float moveY = 0;

            // Rows step by 3 * size - size / 6 - size / 14, about 596.6 for size 216, and stop
            // once moveY passes the height.
            while (moveY <= this.height) {
                float x = offset + moveX, y = moveY;
                paint.setStrokeWidth(unit / 3F);
                float strokeWidth = size / 5;
                // strokeWidth is the gap between stacked chevrons, size / 5 = 43.2 for size 216.
                // The painted line is 20 percent of that gap, 8.64.
                paint.setStrokeWidth(strokeWidth * 20 / 100);

                float lastOffset = drawLoveShiny(paint, canvas, x, y, this.size, strokeWidth);
                drawCurve(paint, canvas, x, y, this.size, strokeWidth, lastOffset);
                drawVerticalLine(paint, canvas, x, y, this.size);

                // The second motif sits 0.4 * size short of two sizes to the right and size / 8
                // short of two sizes down, which is 345.6 and 405 for size 216. Save and restore
                // keep the 180-degree rotation about that point from carrying into the next cell.
                x += this.size * 2 - 1.6F * this.size / 2 / 2;
                y += this.size * 2 - this.size / 8;
                canvas.save();
                canvas.rotate(180, x, y);


                lastOffset = drawLoveShiny(paint, canvas, x, y, this.size, strokeWidth);
                drawCurve(paint, canvas, x, y, this.size, strokeWidth, lastOffset);
                drawVerticalLine(paint, canvas, x, y, this.size);
                canvas.restore();

                moveY += this.size * 3 - this.size / 6 - this.size / 14;
            }
            moveX += this.size / 5 + this.size * 3 - 1;
        }
        // The elapsed draw time in milliseconds is logged under the tag wallpaperTime on every
        // draw.
        long end = System.currentTimeMillis();
        Log.d("wallpaperTime", TriangleLatticeView.class.getSimpleName() + "-" + (end - start));
    }

    // Draws the stacked chevrons and returns the offset of the last one drawn.
    private float drawLoveShiny(Paint paint, Canvas canvas, float x, float y, float size, float strokeWidth) {
        // size / 10 is returned only if the loop never runs, which happens when size is not
        // positive. The loop ends only because the caller passes a positive strokeWidth of size /
        // 5.
        float lastOffset = size / 10F;
        // The loop variable shadows the offset field. Offsets step by strokeWidth from 0 toward
        // size, giving about five chevrons. Each arm drops size / 2 over halfWidth = 0.866 * size,
        // so it slopes at 30 degrees and is size long.
        for (float offset = 0; offset < size; offset += strokeWidth) {
            path.reset();
            float halfWidth = 1.732F * size / 2;
            if (offset == 0) {
                // the first chevron is pulled in slightly at both ends
                float inset = strokeWidth / 4;
                // With strokeWidth 43.2, each end of the first chevron moves 32.4 inward and 21.6
                // up.
                float sideY = y - size / 2 - strokeWidth / 2 + offset;
                path.moveTo(x - halfWidth + strokeWidth - inset, sideY);
                path.lineTo(x, y - size + offset);
                path.lineTo(x + halfWidth - strokeWidth + inset, sideY);
            } else {
                float sideY = y - size / 2 + offset;
                path.moveTo(x - halfWidth, sideY);
                path.lineTo(x, y - size + offset);
                path.lineTo(x + halfWidth, sideY);
            }
            canvas.drawPath(path, paint);
            lastOffset = offset;
        }
        return lastOffset;
    }

    // Draws the slanted strokes on both sides below the last chevron.
    private void drawCurve(Paint paint, Canvas canvas, float x, float y, float size, float strokeWidth, float lastOffset) {
        path.reset();
        // baseY is the side level of the lowest chevron. For strokeWidth 43.2, the right outer
        // stroke runs from (rightX - 3.6, baseY + 4.32) inward and down to (rightX - 67.5, baseY +
        // 64.8), and the left one mirrors it.
        float baseY = y - size / 2 + lastOffset;
        float startY = strokeWidth / 10 + baseY;
        float halfWidth = size * 1.732F / 2;
        float rightX = x + halfWidth;
        float tipInset = strokeWidth / 12;
        path.moveTo(rightX - tipInset, startY);
        float reach = strokeWidth * 2;
        float halfStroke = strokeWidth / 2;
        float rightEndX = rightX - reach + halfStroke;
        float endY = strokeWidth * 3 / 2 + baseY;
        float endInset = strokeWidth / 16;
        path.lineTo(rightEndX - endInset, endY);
        canvas.drawPath(path, paint);
        path.reset();
        float leftX = x - halfWidth;
        path.moveTo(leftX + tipInset, startY);
        float leftEndX = reach + leftX - halfStroke;
        path.lineTo(leftEndX + endInset, endY);
        canvas.drawPath(path, paint);

        // The inner pair starts about one strokeWidth inside each end and a third of a strokeWidth
        // above baseY. It ends a third below baseY at the outer strokes' end x, so it straddles
        // the chevron side level.
        path.reset();
        float third = strokeWidth / 3;
        float innerTopY = baseY - third;
        float innerInset = strokeWidth / 8;
        path.moveTo(rightX - strokeWidth + innerInset, innerTopY);
        float innerBottomY = baseY + third;
        path.lineTo(rightEndX, innerBottomY);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(leftX + strokeWidth - innerInset, innerTopY);
        path.lineTo(leftEndX, innerBottomY);
        canvas.drawPath(path, paint);
    }

    // Draws vertical lines mirrored around x, spreading further out with each step.
    private void drawVerticalLine(Paint paint, Canvas canvas, float x, float y, float size) {
        // With size 216: stepX = 2.16 + 36 = 38.16 and stepY = 24. The loop runs while offsetY <
        // 84, so offsets 0, 24, 48 and 72 give four passes.
        float stepX = size / 50F / 2 + size / 6;
        float stepY = size / 9;
        float offsetY = 0;
        float offsetX = 0;
        while (offsetY < size / 2 - stepY) {
            float firstTop = y - stepY * 2;
            float third = stepY / 3;
            float top = firstTop + third + offsetY;
            float lengthCut = stepY * 3;
            float firstBottom = size * 2 + y - lengthCut;
            float bottom = firstBottom + third + offsetY;
            path.reset();
            float lineX = x + offsetX;
            // At offsetY 0, offsetX is also 0, so a single centre line is drawn from y - 36 to y +
            // 374.4, since a mirrored copy would land on the same x. Later passes draw a pair at x
            // ± offsetX, from y - 40 + offsetY to y + 368 + offsetY.
            if (offsetY == 0) {
                path.moveTo(lineX, stepY / 2 + firstTop + offsetY);
                path.lineTo(lineX, lengthCut / 5 + firstBottom + offsetY);
            } else {
                path.moveTo(lineX, top);
                path.lineTo(lineX, bottom);
            }
            canvas.drawPath(path, paint);
            if (offsetY != 0) {
                path.reset();
                float mirroredX = x - offsetX;
                path.moveTo(mirroredX, top);
                path.lineTo(mirroredX, bottom);
                canvas.drawPath(path, paint);
            }
            offsetY += stepY;
            offsetX += stepX;
        }
        // The closing pair uses the offsets left after the loop, 152.64 across and 96 down for
        // size 216, and spans y + 108 to y + 456.
        path.reset();
        float lastTop = y + stepY - stepY / 2 + offsetY;
        float leftX = x - offsetX;
        path.moveTo(leftX, lastTop);
        float lastBottom = size * 2 + y - stepY * 3 + offsetY;
        path.lineTo(leftX, lastBottom);
        canvas.drawPath(path, paint);
        path.reset();
        float rightX = x + offsetX;
        path.moveTo(rightX, lastTop);
        path.lineTo(rightX, lastBottom);
        canvas.drawPath(path, paint);
    }
}
