package com.alvaria.advancedlauncher.wallpaper;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.widget.RelativeLayout;

/**
 * Holds routines that paint grid wallpapers onto a given canvas. Each takes the area size and
 * gridColor without a leading '#'.
 */
public class WallPaperView extends RelativeLayout {

    int gridSpacing;
    Boolean animate;
    Boolean blurEnabled;

    /**
     * Draws an even grid of blurred lines across the w by h area, starting at the top-left corner.
     */
    private void drawBlurGrid(int w, int h, String gridColor, Canvas canvas) {

        // w must be at least 35, or spacing is 0 and both loops never advance. w 1080 gives
        // spacing 30 and 36 vertical lines at x 0..1050. The horizontal lines reuse this step, so
        // cells stay square whatever h is.
        int spacing = w/35;

        Paint lines = new Paint(Paint.ANTI_ALIAS_FLAG);
        // gridColor must be six hex digits (RRGGBB), because the other paints prefix an alpha byte
        // to it. Color.parseColor throws IllegalArgumentException on any other form.
        lines.setColor(Color.parseColor("#" + gridColor));
        lines.setStrokeWidth(4.0f);
        lines.setStyle(Paint.Style.STROKE);

        Paint linesBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set copies anti-aliasing and the STROKE style; only color and width are changed after
        // it.
        linesBlur.set(lines);
        // Alpha 0x80 draws the lines at about 50% opacity.
        linesBlur.setColor(Color.parseColor("#80" + gridColor));
        linesBlur.setStrokeWidth(3.0f);

        // NORMAL spreads the 10 px blur on both sides of each line, so it reads as a glow rather
        // than a hard edge.
        linesBlur.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        for(int cx=0; cx <w; cx+=spacing) {
            canvas.drawLine(cx, 0, cx, h, linesBlur);
        }
        for(int cy=0; cy <h ; cy+=spacing) {
            canvas.drawLine(0, cy, w, cy, linesBlur);
        }
    }

    /**
     * Draws the same grid as drawBlurGrid but unblurred, at alpha 0x26 (about 15% opacity) with
     * round caps and joins.
     */
    private void drawCornerGrid(int w, int h, String gridColor, Canvas canvas) {

        // This needs w of at least 35 for a nonzero step, as in drawBlurGrid.
        int spacing = w/35;

        Paint linesLight = new Paint(Paint.ANTI_ALIAS_FLAG);
        linesLight.setColor(Color.parseColor("#26" + gridColor));
        linesLight.setStrokeWidth(3);
        linesLight.setStyle(Paint.Style.STROKE);
        linesLight.setStrokeJoin(Paint.Join.ROUND);
        linesLight.setStrokeCap(Paint.Cap.ROUND);
        linesLight.setPathEffect(new CornerPathEffect(3));
        linesLight.setAntiAlias(true);

        for(int cx=0; cx <w; cx+=spacing) {
            canvas.drawLine(cx, 0, cx, h, linesLight);
        }
        for(int cy=0; cy <h ; cy+=spacing) {
            canvas.drawLine(0, cy, w, cy, linesLight);
        }
    }

    /**
     * Draws a layer of cells holding three concentric squares each, then opaque black blocks over
     * chosen cells, then rows of binary digits, in that order. Later layers cover earlier ones.
     */
    private void drawPatternGrid(int w, int h, String gridColor, Canvas canvas) {

        Paint lines = new Paint(Paint.ANTI_ALIAS_FLAG);
        lines.setColor(Color.parseColor("#26" + gridColor));
        lines.setStrokeWidth(4.0f);
        lines.setStyle(Paint.Style.STROKE);

        Paint plainFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        plainFill.set(lines);
        plainFill.setColor(Color.parseColor("#26" + gridColor));
        plainFill.setStrokeWidth(10);
        plainFill.setStyle(Paint.Style.FILL_AND_STROKE);
        plainFill.setMaskFilter(new BlurMaskFilter(w / 2, BlurMaskFilter.Blur.NORMAL));


        // This gives seventeen cells across, so w 1080 gives spacing 63. w must be at least 17, or
        // spacing is 0 and the loops never advance.
        int spacing = w/17;

        RectF rectF = new RectF();

        // The first cell runs from 10,10 to spacing,spacing. The 10 px offset is the same gutter
        // kept by every later cell and by singlePad in the filled blocks.
        int startX = 10, startY = 10, endX = spacing, endY = spacing;

        // The outer loop counts rows against h and the inner one counts columns against w. Both
        // step by spacing, so the last row and column can extend past the edge.
        for(int sx = 0; sx < h; sx+= spacing) {
            for(int sy = 0; sy < w; sy+= spacing) {
                rectF.set(startX, startY, endX, endY);
                // Integer division means spacing 63 gives a stroke of 7.
                lines.setStrokeWidth(spacing/8);
                canvas.drawRect(rectF, lines);
                for(int i = 0; i < 2; i++) {
                    if(i == 0) {
                        // The two inner squares are inset by spacing/6 and spacing/3 on each side.
                        // With spacing 63 that is 10 and 21 px.
                        rectF.set(startX + (spacing/6), startY + (spacing/6), endX - (spacing/6), endY - (spacing/6));
                        canvas.drawRect(rectF, lines);
                    } else if(i == 1) {
                        rectF.set(startX + (spacing/3), startY + (spacing/3), endX - (spacing/3), endY - (spacing/3));
                        canvas.drawRect(rectF, lines);
                    }
                }
                startX += spacing;
                // The next cell's right edge is one spacing past its left start, minus the 10 px
                // pad. Every cell after the first is therefore spacing - 10 wide, with a 10 px
                // gutter before it. With spacing 63 the second cell spans x 73..126.
                endX = startX - 10 + spacing;
            }
            startY += spacing;
            startX = 10;
            endY = startY - 10 + spacing;
            endX = spacing;
        }

        int sp = spacing;
        int tp = spacing * 2;
        int qp = spacing * 3;
        int fp = spacing * 4;
        int fprp = spacing * 5;
        int fivep = spacing * 6;
        int fsp = spacing * 7;
        int ep = spacing * 8;
        int nxp = spacing * 9;
        int tnp = spacing * 10;
        int elp = spacing * 11;
        int twlp = spacing * 12;
        int trtp = spacing * 13;
        int fotp = spacing * 14;
        int fftp = spacing * 15;
        int sttp = spacing * 16;
        int snp = spacing * 17;
        int eigp = spacing * 18;
        int ntp = spacing * 19;
        int twnp = spacing * 20;
        int trnp = spacing * 21;
        int fortp = spacing * 22;
        int fofp = spacing * 23;
        int sixp = spacing * 24;
        int sevp = spacing * 25;

        int twelvep = spacing * 26;
        int thrtp = spacing * 27;
        int fourtp = spacing * 28;
        int fiftp = spacing * 29;
        int sixtp = spacing * 30;

        int singlePad = 10;

        // black blocks filled over the grid cells
        lines.setStyle(Paint.Style.FILL_AND_STROKE);
        // These blocks reuse lines, so they keep its last stroke width of spacing/8. In
        // FILL_AND_STROKE that stroke reaches half its width past each edge, which hides the
        // outline drawn there by the loop. They must stay after the loop, or the outlines would be
        // painted over them.
        lines.setColor(Color.BLACK);

        // Each block starts at a multiple of spacing plus singlePad and ends at a multiple of
        // spacing, matching the cell edges above, so a block always covers whole cells. For
        // example, qp + singlePad to fivep is three cells wide. Rows run to 30 spacings, and
        // anything past h is clipped by the canvas.
        rectF.set(singlePad, singlePad, sp, sp);
        canvas.drawRect(rectF, lines);
        rectF.set(qp + singlePad, singlePad, fivep, sp);
        canvas.drawRect(rectF, lines);
        rectF.set(nxp + singlePad, singlePad, elp, sp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, singlePad, sttp, sp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, sp + singlePad, ep, tp);
        canvas.drawRect(rectF, lines);
        rectF.set(elp + singlePad, sp + singlePad, twlp, tp);
        canvas.drawRect(rectF, lines);
        rectF.set(sttp + singlePad, sp + singlePad, snp, tp);
        canvas.drawRect(rectF, lines);
        rectF.set(tp + singlePad, tp + singlePad, fprp, qp);
        canvas.drawRect(rectF, lines);
        rectF.set(fivep + singlePad, tp + singlePad, fsp, qp);
        canvas.drawRect(rectF, lines);
        rectF.set(twlp + singlePad, tp + singlePad, fotp, qp);
        canvas.drawRect(rectF, lines);
        rectF.set(singlePad, qp + singlePad, sp, fp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, qp + singlePad, tnp, fp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, qp + singlePad, sttp, fp);
        canvas.drawRect(rectF, lines);
        rectF.set(tp + singlePad, fp + singlePad, fp, fprp);
        canvas.drawRect(rectF, lines);
        rectF.set(elp + singlePad, fp + singlePad, trtp, fprp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, fp + singlePad, sttp, fprp);
        canvas.drawRect(rectF, lines);
        rectF.set(fivep + singlePad, fprp + singlePad, ep, fivep);
        canvas.drawRect(rectF, lines);
        rectF.set(tnp + singlePad, fprp + singlePad, elp, fivep);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, fprp + singlePad, fotp, fivep);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, fivep + singlePad, qp, fsp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, fivep + singlePad, nxp, fsp);
        canvas.drawRect(rectF, lines);
        rectF.set(fftp + singlePad, fivep + singlePad, snp, fsp);
        canvas.drawRect(rectF, lines);
        rectF.set(fp + singlePad, fsp + singlePad, fivep, ep);
        canvas.drawRect(rectF, lines);
        rectF.set(tnp + singlePad, fsp + singlePad, trtp, ep);
        canvas.drawRect(rectF, lines);
        rectF.set(fftp + singlePad, fsp + singlePad, sttp, ep);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, ep + singlePad, tp, nxp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, ep + singlePad, nxp, nxp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, ep + singlePad, fftp, nxp);
        canvas.drawRect(rectF, lines);
        rectF.set(tp + singlePad, nxp + singlePad, fp, tnp);
        canvas.drawRect(rectF, lines);
        rectF.set(nxp + singlePad, nxp + singlePad, elp, tnp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, nxp + singlePad, sttp, tnp);
        canvas.drawRect(rectF, lines);
        rectF.set(singlePad, tnp + singlePad, sp, elp);
        canvas.drawRect(rectF, lines);
        rectF.set(fivep + singlePad, tnp + singlePad, ep, elp);
        canvas.drawRect(rectF, lines);
        rectF.set(elp + singlePad, tnp + singlePad, twlp, elp);
        canvas.drawRect(rectF, lines);
        rectF.set(singlePad, elp + singlePad, sp, twlp);
        canvas.drawRect(rectF, lines);
        rectF.set(fprp + singlePad, elp + singlePad, fsp, twlp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, elp + singlePad, fftp, twlp);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, twlp + singlePad, tp, trtp);
        canvas.drawRect(rectF, lines);
        rectF.set(fp + singlePad, twlp + singlePad, ep, trtp);
        canvas.drawRect(rectF, lines);
        rectF.set(tnp + singlePad, twlp + singlePad, twlp, trtp);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, trtp + singlePad, tp, fotp);
        canvas.drawRect(rectF, lines);
        rectF.set(qp + singlePad, trtp + singlePad, fprp, fotp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, trtp + singlePad, sttp, fotp);
        canvas.drawRect(rectF, lines);
        rectF.set(qp + singlePad, fotp + singlePad, fp, fftp);
        canvas.drawRect(rectF, lines);
        rectF.set(nxp + singlePad, fotp + singlePad, twlp, fftp);
        canvas.drawRect(rectF, lines);
        rectF.set(fftp + singlePad, fotp + singlePad, sttp, fftp);
        canvas.drawRect(rectF, lines);
        rectF.set(qp + singlePad, fftp + singlePad, fivep, sttp);
        canvas.drawRect(rectF, lines);
        rectF.set(nxp + singlePad, fftp + singlePad, elp, sttp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, fftp + singlePad, sttp, sttp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, sttp + singlePad, ep, snp);
        canvas.drawRect(rectF, lines);
        rectF.set(elp + singlePad, sttp + singlePad, twlp, snp);
        canvas.drawRect(rectF, lines);
        rectF.set(sttp + singlePad, sttp + singlePad, snp, snp);
        canvas.drawRect(rectF, lines);
        rectF.set(tp + singlePad, snp + singlePad, fprp, eigp);
        canvas.drawRect(rectF, lines);
        rectF.set(fivep + singlePad, snp + singlePad, fsp, eigp);
        canvas.drawRect(rectF, lines);
        rectF.set(twlp + singlePad, snp + singlePad, fotp, eigp);
        canvas.drawRect(rectF, lines);
        rectF.set(singlePad, eigp + singlePad, sp, ntp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, eigp + singlePad, tnp, ntp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, eigp + singlePad, sttp, ntp);
        canvas.drawRect(rectF, lines);
        rectF.set(tp + singlePad, ntp + singlePad, fp, twnp);
        canvas.drawRect(rectF, lines);
        rectF.set(elp + singlePad, ntp + singlePad, trtp, twnp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, ntp + singlePad, sttp, twnp);
        canvas.drawRect(rectF, lines);
        rectF.set(fivep + singlePad, twnp + singlePad, ep, trnp);
        canvas.drawRect(rectF, lines);
        rectF.set(tnp + singlePad, twnp + singlePad, elp, trnp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, twnp + singlePad, fotp, trnp);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, trnp + singlePad, qp, fortp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, trnp + singlePad, nxp, fortp);
        canvas.drawRect(rectF, lines);
        rectF.set(fftp + singlePad, trnp + singlePad, snp, fortp);
        canvas.drawRect(rectF, lines);
        rectF.set(fp + singlePad, fortp + singlePad, fivep, fofp);
        canvas.drawRect(rectF, lines);
        rectF.set(tnp + singlePad, fortp + singlePad, trtp, fofp);
        canvas.drawRect(rectF, lines);
        rectF.set(fftp + singlePad, fortp + singlePad, sttp, fofp);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, fofp + singlePad, tp, sixp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, fofp + singlePad, nxp, sixp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, fofp + singlePad, fftp, sixp);
        canvas.drawRect(rectF, lines);
        rectF.set(tp + singlePad, sixp + singlePad, fp, sevp);
        canvas.drawRect(rectF, lines);
        rectF.set(nxp + singlePad, sixp + singlePad, elp, sevp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, sixp + singlePad, sttp, sevp);
        canvas.drawRect(rectF, lines);
        rectF.set(singlePad, sevp + singlePad, sp, twelvep);
        canvas.drawRect(rectF, lines);
        rectF.set(fivep + singlePad, sevp + singlePad, ep, twelvep);
        canvas.drawRect(rectF, lines);
        rectF.set(elp + singlePad, sevp + singlePad, twlp, twelvep);
        canvas.drawRect(rectF, lines);
        rectF.set(singlePad, twelvep + singlePad, sp, thrtp);
        canvas.drawRect(rectF, lines);
        rectF.set(fprp + singlePad, twelvep + singlePad, fsp, thrtp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, twelvep + singlePad, fftp, thrtp);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, thrtp + singlePad, tp, fourtp);
        canvas.drawRect(rectF, lines);
        rectF.set(fp + singlePad, thrtp + singlePad, ep, fourtp);
        canvas.drawRect(rectF, lines);
        rectF.set(tnp + singlePad, thrtp + singlePad, twlp, fourtp);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, fourtp + singlePad, tp, fiftp);
        canvas.drawRect(rectF, lines);
        rectF.set(qp + singlePad, fourtp + singlePad, fsp, fiftp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, fourtp + singlePad, sttp, fiftp);
        canvas.drawRect(rectF, lines);
        rectF.set(qp + singlePad, fiftp + singlePad, fp, sixtp);
        canvas.drawRect(rectF, lines);
        rectF.set(nxp + singlePad, fiftp + singlePad, twlp, sixtp);
        canvas.drawRect(rectF, lines);
        rectF.set(fftp + singlePad, fiftp + singlePad, sttp, sixtp);
        canvas.drawRect(rectF, lines);

        Paint textP = new Paint(Paint.ANTI_ALIAS_FLAG);
        textP.setColor(Color.parseColor("#26" + gridColor));
        textP.setStrokeWidth(10);
        // Integer division means w 1080 gives a text size of 67.
        textP.setTextSize(w / 16);
        textP.setLinearText(true);
        // setLetterSpacing exists only from API 21, so older devices keep the default spacing. The
        // value is in ems, so each digit is followed by a gap as wide as the text size, and the
        // lines run past w and are clipped.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            textP.setLetterSpacing(1);

        // The y argument is the baseline, so each string sits just above the grid line at that
        // multiple of spacing. The text is drawn last and overlays the black blocks at alpha 0x26.
        canvas.drawText("101010101010101010101010101010", 0, spacing, textP);
        canvas.drawText("010101010101010101010101010101", spacing * 2, spacing * 3, textP);
        canvas.drawText("1100110011001100110011001100", 0, spacing * 5, textP);
        canvas.drawText("0110011001100011000110001100", spacing * 3, spacing * 7, textP);
        canvas.drawText("11001100110011001100110011001100", spacing * 2, spacing * 14, textP);
        canvas.drawText("01010101010101010101010101010101", spacing, spacing * 16, textP);
        canvas.drawText("101011001110101100111010110011", 0, spacing * 18, textP);
        canvas.drawText("010101010101010101010101010101", 0, spacing * 23, textP);
        canvas.drawText("1100011000110001100110001100", spacing * 2, spacing * 25, textP);
        canvas.drawText("0001110001110001110001110001", spacing, spacing * 27, textP);
        canvas.drawText("101011001110101100111010110011", 0, spacing * 29, textP);
        canvas.drawText("101010101010101010101010101010", spacing, spacing * 9, textP);
        canvas.drawText("010101010101010101010101010101", 0, spacing * 11, textP);
        canvas.drawText("1100110011001100110011001100", spacing, spacing * 13, textP);
        canvas.drawText("010101010101010101010101010101", spacing, spacing * 19, textP);
        canvas.drawText("1100011000110001100110001100", 0, spacing * 21, textP);
    }

}
