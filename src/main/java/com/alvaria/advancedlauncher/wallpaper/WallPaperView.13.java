package com.alvaria.advancedlauncher.wallpaper;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;
import com.alvaria.advancedlauncher.LauncherUtils;

import java.util.Random;

/**
 * A RelativeLayout holding the paints and paths for a randomised line-art wallpaper tinted with
 * the theme colour.
 */
public class WallPaperView extends RelativeLayout {

    Bitmap bitmap = null;
    Context context;
    SharedPreferences prefs;
    int width, height;
    private Paint glowPaint, fillPaint, fadePaint;
    private Path arcsPath;
    private Path circlePath;
    private Path arcPath;
    private Path edgePath;
    Random random;
    String colorHex;

    // Sets up the paints and builds the randomised line paths of the wallpaper.
    private void buildWavePaths(int width, int height) {
        // context must already be set, because this method never assigns it. Each call re-reads
        // the theme colour and replaces the three paints and three paths, so calling it again
        // rebuilds the wallpaper from scratch.
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);

        this.width = width;
        this.height = height;

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcsPath = new Path();
        circlePath = new Path();
        arcPath = new Path();

        // The generator is unseeded, so every call draws a different pattern.
        random = new Random();

        // The geometry follows the screen size from LauncherUtils, not the width and height
        // arguments, which are only stored in the fields.
        int w = LauncherUtils.getScreenWidth(context);
        int h = LauncherUtils.getScreenHeight(context);

        // Integer division happens before widening to float: w = 1080 gives xCor = 27, and w =
        // 1079 gives 26. Since nextFloat() is in [0, 1), every random step below moves less than
        // xCor on each axis.
        float xCor = w / 40;
        // h = 1920 gives yCor = 960, so Center Line 1 starts halfway down the left edge.
        float yCor = h / 2;

        // The stroke widths scale with xCor: 27 gives 6.75 here, 13.5 for the glow and 216 for the
        // fade paint.
        fillPaint.setStrokeWidth(xCor / 4);
        // The "0D" prefix is an alpha byte of 13 out of 255, about 5% opacity. It gives a valid
        // #AARRGGBB colour only when colorHex is exactly six hex digits; otherwise
        // Color.parseColor throws IllegalArgumentException.
        fillPaint.setColor(Color.parseColor("#0D" + colorHex));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        glowPaint.setStrokeWidth(xCor / 2);
        // With no alpha prefix this parses as #RRGGBB, so the glow is fully opaque.
        glowPaint.setColor(Color.parseColor("#" + colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        // The blur radius is a fixed 20 px and does not scale with xCor, so the glow is wide
        // relative to the stroke on small screens.
        glowPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));

        fadePaint.setStrokeWidth(xCor * 8);
        fadePaint.setColor(Color.parseColor("#" + colorHex));
        // With FILL, paths are filled rather than outlined. Stroke width, join and cap apply only
        // to stroked styles.
        fadePaint.setStyle(Paint.Style.FILL);
        fadePaint.setDither(true);
        fadePaint.setStrokeJoin(Paint.Join.ROUND);
        fadePaint.setStrokeCap(Paint.Cap.ROUND);
        fadePaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        //Center Line 1

        float tX = 0;
        float tY = yCor;

        float uX = 0;
        float uY = 0;

        // tX and tY trace one continuous polyline through all of Center Line 1. Each ARC branch
        // starts wherever that line has reached, so changing any loop's count or direction moves
        // every later branch.
        circlePath.moveTo(tX, tY);

        // Four up-right steps keep the first peak within 4 * xCor of the start, under 108 px when
        // xCor is 27. Coordinates are never clamped to the screen bounds.
        for (int i = 0; i < 4; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        for (int i = 0; i < 4; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 1
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 5; i++) {
            uX = uX + random.nextFloat() * xCor;
            // Halving the vertical step gives this branch at most half the slope of the full-step
            // branches.
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }
        //ARC 1S
        float sX = uX + w / 3;
        float sY = uY + h / 4;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 5; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 7; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 2
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 5; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 2S
        sX = uX + w / 5;
        sY = uY - h / 4;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 5; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 7; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 3
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 5; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 3S
        sX = uX + w / 5;
        sY = uY - h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 5; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 7; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 4
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 11; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 4S
        sX = uX + w / 7;
        sY = uY + h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 11; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 16; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 5
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 7; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 5S
        sX = uX + w / 5;
        sY = uY - h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 10; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 10; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 6
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 7; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 6S
        sX = uX + w / 5;
        sY = uY + h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 7; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 10; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 7
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 5; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 7S
        sX = uX - w / 6;
        sY = uY + h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 5; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 5; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 8
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 3; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 8S
        sX = uX - w / 6;
        sY = uY - h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 3; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 4; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 9
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 3; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 9S
        sX = uX + w / 6;
        sY = uY + h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 3; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 5; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 10
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 3; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 10S
        sX = uX + w / 6;
        sY = uY + h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 3; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 4; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 11
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 9; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 11S
        sX = uX + w / 6;
        sY = uY - h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 9; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 12; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 12
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 8; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 12S
        sX = uX + w / 6;
        // This shift is yCor, half the screen height, not a fraction of h as in the other S
        // segments.
        sY = uY - yCor;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 8; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 12; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 13
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 5; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 13S
        sX = uX + w / 6;
        sY = uY + yCor;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 5; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 7; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 14
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 5; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 14S
        sX = uX + w / 8;
        sY = uY - h / 5;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 5; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 7; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 15
        arcPath.moveTo(tX, tY);
        // This branch is tracked with rarcX and rarcY rather than uX and uY, and ARC 15S starts
        // from their end.
        float rarcX = tX;
        float rarcY = tY;
        for (int i = 0; i < 3; i++) {
            rarcX = rarcX + random.nextFloat() * xCor;
            rarcY = rarcY + random.nextFloat() * xCor;
            arcPath.lineTo(rarcX, rarcY);
        }
        //ARC 15S
        sX = rarcX + w / 8;
        sY = rarcY - h / 5;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 3; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 5; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 16
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 7; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        // From here the main line takes half-height vertical steps, so this stretch runs flatter
        // than the earlier ones.
        for (int i = 0; i < 10; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC 18
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 18; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 30; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC 19
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 13; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 20; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC N 1
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 3; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 6; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC N 2
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 3; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 6; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC 20
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 13; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 20; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC N 3
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 6; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 10; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC 21
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 40; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        // 40 steps, each under xCor = w / 40, advance less than one screen width in total.
        for (int i = 0; i < 40; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }

        //Center Line 2
        tX = w / 2 + w / 8;
        tY = yCor / 4;

        // This starts a new contour, so Center Line 2 does not connect to the end of Center Line
        // 1.
        circlePath.moveTo(tX, tY);

        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;

        for (int i = 0; i < 7; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 9; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        for (int i = 0; i < 6; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC 1
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 4; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 6; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }

        for (int i = 0; i < 9; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC 1
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 4; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 6; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }

        for (int i = 0; i < 6; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }

        // close() acts only on the current contour. It adds a segment from the last point back to
        // the start of Center Line 2, while Center Line 1 stays open.
        circlePath.close();
        //Center Line 3

        tX = 0;
        tY = yCor / 5;

        // Center Line 3 opens a fresh contour after the close, and it is left open.
        circlePath.moveTo(tX, tY);
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 13; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 20; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }

        for (int i = 0; i < 30; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }

        //Arcs 2
        sX = random.nextFloat() * w / 2;
        sY = random.nextFloat() * h / 2;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 10; i++) {
            sX = sX + random.nextFloat() * xCor / 2;
            sY = sY - random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        for (int i = 0; i < 7; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }

        //Arcs 3
        sX = w / 7 + random.nextFloat() * w / 4;
        sY = h - random.nextFloat() * h / 8;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 16; i++) {
            sX = sX + random.nextFloat() * xCor / 2;
            sY = sY - random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        for (int i = 0; i < 5; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        //Arcs 4

        sX = 0;
        sY = 0;
        // This literal must stay equal to sX and sY above, because the loops continue from those
        // variables. The same holds for the moveTo calls of Arcs 5 and Arcs 8.
        arcsPath.moveTo(0, 0);
        // sY starts at 0 and only decreases in this run, so these points lie above the top edge.
        for (int i = 0; i < 10; i++) {
            sX = sX + random.nextFloat() * xCor / 2;
            sY = sY - random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        for (int i = 0; i < 7; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        //Arcs 5
        sX = w;
        sY = 0;
        arcsPath.moveTo(w, 0);
        for (int i = 0; i < 10; i++) {
            sX = sX - random.nextFloat() * xCor / 2;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        for (int i = 0; i < 2; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        //Arcs 6
        sX = w / 5;
        // h = 1920 gives 1600, one sixth of the height up from the bottom.
        sY = h - h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 26; i++) {
            sX = sX + random.nextFloat() * xCor / 2;
            sY = sY - random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        for (int i = 0; i < 15; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        //Arcs 7
        sX = w - w / 8;
        // w = 1080 and h = 1920 give a start of (945, 1746).
        sY = h - h / 11;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 20; i++) {
            sX = sX - random.nextFloat() * xCor / 2;
            sY = sY - random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        for (int i = 0; i < 13; i++) {
            sX = sX + random.nextFloat() * xCor / 2;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }

        //Arcs 8
        sX = w;
        sY = h / 2;
        // h / 2 here is the same integer division as sY, so the path starts exactly at (sX, sY).
        arcsPath.moveTo(w, h / 2);
        for (int i = 0; i < 10; i++) {
            sX = sX - random.nextFloat() * xCor / 2;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }

    }
}
