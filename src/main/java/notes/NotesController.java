package notes;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.utils.WrapContentGridLayoutManager;

import app.database.LauncherDatabase;
import app.musicui.MusicAdapter;

/**
 * State of the notes page: sizes, theme, the note list and the note being edited (-1 for a new
 * one). Notes are kept in TAB_NOTES through LauncherDatabase.
 */
public final class NotesController {
    public final Context context;
    public LauncherDatabase database;
    public String themeColor;
    public Typeface typeface;
    public final int width;
    public final int height;
    public final int gridUnit;
    public TextView titleText;
    public RelativeLayout titleEditLayout;
    public RelativeLayout descriptionEditLayout;
    public RecyclerView notesList;
    public MusicAdapter notesAdapter;
    public WrapContentGridLayoutManager layoutManager;
    public int editingId = -1;

    public NotesController(Launcher context, String themeColor, int width, int height, int gridUnit, Typeface typeface) {
        this.context = context;
        this.themeColor = themeColor;
        this.width = width;
        this.height = height;
        this.gridUnit = gridUnit;
        this.typeface = typeface;
    }
}
