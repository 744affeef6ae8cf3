/*
 * Builds a list page into the root layout below the header. Type 1 fills a linear list with ten
 * fixed languages, each shown by its own name with its locale code. Any other type fills a
 * three-column grid with one entry per wallpaper index from 0 to AppLayoutSaver.COUNT - 1. The
 * header text follows the same choice. The back button differs: the language page uses
 * ClickHandler code 14, the wallpaper page the launcher's back handling. The home key returns to
 * the home screen.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import compat.ClickHandler;

import java.util.ArrayList;

import app.actions.ThemedScreen;
import app.config.AppPreferences;
import app.config.LauncherHelper;
import app.config.ToggleState;
import app.language.LanguageItem;
import app.layout.AppLayoutSaver;
import app.wallpaper.WallpaperAdapter;

/**
 * List page chosen by type: 1 the language list, 2 the wallpaper picker (Launcher rebuilds it for
 * the "WALLPAPER" tag). Not the same class as app.actions.SettingsPage (about, font, password).
 */
public final class SettingsPage extends ThemedScreen implements ToggleState {
    public final int pageType;
    public AppPreferences preferences;

    public SettingsPage(int pageType) {
        this.pageType = pageType;
    }

    public final View createView() {
        initialize();
        // Taken from theme after initialize, so both fields name the same object.
        this.preferences = this.theme;
        Launcher.instance.activeDialog = this;
        RecyclerView list = new RecyclerView(this.launcher, null);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        listParams.setMargins(0, this.rowHeight + 1, 0, 0);
        list.setLayoutParams(listParams);
        this.rootLayout.addView(list);
        if (this.pageType == 1) {
            ArrayList<LanguageItem> languages = new ArrayList<>();
            // The second value is the locale code; "in" is Java's older code for Indonesian, used
            // below.
            languages.add(new LanguageItem("English", "en"));
            languages.add(new LanguageItem("Español", "es"));
            languages.add(new LanguageItem("Français", "fr"));
            languages.add(new LanguageItem("Deutsch", "de"));
            languages.add(new LanguageItem("Italiano", "it"));
            languages.add(new LanguageItem("Português", "pt"));
            languages.add(new LanguageItem("Русский", "ru"));
            languages.add(new LanguageItem("हिन्दी", "hi"));
            languages.add(new LanguageItem("Türkçe", "tr"));
            languages.add(new LanguageItem("Bahasa Indonesia", "in"));
            list.setLayoutManager(new LinearLayoutManager(this.launcher));
            // This ShortcutAdapter constructor takes the launcher twice and the language list, not
            // GesturePage's action-key form.
            list.setAdapter(new ShortcutAdapter(this.launcher, this.launcher, this.width, this.themeColor, this.fontStyle, languages, this.theme, this.typeface));
            addHeader(this.launcher.getResources().getString(R.string.language));
        } else {
            ArrayList<Integer> wallpapers = new ArrayList<>();
            // Each index stands for one wallpaper; with COUNT 0 the grid is empty.
            for (int i = 0; i < AppLayoutSaver.COUNT; i++) {
                wallpapers.add(i);
            }
            // Three columns; at 1080 px width each cell is 360 px wide.
            list.setLayoutManager(new GridLayoutManager(this.launcher, 3));
            list.setAdapter(new WallpaperAdapter(this.launcher, this.launcher, wallpapers, this.width, this.height,
                    this.themeColor, this.textColor, this.fontStyle, this.typeface));
            addHeader(this.launcher.getResources().getString(R.string.wallpaper));
        }
        // Tested again, apart from the content choice, so the back action follows the same type
        // rule.
        if (this.pageType == 1) {
            this.backButton.setOnClickListener(new ClickHandler(this, 14));
        } else {
            this.backButton.setOnClickListener(v -> Launcher.instance.onBackPressed());
        }
        return this.rootLayout;
    }

    @Override
    public final boolean isActive() {
        LauncherHelper.resetToHomeScreen();
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }
}
