package com.alvaria.advancedlauncher.wallpaper;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;

import java.util.Random;

public class WallPaperView extends RelativeLayout{
    int mode = 1;
    Context context;
    Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Bitmap bitmap = null; // Object used to draw to bitmap surface
    Canvas bitmapCanvas = null; // Object used to draw on to canvas created in screen bitmap
    String colorHex;
    /**
     * Only offset is initialized; width and height stay 0 until an init step sets them.
     */
    int width,height,offset = -4 ;
    WallPaperSettings model;

    Boolean flagM = false;
    Boolean circuitEnabled = false;
    Boolean flagO = false;
    Boolean blurEnabled = false;
    Boolean animate = false;
    Bitmap cachedBitmap = null;

    float pathLength;
    float extraHeight;
    float extraHeight2;
    float radiusD;
    float fadeAlpha;
    int animationStep;

    /**
     * Only modes 16 to 30 run an init step here; any other mode just stores mode and color, and
     * modes below 15 are drawn lazily in onDraw.
     */
    public void setWallPaper(int mode, String colorHex, int width, int height, boolean isDay){
        this.mode = mode;
        this.colorHex = colorHex;
        if(mode==16){
            createPhase1Pattern(width, height, isDay);
        } else if(mode==17){
            createPhase2Pattern(width, height, isDay);
        } else if(mode==18){
            buildPhase1(width, height, isDay);
        } else if(mode==19){
            buildPhase19(width, height, isDay);
        } else if(mode==20){
            buildPhase20(width, height, isDay);
        } else if(mode==21){
            buildPhase21(width, height, isDay);
        } else if(mode==22){
            initLayers(width, height, isDay);
        } else if(mode==23){
            initArcs(width, height, isDay);
        } else if(mode==24){
            setup(width, height, isDay);
        } else if(mode==25){
            initPaths(width, height);
        } else if(mode==26){
            initPhase26(width, height, isDay);
        } else if(mode==27){
            initBubbles(width,height);
        } else if(mode==28){
            initPhase28(width, height);
        } else if(mode==29){
            buildWavePaths(width, height);
        } else if(mode==30){
            initPaint(width, height);
        }
    }

    private void initPaint(int width, int height) {
        this.width = width;
        this.height = height;

        model = new WallPaperSettings(colorHex, width, height);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Dividing by density shrinks the stroke on denser screens: at density 3.0 it is about
        // 0.67 px.
        float strokeWidth = 2f / getResources().getDisplayMetrics().density;
        glowPaint.setStrokeWidth(strokeWidth);
        glowPaint.setColor(Color.BLACK);
    }

    private Paint glowPaint;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Switched to a software layer on every draw, so all drawing below, including the path
        // effects set by the setPhase methods, goes through a software layer.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if(mode<15){
            int width = getWidth();
            int height = getHeight();
            // Before layout the size is 0, so drawing is skipped and the bitmap stays null, to be
            // built on a later pass.
            if (width == 0 || height == 0)
                return;

            // Modes below 15 render once into a cached bitmap; later draws only blit it, so a new
            // size or color after the first draw is not re-rendered here.
            if(bitmap==null){
                // RGB_565 has no alpha channel, so the CLEAR below leaves black pixels; at 2 bytes
                // per pixel a 1080x1920 view costs 4,147,200 bytes.
                bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.RGB_565);
                bitmapCanvas = new Canvas(bitmap);
                bitmapCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
                drawPattern(mode, width, height, colorHex ,bitmapCanvas);
                canvas.drawBitmap(bitmap, 0, 0, defaultPaint);
            } else {
                canvas.drawBitmap(bitmap, 0, 0, defaultPaint);
            }
        } else if(mode==16){
            setWallPaper16(canvas);
        } else if(mode==17){
            setWallPaper17(canvas);
        } else if(mode==18){
            setWallPaper18(canvas);
        } else if(mode==19){
            setWallPaper19(canvas);
        } else if(mode==20){
            setWallPaper20(canvas);
        } else if(mode==21){
            setWallPaper21(canvas);
        } else if(mode==22){
            setWallPaper22(canvas);
        } else if(mode==23){
            setWallPaper23(canvas);
        } else if(mode==24){
            setWallPaper24(canvas);
        } else if(mode==25){
            setWallPaper25(canvas);
        } else if(mode==26){
            setWallPaper26(canvas);
        } else if(mode==27){
            setWallPaper27(canvas);
        } else if(mode==28){
            setWallPaper28(canvas);
        } else if(mode==29){
            setWallPaper29(canvas);
        } else if(mode==30){
            setWallPaper30(canvas);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refill every particle slot with a freshly placed particle for the new size
        for (int index = 0; index < particles.length; index++) {
            Particle particle = new Particle();
            resetParticle(particle, w, h);
            particles[index] = particle;
        }
    }

    private Path edgePath;
    private Path circlesPath;
    private Paint linePaint;
    private Path circlePath;
    private Paint circlePaint;
    private Paint fillPaint;
    private Path fifthPath2;
    private Path arcPath2;
    private Paint borderPaint;
    private Paint fadePaint;
    private Path arcsPath;
    private Paint accentPaint;
    private Path fifthPath;
    private Paint backgroundPaint;
    private Path arcPath;

    // State of one floating particle
    public static class Particle {
        private float x;
        private float y;
        private float speed;
        private float scale;
        private float alpha;
    }

    /**
     * The zero-radius corner effect is applied first and keeps corners sharp, then the dash effect
     * is applied; glowPaint must already exist, as created in initPaint.
     */
    public void setPhase_26_1(float value){
        PathEffect pathEffect = createDashEffect(pathLength, pathLength, pathLength, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        glowPaint.setPathEffect(displayEffect);
    }

    public void setPhase_26_2(float value){
        PathEffect pathEffect = createDashEffect(extraHeight, extraHeight, extraHeight, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        linePaint.setPathEffect(displayEffect);
    }

    public void setPhase_26_3(float value){
        // Three quarters of extraHeight2, for example 400 becomes 300.
        PathEffect pathEffect = createDashEffect(3*extraHeight2/4, 3*extraHeight2/4, 3*extraHeight2/4, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        fillPaint.setPathEffect(displayEffect);;
    }

    public void setPhase_26_4(float value){
        PathEffect pathEffect = createDashEffect(radiusD, radiusD, radiusD, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        fadePaint.setPathEffect(displayEffect);
    }

    public void setPhase_26_5(float value){
        PathEffect pathEffect = createDashEffect(fadeAlpha, fadeAlpha, fadeAlpha, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        borderPaint.setPathEffect(displayEffect);
    }

    public void setPhase_28_1(float value){
        PathEffect pathEffect = createDashEffect(pathLength, pathLength - 20f, pathLength, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        glowPaint.setPathEffect(displayEffect);
    }

    public void setPhase_28_2(float value){
        PathEffect pathEffect = createDashEffect(pathLength - 50f, pathLength - 70f, pathLength - 50f, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        linePaint.setPathEffect(displayEffect);
    }

    private String[] colorHexes = {
            "FF0000", "FF7F00", "FFFF00", "00FF00", "0000FF", "2E2B5F", "8B00FF"};
    /**
     * Starts at 1, not 0, so the first entry of colorHexes is skipped at the start.
     */
    int colorIndex = 1;
    /**
     * Slots stay null until the first onSizeChanged fills them.
     */
    private final Particle[] particles = new Particle[32];
    /**
     * The fixed seed gives the same sequence on every run, so particle placement repeats.
     */
    private final Random random = new Random(1337L);
    int counter = 0;
    boolean started = false;

    public WallPaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The launcher theme color is used until setWallPaper replaces it.
        this.colorHex = Launcher.themeColorHex;
    }
}
