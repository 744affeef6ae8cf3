package app.ui.font;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;

import java.util.ArrayList;
import java.util.List;

import app.config.LauncherHelper;

import settings.FontTypePage;

/**
 * Applies the font at index in items when its list entry is tapped and refreshes the preview.
 */
public final class FontItemClickListener implements View.OnClickListener {
    public final FontTypePage listener;
    public final List items;
    public final int index;

    
    public FontItemClickListener(FontTypePage listener, ArrayList items, int index) {
        this.listener = listener;
        this.items = items;
        this.index = index;
    }

    
    @Override
    public final void onClick(View v) {
        String value = (String) items.get(index);
        Launcher.instance.setFontName(value);

        Typeface typeface = Launcher.instance.getTypeface();
        int blur = Launcher.instance.getTextSize();
        // Typeface and size are read before applyFontSettings, and the preview uses those values.
        Launcher.instance.applyFontSettings();
        LauncherHelper.styleText((TextView) listener.previewText, 22, blur, this.listener.textColor, typeface, 0);
        ((TextView) listener.previewText).setMaxLines(Integer.MAX_VALUE);

        // Replaces the list at child 1 only when the layout has children, so the list is rebuilt
        // to reflect the new selection.
        if (((LinearLayout) listener.contentLayout).getChildAt(0) != null) {
            ((LinearLayout) listener.contentLayout).removeViewAt(1);
            ((LinearLayout) listener.contentLayout).addView(listener.createFontListView(), 1);
        }
    }
}
