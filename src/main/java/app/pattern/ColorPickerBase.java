/*
 * Declares the contract for color-pattern views: set a brightness percentage, react to color
 * changes, report a default brightness, and list selectable color sets.
 */
package app.pattern;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class ColorPickerBase extends View {
    public abstract void setBrightness(int percent);

    public abstract void onColorChanged();

    public abstract int getDefaultBrightness();

    public abstract List<String[]> getPossibleColorList();

    public ColorPickerBase(Context context) {
        super(context);
    }
}
