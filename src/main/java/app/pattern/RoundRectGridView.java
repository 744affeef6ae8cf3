/*
 * Draws two interleaved grids of outlined rounded squares on a filled background. The constructor
 * derives all sizes from width and height and picks a colour string. onDraw sets the paint colour
 * from colorValue[0], then walks one grid of three columns by five rows and a second of four by
 * six. The fields x and y carry the current centre passed to drawRoundedSquare. setBrightness
 * swaps colorValue and invalidates.
 */
package app.pattern;

import app.config.LauncherHelper;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class RoundRectGridView extends ColorPickerBase {
   public final String colorSuffix;

   public int width3;
   public int height2;
   public int size;
   public int size2;
   public int offsetY;
   public int gap;
   public int halfSize;
   public int x;
   public int y;
   public RectF bounds;
   public Paint paint;
   public String[] colorValue;

   public RoundRectGridView(int width, int height, int colorIndex, Context ctx, String colorSuffix) {
      super(ctx);
      // Sizes, bounds and paint are set only when both dimensions are non-zero; otherwise bounds
      // and paint stay null, so drawing needs a non-zero width and height.
      if (width != 0 && height != 0) {
         width3 = width;
         height2 = height;
         // With width 600 and height 1200: size 10, corner radius 20, row step 300 - 40 = 260, gap
         // 200, half side 100 and stroke 7.5.
         this.size = width / 60;
         this.size2 = this.size * 2;
         this.offsetY = height / 4 - this.size * 4;
         this.gap = width / 3;
         this.halfSize = width / 6;
         bounds = new RectF();
         new Path();
         paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(this.size * 3 / 4.0F);
      }

      this.colorSuffix = colorSuffix;
      if (colorIndex == -1 && colorSuffix != null) {
         // The 30 passed here equals getDefaultBrightness().
         colorValue=new String[]{ViewUtils.appendValueText(30, new StringBuilder("#"), colorSuffix)};
      } else {
         List<String[]> colors = getPossibleColorList();
         if (colors != null && colorIndex >= 0 && colorIndex < colors.size()) {
           colorValue=colors.get(colorIndex);
         } else {
        	colorValue=colors.get(0);
         }
      }
   }
   
   @Override
   public final void setBrightness(int alpha) {
      colorValue=new String[]{"#"+LauncherHelper.percentToHexAlpha(alpha) + colorSuffix};
      invalidate();
   }
   
   @Override
   public final void onColorChanged() {}

   public final void drawRoundedSquare(Canvas canvas, int centerX, int centerY, int halfSize) {
       // One RectF is reused for every square, so drawing allocates no rectangles.
       this.bounds.set(
           centerX - halfSize, centerY - halfSize,
           centerX + halfSize, centerY + halfSize
       );
       int radius = this.size2;
       canvas.drawRoundRect(this.bounds, radius, radius, this.paint);
   }

   @Override
   public int getDefaultBrightness() {
      return 30;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      List<String[]> list = new LinkedList<String[]>();
      list.add(new String[]{"#"+"008000"});
      list.add(new String[]{"#"+"008000"});
      list.add(new String[]{"#0D000000"});
      return list;
   }

   @Override
   public final void onDraw(Canvas canvas) {
	   super.onDraw(canvas);
       Paint paint = this.paint;

       canvas.drawColor(-16777216);
       paint.setColor(Color.parseColor(this.colorValue[0]));

       // Two offset grids of rounded squares
       this.x = this.width3 / 10;
       // The outer loop steps x and the inner loop steps y. For 600 by 1200, the centres fall at x
       // 60, 300, 540 (step 200 + 40) and y 85, 345, 605, 865, 1125.
       for (int row = 0; row < 3; row++) {
           this.y = this.height2 / 14;
           for (int col = 0; col < 5; col++) {
               drawRoundedSquare(canvas, this.x, this.y, this.halfSize);
               this.y += this.offsetY;
           }
           this.x += this.gap + this.width3 / 15;
       }

       // The second grid starts half a column step left of the first and about half a row step up:
       // x -60, 180, 420, 660 and y from -44 to 1256 in steps of 260. Its squares fall between the
       // first grid's and run past the edges.
       this.x = -this.width3 / 10;
       for (int row = 0; row < 4; row++) {
           this.y = -this.height2 / 27;
           for (int col = 0; col < 6; col++) {
               drawRoundedSquare(canvas, this.x, this.y, this.halfSize);
               this.y += this.offsetY;
           }
           this.x += this.gap + this.width3 / 15;
       }
   }
}
