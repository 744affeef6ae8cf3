package app.config;

import android.view.View;

/**
 * The layouts of the pager's pages that other screens reach into: the music player layout
 * (a PlayerLayoutBase), the notes page layout and the quotes page layout.
 */
public final class PageLayouts
{
    /**
     * Fields stay null until assigned; readers must check.
     */
    public View musicWidget;
    public View notesWidget;
    public View quotesWidget;
}
