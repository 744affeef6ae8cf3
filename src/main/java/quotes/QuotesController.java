package quotes;

import android.content.Context;
import android.widget.ImageView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.config.AppPreferences;
import app.database.LauncherDatabase;

/**
 * State of the quotes page: the context, the preferences holding the current quote index and the
 * database the quotes are read from (TAB_QUOTES).
 */
public final class QuotesController {
    public static final String[] AUTHORS = {"A. P. J. Abdul Kalam", "William Shakespeare", "Swami Vivekananda",
            "Abraham Lincoln", "Buddha", "Nelson Mandela", "Albert Einstein", "Aristotle", "Henry Ford", "Plato",
            "Thomas Edison", "Oscar Wilde", "Martin Luther King Jr", "Mahatma Gandhi", "Mother Teresa", "Walt Whitman",
            "Stephen King", "Napoleon Hill", "Jim Rohn", "Robert Frost", "Steve Jobs", "Benjamin Franklin", "Bruce Lee",
            "Elon Musk"};
    public static final int[] AUTHOR_IMAGES = {R.drawable.quote_apj, R.drawable.quote_william_shakespeare,
            R.drawable.quote_swami_vivekanand, R.drawable.quote_abraham_lincoln, R.drawable.quote_buddha,
            R.drawable.quote_nelson_mandela, R.drawable.quote_albert_einstein, R.drawable.quote_aristotle,
            R.drawable.quote_henry_ford, R.drawable.quote_plato, R.drawable.quote_thomas_edison,
            R.drawable.quote_oscar_wilde, R.drawable.quote_martin_luther, R.drawable.quote_gandhi,
            R.drawable.quote_mother_teresa, R.drawable.quote_walt_whitman, R.drawable.quote_stephen_king,
            R.drawable.quote_napoleon_hill, R.drawable.quote_jim_rohn, R.drawable.quote_robert_frost,
            R.drawable.quote_steve_jobs, R.drawable.quote_benjamin_franklin, R.drawable.quote_bruce_lee,
            R.drawable.quote_elon_musk};
    public final Context context;
    public final AppPreferences preferences;
    public final LauncherDatabase database;

    public QuotesController(Launcher context, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.database = LauncherDatabase.instance;
    }

    /**
     * Shows the author's picture, the same choice the quotes page makes when it is built; unknown
     * authors get the generic contact image.
     */
    public static void setAuthorImage(QuotesController controller, ImageView imageView, String author) {
        for (int i = 0; i < AUTHORS.length; i++) {
            if (AUTHORS[i].equalsIgnoreCase(author)) {
                imageView.setImageResource(AUTHOR_IMAGES[i]);
                return;
            }
        }
        imageView.setImageResource(R.drawable.contacts);
    }
}
