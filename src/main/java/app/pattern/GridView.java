/*
 * Draws a repeating grid of square-and-dash marks and small crosses over a view of the given width
 * and height, in colors taken from the seed string or a built-in list. The constructor derives
 * stroke, cell and mark sizes from width and height and prepares two paints. onDraw walks 15 rows
 * by 6 columns and picks shape, style and color per row. setBrightness replaces the colors and
 * calls invalidate.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import app.config.LauncherHelper;
import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class GridView extends ColorPickerBase
{
   public final BlurMaskFilter blurFilter;
   /**
    * With width 1000 and height 1500: stroke 25, cellWidth 200, cellHeight 100, crossSize 100.
    */
   public final float stroke;
   public final float cellWidth;
   public final float cellHeight;
   public final float crossSize;
   public String[] colors;
   public final Path path;
   public final Paint fillPaint;
   public final Paint linePaint;
   public final String seed;

   public GridView(Context c, float width, float height, int index, String seed, final boolean isCFPaint)
   {
      super(c);
      this.seed = seed;
      this.stroke = width / 40f;
      this.cellWidth = width / 5f;
      this.cellHeight = height / 15f;
      this.crossSize = width / 10f;

      if(index == -1 && seed != null)
      {
         // With a seed, isCFPaint chooses ViewUtils.concat with fixed prefixes instead of
         // appendValueText. Otherwise the list entry at index is used, or entry 0 when index is
         // out of range.
         if(isCFPaint)
            this.colors = new String[]{ViewUtils.concat("#BF", seed), ViewUtils.concat("#73", seed),
               ViewUtils.concat("#1A", seed)};
         else this.colors = new String[]{ViewUtils.appendValueText(50, new StringBuilder("#"), seed),
            ViewUtils.appendValueText(20, new StringBuilder("#"), seed),
            ViewUtils.appendValueText(10, new StringBuilder("#"), seed)};
      }
      else
      {
         final List<String[]> pos = getPossibleColorList();

         if(pos == null || index < 0 || index >= pos.size())
            this.colors = pos.get(0);
         else this.colors = pos.get(index);
      }

      this.path = new Path();

      this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.fillPaint.setColor(-16777216);

      // Derived from fillPaint via styleAndNewPaint, then given round joins and caps; its stroke
      // width is set again in onDraw.
      this.linePaint = ViewUtils.styleAndNewPaint(fillPaint, Style.FILL, Paint.ANTI_ALIAS_FLAG);
      this.linePaint.setStrokeWidth(2.2f);
      this.linePaint.setStyle(Style.STROKE);
      this.linePaint.setDither(true);
      this.linePaint.setStrokeJoin(Paint.Join.ROUND);
      this.linePaint.setStrokeCap(Paint.Cap.ROUND);
      // OUTER draws only the glow outside the shape, with a radius equal to stroke (25 at width
      // 1000); onDraw attaches it to fillPaint.
      blurFilter = new BlurMaskFilter(stroke, Blur.OUTER);
   }

   @Override public final void onColorChanged()
   {

   }

   @Override public final void setBrightness(int newBr)
   {
      final String seed = this.seed;
      // Entries 1 and 2 come from appendDifferenceText with 30 and 40.
      colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(newBr) + seed,
         ViewUtils.appendDifferenceText(newBr, 30, new StringBuilder("#"), seed),
         ViewUtils.appendDifferenceText(newBr, 40, new StringBuilder("#"), seed)};

      invalidate();
   }

   @Override public int getDefaultBrightness()
   {
      return 50;
   }

   @Override public List<String[]> getPossibleColorList()
   {
      List<String[]> possibleColors = new LinkedList<>();
      possibleColors.add(new String[]{"#26FF0000"});
      possibleColors.add(new String[]{"#26FFCD02"});
      possibleColors.add(new String[]{"#260BD318"});
      possibleColors.add(new String[]{"#2687CEFA"});
      possibleColors.add(new String[]{"#2601FDD7"});

      possibleColors.add(new String[]{"#26FF2D55"});
      possibleColors.add(new String[]{"#26C86EDF"});
      possibleColors.add(new String[]{"#26808000"});
      possibleColors.add(new String[]{"#26F0A30A"});
      possibleColors.add(new String[]{"#26A04000"});

      possibleColors.add(new String[]{"#26CCCCCC"});
      possibleColors.add(new String[]{"#2676608A"});
      possibleColors.add(new String[]{"#2687794E"});
      possibleColors.add(new String[]{"#26D80073"});

      possibleColors.add(new String[]{"#266D8764"});
      possibleColors.add(new String[]{"#26825A2C"});
      possibleColors.add(new String[]{"#264d79ff"});
      possibleColors.add(new String[]{"#26ff6600"});
      possibleColors.add(new String[]{"#266A00FF"});
      possibleColors.add(new String[]{"#261BA1E2"});

      return possibleColors;
   }

   @Override public final void onDraw(Canvas canvas)
   {
      super.onDraw(canvas);
      canvas.drawColor(-16777216);

      final Paint fillPaint = this.fillPaint;
      final Paint linePaint = this.linePaint;
      fillPaint.setMaskFilter(blurFilter);
      linePaint.setStyle(Style.STROKE);
      fillPaint.setStyle(Style.STROKE);

      fillPaint.setColor(Color.parseColor(colors[0]));
      fillPaint.setStrokeWidth(stroke / 4f);
      linePaint.setColor(Color.parseColor(colors[1]));
      linePaint.setStrokeWidth(stroke / 3f);

      final float cellHeight = this.cellHeight;
      final float cellWidth = this.cellWidth;
      final float crossSize = this.crossSize;
      final Path path = this.path;

      // Row y sits at (y+1)·cellHeight, so row 14 lands at the full height. Column 5 sits at
      // 5·cellWidth, which equals width.
      for(int y = 0; y < 15; y++)
      {
         for(int x = 0; x <= 5; x++)
         {
            if(y % 2 == 0)
            {
               // Rows divisible by 4 get stroked marks in colors[1], and rows 2, 6, 10 and 14 get
               // filled marks in colors[2]. Because these change per row, each branch sets both
               // again.
               if(y % 4 == 0)
               {
                  linePaint.setStyle(Style.STROKE);
                  linePaint.setColor(Color.parseColor(colors[1]));
               }
               else
               {
                  linePaint.setStyle(Style.FILL);
                  linePaint.setColor(Color.parseColor(colors[2]));
               }

               float currentX = x * cellWidth;
               float currentY = cellHeight + y * cellHeight;

               path.reset();
               // A dash runs from 1.5 to 0.5 crossSize left of the point, then a square of side
               // crossSize is centered on it. For x 1, y 0 and the example sizes, the dash spans
               // 50→150 at y 100 and the square covers 150..250 by 50..150. In fill rows the
               // two-point dash encloses no area, so only the square shows.
               path.moveTo(currentX - 3f * crossSize / 2f, currentY);
               path.lineTo(currentX - crossSize / 2f, currentY);
               path.moveTo(currentX - crossSize / 2f, currentY - crossSize / 2f);
               path.lineTo(currentX + crossSize / 2f, currentY - crossSize / 2f);
               path.lineTo(currentX + crossSize / 2f, currentY + crossSize / 2f);
               path.lineTo(currentX - crossSize / 2f, currentY + crossSize / 2f);
               path.close();

               canvas.drawPath(path, linePaint);
            }
            else
            {
               float currentX = x * cellWidth;
               float currentY = cellHeight + y * cellHeight;

               // Restores the stroke style and colors[1] that a preceding fill row leaves on
               // linePaint.
               linePaint.setStyle(Style.STROKE);
               linePaint.setColor(Color.parseColor(colors[1]));

               path.reset();
               // A plus centered crossSize left of the point, with arms of crossSize/2. For x 1, y
               // 1 it has a vertical line at x 100 from 150 to 250 and a horizontal line at y 200
               // from 50 to 150.
               path.moveTo(currentX - crossSize, currentY - crossSize / 2f);
               path.lineTo(currentX - crossSize, currentY + crossSize / 2f);
               path.moveTo(currentX - 3f * crossSize / 2f, currentY);
               path.lineTo(currentX - crossSize / 2f, currentY);

               // The blurred colors[0] glow is drawn first, then the sharp colors[1] stroke over
               // it.
               canvas.drawPath(path, fillPaint);
               canvas.drawPath(path, linePaint);
            }
         }
      }
   }
}
