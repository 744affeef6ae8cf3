/*
 * Draws an animated equalizer: a row of vertical bars whose tops jump between random levels about
 * every 150 ms, plus a stroked path near the bottom, all in one colour. Nothing here reads audio
 * data. A Handler reposts a Runnable to itself to drive the animation; setActive turns it on or
 * off, and reattaching to a window restarts it only if it was started. The Runnable and onDraw
 * share the bar levels, and onDraw turns each level into a pixel offset using grid units it
 * computes on the first draw with a non-zero size.
 */
package app.musicui;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;

import app.theme.AppListItemUpdater;

import java.util.Random;

/** Equalizer UI view part */
public final class EqualizerView extends RelativeLayout implements AppListItemUpdater {
  /**
   * xUnit is one eightieth of the width and yUnit one twenty-fifth of the height, both by integer
   * division, so a 400×100 view gives xUnit 5 and yUnit 4.
   */
  public int xUnit;
  public int yUnit;
  public int viewHeight;
  public int viewWidth;
  /**
   * Random bar levels from 0 to 4, refreshed on each animation step; with yUnit 4, a level moves a
   * bar top by up to 16 pixels.
   */
  public int lowLevel;
  public int midLevel;
  public int highLevel;
  public int peakLevel;
  public int maxLevel;
  public Paint linePaint, pathPaint;
  public Path curvePath;
  public Random random;
  public Runnable animator;
  public Handler handler;
  /**
   * The animator checks this at the start of each step and stops reposting itself once it is true.
   */
  public boolean detached;
  public String colorHex;
  /**
   * Records that setActive(true) was called, so that onAttachedToWindow restarts the animation
   * after the view is reattached.
   */
  public boolean started;
  /**
   * Fractions of the view height used as base positions for the bar tops; they are computed once,
   * together with the grid units.
   */
  public int offsetThird;
  public int offsetHalf;
  public int offsetFifth;
  public int offsetTenth;
  public int offsetQuarter;

  public EqualizerView(final Context context) {
    super(context);
  }

  /** The music page's equalizer in the given colour (hex digits without '#'). */
  public EqualizerView(final Context context, final String colorHex) {
    // Paints, path and Random exist only when this constructor is used, and onDraw and the
    // animator rely on them.
    super(context);
    this.colorHex = colorHex;
    linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    linePaint.setStrokeWidth(6f);
    linePaint.setStrokeCap(Paint.Cap.ROUND);
    pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    pathPaint.setStyle(Paint.Style.STROKE);
    pathPaint.setStrokeWidth(3f);
    curvePath = new Path();
    random = new Random();
    // A layout draws nothing unless told to.
    setWillNotDraw(false);
  }

  /** One animation step: new bar levels, a redraw, and the next step unless detached. */
  private Runnable createAnimator() {
    return new Runnable() {
      @Override
      public void run() {
        if (detached) {
          return;
        }
        // Five independent levels, each from 0 to 4; several bars share a level, so those bars
        // move together.
        lowLevel = random.nextInt(5);
        midLevel = random.nextInt(5);
        highLevel = random.nextInt(5);
        peakLevel = random.nextInt(5);
        maxLevel = random.nextInt(5);
        invalidate();
        // Reposts itself on the same Handler, looping roughly every 150 ms until detached becomes
        // true.
        handler.postDelayed(this, 150);
      }
    };
  }

  @Override
  public void setLabel(final String colorHex) {
    this.colorHex = colorHex;
    invalidate();
  }

  @Override
  public void setTypeface(final Typeface typeface) {
  }

  @Override
  public void refreshLabels() {
  }

  public void setActive(final boolean active) {
    // Starting cancels any pending step on the old Handler before creating a new one, so repeated
    // calls never leave two loops running; stopping only sets the flags, and the next pending step
    // then returns without reposting.
    if (active) {
      detached = false;
      started = true;
      super.onAttachedToWindow();
      if (handler != null) {
        handler.removeCallbacks(animator);
      }
      // new Handler() binds to the calling thread's Looper, so this must run on a thread that has
      // one, normally the UI thread.
      this.handler = new Handler();
      this.animator = createAnimator();
      // Runs the first step at once, which sets the levels, invalidates the view and schedules the
      // next step.
      animator.run();
    } else {
      detached = true;
      started = false;
    }
  }

  @Override
  public void onAttachedToWindow() {
    // Clears detached on every attach, but restarts the loop only when started is set, replacing
    // any earlier Handler and pending step.
    super.onAttachedToWindow();
    detached = false;
    if (started) {
      super.onAttachedToWindow();
      if (handler != null) {
        handler.removeCallbacks(animator);
      }
      this.handler = new Handler();
      this.animator = createAnimator();
      animator.run();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The loop ends at its next step: the step already posted runs once more, sees the flag and
    // returns.
    detached = true;
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    // Width and height are 0 before layout, so they are measured here; if they are still 0, the
    // draw is skipped and retried on the next invalidate.
    if ((viewWidth == 0) || (viewHeight == 0)) {
      viewWidth = getWidth();
      viewHeight = getHeight();
      xUnit = viewWidth / 80;
      yUnit = viewHeight / 25;
      if ((viewWidth == 0) || (viewHeight == 0)) {
        return;
      }
      offsetThird = viewHeight / 3;
      offsetHalf = viewHeight / 2;
      offsetFifth = viewHeight / 5;
      offsetTenth = viewHeight / 10;
      offsetQuarter = viewHeight / 4;
    }
    // A non-null launcher theme colour overrides, on every draw, the colour given to the
    // constructor or setLabel.
    if (Launcher.instance.getThemeColor() != null) {
      colorHex = Launcher.instance.getThemeColor();
    }
    // colorHex holds bare hex digits, and parseColor needs the leading '#', so ff0000 becomes
    // #ff0000.
    final String mainColor = "#" + colorHex;
    linePaint.setColor(Color.parseColor(mainColor));
    String subColor = "#" + colorHex;
    Paint foreColor = pathPaint;
    foreColor.setColor(Color.parseColor(subColor));
    // Each bar runs from one xUnit above the bottom up to a top set by a height fraction plus or
    // minus yUnit times a level, with bars 4 xUnits apart from 3 to 87. With height 100, yUnit 4
    // and peakLevel 2, this first bar's top is at 33 + 8 = 41.
    canvas.drawLine(3 * xUnit, viewHeight - xUnit,
            3 * xUnit, offsetThird + (yUnit * peakLevel), linePaint);
    canvas.drawLine(7 * xUnit, viewHeight - xUnit,
            7 * xUnit, offsetHalf + (yUnit * highLevel), linePaint);
    canvas.drawLine(11 * xUnit, viewHeight - xUnit,
            11 * xUnit, offsetFifth + (yUnit * lowLevel), linePaint);
    canvas.drawLine(15 * xUnit, viewHeight - xUnit,
            15 * xUnit, offsetTenth + (yUnit * lowLevel), linePaint);
    canvas.drawLine(19 * xUnit, viewHeight - xUnit,
            19 * xUnit, viewHeight - offsetTenth - (yUnit * lowLevel), linePaint);
    canvas.drawLine(23 * xUnit, viewHeight - xUnit,
            23 * xUnit, viewHeight - offsetFifth - (yUnit * lowLevel), linePaint);
    canvas.drawLine(27 * xUnit, viewHeight - xUnit,
            27 * xUnit, viewHeight - offsetHalf - (yUnit * midLevel), linePaint);
    canvas.drawLine(31 * xUnit, viewHeight - xUnit,
            31 * xUnit, offsetThird + (yUnit * midLevel), linePaint);
    canvas.drawLine(35 * xUnit, viewHeight - xUnit,
            35 * xUnit, offsetQuarter + (yUnit * maxLevel), linePaint);
    canvas.drawLine(39 * xUnit, viewHeight - xUnit,
            39 * xUnit, offsetHalf + (yUnit * maxLevel), linePaint);
    canvas.drawLine(43 * xUnit, viewHeight - xUnit,
            43 * xUnit, offsetTenth + (yUnit * maxLevel), linePaint);
    canvas.drawLine(47 * xUnit, viewHeight - xUnit,
            47 * xUnit, offsetFifth + (yUnit * maxLevel), linePaint);
    canvas.drawLine(51 * xUnit, viewHeight - xUnit,
            51 * xUnit, offsetHalf + (yUnit * peakLevel), linePaint);
    canvas.drawLine(55 * xUnit, viewHeight - xUnit,
            55 * xUnit, offsetThird - (yUnit * midLevel), linePaint);
    canvas.drawLine(59 * xUnit, viewHeight - xUnit,
            59 * xUnit, viewHeight - offsetTenth - (yUnit * peakLevel), linePaint);
    canvas.drawLine(63 * xUnit, viewHeight - xUnit,
            63 * xUnit, viewHeight - offsetFifth - (yUnit * maxLevel), linePaint);
    canvas.drawLine(67 * xUnit, viewHeight - xUnit,
            67 * xUnit, viewHeight - offsetQuarter + (yUnit * highLevel), linePaint);
    canvas.drawLine(71 * xUnit, viewHeight - xUnit,
            71 * xUnit, viewHeight - offsetThird + (yUnit * highLevel), linePaint);
    canvas.drawLine(75 * xUnit, viewHeight - xUnit,
            75 * xUnit, offsetThird + (yUnit * peakLevel), linePaint);
    canvas.drawLine(79 * xUnit, viewHeight - xUnit,
            79 * xUnit, offsetQuarter - (yUnit * peakLevel), linePaint);
    canvas.drawLine(83 * xUnit, viewHeight - xUnit,
            83 * xUnit, offsetHalf + (yUnit * peakLevel), linePaint);
    canvas.drawLine(87 * xUnit, viewHeight - xUnit,
            87 * xUnit, viewHeight - offsetFifth - (yUnit * maxLevel), linePaint);
    // The path starts at x = 1.5·xUnit, y = height − 0.75·xUnit, and is extended by
    // ViewUtils.lineToRatioOffset with an end x of 88.5·xUnit before it is stroked with pathPaint.
    curvePath.moveTo(3 * xUnit / 2.0F, viewHeight - (3 * xUnit / 4.0F));
    ViewUtils.lineToRatioOffset(3 * xUnit, 4.0F, viewHeight, curvePath, 88 * xUnit + (xUnit / 2.0F));
    canvas.drawPath(curvePath, pathPaint);
  }
}
