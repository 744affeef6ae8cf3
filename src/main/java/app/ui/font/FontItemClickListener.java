/*
 * Handles a tap on a font row by storing that row's font file and applying the font change. It
 * then restyles the settings page's pending text view with the current typeface and size, and
 * rebuilds the font list in slot 1 of the content layout so the list reflects the new choice.
 */
package app.ui.font;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;

import java.util.ArrayList;
import java.util.List;

import app.config.LauncherHelper;

import app.actions.SettingsPage;

public final class FontItemClickListener implements View.OnClickListener {
    public final SettingsPage listener;
    /**
     * Entries are cast to String in onClick, so they must be font file names; index fixes which
     * entry this row selects.
     */
    public final List items;
    public final int index;

    
    public FontItemClickListener(SettingsPage listener, ArrayList items, int index) {
        this.listener = listener;
        this.items = items;
        this.index = index;
    }

    
    @Override
    public final void onClick(View v) {
        String value = (String) items.get(index);
        Launcher.instance.setFontFile(value);

        Typeface typeface = Launcher.instance.getTypeface();
        int blur = Launcher.instance.getFontSize();
        Launcher.instance.applyFontChanges();
        LauncherHelper.styleText((TextView) listener.pendingView, 22, blur, this.listener.textColor, typeface, Typeface.NORMAL);
        ((TextView) listener.pendingView).setMaxLines(Integer.MAX_VALUE);

        // The list is replaced only when the layout has a first child; this assumes a second child
        // exists at index 1 to remove and refill.
        if (((LinearLayout) listener.contentView).getChildAt(0) != null) {
            ((LinearLayout) listener.contentView).removeViewAt(1);
            ((LinearLayout) listener.contentView).addView(listener.buildFontList(), 1);
        }
    }
}
