package app.theme;

import android.graphics.Typeface;

/**
 * A themed view kept in ListenerRegistry.callbacks: it takes the theme colour (hex without '#')
 * and the chosen typeface, and reloads its label strings after a language change.
 */
public interface AppListItemUpdater
{
    /**
     * Receives the theme colour, not label text, as hex with no leading '#'.
     */
    void setLabel(String colorHex);

    void setTypeface(Typeface typeface);

    void refreshLabels();
}
