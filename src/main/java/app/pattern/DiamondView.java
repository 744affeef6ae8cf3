/*
 * Draws a fixed pattern of rotated squares on a view described by the constructor's size and
 * height, in three colors taken from the seed string or from a list of color triples. Every
 * position and size is a multiple of unit, one hundredth of size, and many of them are precomputed
 * into final fields so onDraw only reads them. onDraw calls drawDiamond repeatedly; that method
 * reuses one Path and one Paint, so it resets the path and sets color and corner effect on each
 * call. setBrightness rebuilds the color array and calls invalidate.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.config.LauncherHelper;
import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class DiamondView extends ColorPickerBase
{
   public final String seed;
   public String[] colors;
   /**
    * Corner-rounding effects passed to drawDiamond: this one uses a radius of 7 units and
    * softEffect 3 units, so with size 1000 they are 70 and 30 pixels.
    */
   public final CornerPathEffect sharpEffect;
   public final CornerPathEffect softEffect;
   public final float size;
   public final float unit;
   public final Path path;
   public final Paint paint;

   //positions
   public final float topY;
   /**
    * topY and bottomY are 5% and 95% of height, while every other field scales with size. On a
    * taller view only the band anchored at bottomY moves down; the spacing inside each band stays
    * the same.
    */
   public final float bottomY;
   /**
    * Half-diagonals passed to drawDiamond: 22, 13, 15 and 8 units. With size 1000 a largeRadius
    * diamond spans 440 pixels tip to tip.
    */
   public final float largeRadius;
   public final float mediumRadius;
   public final float smallRadius;
   public final float tinyRadius;
   /**
    * Each offsetN holds N units (offset33 = 33·unit). onDraw uses these fields as x positions, as
    * y offsets and as diamond sizes.
    */
   public final float offset33;
   public final float offset50;
   public final float offset68;
   public final float offset9;
   public final float offset20;
   public final float offset77;
   public final float offset10;
   public final float offset44;
   public final float offset25;
   public final float offset83;
   public final float offset98;
   public final float offset61;
   public final float offset75;
   public final float offset82;
   public final float offset95;
   public final float offset41;
   public final float offset45;
   public final float offset60;
   public final float offset58;
   public final float offset49;
   public final float offset5;

   public DiamondView(int size, int height, int index, Context c, String seed)
   {
      super(c);
      this.seed = seed;

      // Index -1 with a seed gives the seed-derived triple, and an index inside the 20-entry list
      // picks that triple. Anything else, including -1 without a seed or 20, falls back to entry
      // 0.
      if(index == -1 && seed != null)
         this.colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), seed),
            ViewUtils.appendValueText(15, new StringBuilder("#"), seed),
            ViewUtils.appendValueText(10, new StringBuilder("#"), seed)};
      else
      {
         List<String[]> pos = getPossibleColorList();

         if(pos == null || index < 0 || index >= pos.size())
            this.colors = pos.get(0);
         else this.colors = pos.get(index);
      }

      this.size = size;

      // Float division keeps fractions: size 1000 gives unit 10, and size 250 gives 2.5.
      this.unit = this.size / 100f;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      path = new Path();

      this.sharpEffect = new CornerPathEffect(7 * unit);
      this.softEffect = new CornerPathEffect(3 * unit);

      // Local copy of the field just set, read by every assignment below. With size 1000 and
      // height 2000, topY is 100, bottomY 1900, largeRadius 220 and offset33 330.
      final float unit = this.unit;
      this.topY = 5 * height / 100f;
      this.bottomY = 95 * height / 100f;
      this.largeRadius = 22 * unit;
      this.mediumRadius = 13 * unit;
      this.smallRadius = 15 * unit;
      this.tinyRadius = 8 * unit;
      this.offset33 = 33 * unit;
      this.offset50 = 50 * unit;
      this.offset68 = 68 * unit;
      this.offset9 = 9 * unit;
      this.offset20 = 20 * unit;
      this.offset77 = 77 * unit;
      this.offset10 = 10 * unit;
      this.offset44 = 44 * unit;
      this.offset25 = 25 * unit;
      this.offset83 = 83 * unit;
      this.offset98 = 98 * unit;
      this.offset61 = 61 * unit;
      this.offset75 = 75 * unit;
      this.offset82 = 82 * unit;
      this.offset95 = 95 * unit;
      this.offset41 = 41 * unit;
      this.offset45 = 45 * unit;
      this.offset60 = 60 * unit;
      this.offset58 = 58 * unit;
      this.offset49 = 49 * unit;
      this.offset5 = 5 * unit;
   }

   @Override public final void onColorChanged()
   {

   }

   @Override public final void setBrightness(int newBr)
   {
      // colors[0] puts percentToHexAlpha(newBr) between "#" and seed; the other two come from
      // appendDifferenceText with 5 and 10. The new array replaces the old one whole before
      // invalidate.
      final String alpha = LauncherHelper.percentToHexAlpha(newBr);
      final String seed = this.seed;
      colors = new String[]{"#" + alpha + seed, ViewUtils.appendDifferenceText(newBr, 5, new StringBuilder("#"), seed),
         ViewUtils.appendDifferenceText(newBr, 10, new StringBuilder("#"), seed)};

      invalidate();
   }

   @Override public int getDefaultBrightness()
   {
      return 20;
   }

   /**
    * The three strings in each triple share their last six hex digits and differ in the leading
    * pair, which Color.parseColor reads as alpha in #AARRGGBB form. A new list is built on every
    * call.
    */
   @Override public List<String[]> getPossibleColorList()
   {
      List<String[]> possibleColors = new LinkedList<>();
      possibleColors.add(new String[]{"#330BD318", "#260BD318", "#1A0BD318"});
      possibleColors.add(new String[]{"#33FFCD02", "#26FFCD02", "#1AFFCD02"});
      possibleColors.add(new String[]{"#33FF0000", "#26FF0000", "#1AFF0000"});
      possibleColors.add(new String[]{"#3387CEFA", "#2687CEFA", "#1A87CEFA"});
      possibleColors.add(new String[]{"#3301FDD7", "#2601FDD7", "#1A01FDD7"});

      possibleColors.add(new String[]{"#33b3ffb3", "#26b3ffb3", "#1Ab3ffb3"});
      possibleColors.add(new String[]{"#33C86EDF", "#26C86EDF", "#1AC86EDF"});
      possibleColors.add(new String[]{"#33808000", "#26808000", "#1A808000"});
      possibleColors.add(new String[]{"#33F0A30A", "#26F0A30A", "#1AF0A30A"});
      possibleColors.add(new String[]{"#33A04000", "#26A04000", "#1AA04000"});

      possibleColors.add(new String[]{"#33CCCCCC", "#26CCCCCC", "#1ACCCCCC"});
      possibleColors.add(new String[]{"#3376608A", "#2676608A", "#1A76608A"});
      possibleColors.add(new String[]{"#3387794E", "#2687794E", "#1A87794E"});
      possibleColors.add(new String[]{"#33D80073", "#26D80073", "#1AD80073"});

      possibleColors.add(new String[]{"#336D8764", "#266D8764", "#1A6D8764"});
      possibleColors.add(new String[]{"#33825A2C", "#26825A2C", "#1A825A2C"});
      possibleColors.add(new String[]{"#334d79ff", "#264d79ff", "#1A4d79ff"});
      possibleColors.add(new String[]{"#33ff6600", "#26ff6600", "#1Aff6600"});
      possibleColors.add(new String[]{"#336A00FF", "#266A00FF", "#1A6A00FF"});
      possibleColors.add(new String[]{"#331BA1E2", "#261BA1E2", "#1A1BA1E2"});

      return possibleColors;
   }

   /**
    * Vertices lie size away from (x, y) along each axis, so the shape spans 2·size both ways: x
    * 500, y 100, size 80 gives tips at (420,100), (500,20), (580,100) and (500,180). The paint
    * style is never changed from its default, so the diamond is filled.
    */
   public final void drawDiamond(Canvas canvas, float x, float y, float size, String color, CornerPathEffect e)
   {
      final Paint paint = this.paint;
      paint.setColor(Color.parseColor(color));
      // Color and effect are set on the shared paint every call, so each diamond depends only on
      // its own arguments; the effect stays on the paint after return.
      paint.setPathEffect(e);

      final Path path = this.path;
      // The path is shared across calls; without this reset each diamond would be appended to all
      // earlier ones and redrawn in the new color.
      path.reset();

      path.moveTo(x - size, y);
      path.lineTo(x, y - size);
      path.lineTo(x + size, y);
      path.lineTo(x, y + size);

      path.close();
      canvas.drawPath(path, paint);
   }

   @Override public final void onDraw(Canvas canvas)
   {
      super.onDraw(canvas);
      // Fills the canvas with one base color so nothing from the previous frame remains; where
      // diamonds overlap, later calls paint over earlier ones.
      canvas.drawColor(-16777216);
      
      final float unit = this.unit;
      
      final String[] colors = this.colors;
      
      // SOFT
      final CornerPathEffect soft = this.softEffect;
      drawDiamond(canvas, this.offset5, this.topY, this.largeRadius, colors[1], sharpEffect); // top
      // With size 1000 and height 2000 this center is (170, 100 + 130 = 230), with a half-diagonal
      // of 150.
      drawDiamond(canvas, 17 * unit, this.topY + mediumRadius, this.smallRadius, colors[2], sharpEffect); // left,top MEDIUM
      drawDiamond(canvas, 36 * unit, this.topY, this.tinyRadius, colors[1], soft);  // top
      drawDiamond(canvas, offset33, this.topY + 6 * unit, 7 * unit, colors[2], soft);

      drawDiamond(canvas, offset50, this.topY + offset5, this.tinyRadius, colors[1], soft); // top

      drawDiamond(canvas, this.offset68, this.topY + offset9, this.offset20, colors[0], sharpEffect);// top THICK
      drawDiamond(canvas, this.offset77, this.topY + offset10, this.offset20, colors[2], sharpEffect); // top THICK

      // x = size puts this center on the right edge of a view size wide, so only its left half
      // shows.
      drawDiamond(canvas, this.size, this.topY - offset10, this.offset20, colors[2], sharpEffect); // top right(s), THICK
      drawDiamond(canvas, this.offset44, this.topY + offset25, this.smallRadius, colors[1], sharpEffect);
      // topY + 38·unit is 480 for size 1000 and height 2000. With height 4000 it is 580, because
      // only topY follows the height.
      drawDiamond(canvas, offset25, this.topY + 38 * unit, 16 * unit, colors[1], sharpEffect); //  left MEDIUM
      drawDiamond(canvas, this.offset83, this.topY + 28 *unit, this.mediumRadius, colors[1], sharpEffect); // top right MEDIUM
      drawDiamond(canvas, this.offset98, (this.topY + 19 * unit) + unit/2, this.tinyRadius, colors[1], soft);
      drawDiamond(canvas, offset61, this.topY + offset33, this.offset9, colors[1], soft);
      drawDiamond(canvas, this.offset75, this.topY + 39 * unit, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, this.offset82, this.topY + 48 * unit, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, this.offset95, this.topY + offset41, this.offset10, colors[2], soft);
      drawDiamond(canvas, this.offset68, this.topY + offset45, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, this.offset60, this.topY + offset58, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, this.offset44, this.topY + offset58, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, this.offset50, this.topY + offset49, this.offset20, colors[2], sharpEffect);
      drawDiamond(canvas, 85 * unit, this.topY + offset60, this.offset20, colors[2], sharpEffect);
      drawDiamond(canvas, 85 * unit, this.bottomY - 65 * unit, this.offset20, colors[2], sharpEffect);

      // These y offsets of 69 to 117 units below topY extend the pattern downward: with size 1000
      // they reach 100 + 1170 = 1270.
      drawDiamond(canvas, 36 * unit, this.topY + 69 * unit, this.tinyRadius, colors[1], soft);
      drawDiamond(canvas, this.offset50, this.topY + 74 * unit, this.tinyRadius, colors[1], soft);

      drawDiamond(canvas, this.offset68, this.topY + 78 * unit, this.offset20, colors[1], sharpEffect);
      drawDiamond(canvas, this.offset77, this.topY + 79 * unit, this.offset20, colors[2], sharpEffect);
      drawDiamond(canvas, this.size, this.topY - 79 * unit, this.offset20, colors[2], sharpEffect);
      drawDiamond(canvas, this.offset44, this.topY + 84 * unit, this.smallRadius, colors[1], sharpEffect);
      drawDiamond(canvas, this.offset50, this.topY + 110 * unit, 16 * unit, colors[1], sharpEffect);
      drawDiamond(canvas, this.offset83, this.topY + 97 * unit, this.mediumRadius, colors[1], sharpEffect);
      drawDiamond(canvas, this.offset98, (this.topY + 88 * unit) + unit/2, this.tinyRadius, colors[1], soft);
      drawDiamond(canvas, this.offset61, this.topY + 102 * unit, this.offset9, colors[1], soft);
      drawDiamond(canvas, this.offset75, this.topY + 108 * unit, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, this.offset82, this.topY + 117 * unit, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, this.offset95, this.topY + offset41, this.offset10, colors[2], soft);
      drawDiamond(canvas, this.offset68, this.topY + offset45, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, this.offset60, this.topY + offset58, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, this.offset44, this.topY + offset58, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, 40 * unit, this.topY + offset49, this.offset20, colors[2], sharpEffect);

      // Bottom band: the same offsets are subtracted from bottomY, so bottomY − offset9 is 1900 −
      // 90 = 1810 for size 1000 and height 2000.
      drawDiamond(canvas, this.offset68, this.bottomY - offset9, this.offset20, colors[0], sharpEffect); // bottom THICK
      drawDiamond(canvas, this.offset77, this.bottomY - offset10, this.offset20, colors[2], sharpEffect); // bottom THICK

      drawDiamond(canvas, this.size, this.bottomY - offset10, this.offset20, colors[2], sharpEffect); // bottom right(s), THICK
      drawDiamond(canvas, this.offset83, this.bottomY - 28 *unit, this.mediumRadius, colors[1], sharpEffect);
      drawDiamond(canvas, this.offset98, (this.bottomY - 19 * unit) + unit/2, this.tinyRadius, colors[1], soft);
      drawDiamond(canvas, this.offset61, this.bottomY - offset33, this.offset9, colors[1], soft);
      drawDiamond(canvas, this.offset75, this.bottomY - 39 * unit, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, this.offset82, this.bottomY - 48 * unit, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, this.offset95, this.bottomY - offset41, this.offset10, colors[2], soft);
      drawDiamond(canvas, this.offset68, this.bottomY - offset45, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, this.offset60, this.bottomY - offset58, this.tinyRadius, colors[2], soft);
      drawDiamond(canvas, 55 * unit, this.bottomY - offset49, this.offset20, colors[2], sharpEffect);
      
      // A center at bottomY with largeRadius reaches 22 units below it: 1900 + 220 = 2120, past
      // the bottom of a view 2000 tall, so the lower tip is cut off.
      drawDiamond(canvas, this.offset5, this.bottomY, this.largeRadius, colors[1], sharpEffect); // bottom
      drawDiamond(canvas, 17 * unit, this.bottomY - mediumRadius, this.smallRadius, colors[2], sharpEffect); // bottom left MEDIUM
      drawDiamond(canvas, 30 * unit, this.bottomY, this.tinyRadius, colors[1], soft); // bottom
      drawDiamond(canvas, offset25, this.bottomY - offset20, this.tinyRadius, colors[1], soft);
      drawDiamond(canvas, this.offset5, this.bottomY - this.largeRadius, this.tinyRadius, colors[1], soft);
      drawDiamond(canvas, 23 * unit, this.bottomY - 27 * unit, this.tinyRadius, colors[1], soft);
      // tinyRadius and smallRadius act here as x positions (8 and 15 units), not as sizes.
      drawDiamond(canvas, this.tinyRadius, this.bottomY - 29 * unit, this.tinyRadius, colors[1], soft);
      drawDiamond(canvas, this.smallRadius, this.bottomY - 35 * unit, this.tinyRadius, colors[1], soft);
      drawDiamond(canvas, this.offset5, this.bottomY - 37 * unit, this.tinyRadius, colors[1], soft);
      drawDiamond(canvas, this.offset10, this.bottomY - 42 * unit, this.tinyRadius, colors[1], soft);
   }
}
