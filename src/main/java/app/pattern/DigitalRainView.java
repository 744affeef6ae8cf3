/*
 * Renders a static "digital rain" backdrop: sixteen vertical columns of short strings over a black
 * canvas, then five nested outline tags centred on the view. The constructor fixes all geometry as
 * integer fractions of the width, so the layout scales with the view but never moves between
 * frames. Column text is requested again from ViewUtils.appendRandomInt on every draw. Colours
 * come either from an accent suffix or from the palette in getPossibleColorList, and setBrightness
 * replaces them and calls invalidate. onDraw must restore textPaint at the start of each frame
 * because drawTag resets that same paint object.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.config.LauncherHelper;
import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class DigitalRainView extends ColorPickerBase {
   public final int fifthX;
   /**
    * colors[0] colours the columns and colors[1] the tag outlines; entries are hex text without a
    * leading '#', which onDraw and drawTag prepend. setBrightness swaps in a new array, so the
    * field is not final.
    */
   public String[] colors;
   public final String suffix;
   /**
    * Shared by every drawTag call, which resets it before use, so no Path is allocated per frame.
    */
   public final Path path;
   /**
    * Same colour as textPaint but with text size cell instead of doubleCell, so the six columns
    * drawn with it show smaller glyphs.
    */
   public final Paint accentPaint;
   public final Random random;
   public final int width;
   public final int height;
   public final int doubleCell;
   /**
    * Base grid unit in whole pixels, width / 35; a 1080-pixel-wide view gives cell 30, doubleCell
    * 60, halfCell 15 and quarterCell 7, since integer division drops the .5.
    */
   public final int cell;
   public final int halfCell;
   public final int quarterCell;
   public final int centerX;
   public final int thirdX;
   public final int quarterX;
   public final int seventhX;
   public final int fifteenthX;
   public final Paint bgPaint;
   public final Paint textPaint;

   public DigitalRainView(Context context, int width, int height, int colorIndex, String suffix, boolean canUseRadix16) {
      super(context);
      System.currentTimeMillis();
      this.suffix = suffix;
      // A colorIndex of -1 with a non-null suffix builds colours from the suffix; every other
      // combination, including -1 with a null suffix, uses the palette.
      if(colorIndex == -1 && suffix != null) {
         // canUseRadix16 picks fixed two-character prefixes; otherwise the prefixes come from
         // ViewUtils.appendValueText with 25 and 20, where 25 is also what getDefaultBrightness
         // returns.
         if(canUseRadix16) {
            this.colors = new String[]{ViewUtils.concat("99", suffix), ViewUtils.concat("66", suffix)};
         } else {
            this.colors = new String[]{ViewUtils.appendValueText(25, new StringBuilder(), suffix), ViewUtils.appendValueText(20, new StringBuilder(), suffix)};
         }
      } else {
         List<String[]> possibleColorList = this.getPossibleColorList();
         // Out-of-range indices fall back to the first entry: with the 20-entry palette, both 20
         // and -3 select index 0.
         if(possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
            colorIndex = 0;
         }

         this.colors = possibleColorList.get(colorIndex);
      }

      this.path = new Path();
      this.width = width;
      this.height = height;
      this.cell = width / 35;
      this.doubleCell = this.cell * 2;
      this.halfCell = this.cell / 2;
      this.quarterCell = this.cell / 4;
      this.centerX = width / 2;
      this.thirdX = width / 3;
      this.quarterX = width / 4;
      this.fifthX = width / 5;
      this.seventhX = width / 7;
      this.fifteenthX = width / 15;
      int halfY = height / 2;
      int thirdY = height / 3;
      int quarterY = height / 4;
      int fifthY = height / 5;
      int sixthY = height / 6;
      int seventhY = height / 7;
      this.bgPaint = new Paint(1);
      this.textPaint = ViewUtils.styleAndNewPaint(this.bgPaint, Paint.Style.FILL, 1);
      Paint paint = this.textPaint;
      // Gives textPaint colors[0] and text size doubleCell; onDraw reapplies exactly these values
      // every frame.
      ViewUtils.appendPaintColor(ViewUtils.styleAndStartBuilder(this.textPaint, Paint.Style.FILL, "#"), this.colors[0], paint);
      this.textPaint.setTextSize((float)this.doubleCell);
      this.accentPaint = new Paint(1);
      paint = this.accentPaint;
      ViewUtils.appendPaintColor(ViewUtils.styleAndStartBuilder(this.accentPaint, Paint.Style.FILL, "#"), this.colors[0], paint);
      this.accentPaint.setTextSize((float)this.cell);
      this.random = new Random();
   }

   @Override
   public final void onColorChanged() {
   }

   @Override
   public final void setBrightness(int brightnessPercent) {
      // Both entries are rebuilt from the stored suffix: the first is prefixed with the string
      // LauncherHelper.percentToHexAlpha returns for the percentage, the second comes from
      // ViewUtils.appendDifferenceText with an offset of 5; invalidate then redraws with them.
      String alphaHex = LauncherHelper.percentToHexAlpha(brightnessPercent);
      String currentSuffix = this.suffix;
      this.colors = new String[]{alphaHex + currentSuffix, ViewUtils.appendDifferenceText(brightnessPercent, 5, new StringBuilder(), currentSuffix)};
      this.invalidate();
   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList colorList = new LinkedList();
      colorList.add(new String[]{"01FDD7"});
      colorList.add(new String[]{"FFCD02"});
      colorList.add(new String[]{"0BD318"});
      colorList.add(new String[]{"87CEFA"});
      colorList.add(new String[]{"FF0000"});
      colorList.add(new String[]{"FF2D55"});
      colorList.add(new String[]{"C86EDF"});
      colorList.add(new String[]{"808000"});
      colorList.add(new String[]{"F0A30A"});
      colorList.add(new String[]{"A04000"});
      colorList.add(new String[]{"CCCCCC"});
      colorList.add(new String[]{"76608A"});
      colorList.add(new String[]{"87794E"});
      colorList.add(new String[]{"D80073"});
      colorList.add(new String[]{"6D8764"});
      colorList.add(new String[]{"825A2C"});
      colorList.add(new String[]{"4d79ff"});
      colorList.add(new String[]{"ff6600"});
      colorList.add(new String[]{"6A00FF"});
      colorList.add(new String[]{"1BA1E2"});
      return colorList;
   }

   @Override
   public int getDefaultBrightness() {
      return 25;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // drawTag resets this same Paint and leaves it a stroke in colors[1] with default text size,
      // so colour, fill style and text size are restored here; this also picks up any colours set
      // by setBrightness. For the same reason every column is drawn before any tag.
      Paint paint = this.textPaint;
      ViewUtils.appendPaintColor(new StringBuilder("#"), this.colors[0], paint);
      this.textPaint.setStyle(Paint.Style.FILL);
      this.textPaint.setTextSize((float)this.doubleCell);
      this.accentPaint.setColor(Color.parseColor("#" + this.colors[0]));
      // Clears the previous frame before the bgPaint fill.
      canvas.drawColor(Color.BLACK);
      canvas.drawPaint(this.bgPaint);

      int y;
      // Each loop is one column at a fixed x, one string every doubleCell pixels while y is below
      // height; with height 1920 and doubleCell 60 that is 32 strings at y = 0, 60, ..., 1860.
      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), 0.0F, (float)y, this.textPaint);
      }

      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)this.fifteenthX, (float)y, this.textPaint);
      }

      // accentPaint columns (x = seventhX, thirdX + doubleCell, thirdX + 4 cells, centerX, width -
      // quarterX, width - seventhX - 1.5 cells) use the smaller text size.
      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)this.seventhX, (float)y, this.accentPaint);
      }

      // Quarter, half or whole-cell offsets shift columns off the plain fractions; for width 1080
      // the sixteen x positions are 0, 72, 154, 209, 285, 360, 420, 480, 540, 585, 660, 735, 810,
      // 881, 941 and 1008.
      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)(this.fifthX - this.quarterCell), (float)y, this.textPaint);
      }

      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)(this.quarterX + this.halfCell), (float)y, this.textPaint);
      }

      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)this.thirdX, (float)y, this.textPaint);
      }

      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)(this.thirdX + this.doubleCell), (float)y, this.accentPaint);
      }

      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)(this.thirdX + this.cell * 4), (float)y, this.accentPaint);
      }

      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)this.centerX, (float)y, this.accentPaint);
      }

      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)(this.centerX + this.doubleCell - this.halfCell), (float)y, this.textPaint);
      }

      // Right-hand columns are measured back from width, e.g. 1080 - 360 - 60 = 660.
      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)(this.width - this.thirdX - this.doubleCell), (float)y, this.textPaint);
      }

      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)(this.width - this.thirdX + this.halfCell), (float)y, this.textPaint);
      }

      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)(this.width - this.quarterX), (float)y, this.accentPaint);
      }

      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)(this.width - this.seventhX - this.cell - this.halfCell), (float)y, this.accentPaint);
      }

      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)(this.width - this.seventhX + this.halfCell), (float)y, this.textPaint);
      }

      for(y = 0; y < this.height; y += this.doubleCell) {
         canvas.drawText(ViewUtils.appendRandomInt(this.random, 2, new StringBuilder("")), (float)(this.width - this.fifteenthX), (float)y, this.textPaint);
      }

      // Five tags nest around the centre: step k moves x left by 2k cells and widens by 4k cells,
      // keeping each centred on width / 2 (k = 0 at width 1080: x 405, width 270, spanning 405 to
      // 675).
      float tagX = (float)(this.width / 2 - this.width / 8);
      // Steps 1, 2 and 4 raise tagY by 2.5k cells, while the drawn height (1.5 times the width)
      // grows by 6 cells per step, so each larger tag reaches further below the previous one than
      // above it.
      float tagY = (float)(this.height / 2 - this.width / 8 + this.cell / 2);
      float tagWidth = (float)(this.width / 4);
      this.drawTag(canvas, tagX, tagY, tagWidth, this.path, this.textPaint);
      tagX = (float)(this.width / 2 - this.width / 8 - this.cell * 2);
      tagY = (float)(this.height / 2 - this.width / 8 - this.cell * 2 - this.cell / 2);
      tagWidth = (float)(this.width / 4 + this.cell * 4);
      this.drawTag(canvas, tagX, tagY, tagWidth, this.path, this.textPaint);
      tagX = (float)(this.width / 2 - this.width / 8 - this.cell * 4);
      tagY = (float)(this.height / 2 - this.width / 8 - this.cell * 4 - this.cell);
      tagWidth = (float)(this.width / 4 + this.cell * 8);
      this.drawTag(canvas, tagX, tagY, tagWidth, this.path, this.textPaint);
      tagX = (float)(this.width / 2 - this.width / 8 - this.cell * 6);
      // This step's y is built by ViewUtils.subtractMulDiv from cell, 3, 2 and the same base
      // offset.
      tagY = ViewUtils.subtractMulDiv(this.cell, 3, 2, this.height / 2 - this.width / 8 - this.cell * 6);
      tagWidth = (float)(this.width / 4 + this.cell * 12);
      this.drawTag(canvas, tagX, tagY, tagWidth, this.path, this.textPaint);
      tagX = (float)(this.width / 2 - this.width / 8 - this.cell * 8);
      tagY = (float)(this.height / 2 - this.width / 8 - this.cell * 8 - this.cell * 2);
      tagWidth = (float)(this.width / 4 + this.cell * 16);
      this.drawTag(canvas, tagX, tagY, tagWidth, this.path, this.textPaint);
   }

   /**
    * Function that draws the rain tag that is in the center of the view
    * @param canvas The canvas that should be used to write, this param comes from onDraw
    * @param x The start X position of the tag
    * @param y The start Y position of the tag
    * @param width The total width
    * @param path The path to use on the drawing
    * @param textPaint The paint that will be used to draw
    */
   public final void drawTag(Canvas canvas, float x, float y, float width, Path path, Paint textPaint) {
      // percent, one twentieth of the width, sets the side inset, the bottom point offset and the
      // stroke width; width 270 gives percent 13.5, a 405-pixel-tall outline and a 6.75-pixel
      // stroke.
      float percent = width / 20.0F;
      float height = width * 3.0F / 2.0F;
      path.reset();

      //Outline the rectangle part (discarded by the reset below)
      path.moveTo(x, y);
      path.lineTo(x + width, y);
      path.lineTo(x + width, y + height);
      path.lineTo(x, y + height);
      path.lineTo(x, y);

      // x2 is the inset left side and y2 the bottom edge of the box.
      float x2 = x + percent;
      float y2 = y + height;

      //Create the middle stroke
      path.reset();
      // The outline starts at the top centre, runs down the inset left side to mid-height, curves
      // to a point percent above the bottom centre, curves back up the right side, and
      // ViewUtils.closeTriangle receives the upper-right corner and the starting point to finish
      // it.
      path.moveTo(x + width / 2.0F, y + percent / 3.0F);
      path.lineTo(x2, y + height / 7.0F);
      path.lineTo(x2, y + height / 2.0F);
      path.quadTo(x2, y + height / 2.0F + height / 4.0F, x + width / 2.0F, y2 - percent);
      path.quadTo(x + width - percent, y + height / 2.0F + height / 4.0F, x + width - percent, y + height / 2.0F - percent);
      path.lineTo(x + width - percent, y + height / 2.0F);
      ViewUtils.closeTriangle(path, x + width - percent, y + height / 7.0F, x + width / 2.0F, y + percent / 3.0F);

      // Clears every earlier setting on the caller's paint, including text size and colour; onDraw
      // relies on rebuilding them.
      textPaint.reset();
      textPaint.setAntiAlias(true);
      // The stroke colour is '#' plus colors[1], so colors needs at least two entries when this
      // runs.
      int rgbColor = Color.parseColor(ViewUtils.styleAndStartBuilder(textPaint, Paint.Style.STROKE, "#").append(this.colors[1]).toString());
      textPaint.setColor(rgbColor);
      textPaint.setStrokeWidth(percent / 2.0F);
      canvas.drawPath(path, textPaint);
   }
}
