/*
 * Paints a light gray background and a four-by-four grid of square outlines, each with a second
 * outline inset inside it. All sizes are derived from the view width on every draw, so the grid
 * scales with the view. The paints, path and corner effect are created once and reconfigured in
 * each onDraw, and the cell fields hold the geometry of the most recently drawn cell.
 */
package app.pager.animation;

import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;


public final class GridBackgroundView extends RelativeLayout {

  /**
   * These cell fields are overwritten on every onDraw, so after a draw they describe the last
   * square drawn.
   */
  public int cellSize;
  public int cellLeft;
  public int cellRight;
  public int cellTop;
  public int cellBottom;
  public int cellInset;
  public int cellGap;
  public final String defaultColor;
  public final Paint strokePaint;
  public final Paint fillPaint;
  public final Path path;
  public final CornerPathEffect cornerEffect;

  public GridBackgroundView(Launcher context) {
    super(context);
    setWillNotDraw(false);

    defaultColor = "000000";
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();
    // Rounds each outline's corners with a 20 px radius and is shared by both paints.
    cornerEffect = new CornerPathEffect(20f);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    final int w = this.getWidth();
    final int h = this.getHeight();

    final int strokeWidth = w / 60;
    // With a width of 600 this gives a stroke base of 10 and cells of 100, and it runs before the
    // zero-size check, so an unmeasured view leaves cellSize at 0.
    cellSize = w / 6;

    // A view that has not been measured yet has zero width or height, so drawing is skipped.
    if (w == 0 || h == 0) {
      return;
    }

    canvas.drawColor(Color.parseColor("#E8E8E8"));

    final Paint strokePaint = this.strokePaint;
    // Integer division happens before the float conversion, so a base of 10 gives a stroke of 3.
    strokePaint.setStrokeWidth(strokeWidth / 3);
    strokePaint.setDither(true);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    ViewUtils.appendPaintColor(ViewUtils.styleAndStartBuilder(strokePaint, Paint.Style.STROKE, "#"), defaultColor, strokePaint);
    final CornerPathEffect cornerEffect = this.cornerEffect;
    strokePaint.setPathEffect(cornerEffect);

    final Paint fillPaint = this.fillPaint;
    fillPaint.setColor(Color.LTGRAY);
    fillPaint.setPathEffect(cornerEffect);

    final Path path = this.path;
    path.reset();

    // Starting one cell to the left means the first increment puts the first cell at strokeWidth
    // plus cellGap, which is 50 when the width is 600.
    cellLeft = -cellSize + strokeWidth;
    cellGap = strokeWidth * 4;
    cellTop = 0;
    cellInset = strokeWidth;
    for (int i=0; i < 4; i++) {
      // The top offset also grows before the first row is drawn, so with a width of 600 the rows
      // span 140-240, 280-380, 420-520 and 560-660.
      cellTop += cellSize + cellGap;
      cellBottom = cellTop + cellSize;
      cellLeft = -cellSize + strokeWidth;
      for (int j=0; j < 4; j++) {
        cellLeft += cellSize + cellGap;
        cellRight = cellLeft + cellSize;

        // The shared path is reset before each outline so that earlier squares are not drawn
        // again.
        path.reset();
        path.moveTo(cellLeft, cellTop);
        path.lineTo(cellRight, cellTop);
        path.lineTo(cellRight, cellBottom);
        path.lineTo(cellLeft, cellBottom);
        path.close();

        canvas.drawPath(path, strokePaint);

        path.reset();
        // The inner square is shrunk by cellInset on every side and drawn with the same stroke
        // paint as the outer one.
        path.moveTo(cellLeft + cellInset, cellTop + cellInset);
        path.lineTo(cellRight - cellInset, cellTop + cellInset);
        path.lineTo(cellRight - cellInset, cellBottom - cellInset);
        path.lineTo(cellLeft + cellInset, cellBottom - cellInset);
        path.close();

        canvas.drawPath(path, strokePaint);
      }

    }

  }
}
