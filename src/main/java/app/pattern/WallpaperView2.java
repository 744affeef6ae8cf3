/*
 * Draws a glowing wallpaper over black: a blurred horizontal line near one edge, five filled
 * circles and six groups of randomly placed vertical strokes. The constructor chooses a
 * three-colour set, configures one Paint per layer and builds every path once, with random
 * positions. onDraw clears the canvas and calls setWallPaper22, which recolours each paint from
 * colors and draws the paths in a fixed order. setBrightness only replaces colors and invalidates,
 * so the layout stays fixed for the life of the instance.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;


public final class WallpaperView2 extends ColorPickerBase {
    public final Paint wallPaint;//底边横线的画笔
    public final Paint sketchPaint;
    public final Paint strokeGlowPaint;
    public final Paint highlightPaint;
    public final Paint accentPaint;
    public final Paint glowPaint;
    public final Paint fineLinePaint;
    public final Paint dotPaint;//填充圆画笔
    public final Path gridPathF;//上下纵坐标
    public final Path gridPathA;//上下纵坐标
    public final Path gridPathD;//上下纵坐标
    public final Path gridPathE;//上下纵坐标
    public final Path gridPathB;//上下纵坐标

    public final Path gridPathC;//上下纵坐标
    public final Path horizonPath;//底边横向
    public final Path circlePath;//填充圆的路径
    public final String suffix;
    /**
     * Three colour strings: index 0 for the horizon and two line groups, index 1 for the circles
     * and three line groups, index 2 for one line group.
     */
    public String[] colors;
    //绘制
    private void setWallPaper22(Canvas canvas) {
        //横向墙体
        wallPaint.setColor(Color.parseColor(colors[0]));
        // Sets a new SOLID blur of radius 100 on every draw, the same filter the constructor
        // already applied.
        wallPaint.setMaskFilter(new BlurMaskFilter(100f, BlurMaskFilter.Blur.SOLID));
        // Draw order sets stacking: the horizon line first, then the circles, then the six stroke
        // groups, each over what came before.
        canvas.drawPath(horizonPath, wallPaint);
        //填充小圆
        dotPaint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(circlePath, dotPaint);
        //加载纵向线
        sketchPaint.setColor(Color.parseColor(colors[0]));
        // Colours are reapplied from colors before each path, which is how a setBrightness call
        // reaches the next frame without touching the paths.
        canvas.drawPath(gridPathA, sketchPaint);
        accentPaint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(gridPathB, accentPaint);
        glowPaint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(gridPathC, glowPaint);
        strokeGlowPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(gridPathD, strokeGlowPaint);
        highlightPaint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(gridPathE, highlightPaint);
        fineLinePaint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(gridPathF, fineLinePaint);
    }
    /**
     * A new Random per call; nextInt throws IllegalArgumentException for a bound of zero or less,
     * so every bound passed in must be positive.
     */
    public static int randomInt(int random) {
        return new Random().nextInt(random);
    }
    /**
     * Despite their names, height sets horizontal extent and width vertical extent everywhere
     * below. The boolean b only matters on the custom-colour branch.
     */
    public WallpaperView2(Context context, int height, int width, int wallpaperIndex, String suffix, boolean b) {
        super(context);
        this.suffix = suffix;
        // Index -1 with a non-null suffix builds three colours with ViewUtils.appendValueText,
        // using 10, 15 and 30 respectively, each prefixed with "#" and ending in suffix.
        if(wallpaperIndex == -1 && suffix != null){
            colors = new String[]{
                    ViewUtils.appendValueText(10, new StringBuilder("#"), suffix), // Primary color
                    ViewUtils.appendValueText(15, new StringBuilder("#"), suffix), // Secondary color
                    ViewUtils.appendValueText(30, new StringBuilder("#"), suffix), // Accent color
            };
            // When b is true, the three colours become "#59", "#66" and "#80" joined to suffix,
            // replacing the set just built.
            if(b){
                colors = new String[]{
                        ViewUtils.concat("#59", suffix), // Primary color
                        ViewUtils.concat("#66", suffix), // Secondary color
                        ViewUtils.concat("#80", suffix), // Accent color
                };
            }
        }else {
            final List<String[]> colorList = getPossibleColorList();
            // An out-of-range index, including -1 with a null suffix, falls back to the first set
            // in the list.
            if(colorList == null || wallpaperIndex < 0 || wallpaperIndex >= colorList.size()){
                colors = colorList.get(0);
            }else {
                colors = colorList.get(wallpaperIndex);
            }
        }
        wallPaint = new Paint();
        sketchPaint = new Paint();
        strokeGlowPaint = new Paint();
        highlightPaint = new Paint();
        accentPaint =new Paint();
        glowPaint = new Paint();
        fineLinePaint = new Paint();
        dotPaint = new Paint();
        gridPathF = new Path();
        gridPathA = new Path();
        gridPathD = new Path();
        gridPathE = new Path();
        gridPathB = new Path();
        gridPathC = new Path();
        horizonPath = new Path();
        circlePath = new Path();
        // Example with height 1080 and width 1920: the centre circle is at (540, 960) with radius
        // 108, x1 = 270, random1 = 360, and y1..y4 = 174, 240, 480, 640.
        int x = height / 2;
        int y = width / 2;
        int random = height / 10;
        int x1 = height / 4;
        int random1 = height / 3;
        int y1 = width / 11;
        int y2 = width / 8;
        int y3 = width / 4;
        int y4 = width / 3;
        // The horizon stroke is a fixed 20 px, not scaled by size; colour and blur here are set
        // again in setWallPaper22.
        wallPaint.setStrokeWidth(20);
        wallPaint.setStyle(Paint.Style.STROKE);

        Path path = circlePath;
        wallPaint.setColor(Color.parseColor(colors[0]));
        wallPaint.setMaskFilter(new BlurMaskFilter(100f, BlurMaskFilter.Blur.SOLID));
        //设置纵坐标绘画
        sketchPaint.setStrokeWidth(height / 280f);
        // Stroke widths scale with height. For 1080 they come to about 3.9 px here, 18 for
        // strokeGlowPaint, 36 for highlightPaint, 4.2 for accentPaint, 13.5 for glowPaint and 7.7
        // for fineLinePaint.
        sketchPaint.setColor(Color.parseColor(colors[0]));
        sketchPaint.setStyle(Paint.Style.STROKE);
        sketchPaint.setDither(true);
        sketchPaint.setStrokeJoin(Paint.Join.ROUND);
        sketchPaint.setStrokeCap(Paint.Cap.ROUND);
        sketchPaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.SOLID));
        strokeGlowPaint.setStrokeWidth(height / 60f);
        strokeGlowPaint.setColor(Color.parseColor(colors[0]));
        strokeGlowPaint.setStyle(Paint.Style.STROKE);
        strokeGlowPaint.setDither(true);
        strokeGlowPaint.setStrokeJoin(Paint.Join.ROUND);
        strokeGlowPaint.setStrokeCap(Paint.Cap.ROUND);
        strokeGlowPaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID));
        highlightPaint.setStrokeWidth(height / 30f);
        highlightPaint.setColor(Color.parseColor(colors[1]));
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setDither(true);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        // highlightPaint alone uses a NORMAL blur, which softens both sides of its stroke; the
        // other blurred line paints use SOLID, and fineLinePaint has no blur filter.
        highlightPaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL));
        accentPaint.setStrokeWidth(height / 260f);
        accentPaint.setColor(Color.parseColor(colors[2]));
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setDither(true);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.SOLID));
        glowPaint.setStrokeWidth(height / 80f);
        glowPaint.setColor(Color.parseColor(colors[1]));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID));
        fineLinePaint.setStrokeWidth(height / 140f);
        fineLinePaint.setColor(Color.parseColor(colors[1]));
        fineLinePaint.setStyle(Paint.Style.STROKE);
        fineLinePaint.setDither(true);
        fineLinePaint.setStrokeJoin(Paint.Join.ROUND);
        fineLinePaint.setStrokeCap(Paint.Cap.ROUND);
        //填充圆绘制
        dotPaint.setColor(Color.parseColor(colors[1]));
        dotPaint.setStyle(Paint.Style.FILL);
        // Circles are filled with an INNER blur of radius 25, so the blur falls inside each
        // shape's edge.
        dotPaint.setMaskFilter(new BlurMaskFilter(25f,BlurMaskFilter.Blur.INNER));
        //定位底边的高度
        float bottomHeight = (width - (width / 30));
        //设置画笔实例的移动位置
        horizonPath.moveTo(0,bottomHeight);
        //设置画笔的目标位置,此时画笔会移动前后两个位置连成线
        horizonPath.lineTo(height,bottomHeight);
        // All five circles share circlePath and one fill. With 1080×1920 the others sit at (270,
        // 640) r54, (810, 174) r54, (720, 1680) r72 and (360, 1440) r72.
        path.addCircle(x,y,random, Path.Direction.CW);//填充中心圆path1
        path.addCircle(x1,y4,height / 20,Path.Direction.CW);//填充左侧圆path2
        path.addCircle(height - x1,y1,height / 20,Path.Direction.CW);//填充右上圆path3
        path.addCircle(height - random1,width - y2,height / 15,Path.Direction.CW);//填充右下圆path4
        path.addCircle(random1,width - y3,height / 15,Path.Direction.CW);//填充左下圆path5

        int strokeX,strokeY;
        // Each loop adds separate subpaths with a fresh random x and y; the group sizes are 11,
        // 20, 8, 10, 10 and 20, for 79 strokes in all.
        for (int i = 0; i<11;i++){
            strokeX = randomInt(height);
            strokeY = randomInt(width);
            gridPathA.moveTo(strokeX,strokeY);
            // Every stroke is vertical, from its random point to a random y below width/4, so
            // width must be at least 4 or randomInt(y3) throws.
            gridPathA.lineTo(strokeX,randomInt(y3));
        }
        for (int i = 0; i<20;i++){
            strokeX = randomInt(height);
            strokeY = randomInt(width);
            gridPathB.moveTo(strokeX,strokeY);
            gridPathB.lineTo(strokeX,randomInt(y3));
        }
        for (int i = 0; i<8;i++){
            strokeX = randomInt(height);
            strokeY = randomInt(width);
            gridPathC.moveTo(strokeX,strokeY);
            gridPathC.lineTo(strokeX,randomInt(y3));
        }
        for (int i = 0; i<10;i++){
            strokeX = randomInt(height);
            strokeY = randomInt(width);
            gridPathD.moveTo(strokeX,strokeY);
            gridPathD.lineTo(strokeX,randomInt(y3));
        }
        for (int i = 0; i<10;i++){
            strokeX = randomInt(height);
            strokeY = randomInt(width);
            gridPathF.moveTo(strokeX,strokeY);
            gridPathF.lineTo(strokeX,randomInt(y3));
        }
        for (int i = 0; i<20;i++){
            strokeX = randomInt(height);
            strokeY = randomInt(width);
            gridPathE.moveTo(strokeX,strokeY);
            gridPathE.lineTo(strokeX,randomInt(y3));
        }
    }
    @Override
    public final void setBrightness(int brightness) {
        // Each of the three strings is built by a ViewUtils helper from brightness, with 20, 15 or
        // none, between "#" and suffix, so a null suffix goes into all three.
        String[] newColors = new String[3];
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(brightness, 20, builder);
        newColors[0] = builder.append(suffix).toString();
        newColors[1] = ViewUtils.appendDifferenceText(brightness, 15, new StringBuilder("#"), suffix);
        newColors[2] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), suffix);
        colors = newColors;
        this.invalidate();
    }

    @Override
    public final void onColorChanged() {}

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> ret = new LinkedList<>();
        // Each set shares one RGB tail across its three strings and differs only in the leading
        // alpha byte, ordered to match indexes 0, 1 and 2.
        ret.add(new String[]{"#1AFFCD02","#26FFCD02","#4dFFCD02"});//金色
        ret.add(new String[]{"#1AFF0000","#26FF0000","#4dFF0000"});//红色
        ret.add(new String[]{"#1A0BD318","#260BD318","#4d0BD318"});//绿色
        ret.add(new String[]{"#1A87CEFA","#2687CEFA","#4d87CEFA"});//雪花蓝
        ret.add(new String[]{"#1A01FDD7","#2601FDD7","#4d01FDD7"});//青蓝绿
        ret.add(new String[]{"#1AFF2D55","#26FF2D55","#4dFF2D55"});//朱红色
        ret.add(new String[]{"#1AC86EDF","#26C86EDF","#4dC86EDF"});//浅紫色
        ret.add(new String[]{"#1A808000","#26808000","#4d808000"});//橄榄绿
        ret.add(new String[]{"#1AF0A30A","#26F0A30A","#4dF0A30A"});//橙黄色
        ret.add(new String[]{"#1AA04000","#26A04000","#4dA04000"});//咖啡色
        ret.add(new String[]{"#1ACCCCCC","#26CCCCCC","#4dCCCCCC"});//亮银色
        ret.add(new String[]{"#1A76608A","#2676608A","#4d76608A"});//优雅炭灰
        ret.add(new String[]{"#1A87794E","#2687794E","#4d87794E"});//古草绿
        ret.add(new String[]{"#1AD80073","#26D80073","#4dD80073"});//时尚紫色
        ret.add(new String[]{"#1A6D8764","#266D8764","#4d6D8764"});//蓼蓝色
        ret.add(new String[]{"#1A825A2C","#26825A2C","#4d825A2C"});//金色棕色
        ret.add(new String[]{"#1A4d79ff","#264d79ff","#4d4d79ff"});//天亮色
        ret.add(new String[]{"#1Aff6600","#26ff6600","#4dff6600"});//青橙色
        ret.add(new String[]{"#1A6A00FF","#266A00FF","#4d6A00FF"});//紫蓝色
        ret.add(new String[]{"#1A1BA1E2","#261BA1E2","#4d1BA1E2"});//中蓝色
        return ret;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black underneath makes the translucent colours and blur filters read against a
        // fixed dark background.
        canvas.drawColor(0xFF000000);
        setWallPaper22(canvas);
    }
}
