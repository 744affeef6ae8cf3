/*
 * Draws a static lattice of thin lines on black. The constructor picks one colour string, then
 * builds a single Path of 26 vertical columns and 26 horizontal rows whose inner ends stop short
 * of a central gap. The geometry is fixed at construction from the width and height passed in.
 * onDraw fills the background, reapplies colors[0] to the paint and strokes that prebuilt path.
 * setBrightness swaps the colour and invalidates; it does not rebuild the path.
 */
package app.pattern;

import app.config.LauncherHelper;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

public final class LatticeView extends ColorPickerBase {

    /**
     * Single-entry array. onDraw reads only index 0 and parses it with Color.parseColor on every
     * frame, so any string stored here must be a parseable colour.
     */
    public String[] colors;
    public final String suffix;
    public final float unit;
    public final int halfWidth;
    public final int halfHeight;
    public final float offset;
    public final Paint paint;
    public final Path path;

    public LatticeView(Context context, int width, int height, int id, String suffix, boolean darkMode) {
        super(context);

        this.suffix = suffix;
        // id -1 with a non-null suffix means a custom colour: percentToHexAlpha of the default
        // brightness goes between '#' and the suffix. Any other id indexes the preset list.
        if (id == -1 && suffix != null) {
            /**
             * Build a custom color string
             */
            colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(getDefaultBrightness()) + suffix};

            // Dark mode discards the brightness-based string and puts the fixed prefix 73 in front
            // of the suffix instead.
            if (darkMode) {
                colors = new String[]{"#73" + suffix};
            }
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            // With the 20-entry preset list, ids 0 to 19 select directly. Any other id, such as
            // 25, or -1 with a null suffix, gets entry 0.
            colors = (possibleColors != null && (id >= 0 && id < possibleColors.size()))
                    ? possibleColors.get(id)
                    : possibleColors.get(0);
        }

        // width / 35 is integer division done before the float conversion, so the fraction is
        // dropped. Width 700 and width 710 both give 20, and widths under 35 give 0.
        float div = width / 35;
        unit = div;

        halfWidth = width / 2;
        halfHeight = height / 2;

        // For width 700, offset is 350 - 20 = 330. Most measures below are multiples of offset /
        // 13.5, about 24.44 here.
        offset = width / 2f - div;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);


        // Vertical lines
        float x = offset / 13.5f;
        // x is the first column's position and y the inner overhang; both start at offset / 13.5.
        float y = (float) ((offset) / 13.5);

        // The five if-groups together list every index from 0 to 25 exactly once, so each column
        // gets the same four segments. They form one line from the top edge down to halfHeight -
        // offset + y and one from the bottom edge up to halfHeight + offset - y.
        for (int i = 0; i <= 25; i++) {
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
                // The gap left between the two lines of a column spans halfHeight ± (offset - y),
                // so it narrows as y grows.
                path.moveTo(x, halfHeight - offset * 5f / 4f);
                path.lineTo(x, halfHeight - offset + y);
                path.moveTo(x, halfHeight + offset * 5f / 4f);
                path.lineTo(x, (halfHeight + offset) - y);
                path.moveTo(x, halfHeight - offset * 5f / 4f);
                path.lineTo(x, 0f);
                path.moveTo(x, halfHeight + offset * 5f / 4f);
                path.lineTo(x, height);
            }

            if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22) {
                path.moveTo(x, halfHeight - offset * 5f / 4f);
                path.lineTo(x, halfHeight - offset + y);
                path.moveTo(x, halfHeight + offset * 5f / 4f);
                path.lineTo(x, (halfHeight + offset) - y);
                path.moveTo(x, halfHeight - offset * 5f / 4f);
                path.lineTo(x, 0f);
                path.moveTo(x, halfHeight + offset * 5f / 4f);
                path.lineTo(x, height);
            }

            if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14) {
                path.moveTo(x, halfHeight - offset * 5f / 4f);
                path.lineTo(x, halfHeight - offset + y);
                path.moveTo(x, halfHeight + offset * 5f / 4f);
                path.lineTo(x, (halfHeight + offset) - y);
                path.moveTo(x, halfHeight - offset * 5f / 4f);
                path.lineTo(x, 0f);
                path.moveTo(x, halfHeight + offset * 5f / 4f);
                path.lineTo(x, height);
            }

            if (i == 2 || i == 23 || i == 8 || i == 17) {
                path.moveTo(x, halfHeight - offset * 5f / 4f);
                path.lineTo(x, halfHeight - offset + y);
                path.moveTo(x, halfHeight + offset * 5f / 4f);
                path.lineTo(x, (halfHeight + offset) - y);
                path.moveTo(x, halfHeight - offset * 5f / 4f);
                path.lineTo(x, 0f);
                path.moveTo(x, halfHeight + offset * 5f / 4f);
                path.lineTo(x, height);
            }

            if (i == 12 || i == 21 || i == 10 || i == 15) {
                path.moveTo(x, halfHeight - offset * 5f / 4f);
                path.lineTo(x, halfHeight - offset + y);
                path.moveTo(x, halfHeight + offset * 5f / 4f);
                path.lineTo(x, (halfHeight + offset) - y);
                path.moveTo(x, halfHeight - offset * 5f / 4f);
                path.lineTo(x, 0f);
                path.moveTo(x, halfHeight + offset * 5f / 4f);
                path.lineTo(x, height);
            }

            // y rises by offset / 13.5 after columns 0 to 11, holds after column 12 and falls
            // after columns 13 to 25. Columns 12 and 13 both use y = 13 * offset / 13.5, leaving
            // only offset / 27 on each side of centre (about 12.2 px for width 700). Column 0
            // leaves offset - offset / 13.5 (about 305.6 px).
            if (i <= 11) {
                y += offset / 13.5;
            } else if (i > 12) {
                y -= offset / 13.5;
            }
            // Starting at x0 = offset / 13.5, 25 steps of (width - 2 * x0) / 25 put the last
            // column at width - x0, mirroring the columns about the centre. For width 700 that
            // runs from about 24.44 to 675.56 in steps of about 26.04.
            x += (width - 2 * (offset / 13.5)) / 25;
        }

        // Horizontal lines
        float lineY = (offset / 13.5f) + (div / 17f);
        float inset = offset / 13.5f;
        // centerX equals halfWidth, so the left pieces end at x = inset and the right pieces at 2
        // * halfWidth - inset.
        float centerX = halfWidth;
        // For even widths, reach equals offset * 5/4. For width 700 it is 412.5, so the outer ends
        // at halfWidth ± reach (-62.5 and 762.5) lie past both edges.
        float reach = (centerX - div) * 5f / 4f;
        float top = halfHeight - offset;

        // As in the column loop, each index from 0 to 25 falls in exactly one group, so every row
        // draws a left piece and a mirrored right piece.
        for (int j = 0; j <= 25; j++) {
            if (j == 0 || j == 25 || j == 4 || j == 13 || j == 6 || j == 19) {
                float rowY = top + lineY;

                path.moveTo(halfWidth - reach, rowY);
                path.lineTo(halfWidth - centerX + inset, rowY);

                path.moveTo(halfWidth + reach, rowY);
                path.lineTo(halfWidth + centerX - inset, rowY);
            }
            if (j == 7 || j == 18 || j == 9 || j == 16 || j == 3 || j == 22) {
                float rowY = top + lineY;

                path.moveTo(halfWidth - reach, rowY);
                path.lineTo(halfWidth - centerX + inset, rowY);

                path.moveTo(halfWidth + reach, rowY);
                path.lineTo(halfWidth + centerX - inset, rowY);
            }
            if (j == 1 || j == 24 || j == 5 || j == 20 || j == 11 || j == 14) {
                float rowY = top + lineY;

                path.moveTo(halfWidth - reach, rowY);
                path.lineTo(halfWidth - centerX + inset, rowY);

                path.moveTo(halfWidth + reach, rowY);
                path.lineTo(halfWidth + centerX - inset, rowY);
            }
            if (j == 2 || j == 23 || j == 8 || j == 17) {
                float rowY = top + lineY;

                path.moveTo(halfWidth - reach, rowY);
                path.lineTo(halfWidth - centerX + inset, rowY);

                path.moveTo(halfWidth + reach, rowY);
                path.lineTo(halfWidth + centerX - inset, rowY);
            }
            if (j == 12 || j == 21 || j == 10 || j == 15) {
                float rowY = top + lineY;

                path.moveTo(halfWidth - reach, rowY);
                path.lineTo(halfWidth - centerX + inset, rowY);

                path.moveTo(halfWidth + reach, rowY);
                path.lineTo(halfWidth + centerX - inset, rowY);
            }
            // inset moves toward the centre by centerX / 13.5 after rows 0 to 11, holds after row
            // 12 and moves back afterwards. Rows 12 and 13 therefore reach closest to the middle:
            // for width 700, about 24.44 + 12 * 25.93 = 335.6, leaving roughly 14.4 px each side
            // of centre.
            if (j <= 11) {
                inset += centerX / 13.5;
            } else if (j > 12) {
                inset -= centerX / 13.5;
            }
            // Row spacing comes from width, not height, in three bands. For width 700 the steps
            // are about 24.09 for rows 0 to 7, 25.04 for rows 8 to 16 and 23.94 after that. The
            // step added after row 25 is never used.
            if (j < 8) {
                lineY += (width - offset / 13.5 * 4) / 25;
            }
            if (j >= 8 && j <= 16) {
                lineY += (width - offset / 13.5 * 2) / 26;
            }
            if (j > 16) {
                lineY += (width - offset / 13.5 * 2) / 27.2;
            }
        }
    }

    @Override
    public int getDefaultBrightness() {
        // Brightness fed to percentToHexAlpha for the custom colour when dark mode is off.
        return 20;
    }

    @Override
    public final void setBrightness(int value) {
        // Same custom form as the constructor, stored as a single entry; invalidate makes onDraw
        // pick it up on the next frame.
        String customColor = "#" + LauncherHelper.percentToHexAlpha(value) + suffix;
        colors = new String[]{customColor};

        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call. The 20 single-colour entries share one alpha prefix
        // and are addressed by the constructor's id.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long start = System.currentTimeMillis();

        canvas.drawColor(Color.BLACK);

        // Reapplied each frame because setBrightness only replaces the colors array, not the
        // paint.
        paint.setColor(Color.parseColor(colors[0]));

        canvas.drawPath(path, paint);
    }
}
