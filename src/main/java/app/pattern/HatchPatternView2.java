/*
 * Fills the view with tiled hatching: each grid cell draws two bundles of four parallel lines, one
 * turned 45 degrees and one 135 degrees. The constructor picks a colour string and derives
 * lineSpacing from the width. onDraw walks the grid and calls drawRotatedHatch, which rotates the
 * canvas about each bundle's anchor, strokes it in colorValue[0] and restores the canvas.
 */
package app.pattern;

import app.config.LauncherHelper;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class HatchPatternView2 extends ColorPickerBase {
   public final int width;
   public final int height;
   public final int lineSpacing;
   public final Paint linePaint;
   public final String colorSuffix;

   public String[] colorValue;

   public HatchPatternView2(int width, int height, int colorIndex, Context ctx, String txt) {
      super(ctx);

      this.colorSuffix = txt;

      // Custom colour only for index -1 with non-null txt. Otherwise the one-entry preset list is
      // used, where any index but 0 falls back to entry 0.
      if (colorIndex == -1 && txt != null) {
         this.colorValue=new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), txt)};
      } else {
          List<String[]> colors = getPossibleColorList();
         if (colors != null && colorIndex >= 0 && colorIndex < colors.size()) {
        	this.colorValue=colors.get(colorIndex);
         } else {
        	 this.colorValue=colors.get(0);
         }  
      }
       
      this.width = width;
      this.height = height;
      // width / 35, so width 700 gives 20. The grid step in onDraw advances only when this is
      // positive, which needs a width of at least 35.
      this.lineSpacing = width / 35;
      this.linePaint = new Paint(1);
   }
   

   @Override
   public final void setBrightness(int alpha) {
      colorValue=new String[]{"#"+ LauncherHelper.percentToHexAlpha(alpha) + this.colorSuffix};
      invalidate();
   }

   @Override
   public final void onColorChanged() {}

   // Draws four parallel lines around the given point, rotated by the given angle
   public final void drawRotatedHatch(float centerX, float centerY, float lineWidth, int angle, Canvas canvas) {
      // save and restore confine the rotation to this bundle, so later bundles do not add up the
      // angles.
      canvas.save();
      canvas.rotate(angle, centerX, centerY);
      Paint paint = this.linePaint;
      // The reset discards the paint settings from onDraw, so each bundle takes its stroke and
      // colour only from here.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStrokeWidth(lineWidth / 2.0F);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(Color.parseColor(this.colorValue[0]));
      float offsetY = 0.0F;
      for (float count2 = 1.0F; count2 <= 4.0F; count2 += 1.0F) {
         int xOffset = lineSpacing;
         float x1 = centerX - xOffset * 3.4F, x2 = centerX + xOffset * 3.4F;
         canvas.drawLine(x1, centerY + offsetY, x2, centerY + offsetY, paint);
         // For spacing 20, the lines sit 0, 18, 36 and 54 pixels below the anchor, each running 68
         // pixels either side of centerX.
         offsetY += xOffset * 90 / 100.0F;
      }
      canvas.restore();
   }

   @Override
   public int getDefaultBrightness() {
      return 10;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      List<String[]> list = new LinkedList<String[]>();
      list.add(new String[]{"#"+"1A"+"00ff"+"00"});
     
      return list;
   }

   @Override
   public final void onDraw(Canvas canvas) {
	   super.onDraw(canvas);
      Paint paint = this.linePaint;
      canvas.drawColor(-16777216);
      paint.setStrokeWidth(this.lineSpacing / 2.0F);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(-1);

      for (int y = 0; y <= this.height; y = (int)(y + this.lineSpacing * 7.5D)) {
         // Steps are 7.5 spacings (150 pixels at spacing 20). x runs 8 spacings past the width, so
         // bundles anchored beyond the right edge are still drawn.
         for (int x = 0; x <= this.width + this.lineSpacing * 8; x = (int)(x + this.lineSpacing * 7.5D)) {
            // For spacing 20, the bundles anchor at (x + 20, y - 42) and (x + 95, y + 71), with
            // 15-pixel strokes.
            this.drawRotatedHatch(
               x + this.lineSpacing, y - this.lineSpacing * 2.1F,
               this.lineSpacing * 1.5F, 45, canvas);
            this.drawRotatedHatch(
               x + this.lineSpacing * 4.75F, y + this.lineSpacing * 3.55F,
               this.lineSpacing * 1.5F, 135, canvas);
         }
      }
   }
}
