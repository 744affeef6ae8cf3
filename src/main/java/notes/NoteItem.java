package notes;

/**
 * One stored note: its TAB_NOTES row id, title and text.
 */
public final class NoteItem {
    public int id;
    public String title;
    public String data;
}
