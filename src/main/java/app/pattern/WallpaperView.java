/*
 * Paints a wallpaper on a black canvas in three layers. First come random dots and twenty
 * star-shaped tree polygons, then one blurred closed outline traced through two sweeps of
 * angle-based points, then three sharp black stepped silhouettes on a grid of width/40 by
 * height/100 units. The two-entry colors array supplies the trees (index 0) and the dots and
 * outline fill (index 1). The shared Path and the dotPaint and fillPaint objects are reused and
 * reconfigured on every draw. Positions come from Random, so each redraw scatters dots and trees
 * differently.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.util.ViewUtils;

public final class WallpaperView extends ColorPickerBase {
    public final CornerPathEffect cornerSmall;
    public final CornerPathEffect cornerPath;
    public final Paint fillPaint;
    public final Paint outlinePaint;
    public final BlurMaskFilter blurMask;
    public final Paint dotPaint;
    public final Random random;
    public final Path path;
    public final String colorSuffix;
    public final int height;
    public final int width;
    public final int unitX, unitY;
    public float centerX;
    public float baseY;
    public float step;
    public final float dotRadius;
    public float angle;
    public final float row25;
    public final float row27;
    public final float row32;
    public final float row31;
    public final float row33;
    public final float row34;
    public final float row35;
    public final float col15;
    public final float col16;
    public final float col18;
    public final float col19;
    public final float col25;
    public final float col26;
    public final float col28;
    public float pointX;
    public String[] colors;
    /**
     * Draws the random background layer. The dots must be painted first because drawTree switches
     * dotPaint to colors[0] and the cornerSmall effect. random.nextInt needs a positive bound, so
     * width must be at least 1 and height at least 2.
     */
    private void setWallPaper169(Canvas canvas) {
        final Paint dotPaint = this.dotPaint;
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3f);
        dotPaint.setColor(Color.parseColor(this.colors[1]));
        int i = 0;
        final int treeCount = 10;
        final int width = this.width;
        final int height = this.height;
        final float dotRadius = this.dotRadius;
        final Random random = this.random;
        // The dot count is width/3 in integer division, for example 360 dots when width is 1080.
        for (i = 0; i < width / 3; i += 1) {
            canvas.drawCircle(random.nextInt(width), random.nextInt(height), dotRadius, dotPaint);
        }
        // The two batches differ only in size. With width 1080, unitX is 27, so trees are 40
        // pixels wide ((int) 40.5) and then 54. Each top edge lies in the upper half of the
        // height.
        for (i = 0; i < treeCount; i += 1) {
            drawTree(random.nextInt(width), random.nextInt(height / 2), (int) (unitX * 1.5f), canvas);
        }
        for (i = 0; i < treeCount; i+= 1) {
            drawTree(random.nextInt(width), random.nextInt(height / 2), unitX * 2, canvas);
        }
    }
    /**
     * A colorIndex of -1 together with a non-null suffix builds both colors through
     * ViewUtils.appendValueText with values 20 and 45. Any other colorIndex picks an entry from
     * getPossibleColorList, and an index outside the list falls back to the first entry.
     */
    public WallpaperView(int w, int h, int colorIndex, final Context context, String colorSuffix) {
        super(context);
        this.colorSuffix = colorSuffix;
        if(colorIndex==-1 && colorSuffix!=null) {
            colors=new String[] {
                    ViewUtils.appendValueText(20, new StringBuilder("#"), colorSuffix),
                    ViewUtils.appendValueText(45, new StringBuilder("#"), colorSuffix)};
        } else {
            final List<String[]> colorsList=getPossibleColorList();
            if (colorsList!=null && colorIndex >= 0 && colorIndex < colorsList.size()) {
                colors = colorsList.get(colorIndex);
            } else {
                colors = colorsList.get(0);
            }
        }
        width = w;
        height = h;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurMask = new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL);
        cornerPath = new CornerPathEffect(50);
        cornerSmall = new CornerPathEffect(10);
        random = new Random();
        
        // onDraw sets color, style, stroke width and path effect again before fillPaint is first
        // used, so these settings only describe its initial state.
        fillPaint.setStrokeWidth(3);
        fillPaint.setColor(Color.parseColor(this.colors[0]));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setPathEffect(new CornerPathEffect(30));
        path = new Path();
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The grid units use integer division, for example 1080 by 1920 gives unitX 27 and unitY
        // 19. A width under 40 makes unitX 0 and collapses every grid shape onto one point.
        unitX = w / 40;
        unitY = h / 100;
        centerX = w / 2f;
        baseY = h * 30 / 100f;
        step = unitX * 5f;
        dotRadius = w / 200f;
        angle = 0f;
        pointX = 0f;
        // The row and column positions are precomputed as whole multiples of the units, for
        // example row33 = 19 * 33 = 627. onDraw reuses them for the silhouettes.
        row25 = unitY * 25;
        row27 = unitY * 27;
        row31 = unitY * 31;
        row32 = unitY * 32;
        row33 = unitY * 33;
        row34 = unitY * 34;
        row35 = unitY * 35;
        col15 = unitX * 15;
        col16 = unitX * 16;
        col25 = unitX * 25;
        col26 = unitX * 26;
        col18 = unitX * 18;
        col19 = unitX * 19;
        col28 = unitX * 28;
    }
    @Override
    public final void onColorChanged() {
    }
    @Override
    public int getDefaultBrightness() {
        // Matches the 45 used for the second color when the constructor builds colors from the
        // suffix.
        return 45;
    }
    @Override
    public final void setBrightness(int colorIndex) {
        final StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(colorIndex, 25, builder);
        final String colorSuffix = this.colorSuffix;
        this.colors = new String[]{
                builder.append(colorSuffix).toString(),
                ViewUtils.appendValueText(colorIndex, new StringBuilder("#"), colorSuffix)
        };
        invalidate();
    }
    /**
     * Builds a ten-point polygon, symmetric about cx + width/2, from an apex at y down to y +
     * width. All offsets are integer fractions of width. For width 40, the values are sideHeight
     * 4, sideWidth 10 and tierInterval 2, so the second point is (cx+25, y+12) and the lower tips
     * are (cx+32, y+40) and (cx+8, y+40). It resets the shared path, which works because onDraw
     * only builds its own shapes after the tree layer is done.
     */
    public final void drawTree(float cx, float y, int width, Canvas canvas) {
        final Paint dotPaint = this.dotPaint;
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(3);
        dotPaint.setColor(Color.parseColor(this.colors[0]));
        dotPaint.setPathEffect(cornerSmall);
        final int sideHeight =width/9;
        final int sideWidth =width/4;
        final int tierInterval =width/15;
        final Path path=this.path;
        path.reset();
        path.moveTo((int) (cx+width/2),(int)  (y));
        path.lineTo((int)  (cx+width/2+sideHeight+tierInterval/2),(int)  (y+sideWidth+tierInterval));
        path.lineTo((int)  (cx+width),((int)  (y+sideWidth+tierInterval)));
        path.lineTo((int)  (cx+width/2+sideHeight*2),((int)  (width/2+y+sideWidth/2)));
        path.lineTo((int)  (cx+width/2+sideHeight*3),(int)  (y+width));
        path.lineTo((int)  (cx+width/2),(int)  (y+width-sideWidth));
        path.lineTo((int)  (cx+width/2-sideHeight*3),(int)  (y+width));
        path.lineTo((int)  (cx+width/2-sideHeight*2),((int)  (width/2+y+sideWidth/2)));
        path.lineTo((int)  (cx),(int)  (y+sideWidth+tierInterval));
        path.lineTo((int)  (cx+width/2-sideHeight-tierInterval/2),(int)  (y+sideWidth+tierInterval));
        path.close();
        canvas.drawPath(path,dotPaint);
    }
    @Override
    public List<String[]> getPossibleColorList() {
        // Each pair shares its last six hex digits, and its first (alpha) pair is 33 for index 0
        // and 73 for index 1. The first color is therefore always more transparent. A new list is
        // built on each call.
        final LinkedList<String[]> list=new LinkedList<String[]>();
        list.add(new String[] {"#3387CEFA","#7387CEFA"});
        list.add(new String[] {"#33FFCD02","#73FFCD02"});
        list.add(new String[] {"#330BD318","#730BD318"});
        list.add(new String[] {"#33FF0000","#73FF0000"});
        list.add(new String[] {"#3301FDD7","#7301FDD7"});
        list.add(new String[] {"#33FF2D55","#73FF2D55"});
        list.add(new String[] {"#33C86EDF","#73C86EDF"});
        list.add(new String[] {"#33808000","#73808000"});
        list.add(new String[] {"#33F0A30A","#73F0A30A"});
        list.add(new String[] {"#33A04000","#73A04000"});
        list.add(new String[] {"#33CCCCCC","#73CCCCCC"});
        list.add(new String[]{"#3376608A","#7376608A"});
        list.add(new String[]{"#3387794E","#7387794E"});
        list.add(new String[]{"#33D80073","#73D80073"});
        list.add(new String[]{"#336D8764","#736D8764"});
        list.add(new String[]{"#33825A2C","#73825A2C"});
        list.add(new String[] {"#334d79ff","#734d79ff"});
        list.add(new String[] {"#33ff6600","#73ff6600"});
        list.add(new String[] {"#336A00FF","#736A00FF"});
        list.add(new String[] {"#331BA1E2","#731BA1E2"});
        return list;
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int unitX = this.unitX;
        final int unitY = this.unitY;
        final Paint fillPaint = this.fillPaint;
        final Paint outlinePaint = this.outlinePaint;
        final CornerPathEffect cornerPath = this.cornerPath;
        // Clears to opaque black, then redraws the random layer, so no dot or tree survives from
        // the previous frame.
        canvas.drawColor(0xff000000);
        setWallPaper169(canvas);

        fillPaint.setColor(Color.parseColor(this.colors[1]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(width/150f);
        fillPaint.setPathEffect(cornerPath);
        fillPaint.setMaskFilter(this.blurMask);
        outlinePaint.reset();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(0xff000000);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStrokeWidth(width/200f);
        outlinePaint.setPathEffect(cornerPath);
        // The outline starts at angle 70 with radius unitX*5 about (centerX, baseY). ViewUtils
        // turns each angle, radius and center into a point.
        angle = 70;
        step = unitX * 5f;
        pointX = (float)ViewUtils.polarXDegrees(angle,step, centerX);
        float pointY = (float)ViewUtils.polarYDegrees(angle,step, baseY);
        final Path path = this.path;
        path.reset();
        path.moveTo(pointX, pointY);
        // The first sweep adds points at 75, 80 and so on up to 265 degrees, 39 points in all.
        for (int i = 75; i < 270; i+= 5) {
            angle = i;
            pointX = (float)ViewUtils.polarXDegrees(angle,step, centerX);
            pointY = (float)ViewUtils.polarYDegrees(angle,step, baseY);
            path.lineTo(pointX, pointY);
        }
        // The return sweep uses a larger radius, for example 162 against 135 when unitX is 27. Its
        // center is moved 2*unitX left and to 31% of the height, and it steps back from 270 to 70
        // degrees.
        step = unitX * 6f;
        centerX = width/2f-unitX*2;
        baseY = height * 31 / 100f;
        for (int i = 270; i > 65; i-= 5) {
            angle = i;
            pointX = (float) ViewUtils.polarXDegrees(angle, step, centerX);
            pointY = (float) ViewUtils.polarYDegrees(angle, step, baseY);
            path.lineTo(pointX, pointY);
        }
        // Restores centerX, baseY and step to their constructor values, so the next onDraw starts
        // from the same center. The final point at angle 70 brings the outline back to its first
        // point.
        centerX = width/2f;
        baseY = height * 30 / 100f;
        angle = 70;
        step = unitX * 5f;
        pointX = (float)ViewUtils.polarXDegrees(angle,step, centerX);
        pointY = (float)ViewUtils.polarYDegrees(angle,step, baseY);
        path.lineTo(pointX,pointY);
        // The black shape is painted first and the blurred colored fill over it, both from the
        // same path.
        canvas.drawPath(path, outlinePaint);
        canvas.drawPath(path, fillPaint);

        // reset clears the blur mask and the colored fill, so the silhouettes come out sharp and
        // black. Both paints now use the smaller 10-pixel corner effect.
        fillPaint.reset();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xff000000);
        fillPaint.setStrokeWidth(width/150f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(cornerSmall);
        outlinePaint.setPathEffect(cornerSmall);

        // The first silhouette spans columns 5 to 19 and rows 29 to 33. It returns to its start by
        // lineTo instead of close, and the filled drawing treats the contour as closed.
        path.reset();
        path.moveTo(5 * unitX,row33);
        path.lineTo(6 * unitX,row32);
        path.lineTo(7 * unitX,row32);
        path.lineTo(8 * unitX,row31);
        path.lineTo(9 * unitX,unitY * 30);
        path.lineTo(10 * unitX,unitY * 29);
        path.lineTo(11 * unitX,unitY * 29);
        path.lineTo(13 * unitX,unitY * 30);
        path.lineTo(14 * unitX,row31);
        path.lineTo(col16,row31);
        path.lineTo(col18,row32);
        path.lineTo(col19,row33);
        path.lineTo(col18,row33);
        path.lineTo(col16,row32);
        path.lineTo(col15,row33);
        path.lineTo(13 * unitX,row33);
        path.lineTo(12 * unitX,row32);
        path.lineTo(10 * unitX,row32);
        path.lineTo(9 * unitX,row33);
        path.lineTo(5 * unitX,row33);
        canvas.drawPath(path, outlinePaint);
        canvas.drawPath(path, fillPaint);

        // The second silhouette spans columns 15 to 29 and rows 31 to 35, sharing some edge points
        // with the first.
        path.reset();
        path.moveTo(col15,row35);
        path.lineTo(col16,row34);
        path.lineTo(17 * unitX,row34);
        path.lineTo(col18,row33);
        path.lineTo(col19,row32);
        path.lineTo(20 * unitX,row31);
        path.lineTo(21 * unitX,row31);
        path.lineTo(23 * unitX,row32);
        path.lineTo(24 * unitX,row33);
        path.lineTo(col26,row33);
        path.lineTo(col28,row34);
        path.lineTo(29 * unitX,row35);
        path.lineTo(col28,row35);
        path.lineTo(col26,row34);
        path.lineTo(col25,row35);
        path.lineTo(23 * unitX,row35);
        path.lineTo(22 * unitX,row34);
        path.lineTo(20 * unitX,row34);
        path.lineTo(col19,row35);
        path.lineTo(col15,row35);
        canvas.drawPath(path, outlinePaint);
        canvas.drawPath(path, fillPaint);

        // The third, smaller silhouette spans columns 25 to 32 and rows 24 to 27, above the other
        // two.
        path.reset();
        path.moveTo(col25,row27);
        path.lineTo(col26,26 * unitY);
        path.lineTo(27 * unitX,26 * unitY);
        path.lineTo(col28,row25);
        path.lineTo(29 * unitX,24 * unitY);
        path.lineTo(30 * unitX,row25);
        path.lineTo(31 * unitX,row25);
        path.lineTo(32 * unitX,row27);
        path.lineTo(col25,row27);
        canvas.drawPath(path, outlinePaint);
        canvas.drawPath(path, fillPaint);
    }
}
