package app.search;

/**
 * Receives the section picked on the all-apps alphabet bar (swipe.ViewActionHelper type 4
 * scrolls the list to it).
 */
public interface ResultListener {
    void onSectionSelected(int sectionIndex);
}
