package state;

/**
 * Whether the music page is expanded, and which of its controls and album art were showing before
 * it was expanded.
 */
public final class MusicPageState {
    /**
     * Static fields, so one state is shared across the whole process.
     */
    public static boolean expanded;
    public static boolean controlsVisible;
    public static boolean artVisible;
}
