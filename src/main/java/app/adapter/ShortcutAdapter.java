/*
 * Feeds a RecyclerView with one of three row kinds, chosen by which constructor is used: gesture
 * shortcut rows (viewType 0), hidden-app icons (1) or language rows (2). Each constructor fixes
 * viewType and puts its arguments into untyped fields. onCreateViewHolder, onBindViewHolder and
 * getItemCount cast those fields back according to viewType, so a field means something different
 * in each mode. Modes 0 and 2 build a PatternIconView holding one styled TextView, while mode 1
 * builds app icons sized by an AppGridConfig. The static applyLanguage stores a new language code,
 * reapplies the locale and then relabels long-lived views reached through Launcher.instance,
 * Launcher.viewRegistry and RsaUtils.pageLayouts.
 */
package app.adapter;

import android.view.ViewGroup;
import app.util.ViewUtils;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;


import app.actions.PatternIconView;
import app.appfilter.AppInfo;
import app.theme.AppListItemUpdater;
import app.icon.AppIconView;
import app.config.AppGridConfig;
import app.config.AppPreferences;
import app.config.LauncherHelper;
import app.config.ListenerRegistry;
import app.config.PreferenceStore;
import app.config.RsaUtils;
import app.gauge.ClockTextView;
import app.gauge.DayDateView;
import app.gauge.RamGaugeView;
import app.gauge.StorageGaugeView;
import app.hidden.HiddenAppHolder;
import app.hiddenapps.HiddenAppsPanel;
import app.factory.AppIconFactory;
import app.language.LanguageHolder;
import app.language.LanguageItem;
import app.musicui.PlayerLayoutBase;
import notes.NotesLayout;
import androidx.core.content.ContextCompat;
import app.allapps.AllAppsList;

import font.TypefaceListener;


import java.util.ArrayList;
import java.util.List;

/**
 * The holders read this adapter's public fields directly; for example, ShortcutHolder takes the
 * gesture name from list and the preference store from listener.
 */
public final class ShortcutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: gesture shortcuts, 1: hidden apps, otherwise positioned text items
    public final int viewType;
    public final Context context;
    /**
     * Mode 2 stores a Launcher here. Mode 0 stores the gesture name that ShortcutHolder switches
     * on. Mode 1 stores the AppInfo list used for binding and counting.
     */
    public final Object list;
    public final int itemWidth;
    /**
     * Modes 0 and 2 store the string passed to each PatternIconView; mode 1 stores the Launcher
     * here.
     */
    public final Object source;
    public final int textSize;
    /**
     * In modes 0 and 2 this holds the bound rows: shortcut strings or LanguageItem objects. In
     * mode 1 it holds the AppGridConfig that sizes icons.
     */
    public final Object items;
    /**
     * Holds AppPreferences in modes 0 and 2 and the HiddenAppsPanel in mode 1.
     */
    public final Object listener;
    /**
     * Holds the label typeface in modes 0 and 2; in mode 1 it holds a RelativeLayout that this
     * class does not read.
     */
    public final Object typeface;

    /**
     * Language list mode (viewType 2): items holds LanguageItem objects, which the default bind
     * branch reads.
     */
    public ShortcutAdapter(Launcher context,
                           Launcher list,
                           int itemWidth,
                           String source,
                           int textSize,
                           ArrayList items,
                           AppPreferences listener,
                           Typeface typeface) {
        this.viewType = 2;
        this.context = context;
        this.list = list;
        this.itemWidth = itemWidth;
        this.source = source;
        this.textSize = textSize;
        this.items = items;
        this.listener = listener;
        this.typeface = typeface;
    }

    /**
     * Gesture shortcut mode (viewType 0): items holds shortcut strings. ShortcutHolder saves a
     * pick only when list is SWIPE_UP, SWIPE_DOWN or DOUBLE_TAP.
     */
    public ShortcutAdapter(Launcher context,
                           int itemWidth,
                           String source,
                           int textSize,
                           ArrayList items,
                           AppPreferences listener,
                           Typeface typeface,
                           String list) {
        this.viewType = 0;
        this.context = context;
        this.itemWidth = itemWidth;
        this.source = source;
        this.textSize = textSize;
        this.items = items;
        this.listener = listener;
        this.typeface = typeface;
        this.list = list;
    }

    /**
     * Hidden apps mode (viewType 1): the arguments land in differently named fields. The AppInfo
     * list goes to list, the grid config to items and the panel to listener.
     */
    public ShortcutAdapter(Launcher context,
                           Launcher list,
                           ArrayList items,
                           int itemWidth,
                           int textSize,
                           AppGridConfig listener,
                           HiddenAppsPanel source,
                           RelativeLayout typeface) {
        this.viewType = 1;
        this.context = context;
        this.source = list;
        this.list = items;
        this.itemWidth = itemWidth;
        this.textSize = textSize;
        this.items = listener;
        this.listener = source;
        this.typeface = typeface;
    }

    /**
     * The layout is chosen from the adapter's own viewType, not the parameter, so every row in one
     * adapter is the same kind.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
            default:
                Object source = this.source;
                Context context = this.context;
                int itemWidth = this.itemWidth;
                // With itemWidth 600 the container is 576 by 120: 600/6 is 100, then 100*120/100
                // is 120. Integer division truncates, so a width of 100 gives 96 by 19.
                PatternIconView mainLayout = new PatternIconView(itemWidth * 96 / 100, itemWidth / 6 * 120 / 100, context, (String) source);
                mainLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth * 96 / 100, itemWidth / 6 * 120 / 100));
                mainLayout.setBackgroundColor(Color.TRANSPARENT);
                TextView label = new TextView(context);
                label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemWidth / 6));
                label.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                // Padding is measured in sixtieths of the width; a width of 600 gives 30 on the
                // left and right and 20 on top.
                label.setPadding(itemWidth / 60 * 3, itemWidth / 60 * 2, itemWidth / 60 * 3, 0);
                LauncherHelper.styleText(label, 14, this.textSize, "ffffff", (Typeface) this.typeface, Typeface.NORMAL);
                // The label must stay the first child, because ShortcutHolder fetches it with
                // getChildAt(0).
                mainLayout.addView(label);
                // Any viewType other than 0 that reaches this branch gets a LanguageHolder.
                if (this.viewType == 0) {
                    return new ShortcutHolder(this, mainLayout);
                }
                return new LanguageHolder(this, mainLayout);
            case 1:
                Object items = this.items;
                // Icons are built against the shared Launcher.instance and its current
                // iconLayoutMode, not this.context.
                AppIconView view = AppIconFactory.createIcon(Launcher.instance, (AppGridConfig) items, Launcher.instance.iconLayoutMode);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((AppGridConfig) items).cellWidth, ((AppGridConfig) items).cellHeight);
                view.setLayoutParams(layoutParams);
                // The margin is 5% of itemWidth on each side, for example 30 for 600. It is set on
                // the params object already attached to the view, so it takes effect there.
                int margin = this.itemWidth * 5 / 100;
                layoutParams.setMargins(margin, margin, margin, margin);
                return new HiddenAppHolder(this, view);
        }
    }

    /**
     * Rows are bound using holder.getPosition() rather than the position argument. A row whose
     * position falls outside the backing list is left unfilled.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 1:
                int adapterPosition = holder.getPosition();
                List list = (List) this.list;
                if (list != null && adapterPosition >= 0 && adapterPosition < list.size()) {
                    HiddenAppHolder hiddenAppHolder = (HiddenAppHolder) holder;
                    hiddenAppHolder.appItemView.setConfiguredApp((AppInfo) list.get(adapterPosition));
                    // Label, package and activity names are stored as view tags keyed by string
                    // resource ids.
                    hiddenAppHolder.itemView.setTag(R.string.TAG_APP_NAME, ((AppInfo) list.get(adapterPosition)).label);
                    hiddenAppHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) list.get(adapterPosition)).packageName);
                    hiddenAppHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) list.get(adapterPosition)).activityName);
                }
                // The position tag is set even when the range check failed, so every hidden-app
                // row carries its index.
                Integer valueOf = adapterPosition;
                holder.itemView.setTag(R.string.TAG_HIDEAPP_POSITION, valueOf);
                return;
            case 0:
                int adapterPosition2 = holder.getPosition();
                if (((ArrayList) this.items) != null && adapterPosition2 >= 0 && adapterPosition2 < ((ArrayList) items).size()) {
                    ShortcutHolder shortcutHolder = (ShortcutHolder) holder;
                    // The row shows the shortcut's display label. The raw shortcut string is
                    // tagged as TAG_CLICK so ShortcutHolder.onClick can save it.
                    String shortcutLabel = LauncherHelper.getShortcutLabel(this.context, (String) ((ArrayList) this.items).get(adapterPosition2));
                    shortcutHolder.label.setText(shortcutLabel);
                    shortcutHolder.itemView.setTag(R.string.TAG_CLICK, ((ArrayList) this.items).get(adapterPosition2));
                }
                return;
            default:
                int position2 = holder.getPosition();
                if (((ArrayList) this.items) != null && position2 >= 0 && position2 < ((ArrayList) this.items).size()) {
                    LanguageHolder languageHolder = (LanguageHolder) holder;
                    // Language rows show the item's name and are tagged with their position under
                    // TAG_POSITION.
                    languageHolder.label.setText(((LanguageItem) ((ArrayList) this.items).get(position2)).name);
                    Integer valueOf2 = position2;
                    holder.itemView.setTag(R.string.TAG_POSITION, valueOf2);
                    return;
                }
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Mode 1 counts the AppInfo list kept in list; every other mode counts items.
        switch (viewType) {
            case 2:
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((List) this.list).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * Saves the code under the language preference, applies the locale, shows a confirmation and
     * resets to the home screen. It then walks the launcher's existing views and reloads their
     * strings, so they show the new language without being rebuilt.
     */
    public static void applyLanguage(ShortcutAdapter adapter, Context context, String code, AppPreferences prefs) {
        // The bare getClass calls throw a NullPointerException right away if adapter, or later
        // launcher or pagerController, is null.
        adapter.getClass();
        prefs.setString(R.string.pref_key__language_code, code);
        LauncherHelper.applyLocale();
        // A duration of 0 is Toast.LENGTH_SHORT. The message is read from resources after the
        // locale was applied.
        Toast.makeText(context, adapter.context.getResources().getString(R.string.languageset), 0).show();
        LauncherHelper.resetToHomeScreen();
        Launcher launcher = Launcher.instance;
        launcher.getClass();
        // This store is fetched here and used near the end to set the ads preference.
        PreferenceStore preferenceStore = AppPreferences.instance;
        LauncherHelper.applyLocale();
        // Each view is skipped when null; invalidate makes it redraw with the new string.
        if (launcher.themeColorText != null) {
            ViewUtils.setTextRes(launcher, R.string.themeColor, launcher.themeColorText);
            launcher.themeColorText.invalidate();
        }
        if (launcher.wallpaperText != null) {
            ViewUtils.setTextRes(launcher, R.string.wallpaper, launcher.wallpaperText);
            launcher.wallpaperText.invalidate();
        }
        if (launcher.settingsText != null) {
            ViewUtils.setTextRes(launcher, R.string.settings, launcher.settingsText);
            launcher.settingsText.invalidate();
        }
        launcher.pagerController.getClass();

        Context c;

        // Notes screen: each edit hint is reached as child 0 of child 0 of its layout, so the
        // casts depend on that nesting.
        if (launcher.notesController != null) {
            c = launcher.notesController.context;
            if (launcher.notesController.titleEditLayout != null) {
                ((EditText) ((RelativeLayout) launcher.notesController.titleEditLayout.getChildAt(0)).getChildAt(0)).setHint(c.getResources().getString(R.string.title));
            }
            if (launcher.notesController.descriptionEditLayout != null) {
                ((EditText) ((RelativeLayout) launcher.notesController.descriptionEditLayout.getChildAt(0)).getChildAt(0)).setHint(c.getResources().getString(R.string.description));
            }
            if (launcher.notesController.titleText != null) {
                launcher.notesController.titleText.setText(c.getResources().getString(R.string.notes));
                launcher.notesController.titleText.invalidate();
            }
            // The add-note button label sits two levels down, inside the first LinearLayout child
            // of NotesLayout's button view.
            if (((NotesLayout) RsaUtils.pageLayouts.notesWidget).getAddNoteStartButtonBV() != null)
                ((TextView) ((LinearLayout) ((NotesLayout) RsaUtils.pageLayouts.notesWidget).getAddNoteStartButtonBV().getChildAt(0)).getChildAt(0)).setText(c.getResources().getString(R.string.addnote));
        }
        launcher.pagerController.getClass();

        // Music screen: the empty-list text is reloaded. Song and singer names are reset to the
        // Unknown string only when the audio read permission for this Android version is missing:
        // READ_MEDIA_AUDIO from API 33 on, READ_EXTERNAL_STORAGE before that.
        if (launcher.musicController != null) {
            c = launcher.musicController.context;
            if (launcher.musicController.emptyView != null) {
                launcher.musicController.emptyView.setText(c.getResources().getString(R.string.no_song_in_the_list));
                launcher.musicController.emptyView.invalidate();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && ContextCompat.checkSelfPermission(c, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSongNameView() != null) {
                    ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSongNameView().setText(c.getResources().getString(R.string.Unknown));
                }
                if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSingerNameView() != null) {
                    ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSingerNameView().setText(c.getResources().getString(R.string.Unknown));
                }
            }
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    && ContextCompat.checkSelfPermission(c, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSongNameView() != null) {
                    ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSongNameView().setText(c.getResources().getString(R.string.Unknown));
                }
                if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSingerNameView() != null) {
                    ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSingerNameView().setText(c.getResources().getString(R.string.Unknown));
                }
            }
        }
        // Clock and date views recompute their text, then redraw only when their attached flag is
        // set.
        ListenerRegistry registry = Launcher.viewRegistry;
        if (registry.signalListener != null) {
            ClockTextView clockTextView = registry.signalListener;
            clockTextView.updateTime();
            if (clockTextView.attached) {
                clockTextView.invalidate();
            }
        }
        if (registry.timeListener != null) {
            DayDateView dayDateView = registry.timeListener;
            dayDateView.refreshDate();
            if (dayDateView.attached) {
                dayDateView.invalidate();
            }
        }
        if (registry.refreshables != null) {
            for (TypefaceListener typefaceListener : (ArrayList<TypefaceListener>) registry.refreshables) {
                typefaceListener.onShow();
            }
        }
        // The storage gauge reloads its title and prefixes and rebuilds both labels from the
        // stored byte counts. Each label is cut with an ellipsis at the end to fit its width. With
        // a width of 400 and a strokeWidth of 10, the first label gets 200 and the second 170.
        if (registry.volumeListener != null) {
            StorageGaugeView memoryGaugeView = registry.volumeListener;
            c = memoryGaugeView.context;
            memoryGaugeView.titleText = c.getResources().getString(R.string.memory);
            memoryGaugeView.usedPrefix = c.getResources().getString(R.string.free);
            memoryGaugeView.freePrefix = c.getResources().getString(R.string.used);
            memoryGaugeView.usedLabel = memoryGaugeView.usedPrefix + " : " +LauncherHelper.formatFileSize(memoryGaugeView.freeBytes);
            memoryGaugeView.freeLabel = memoryGaugeView.freePrefix + " : " +LauncherHelper.formatFileSize(memoryGaugeView.usedBytes);
            memoryGaugeView.usedLabel = (String) TextUtils.ellipsize(memoryGaugeView.usedLabel, memoryGaugeView.textPaint, memoryGaugeView.width/2, TextUtils.TruncateAt.END);
            memoryGaugeView.freeLabel = (String) TextUtils.ellipsize(memoryGaugeView.freeLabel, memoryGaugeView.textPaint, (memoryGaugeView.width/2) - (memoryGaugeView.strokeWidth * 3), TextUtils.TruncateAt.END);

            if (memoryGaugeView.attached) {
                memoryGaugeView.invalidate();
            }
        }
        // The RAM gauge only needs its title reloaded.
        if (registry.brightnessListener != null) {
            RamGaugeView ramGaugeView = registry.brightnessListener;
            ramGaugeView.label = ramGaugeView.context.getResources().getString(R.string.ram);
            if (ramGaugeView.attached) {
                ramGaugeView.invalidate();
            }
        }

        if (registry.callbacks != null) {
            for (AppListItemUpdater appListItemUpdater : (ArrayList<AppListItemUpdater>) registry.callbacks) {
                appListItemUpdater.refreshLabels();
            }
        }

        // All-apps list: the search box is redrawn and the recent-apps header is relabelled
        // through its launcher.
        if (registry.weatherListener != null) {
            AllAppsList allAppsList = registry.weatherListener;
            if (allAppsList.searchBox != null) {
                allAppsList.searchBox.invalidate();
            }
            if (allAppsList.headerText != null) {
                ViewUtils.setTextRes(allAppsList.launcher, R.string.recent_apps, allAppsList.headerText);
                allAppsList.headerText.invalidate();
            }
        }

        preferenceStore.setBoolean(R.string.pref_key__can_show_ads, true);

        // The launcher items and the daily views are refreshed only after every label above has
        // been updated.
        launcher.refreshItems();

        Launcher.instance.refreshDailyViews();
    }
}
