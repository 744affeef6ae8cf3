/*
 * Draws a circuit-board picture on black: rows of binary text fill the backdrop, a mirrored emblem
 * sits at the centre, and glowing traces with ring-shaped pads run out to all four edges. Every
 * coordinate is an integer percentage of the width and height passed to the constructor and is
 * computed once there, so the picture does not follow later changes to the view's laid-out size.
 * Colours come from the three-entry colorString array. The constructor fills it from cS or from
 * getPossibleColorList, setBrightness replaces it and asks for a redraw, and onDraw reads it again
 * on every draw. Each outline is stroked crisply and then repeated with a blur to make a glow.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;

import java.util.LinkedList;
import java.util.List;


public final class BinaryDialView extends ColorPickerBase {
    /**
     * Twelve fixed rows of backdrop text. onDraw cycles through them with lineIndex and wraps from
     * index 11 back to 0, so adding or removing a row also means changing that wrap value.
     */
    public final String[] binaryLines = {
            "11110000 01010101 10100001 01010111 00010110 11000001 01010111",
            "11000001 01010110 10100000 01010111 00010110 11000000 00010110",
            "01011101 01010101 10100000 11000001 01010110 10000101 10100001",
            "01110000 01010101 10100001 01010110 00010110 01011101 11000001",
            "11000001 01010110 00000101 01011101 01010101 10100000 10000101",
            "01011101 00010110 11000001 11000001 01010110 10000101 01010110",
            "11110000 01010101 00100000 01010111 00010110 01011100 01010101",
            "11000001 11010110 10000101 01010111 00010110 11000001 11000001",
            "01011101 01010101 10100001 01010111 01010110 10000100 11000001",
            "01010110 00010110 11001001 01010110 10000101 01011101 10100000",
            "01011101 01010101 10100000 01010111 00010110 11000001 11000001",
            "01011101 01010101 11000001 11000001 01010110 10000100 11000001"};

    /**
     * Horizontal offsets of the top and bottom traces from centerX, recomputed at the start of
     * each draw. lWidth equals width18, and the other three are a half, a quarter and three
     * quarters of lWidth + lWid.
     */
    public int lWidth;
    public int lWidthHalf;
    public int mWidth;
    public int qWidth;
    public int width3_4;

    /**
     * Coordinates named by their percentage, e.g. width15 = width*15/100 and height42 =
     * height*42/100. Integer division truncates, so with height 1920, height42 is 806 rather than
     * 806.4.
     */
    public final int width5;
    public final int width13;
    public final int width15;
    public final int width85;
    public final int width87;
    public final int width95;
    public final int width18;
    public final int height20;
    public final int height25;
    public final int height27;
    public final int height30;
    public final int height35;
    public final int height38;
    public final int height40;
    public final int height42;
    public final int height45;
    public final int height47;
    public final int height50;
    public final int height53;
    public final int height55;
    public final int height56;
    public final int height57;
    public final int height58;
    public final int height59;
    public final int height60;
    public final int height63;
    public final int height65;
    public final int height70;
    public final int height73;
    public final int height75;
    public final int height80;
    /**
     * Line-width units all derived from lWidq = width/35: lWidp is half of it, lWidr double, lWid
     * triple and halfLWid half of lWid. For width 1080 they are 15, 30, 60, 90 and 45; a width
     * under 35 makes all of them zero.
     */
    public final int lWidp;
    public final int lWidq;
    public final int lWidr;
    public final int lWid;
    public final int halfLWid;
    public final int width;
    public final int centerX;
    public final int height;
    /**
     * One Paint shared by every stroke and pad fill in onDraw. Its colour and mask filter change
     * between passes, so each block resets it and re-applies style, width and anti-aliasing.
     */
    public final Paint linePaint;
    public final TextPaint textPaint;
    /**
     * Reused path; onDraw resets it before each new group of outlines so earlier segments are not
     * stroked again.
     */
    public final Path PATH;

    /**
     * Blur for the glow passes; its radius is lWidq, so the glow scales with the width.
     */
    public final BlurMaskFilter sn;

    /**
     * Colour text that all three derived strings place after a '#', kept so setBrightness can
     * rebuild them.
     */
    public final String cS;

    /**
     * Colour strings for Color.parseColor: [0] for crisp strokes and pad outlines, [1] for the
     * backdrop text, [2] for the blurred glow. The whole array is replaced rather than edited in
     * place.
     */
    public String[] colorString;


    /**
     * Backdrop-loop state, reset at the top of every onDraw: top is the left x of each text path,
     * TXUC its length, RTXUC the spacing between rows, d the baseline y of row 0, and lineIndex
     * the next row of binaryLines.
     */
    public int top;

    public int TXUC;

    public int RTXUC;

    public int d;

    public int lineIndex;



    /**
     * Picks the colour triple, then computes every size from width and height. A cI of -1 with a
     * non-null cS builds the colours from cS. Otherwise cI indexes getPossibleColorList, and
     * because that list holds one entry, any cI other than 0 falls back to index 0.
     */
    public BinaryDialView(int width, int height, int cI, Context context, String cS) {
        super(context);

        this.cS = cS;

        if (cI == -1 && cS != null) {
            colorString = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), cS),
                    ViewUtils.appendValueText(15, new StringBuilder("#"), cS),
                    ViewUtils.concat("#", cS)};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();

            // Out-of-range indexes, including -1 when cS is null, use the first entry.
            if (possibleColorList != null && cI >= 0 && cI < possibleColorList.size()) {
                colorString = possibleColorList.get(cI);
            } else {
                colorString = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // Base unit for everything else. For width 1080, lWidq is 30, giving text size 37.5, blur
        // radius 30 and stroke width 30/6 = 5.
        lWidq = width/35;

        lWidp = lWidq/2;

        lWidr = lWidq*2;
        lWid = lWidq*3;
        halfLWid = lWid/2;

        // centerX is the mirror axis for the emblem and for the vertical traces.
        centerX = width*50/100;
        width5 = width*5/100;
        width13 = width*13/100;
        width15 = width*15/100;
        width85 = width*85/100;
        width87 = width*87/100;
        width95 = width*95/100;
        width18 = width*18/100;

        height20 = height*20/100;
        height25 = height*25/100;
        height27 = height*27/100;
        height30 = height*30/100;
        height35 = height*35/100;
        height38 = height*38/100;
        height40 = height*40/100;
        height42 = height*42/100;
        height45 = height*45/100;
        height47 = height*47/100;
        height50 = height*50/100;
        height53 = height*53/100;
        height55 = height*55/100;
        height56 = height*56/100;
        height57 = height*57/100;
        height58 = height*58/100;
        height59 = height*59/100;
        height60 = height*60/100;
        height63 = height*63/100;
        height65 = height*65/100;
        height70 = height*70/100;
        height73 = height*73/100;
        height75 = height*75/100;
        height80 = height*80/100;

        PATH = new Path();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Only the starting text colour; onDraw switches it to colorString[1] before drawing any
        // text.
        textPaint.setColor(Color.parseColor(colorString[0]));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(lWidq*5/4f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        sn = new BlurMaskFilter(lWidq, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Rebuilds the triple from cS. [0] gets an alpha prefix from
     * LauncherHelper.percentToHexAlpha(brightness), [1] comes from ViewUtils.appendDifferenceText
     * with brightness and 5, and [2] is '#' plus cS. The new array is swapped in at once, and
     * invalidate() schedules onDraw, which reads all three entries.
     */
    @Override
    public final void setBrightness(int brightness) {
        String[] colors = new String[3];
        String alpha = LauncherHelper.percentToHexAlpha(brightness);
        String cS = this.cS;
        colors[0] = "#" + alpha + cS;
        colors[1] = ViewUtils.appendDifferenceText(brightness, 5, new StringBuilder("#"), cS);
        colors[2] = ViewUtils.concat("#", cS);
        colorString = colors;

        invalidate();
    }

    /**
     * Returns a fixed brightness of 20, independent of the selected colour.
     */
    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    /**
     * Builds a new one-entry list on every call: two colours in #AARRGGBB form with an alpha byte
     * and one opaque #RRGGBB, both forms that Color.parseColor accepts.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> strings = new LinkedList<>();
        strings.add(new String[]{"#3300ff00", "#2600ff00", "#00ff00"});
        return strings;
    }

    @Override
    public final void onColorChanged() {
    }

    /**
     * Paints back to front: black fill, binary backdrop, right and left emblem halves, side traces
     * and their pads, then bottom and top traces and their pads. Later layers cover earlier ones,
     * so reordering blocks changes what hides what.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // Text paths start lWidr left of the view and run width + 5·lWidq long, so with width 1080
        // they span x = -60 to 1170, past both edges; CENTER alignment centres each row along that
        // length.
        top = -lWidr;
        TXUC = width+lWidq*5;
        RTXUC = width5;
        d = height;
        lineIndex = 0;
        int i = 0;

        textPaint.setColor(Color.parseColor(colorString[1]));

        // height/2 rows of binary text along the bottom line, each row shifted up by RTXUC
        while (i < height/2) {
            // Row i sits i·RTXUC above the bottom edge through the vertical offset, so the path
            // itself never moves. For a 1080×1920 view the spacing is 54 and 960 rows are drawn;
            // rows 0 to 35 fall inside the view.
            PATH.reset();

            PATH.moveTo(top, d);
            PATH.lineTo(top+TXUC, d);
            canvas.drawTextOnPath(binaryLines[lineIndex], PATH, 0, -RTXUC*i, textPaint);

            // Wraps after the twelfth row so the text repeats every 12 rows.
            if (lineIndex == 11) {
                lineIndex = 0;
            } else {
                lineIndex++;
            }

            i++;
        }

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(colorString[0]));
        // Integer division: lWidq 30 gives a 5-pixel stroke, and lWidq under 6 gives width 0,
        // which Android draws as a hairline.
        linePaint.setStrokeWidth(lWidq/6);

        // For width 1080: lWidth 194 and lWid 90, so mWidth 142, qWidth 71 and width3_4 213, all
        // inside the emblem's outer edge at centerX ± 284.
        lWidth = width*18/100;
        lWidthHalf = lWidth/2;
        mWidth = (lWidth+lWid)/2;
        qWidth = (lWidth+lWid)/4;
        width3_4 = (lWidth+lWid)*3/4;

        // right half of the central emblem
        PATH.reset();

        // Inner shell: curves from centerX at 40% out to centerX + lWidth at 38%, drops to 55%,
        // curves back to the axis at 57% and closes.
        int psX = centerX;
        int psY = height40;
        PATH.moveTo(psX, psY);

        int psX1 = psX+lWidthHalf;
        int psY1 = height*37/100;
        int pFX = psX+lWidth;
        int pFY = height38;
        PATH.quadTo(psX1, psY1, pFX, pFY);

        psX1 = psX+lWidth;
        psY1 = height55;
        PATH.lineTo(psX1, psY1);
        pFX = psX+lWidthHalf;
        pFY = height53;
        PATH.quadTo(pFX, pFY, centerX, height57);
        PATH.close();

        // Second shell, one lWidq further out, ending at the same axis point at 57% so all shells
        // meet there.
        psX = centerX+lWidth;
        psY = height*39/100;
        PATH.moveTo(psX, psY);

        psX1 = psX+lWidq;
        psY1 = height40;
        PATH.lineTo(psX1, psY1);

        psX1 = psX+lWidq;
        psY1 = height58;
        PATH.lineTo(psX1, psY1);

        psX1 = (lWidth+lWidq)/2 + centerX;
        psY1 = height53;
        pFX = centerX;
        pFY = height57;
        PATH.quadTo(psX1, psY1, pFX, pFY);

        // Third shell at lWidr. Its top corners add a fixed 10 and 15 pixels rather than a
        // percentage, so these offsets do not scale with the view size.
        psX1 = centerX+halfLWid + lWidth;
        psY = height*4/10+10;
        PATH.moveTo(psX1, psY);

        psX1 = centerX+lWidr + lWidth;
        psY1 = height40+15;
        PATH.lineTo(psX1, psY1);

        psX1 = centerX+lWidr + lWidth;
        psY1 = height60;
        PATH.lineTo(psX1, psY1);

        psX1 = (lWidth+lWidr)/2 + centerX;
        psY1 = height55;
        PATH.quadTo(psX1, psY1, centerX, height57);

        // Straight line from the third shell's bottom corner back to the shared point at 57%.
        PATH.moveTo(centerX+lWidr+lWidth, height60);
        PATH.lineTo(centerX, height57);

        // Outer shell at lWid. Its top edge starts at the third shell's top height, then slopes in
        // to just right of the axis at 58% and steps down lWidp; the left half ends at the same
        // point.
        psX1 = centerX+lWidr+lWidth;
        psY1 = height40+15;
        PATH.moveTo(psX1, psY1);

        psX1 = centerX+lWid +lWidth;
        PATH.lineTo(psX1, psY1);

        psX1 = centerX+lWid +lWidth;
        psY1 = height*62/100;
        PATH.lineTo(psX1, psY1);

        psX1 = centerX+lWidp;
        psY1 = height58;
        PATH.lineTo(psX1, psY1);

        psX1 = centerX+lWidp;
        psY1 = height58+lWidp;
        PATH.lineTo(psX1, psY1);

        PATH.lineTo(centerX, height58+lWidp);

        canvas.drawPath(PATH, linePaint);

        // same path again, blurred, as a glow
        linePaint.setColor(Color.parseColor(colorString[2]));
        // The blur applies only to this pass. reset() below clears the mask filter together with
        // colour, style, width and anti-aliasing, which is why those are set again; without it,
        // every later stroke would be blurred.
        linePaint.setMaskFilter(sn);
        canvas.drawPath(PATH, linePaint);

        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lWidq/6);
        linePaint.setColor(Color.parseColor(colorString[0]));

        // left half of the central emblem, mirrored around centerX
        PATH.reset();

        // Same shells as the right half with every x offset negated, so a change to one half needs
        // the matching change here.
        psX = centerX;
        psY = height40;
        PATH.moveTo(psX, psY);

        psX1 = centerX-lWidthHalf;
        psY1 = height*37/100;
        pFX = centerX-lWidth;
        pFY = height38;
        PATH.quadTo(psX1, psY1, pFX, pFY);

        psX = centerX-lWidth;
        psY = height55;
        PATH.lineTo(psX, psY);

        psX1 = centerX-lWidthHalf;
        psY1 = height53;
        pFX = centerX;
        pFY = height57;
        PATH.quadTo(psX1, psY1, pFX, pFY);

        psX = centerX-lWidth;
        psY = height*39/100;
        PATH.moveTo(psX, psY);

        psX1 = psX-lWidq;
        psY1 = height40;
        PATH.lineTo(psX1, psY1);

        psX1 = psX-lWidq;
        psY1 = height58;
        PATH.lineTo(psX1, psY1);

        psX1 = centerX-(lWidth+lWidq)/2;
        psY1 = height53;
        PATH.quadTo(psX1, psY1, centerX, height57);

        psX1 = centerX-halfLWid - lWidth;
        psY = height*4/10+10;
        PATH.moveTo(psX1, psY);

        psX1 = centerX-lWidr - lWidth;
        psY1 = height40+15;
        PATH.lineTo(psX1, psY1);

        psX1 = centerX-lWidr - lWidth;
        psY1 = height60;
        PATH.lineTo(psX1, psY1);

        psX1 = centerX-(lWidth+lWidr)/2;
        psY1 = height55;
        PATH.quadTo(psX1, psY1, centerX, height57);

        PATH.moveTo(centerX-lWidr-lWidth, height60);
        PATH.lineTo(centerX, height57);

        psX1 = centerX-lWidr-lWidth;
        psY1 = height40+15;
        PATH.moveTo(psX1, psY1);

        psX1 = centerX-lWid -lWidth;
        PATH.lineTo(psX1, psY1);

        psX1 = centerX-lWid -lWidth;
        psY1 = height*62/100;
        PATH.lineTo(psX1, psY1);

        psX1 = centerX-lWidp;
        psY1 = height58;
        PATH.lineTo(psX1, psY1);

        psX1 = centerX-lWidp;
        psY1 = height58+lWidp;
        PATH.lineTo(psX1, psY1);

        PATH.lineTo(centerX, height58+lWidp);

        // Same crisp-then-glow pair as for the right half.
        canvas.drawPath(PATH, linePaint);

        linePaint.setColor(Color.parseColor(colorString[2]));
        linePaint.setMaskFilter(sn);
        canvas.drawPath(PATH, linePaint);

        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lWidq/6);
        linePaint.setColor(Color.parseColor(colorString[2]));

        // side traces running from the emblem to the left and right edges
        PATH.reset();

        // Five traces per side start at the emblem's outer edge, lWidth + 3·lWidq from centerX
        // (equal to lWidth + lWid), and end on the view edge at x = 0 or x = width.
        PATH.moveTo(centerX-lWidth-lWidq*3, height42);
        PATH.lineTo(width5, height42);
        PATH.lineTo(0, height38);

        // The 45% and 56% traces bend through width15 and width13 before reaching the edge; the
        // pads drawn below sit on these runs and corners.
        PATH.moveTo(centerX-lWidth-lWidq*3, height45);
        PATH.lineTo(width15, height45);
        PATH.lineTo(width13, height47);
        PATH.lineTo(width5, height47);
        PATH.lineTo(0, height*44/100);

        PATH.moveTo(centerX-lWidth-lWidq*3, height50);
        PATH.lineTo(width5, height50);
        PATH.lineTo(0, height*51/100);

        PATH.moveTo(centerX-lWidth-lWidq*3, height56);
        PATH.lineTo(width15, height56);
        PATH.lineTo(width13, height53);
        PATH.lineTo(width5, height53);
        PATH.lineTo(0, height57);

        PATH.moveTo(centerX-lWidth-lWidq*3, height60);
        PATH.lineTo(width5, height60);
        PATH.lineTo(0, height63);

        // Right-side traces mirror the left ones with 100-minus-percent x values, e.g. width5
        // becomes width95.
        PATH.moveTo(centerX+lWidth+lWidq*3, height42);
        PATH.lineTo(width95, height42);
        PATH.lineTo(width, height38);

        PATH.moveTo(centerX+lWidth+lWidq*3, height45);
        PATH.lineTo(width85, height45);
        PATH.lineTo(width87, height47);
        PATH.lineTo(width95, height47);
        PATH.lineTo(width, height*44/100);

        PATH.moveTo(centerX+lWidth+lWidq*3, height50);
        PATH.lineTo(width95, height50);
        PATH.lineTo(width, height*51/100);

        PATH.moveTo(centerX+lWidth+lWidq*3, height56);
        PATH.lineTo(width85, height56);
        PATH.lineTo(width87, height53);
        PATH.lineTo(width95, height53);
        PATH.lineTo(width, height57);

        PATH.moveTo(centerX+lWidth+lWidq*3, height60);
        PATH.lineTo(width95, height60);
        PATH.lineTo(width, height63);

        // Three passes on one path. A black stroke first covers the backdrop text under the trace,
        // so a translucent colorString[0], as in the default list, shows over black. The blurred
        // glow comes next, and the crisp stroke is drawn last so it sits on top.
        linePaint.setColor(Color.BLACK);
        canvas.drawPath(PATH, linePaint);

        linePaint.setColor(Color.parseColor(colorString[2]));
        linePaint.setMaskFilter(sn);
        canvas.drawPath(PATH, linePaint);

        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lWidq/6);
        linePaint.setColor(Color.parseColor(colorString[0]));

        canvas.drawPath(PATH, linePaint);

        // solder points: black fill first, then outline
        linePaint.setStyle(Paint.Style.FILL);
        // Fill before outline: each black disc of radius lWidq hides the traces and text inside
        // it, so the outline reads as a ring. Each pad sits on a side trace, e.g. (width18,
        // height60) on the 60% trace.
        linePaint.setColor(Color.BLACK);
        canvas.drawCircle(width18, height60, lWidq, linePaint);
        canvas.drawCircle(width13, height53, lWidq, linePaint);
        canvas.drawCircle(width*8/100, height47, lWidq, linePaint);
        canvas.drawCircle(width15, height42, lWidq, linePaint);

        canvas.drawCircle(width*82/100, height60, lWidq, linePaint);
        canvas.drawCircle(width87, height53, lWidq, linePaint);
        canvas.drawCircle(width*92/100, height47, lWidq, linePaint);
        canvas.drawCircle(width85, height42, lWidq, linePaint);

        // The outline pass repeats every centre of the fill pass; the two lists must stay matched.
        linePaint.setStyle(Paint.Style.STROKE);

        linePaint.setColor(Color.parseColor(colorString[0]));

        canvas.drawCircle(width18, height60, lWidq, linePaint);
        canvas.drawCircle(width13, height53, lWidq, linePaint);
        canvas.drawCircle(width*8/100, height47, lWidq, linePaint);
        canvas.drawCircle(width15, height42, lWidq, linePaint);
        canvas.drawCircle(width*82/100, height60, lWidq, linePaint);
        canvas.drawCircle(width87, height53, lWidq, linePaint);
        canvas.drawCircle(width*92/100, height47, lWidq, linePaint);
        canvas.drawCircle(width85, height42, lWidq, linePaint);

        // traces running from the emblem to the bottom edge
        PATH.reset();

        // Bottom traces run straight down from the emblem to 80% and then slant to the bottom
        // edge. The qWidth and width3_4 traces also jog lWidq sideways between 70% and 73%. For
        // width 1080, the mWidth trace runs from x 682 out to x 922 at the bottom.
        PATH.moveTo(centerX+mWidth, height60);
        PATH.lineTo(centerX+mWidth, height80);
        PATH.lineTo(centerX+mWidth+lWidq*8, height);

        PATH.moveTo(centerX+qWidth, height59);
        PATH.lineTo(centerX+qWidth, height70);
        PATH.lineTo(centerX+qWidth-lWidq, height73);
        PATH.lineTo(centerX+qWidth-lWidq, height80);
        PATH.lineTo(centerX+qWidth+lWidq*6, height);

        PATH.moveTo(centerX+width3_4, height*61/100);
        PATH.lineTo(centerX+width3_4, height70);
        PATH.lineTo(centerX+width3_4+lWidq, height73);
        PATH.lineTo(centerX+width3_4+lWidq, height80);
        PATH.lineTo(centerX+width3_4+lWidq*10, height);

        // The centre trace starts at the outer shell's bottom point, height58 + lWidp, and forks
        // at 80% into two slants ending at 42% and 58% of the width.
        PATH.moveTo(centerX, height58+lWidp);
        PATH.lineTo(centerX, height80);
        PATH.lineTo(width*42/100, height);

        PATH.moveTo(centerX, height80);
        PATH.lineTo(width*58/100, height);

        PATH.moveTo(centerX-mWidth, height60);
        PATH.lineTo(centerX-mWidth, height80);
        PATH.lineTo(centerX-mWidth-lWidq*8, height);

        PATH.moveTo(centerX-qWidth, height59);
        PATH.lineTo(centerX-qWidth, height70);
        PATH.lineTo(centerX-qWidth+lWidq, height73);
        PATH.lineTo(centerX-qWidth+lWidq, height80);
        PATH.lineTo(centerX-qWidth-lWidq*6, height);

        PATH.moveTo(centerX-width3_4, height*61/100);
        PATH.lineTo(centerX-width3_4, height70);
        PATH.lineTo(centerX-width3_4-lWidq, height73);
        PATH.lineTo(centerX-width3_4-lWidq, height80);
        PATH.lineTo(centerX-width3_4-lWidq*10, height);

        // traces running from the emblem to the top edge
        PATH.moveTo(centerX+mWidth, height38);
        // Top traces mirror the bottom ones vertically (80% becomes 20%, 70% becomes 30%). They
        // are added to the same path without a reset, so one set of passes draws both groups.
        PATH.lineTo(centerX+mWidth, height20);
        PATH.lineTo(centerX+mWidth+lWidq*8, 0);

        PATH.moveTo(centerX+qWidth, height38);
        PATH.lineTo(centerX+qWidth, height30);
        PATH.lineTo(centerX+qWidth-lWidq, height27);
        PATH.lineTo(centerX+qWidth-lWidq, height20);
        PATH.lineTo(centerX+qWidth+lWidq*6, 0);

        PATH.moveTo(centerX+width3_4, height40);
        PATH.lineTo(centerX+width3_4, height30);
        PATH.lineTo(centerX+width3_4+lWidq, height27);
        PATH.lineTo(centerX+width3_4+lWidq, height20);
        PATH.lineTo(centerX+width3_4+lWidq*10, 0);

        PATH.moveTo(centerX, height42);
        PATH.lineTo(centerX, height20);
        PATH.lineTo(width*42/100, 0);

        PATH.moveTo(centerX, height20);
        PATH.lineTo(width*58/100, 0);

        PATH.moveTo(centerX-mWidth, height38);
        PATH.lineTo(centerX-mWidth, height20);
        PATH.lineTo(centerX-mWidth-lWidq*8, 0);

        PATH.moveTo(centerX-qWidth, height38);
        PATH.lineTo(centerX-qWidth, height30);
        PATH.lineTo(centerX-qWidth+lWidq, height27);
        PATH.lineTo(centerX-qWidth+lWidq, height20);
        PATH.lineTo(centerX-qWidth-lWidq*6, 0);

        PATH.moveTo(centerX-width3_4, height40);
        PATH.lineTo(centerX-width3_4, height30);
        PATH.lineTo(centerX-width3_4-lWidq, height27);
        PATH.lineTo(centerX-width3_4-lWidq, height20);
        PATH.lineTo(centerX-width3_4-lWidq*10, 0);

        // Same black, glow, crisp sequence as for the side traces.
        linePaint.setColor(Color.BLACK);
        canvas.drawPath(PATH, linePaint);

        linePaint.setColor(Color.parseColor(colorString[2]));
        linePaint.setMaskFilter(sn);
        canvas.drawPath(PATH, linePaint);

        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lWidq/6);
        linePaint.setColor(Color.parseColor(colorString[0]));

        canvas.drawPath(PATH, linePaint);

        // Pads on the vertical traces, bottom ones from 63% to 75% and top ones from 25% to 35%,
        // each on its trace's straight part or corner, e.g. (centerX - qWidth, height70) where
        // that trace jogs sideways.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.BLACK);
        canvas.drawCircle(centerX-width3_4, height65, lWidq, linePaint);
        canvas.drawCircle(centerX-mWidth, height75, lWidq, linePaint);
        canvas.drawCircle(centerX-qWidth, height70, lWidq, linePaint);
        canvas.drawCircle(centerX+width3_4, height65, lWidq, linePaint);
        canvas.drawCircle(centerX+mWidth, height75, lWidq, linePaint);
        canvas.drawCircle(centerX+qWidth, height70, lWidq, linePaint);
        canvas.drawCircle(centerX, height63, lWidq, linePaint);

        canvas.drawCircle(centerX-width3_4, height35, lWidq, linePaint);
        canvas.drawCircle(centerX-mWidth, height25, lWidq, linePaint);
        canvas.drawCircle(centerX-qWidth, height30, lWidq, linePaint);
        canvas.drawCircle(centerX+width3_4, height35, lWidq, linePaint);
        canvas.drawCircle(centerX+mWidth, height25, lWidq, linePaint);
        canvas.drawCircle(centerX+qWidth, height30, lWidq, linePaint);
        canvas.drawCircle(centerX, height*33/100, lWidq, linePaint);

        linePaint.setStyle(Paint.Style.STROKE);

        // Outline pass; its list of centres must match the fill pass above.
        linePaint.setColor(Color.parseColor(colorString[0]));

        canvas.drawCircle(centerX-width3_4, height65, lWidq, linePaint);
        canvas.drawCircle(centerX-mWidth, height75, lWidq, linePaint);
        canvas.drawCircle(centerX-qWidth, height70, lWidq, linePaint);
        canvas.drawCircle(centerX+width3_4, height65, lWidq, linePaint);
        canvas.drawCircle(centerX+mWidth, height75, lWidq, linePaint);
        canvas.drawCircle(centerX+qWidth, height70, lWidq, linePaint);
        canvas.drawCircle(centerX, height63, lWidq, linePaint);

        canvas.drawCircle(centerX-width3_4, height35, lWidq, linePaint);
        canvas.drawCircle(centerX-mWidth, height25, lWidq, linePaint);
        canvas.drawCircle(centerX-qWidth, height30, lWidq, linePaint);
        canvas.drawCircle(centerX+width3_4, height35, lWidq, linePaint);
        canvas.drawCircle(centerX+mWidth, height25, lWidq, linePaint);
        canvas.drawCircle(centerX+qWidth, height30, lWidq, linePaint);
        canvas.drawCircle(centerX, height*33/100, lWidq, linePaint);
    }
}
