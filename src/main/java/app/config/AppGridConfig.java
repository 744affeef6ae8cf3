package app.config;

import android.graphics.Typeface;

/**
 * How one app icon cell is built and placed: the cell size in px, the icon base and image sizes
 * as percentages, the label font, the icon background key, the offset inside the parent, the
 * RelativeLayout rules to add, and whether tap and long-press are handled.
 */
public final class AppGridConfig
{
    /**
     * Plain holder: unset ints are 0 and rules and typeface are null, so every field a builder
     * reads must be set first.
     */
    public int cellWidth;
    public int cellHeight;
    public int gridUnit;
    public int iconWidthPercent;
    public int iconHeightPercent;
    public int imageWidthPercent;
    public int imageHeightPercent;
    public int fontSize;
    public String fontColor;
    public Typeface typeface;
    public String backgroundKey;
    public boolean showLabel;
    public int offsetX;
    public int offsetY;
    public int layoutMode;
    public int[] rules;
    public boolean clickable;
    public boolean longClickable;
}
