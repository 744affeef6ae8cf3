/*
 * Draws nine lines hanging from the top edge and thirteen hexagon outlines on a black background,
 * in the two colours held in colors. The constructor fixes every size as an integer fraction of
 * the given width and height and creates three paints. onDraw sets those paints' colours and
 * strokes from colors on each pass, so setBrightness only replaces the array and invalidates.
 * Colour 0 drives the dashed lines and their fillPaint overlay; colour 1 drives the hexagons.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

public final class HexPatternView extends ColorPickerBase {
   /**
    * Colour text placed after '#' and an alpha prefix, both in the constructor's suffix branch and
    * in setBrightness.
    */
   public final String colorHex;
   /**
    * Index 0 feeds dashPaint and fillPaint, and index 1 feeds hexPaint. On the preset path this is
    * the list's own two-element array.
    */
   public String[] colors;
   public final int width;
   public final int height;
   /**
    * All sizes below are integer divisions fixed at construction: width 700 gives unitSize 20,
    * thirdWidth 233 and seventhWidth 100.
    */
   public final int unitSize;
   public final int doubleUnit;
   public final int tripleUnit;
   public final int halfUnit;
   public final int centerX;
   public final int thirdWidth;
   public final int quarterWidth;
   public final int fifthWidth;
   public final int seventhWidth;
   public final int tenthWidth;
   public final int centerY;
   public final int thirdHeight;
   public final int quarterHeight;
   public final int fifthHeight;
   public final int seventhHeight;
   public final int tenthHeight;
   public final int pupilLarge;
   public final int pupilSmall;
   public final int mouthSize;
   public final int dotSize;
   public final int spotSize;
   public final Paint dashPaint;
   public final Paint fillPaint;
   public final Paint hexPaint;

   /**
    * The parameter order differs from FaceIconView's: sizes first, then colorOpt, the context and
    * the colour text. colorOpt -1 with a non-null addCol builds both colours from addCol at
    * appendValueText levels 20 and 30; otherwise a preset supplies both.
    */
   public HexPatternView(int w, int h, int colorOpt, Context c, String addCol) {
      super(c);
      System.currentTimeMillis();
      this.colorHex = addCol;
      if (colorOpt == -1 && this.colorHex != null) {
         this.colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), this.colorHex), ViewUtils.appendValueText(30, new StringBuilder("#"), this.colorHex)};
      } else {
         List<String[]> colorList = this.getPossibleColorList();
         // Out-of-range options fall back to the first entry
         if (colorList == null || colorOpt < 0 || colorOpt >= colorList.size()) {
            colorOpt = 0;
         }

         this.colors = colorList.get(colorOpt);
      }

      this.width = w;
      this.height = h;
      this.unitSize = this.width / 35;
      this.doubleUnit = this.unitSize * 2;
      this.tripleUnit = this.unitSize * 3;
      this.halfUnit = this.unitSize / 2;
      this.centerX = this.width / 2;
      this.thirdWidth = this.width / 3;
      this.quarterWidth = this.width / 4;
      this.fifthWidth = this.width / 5;
      this.seventhWidth = this.width / 7;
      this.tenthWidth = this.width / 10;
      this.centerY = this.height / 2;
      this.thirdHeight = this.height / 3;
      this.quarterHeight = this.height / 4;
      this.fifthHeight = this.height / 5;
      this.seventhHeight = this.height / 7;
      this.tenthHeight = this.height / 10;
      // span is the half-width minus 1.5 units, and the hexagon radii below are fractions of it.
      // Width 700 gives span 320 and radii 80, 64, 45, 40 and 32.
      int span = this.centerX - this.unitSize - this.unitSize / 2;
      this.pupilLarge = span / 4;
      this.pupilSmall = span / 5;
      this.mouthSize = span / 7;
      this.dotSize = span / 8;
      this.spotSize = span / 10;
      this.dashPaint = new Paint(1);
      // Dashes run 3 px on and 5 px off, with the pattern started 10 px into its 8 px cycle, which
      // is the same as starting 2 px in.
      this.dashPaint.setPathEffect(new DashPathEffect(new float[]{3.0F, 5.0F}, 10.0F));
      this.fillPaint = new Paint(1);
      this.hexPaint = new Paint(1);
      // A corner radius of 0 leaves the hexagon corners sharp.
      this.hexPaint.setPathEffect(new CornerPathEffect(0.0F));
   }

   @Override
   public final void setBrightness(int progress) {
      // Colour 0's alpha text comes from appendDifference with progress and 10, and colour 1's
      // from appendValueText with progress; both end in colorHex.
      StringBuilder builder = new StringBuilder("#");
      ViewUtils.appendDifference(progress, 10, builder);
      this.colors = new String[]{builder.append(this.colorHex).toString(), ViewUtils.appendValueText(progress, new StringBuilder("#"), this.colorHex)};
      this.invalidate();
   }

   @Override
   public final void onColorChanged() {
   }

   // Draws a hexagon outline centred on the given point
   public final void drawHexagon(float centerX, float centerY, int radius, Canvas canvas) {
      // Same vertex layout as FaceIconView.drawHexagon: six points at multiples of π/3 from polarX
      // and polarY, then closed. This version always strokes with hexPaint.
      Path p = new Path();
      int sides = 6;
      double fullTurn = 6.283185307179586D;
      double angle = fullTurn / sides;
      p.reset();
      double radiusTemp = (float) radius;
      p.moveTo((float) ViewUtils.polarX(0.0D, radiusTemp, (double) centerX), (float) ViewUtils.polarY(0.0D, radiusTemp, (double) centerY));

      for (int i = 1; i < 6; ++i) {
         double angleVal = angle * i;
         p.lineTo((float) ViewUtils.polarX(angleVal, radiusTemp, (double) centerX), (float) ViewUtils.polarY(angleVal, radiusTemp, (double) centerY));
      }

      p.close();
      canvas.drawPath(p, this.hexPaint);
   }

   @Override
   public int getDefaultBrightness() {
      // The same 30 is passed to appendValueText for colour 1 in the constructor's suffix branch.
      return 30;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      // Each entry pairs one colour body at two alpha prefixes, the first for the dashes and the
      // second for the hexagons; a fresh list is built on each call.
      List<String[]> outList = new LinkedList<>();
      outList.add(new String[]{"#2687CEFA", "#4087CEFA"});
      outList.add(new String[]{"#26FFCD02", "#40FFCD02"});
      outList.add(new String[]{"#260BD318", "#400BD318"});
      outList.add(new String[]{"#26FF0000", "#40FF0000"});
      outList.add(new String[]{"#2601FDD7", "#4001FDD7"});
      outList.add(new String[]{"#26FF2D55", "#40FF2D55"});
      outList.add(new String[]{"#26C86EDF", "#40C86EDF"});
      outList.add(new String[]{"#26808000", "#40808000"});
      outList.add(new String[]{"#26F0A30A", "#40F0A30A"});
      outList.add(new String[]{"#26A04000", "#40A04000"});
      outList.add(new String[]{"#26CCCCCC", "#40CCCCCC"});
      outList.add(new String[]{"#2676608A", "#4076608A"});
      outList.add(new String[]{"#2687794E", "#4087794E"});
      outList.add(new String[]{"#26D80073", "#40D80073"});
      outList.add(new String[]{"#266D8764", "#406D8764"});
      outList.add(new String[]{"#26825A2C", "#40825A2C"});
      outList.add(new String[]{"#264d79ff", "#404d79ff"});
      outList.add(new String[]{"#26ff6600", "#40ff6600"});
      outList.add(new String[]{"#266A00FF", "#406A00FF"});
      outList.add(new String[]{"#261BA1E2", "#401BA1E2"});
      return outList;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.BLACK);
      // Colours and strokes are applied here, not only once, because setBrightness swaps colors
      // after construction.
      this.dashPaint.setColor(Color.parseColor(this.colors[0]));
      this.dashPaint.setStyle(Paint.Style.STROKE);
      // Integer half unit: 10 for unitSize 20.
      this.dashPaint.setStrokeWidth((float) this.halfUnit);
      ViewUtils.applyPaintColor(this.colors[0], this.fillPaint, 30.0F);
      this.hexPaint.setStyle(Paint.Style.STROKE);
      // Here unitSize is cast before dividing, so the width keeps its fraction: unitSize 15 gives
      // 1.5, not 1.
      this.hexPaint.setStrokeWidth((float) this.unitSize / 10.0F);
      this.hexPaint.setColor(Color.parseColor(this.colors[1]));
      // Nine lines start at y 0 at assorted x positions and lengths. For 700x1000 the first, at x
      // 70, runs to y 500, and the second, at x 140, runs to y 858.
      int x = this.tenthWidth;
      int centerY = this.centerY;
      canvas.drawLine((float) x, 0.0F, (float) x, (float) centerY, this.dashPaint);
      canvas.drawLine((float) this.fifthWidth, 0.0F, (float)this.fifthWidth, (float)(this.height - this.seventhHeight), this.dashPaint);
      canvas.drawLine((float)(this.thirdWidth - this.unitSize), 0.0F, (float)(this.thirdWidth - this.unitSize), (float)this.seventhHeight, this.dashPaint);
      canvas.drawLine((float)(this.thirdWidth + this.tripleUnit), 0.0F, (float)(this.thirdWidth + this.tripleUnit), (float)this.quarterHeight, this.dashPaint);
      canvas.drawLine((float)(this.centerX + this.unitSize), 0.0F, (float)(this.centerX + this.unitSize), (float)this.thirdHeight, this.dashPaint);
      canvas.drawLine((float)(this.width - this.thirdWidth - this.unitSize), 0.0F, (float)(this.width - this.thirdWidth - this.unitSize), (float)(this.centerY + this.tripleUnit), this.dashPaint);
      canvas.drawLine((float)(this.width - this.quarterWidth), 0.0F, (float)(this.width - this.quarterWidth), (float)(this.height - this.quarterHeight), this.dashPaint);
      canvas.drawLine((float)(this.width - this.seventhWidth), 0.0F, (float)(this.width - this.seventhWidth), (float)(this.centerY - this.tripleUnit), this.dashPaint);
      canvas.drawLine(ViewUtils.subtractMulDiv(this.unitSize, 3, 2, this.width), 0.0F, (float)(this.width - this.unitSize - this.halfUnit), (float)this.fifthHeight, this.dashPaint);
      // The same nine segments again with fillPaint, drawn on top of the dashed pass.
      canvas.drawLine((float) this.tenthWidth, 0.0F, (float) this.tenthWidth, (float) centerY, this.fillPaint);
      canvas.drawLine((float) this.fifthWidth, 0.0F, (float) this.fifthWidth, (float)(this.height - this.seventhHeight), this.fillPaint);
      canvas.drawLine((float)(this.thirdWidth - this.unitSize), 0.0F, (float)(this.thirdWidth - this.unitSize), (float)this.seventhHeight, this.fillPaint);
      canvas.drawLine((float)(this.thirdWidth + this.tripleUnit), 0.0F, (float)(this.thirdWidth + this.tripleUnit), (float)this.quarterHeight, this.fillPaint);
      canvas.drawLine((float)(this.centerX + this.unitSize), 0.0F, (float)(this.centerX + this.unitSize), (float)this.thirdHeight, this.fillPaint);
      canvas.drawLine((float)(this.width - this.thirdWidth - this.unitSize), 0.0F, (float)(this.width - this.thirdWidth - this.unitSize), (float)(this.centerY + this.tripleUnit), this.fillPaint);
      canvas.drawLine((float)(this.width - this.quarterWidth), 0.0F, (float)(this.width - this.quarterWidth), (float)(this.height - this.quarterHeight), this.fillPaint);
      canvas.drawLine((float)(this.width - this.seventhWidth), 0.0F, (float)(this.width - this.seventhWidth), (float)(this.centerY - this.tripleUnit), this.fillPaint);
      canvas.drawLine((float)(this.width - this.unitSize - this.halfUnit), 0.0F, (float)(this.width - this.unitSize - this.halfUnit), (float)this.fifthHeight, this.fillPaint);
      // Thirteen hexagon outlines, sized by class: dotSize (40 for width 700) for the small
      // markers and pupilLarge for the two largest, one at the view centre. mouthSize, spotSize
      // and pupilSmall size the rest.
      this.drawHexagon((float)(this.width - this.tripleUnit), (float)this.centerY, this.dotSize, canvas);
      this.drawHexagon((float)(this.width - this.seventhWidth - this.unitSize), (float)(this.height - this.thirdHeight), this.dotSize, canvas);
      this.drawHexagon((float)(this.width - this.quarterWidth - this.unitSize), (float)this.quarterHeight, this.dotSize, canvas);
      this.drawHexagon((float)this.tripleUnit, (float)(this.centerY + this.doubleUnit), this.dotSize, canvas);
      this.drawHexagon((float) this.fifthWidth, (float)(this.centerY - this.unitSize), this.dotSize, canvas);
      this.drawHexagon((float) this.fifthWidth, (float)(this.centerY + this.tenthHeight - this.halfUnit), this.dotSize, canvas);
      this.drawHexagon((float)this.thirdWidth, (float)(this.centerY + this.fifthHeight), this.pupilLarge, canvas);
      this.drawHexagon((float)(this.centerX + this.doubleUnit), (float)(this.centerY + this.seventhHeight), this.mouthSize, canvas);
      this.drawHexagon((float) this.centerX, (float) this.centerY, this.pupilLarge, canvas);
      this.drawHexagon((float) this.centerX, (float) this.tenthHeight, this.spotSize, canvas);
      this.drawHexagon((float) this.quarterWidth, (float) this.fifthHeight, this.pupilSmall, canvas);
      this.drawHexagon((float)(this.width - this.fifthWidth), (float) this.tenthHeight, this.pupilSmall, canvas);
      this.drawHexagon((float)(this.centerX - this.doubleUnit), (float) this.thirdHeight, this.dotSize, canvas);
   }
}
