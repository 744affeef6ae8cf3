/*
 * Reacts to a change on one of three font-size radio buttons. The mode picks the stored size
 * level: mode 0 gives 0, mode 1 gives 2, and any other mode gives 4. When the button is checked it
 * clears its two sibling buttons, which makes them act as one group. It then caches and saves the
 * level, applies the font change, reads the resulting size back into the page, and restyles the
 * page's preview text with it.
 */
package app.ui.font;

import android.graphics.Typeface;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.config.LauncherHelper;

import fontsize.FontSizePage;

public final class FontSizeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FontSizePage listener;
    /**
     * The other two buttons of the group; each button's listener holds the two buttons that are
     * not its own.
     */
    public final AppCompatRadioButton otherRadio1;
    public final AppCompatRadioButton otherRadio2;

    /**
     * Maps to a size level: 0 stores 0, 1 stores 2, and any other value stores 4.
     */
    public final int mode;

    
    public FontSizeCheckListener(FontSizePage listener, AppCompatRadioButton otherRadio1, AppCompatRadioButton otherRadio2, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.otherRadio1 = otherRadio1;
        this.otherRadio2 = otherRadio2;
    }

    
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode)
        {
            case 0:
                // Siblings are cleared before the level is written. Clearing a checked sibling
                // runs that sibling's listener at once, which stores the sibling's level, so
                // writing here afterwards leaves this button's level as the final one.
                if (buttonView.isChecked()) {
                    this.otherRadio1.setChecked(false);
                    this.otherRadio2.setChecked(false);
                }
                // Both the cached field and the saved preference are set, so they agree before
                // applyFontChanges reads them.
                Launcher.instance.cachedFontSize = 0;
                Launcher.instance.prefs.setInt(R.string.pref_key__font_size, 0);
                Launcher.instance.applyFontChanges();
                // The page's text size is read back from the launcher rather than taken from the
                // level, so the preview uses the launcher's resulting value.
                listener.textSize = Launcher.instance.getFontSize();
                LauncherHelper.styleText((TextView) listener.content, 22, this.listener.textSize, this.listener.textColor, this.listener.typeface, Typeface.NORMAL);
                ((TextView) listener.content).setMaxLines(Integer.MAX_VALUE);
                break;
            case 1:
                if (buttonView.isChecked()) {
                    this.otherRadio1.setChecked(false);
                    this.otherRadio2.setChecked(false);
                }
                // Same steps as mode 0, with level 2.
                Launcher.instance.cachedFontSize = 2;
                Launcher.instance.prefs.setInt(R.string.pref_key__font_size, 2);
                Launcher.instance.applyFontChanges();
                listener.textSize = Launcher.instance.getFontSize();
                LauncherHelper.styleText((TextView) listener.content, 22, this.listener.textSize, this.listener.textColor, this.listener.typeface, Typeface.NORMAL);
                ((TextView) listener.content).setMaxLines(Integer.MAX_VALUE);
                break;
            default:
                if (buttonView.isChecked()) {
                    this.otherRadio1.setChecked(false);
                    this.otherRadio2.setChecked(false);
                }
                // Same steps, with level 4, for any mode other than 0 and 1.
                Launcher.instance.cachedFontSize = 4;
                Launcher.instance.prefs.setInt(R.string.pref_key__font_size, 4);
                Launcher.instance.applyFontChanges();
                listener.textSize = Launcher.instance.getFontSize();
                LauncherHelper.styleText((TextView) listener.content, 22, this.listener.textSize, this.listener.textColor, this.listener.typeface, Typeface.NORMAL);
                ((TextView) listener.content).setMaxLines(Integer.MAX_VALUE);
                break;
        }
    }
}
