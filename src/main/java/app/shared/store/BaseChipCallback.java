package app.shared.store;

/**
 * Which home-page panel is shown: the music panel, the home widgets, the bottom (settings)
 * panel, whether the centre overlay is expanded, and the index of the highlighted side toggle.
 */
public final class BaseChipCallback
{
    /**
     * Static, so one copy for the whole process. Each starts false, or 0 for panelIndex.
     */
    public static boolean musicPanelShown;
    public static boolean homePanelShown;
    public static boolean bottomPanelShown;
    public static boolean expanded;
    public static int panelIndex;
}
