/*
 * Runs the launcher's home activity. onCreate builds the music, notes and quotes widgets into
 * RsaUtils.pageLayouts, then HomePagerAdapter prebuilds four pager pages: notes, quotes, the
 * HomeScreen layout and the all-apps list. The pager opens on page 2. Widgets register with the
 * shared ListenerRegistry, and theme, font, clock and status changes reach them by walking that
 * registry rather than the view tree. A one-second clockTicker posted on a static Handler
 * refreshes the clock, battery, date and four status indicators, and it stops whenever the window
 * detaches. Overlay screens are tracked by name on the static screenStack, which back presses, new
 * MAIN intents and activity results unwind through popBackStack, while a package broadcast
 * receiver repairs icons, folders and the recent-apps list after an app is fully removed.
 */
package com.alvaria.advancedlauncher;

import app.util.ViewUtils;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.alvaria.advancedlauncher.customkeyboard.CustomKeyboard;
import com.alvaria.advancedlauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;
import com.alvaria.advancedlauncher.utils.CustomViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.alvaria.advancedlauncher.utils.WrapContentGridLayoutManager;

import anim.ViewAnimator;
import app.adapter.GesturePage;
import app.adapter.SettingsPage;
import app.allapps.AllAppsList;
import app.allapps.SearchTextWatcher;
import app.appfilter.AppInfo;
import app.bindapp.SearchEditorActionListener;
import app.config.AppGridConfig;
import app.config.AppListLoader;
import app.config.AppPreferences;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.config.ListenerRegistry;
import app.config.NoOpClickListener;
import app.config.PageLayouts;
import app.config.RsaUtils;
import app.config.SwipeTouchListener;
import app.config.ToggleState;
import app.database.LauncherDatabase;
import app.dialog.ActionPanel;
import app.folder.FolderAppAdapter;
import app.gauge.BatteryView;
import app.gauge.ClockTextView;
import app.gauge.DayDateView;
import app.gauge.QuickTogglesWidget;
import app.gauge.RamGaugeView;
import app.gauge.StorageGaugeView;
import app.icon.AppIconView;
import app.launcher.handlers.ConsentLayoutListener;
import app.launcher.handlers.InitCompleteListener;
import app.launcher.handlers.InterstitialLoadCallback;
import app.launcher.handlers.LauncherClickListener;
import app.launcher.handlers.PagerChangeListener;
import app.launcher.menu.AppSearchPanel;
import app.launcher.menu.SearchClickListener;
import app.launcher.notes.NoteLabelView;
import app.launcher.quotes.Quote;
import app.launcher.quotes.QuoteActionListener;
import app.launcher.quotes.QuoteNavigationListener;
import app.launcher.quotes.QuoteView;
import app.layout.AppLayoutSaver;
import app.musicui.AudioFocusListener;
import app.musicui.ControlButtonListener;
import app.musicui.EqualizerView;
import app.musicui.LoadSongsTask;
import app.musicui.MusicAdapter;
import app.musicui.MusicPlayer;
import app.musicui.MusicPlayerLayout;
import app.musicui.MusicSongHolder;
import app.musicui.PlayButtonListener;
import app.musicui.PlayerLayoutBase;
import app.pattern.ColorPickerBase;
import app.settings.NotificationSettings;
import app.sheet.SheetState;
import app.theme.AppListItemUpdater;
import app.welvozo.HomeScreen;
import applist.IconPositionComparator;
import apps.AppListBuilder;
import buttons.CircleButtonView;
import compat.ClickHandler;
import core.AppModel;
import core.IconPackState;
import font.TypefaceListener;
import header.SongListHeaderView;
import keyboard.KeyboardSettingsPage;
import notes.NoteHolder;
import notes.NoteItem;
import notes.NotesClickListener;
import notes.NotesController;
import notes.NotesLayout;
import noteviews.NoteInputBackground;
import quotes.QuotesController;
import search.SearchScrollListener;
import state.MusicPageState;
import terms.TermsDialog;
import terms.TermsLinkClickListener;
import views.ArrowButtonView;
import views.EdgeLineView;
import views.QuoteFrameView;
import views.QuoteHeadingView;
import views.SaveButtonView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Stack;

public class Launcher extends AppCompatActivity {
    /**
     * Minute, hour and day of month last seen by clockTicker. They are static, so they keep their
     * values across activity recreation in one process, and a new instance refreshes widgets from
     * a tick only once the time has moved on; onStart covers the gap by refreshing the widgets
     * directly.
     */
    public static int lastMinute;
    public static int lastHour;
    public static int lastDay;
    /**
     * Set true in onResume and false in onPause.
     */
    public static boolean isActivityResumed;
    /**
     * The wifi, airplane mode, bluetooth and mobile data states last pushed into viewRegistry.
     * onStart sets them from fresh reads, and the clock ticker flips one only when the matching
     * ...Now value differs, so a registry setter runs only on a real change.
     */
    public static boolean firstStatusShown;
    public static boolean secondStatusShown;
    public static boolean thirdStatusShown;
    public static boolean fourthStatusShown;
    /**
     * Latest polled states, written by clockTicker on every fifth tick and compared with the
     * ...Shown fields inside the runnable it posts to the UI thread.
     */
    public static boolean firstStatusNow;
    public static boolean secondStatusNow;
    public static boolean thirdStatusNow;
    public static boolean fourthStatusNow;
    /**
     * The live activity, set early in onCreate. Most methods and helper classes go through this
     * static rather than through this, so a recreated instance takes over as soon as its onCreate
     * runs.
     */
    public static Launcher instance;
    /**
     * Shared registry of the widgets that receive time, status, theme and font updates. onCreate
     * clears its icon, shape, view and text lists before the new instance's widgets register.
     */
    public static ListenerRegistry viewRegistry;
    /**
     * Posts clockTicker at whole-second uptime marks. onPause removes pending ticks, and onResume
     * and onAttachedToWindow restart the chain.
     */
    public static final Handler handler = new Handler();
    // Counts clock ticks; the status indicators are polled every fifth tick
    public static int tickCount = 0;
    /**
     * Names of the overlay screens stacked above the pager, top last. popBackStack maps the new
     * top name to a view to rebuild, onNewIntent and onDestroy clear it, and refreshCache and
     * onBackPressed treat an empty stack as the bare home screen.
     */
    public static final Stack<String> screenStack = new Stack<>();
    /**
     * Besides the action given here, the static initializer below adds the two package actions and
     * the "package" scheme before onCreate registers the receiver with this filter.
     */
    public static final IntentFilter packageChangeFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    public int screenHeight;
    /**
     * Layout unit equal to one sixtieth of the screen width, e.g. 18 px on a 1080 px wide screen;
     * most paddings, offsets and icon sizes are multiples of it.
     */
    public int gridUnit;
    /**
     * The LauncherDatabase singleton, taken in onCreate after the LauncherInstance check;
     * resetAppSettings and the locked-app cleanup write through it.
     */
    public LauncherDatabase database;
    /**
     * Container for the view of the screen on top of screenStack; popBackStack empties it and adds
     * the rebuilt view for the new top, and back and MAIN intents clear it once the stack is
     * empty.
     */
    public RelativeLayout fragmentHolder;
    /**
     * Builds the home page (page 2) and hosts the notes page; its musicPlayerHolder is set to
     * RsaUtils.pageLayouts near the end of onCreate, before the pager adapter reads it.
     */
    public HomeScreen pagerController;
    public float scaleFactor;
    /**
     * Preferences of the shared LauncherInstance, assigned in onCreate before any of the lazy
     * getters below is used.
     */
    public AppPreferences prefs;
    /**
     * Full-screen please-wait overlay added hidden in onCreate; onResume darkens the system bars
     * while it is visible.
     */
    public RelativeLayout loadingOverlay;
    public RelativeLayout mainBackLayout;
    /**
     * Labels of the background menu's three items; onCreate styles them at size 12 in white, and
     * applyFontChanges swaps their font.
     */
    public TextView themeColorText;
    public TextView wallpaperText;
    public TextView settingsText;
    /**
     * The loaded interstitial, or null when none is held; loadInterstitialAd requests one only
     * while this is null.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    /**
     * Banner container that refreshCache empties whenever no overlay screen is stacked.
     */
    public RelativeLayout adContainer;
    /**
     * Owns the media player, song list and audio focus. onCreate builds its views, and
     * applyThemeColor, applyFontChanges and recreateActivity reach into it.
     */
    public MusicPlayer musicController;
    public NotesController notesController;
    /**
     * The all-apps controller, created for page 3 by HomePagerAdapter; the package receiver,
     * onBackPressed and onResume use its drawer and app list.
     */
    public AllAppsList appListController;
    /**
     * Page index written by the pager adapter's constructor, which leaves it at 3 after building
     * the last page; onResume collapses the all-apps drawer only when it equals 3.
     */
    public int pagerTabIndex;
    /**
     * State of the dialog shown over the pager, or null. A locked dialog swallows back presses, an
     * active one stops onNewIntent from resetting the screen, and popBackStack clears it.
     */
    public ToggleState activeDialog;
    /**
     * Registered in onCreate, since result launchers have to be registered before the activity
     * starts; its callback ignores every result.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Filled in onCreate: the launcher's own package, the same name with ".pro" appended, and the
     * database file name with dots replaced.
     */
    public String packageName;
    public String proPackageName;
    public String dbName;
    public String keyPayloadA;
    public String keyPayloadB;
    public String keyPayloadC;
    public String keyPayloadD;
    public String appVersionName;
    public String termsUrl, privacyUrl, moreAppsUrl, supportEmail, primaryLinkUrl, secondaryLinkUrl;
    /**
     * Cached font. getTypeface loads it lazily with fallbacks, onCreate loads it from the font
     * asset path, and setFontFile and applyFontChanges replace it.
     */
    public Typeface typeface;
    /**
     * Theme colour as six hex digits without '#', e.g. "00FF00"; views put '#' or '#' plus an
     * alpha byte in front before parsing it.
     */
    public String themeColor;
    /**
     * Height of the menu area, 18 percent of the screen height, e.g. 421 px on a 2340 px tall
     * screen.
     */
    public int menuHeight;
    /**
     * The four-page pager. Page 2 is the page it opens on and that back presses return to, and
     * animateScaleView scales it to 80 percent while the background menu shows.
     */
    public CustomViewPager mainPager;
    /**
     * Menu shown under the scaled-down pager; it is hidden at start and made visible only when a
     * scale-down animation ends.
     */
    public RelativeLayout backgroundSettingView;
    /**
     * Label text colour as hex digits without '#', "ffffff" by default.
     */
    public String fontColor;
    /**
     * Background key that applyThemeColor overwrites with the theme colour and the quick-search
     * grid hands on to its icons.
     */
    public String backgroundKey;
    public int iconLayoutMode;
    /**
     * Icon shape width in pixels, computed once in onCreate from the icon size and the shape-width
     * percentage.
     */
    public int iconShapeWidth;
    /**
     * Home icon layout indexed by icon number; the package receiver writes repaired icons back
     * into a copy of it by that number before saving.
     */
    public List<AppInfo> appList;
    public RelativeLayout hiddenContainer;
    /**
     * Cached app list style, read once from preferences with "GRID_TYPE" as default.
     */
    public String selectedAppListType;
    /**
     * Changed only through setNotificationType; refreshNotificationBadges pushes it to the icons.
     */
    public boolean notificationEnabled;
    /**
     * Cached badge colour, "FF0000" by default and after resetAppSettings.
     */
    public String notificationColor;
    public int screenWidth;
    /**
     * The four page views, built once by HomePagerAdapter's constructor in position order;
     * instantiateItem attaches them to the pager instead of building new ones.
     */
    public final ArrayList<RelativeLayout> pageViews = new ArrayList<>();
    /**
     * Gate for clockTicker: while false, a tick returns before rescheduling itself, so the tick
     * chain ends until onAttachedToWindow or onResume starts it again.
     */
    public boolean isAttached = false;
    /**
     * -1 means not loaded yet; getFontSize replaces it with the stored size on first use.
     */
    public int cachedFontSize = -1;
    public boolean isAdLoading;
    public final java.util.concurrent.atomic.AtomicBoolean consentChecked = new java.util.concurrent.atomic.AtomicBoolean(false);
    /**
     * Repairs the home layout on PACKAGE_FULLY_REMOVED and reloads the app list on PACKAGE_ADDED.
     * Registered at the end of onCreate and unregistered in onDestroy.
     */
    public final BroadcastReceiver packageChangeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The removal repair runs only once the all-apps controller exists; before page 3 is
            // built a removal is ignored completely, including the reload at the end of this
            // branch.
            if ("android.intent.action.PACKAGE_FULLY_REMOVED".equals(action)) {
                AllAppsList controller = Launcher.this.appListController;
                if (controller != null) {
                    // Keys are built as activity name, "##", package name, the format the
                    // comparisons below use, e.g. "com.x.Main##com.x". Only apps with a launcher
                    // entry are listed.
                    HashSet<String> installedKeys = new HashSet<>();
                    PackageManager packageManager = Launcher.instance.getPackageManager();
                    Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
                    launcherIntent.addCategory("android.intent.category.LAUNCHER");
                    for (ResolveInfo info : packageManager.queryIntentActivities(launcherIntent, 0)) {
                        // An entry whose fields throw is skipped rather than ending the whole
                        // scan.
                        try {
                            installedKeys.add(info.activityInfo.name + "##" + info.activityInfo.packageName);
                        } catch (Exception e) {}
                    }
                    // The launcher's own package name is added as a key as well.
                    installedKeys.add("com.alvaria.advancedlauncher");
                    // Hidden-app keys, handed on so the rebuilt recent list can be merged with
                    // them.
                    HashSet<String> hiddenApps = LauncherDatabase.instance.getHiddenAppKeys();
                    int appIndex = 0;
                    // Drops the first uninstalled app from the stored recent apps list
                    while (appIndex < controller.apps.size()) {
                        if (installedKeys.contains(((AppInfo) controller.apps.get(appIndex)).getKey())) {
                            appIndex++;
                            continue;
                        }
                        String removedKey = ((AppInfo) controller.apps.get(appIndex)).getKey();
                        AppPreferences preferences = LauncherInstance.getInstance().preferences;
                        // Stored as entries separated by "//", each "label##package##activity",
                        // e.g. "Mail##com.x##com.x.Main//Clock##com.y##com.y.Clock//".
                        String recentApps = preferences.getRecentApps();
                        HashSet<String> keptKeys = new HashSet<>();
                        if (recentApps != null) {
                            String[] entries = recentApps.split("//");
                            StringBuilder builder = new StringBuilder();
                            int length = entries.length;
                            // Starts at 1 and is checked with <= 7 before each append, so at most
                            // seven entries are kept and later ones are dropped.
                            int keptCount = 1;
                            for (int entryIndex = 0; entryIndex < length; entryIndex++) {
                                String[] parts = entries[entryIndex].split("##");
                                // Only entries with exactly three non-blank parts survive; a
                                // malformed entry disappears from the stored list.
                                if (parts.length == 3 && parts[2] != null && !parts[2].isEmpty() && !parts[2].trim().equals("")
                                        && parts[1] != null && !parts[1].isEmpty() && !parts[1].trim().equals("")
                                        && parts[0] != null && !parts[0].isEmpty() && !parts[0].trim().equals("")) {
                                    String appName = parts[0];
                                    String appPackage = parts[1];
                                    String appActivity = parts[2];
                                    // An entry is dropped when its activity##package equals the
                                    // removed key: with removedKey "com.x.Main##com.x", the entry
                                    // "Mail##com.x##com.x.Main" is skipped.
                                    if (!removedKey.equals(appActivity + "##" + appPackage) && keptCount <= 7) {
                                        // Written back in the same label##package##activity// form
                                        // it was read in.
                                        ViewUtils.appendAll(builder, appName, "##", appPackage, "##");
                                        builder.append(appActivity);
                                        builder.append("//");
                                        keptKeys.add(appActivity + "##" + appPackage);
                                        keptCount++;
                                    }
                                }
                            }
                            // AppLayoutSaver.mergeRecentKeys receives the kept keys, the builder
                            // and the hidden keys before the builder is stored.
                            AppLayoutSaver.mergeRecentKeys(keptKeys, builder, hiddenApps);
                            preferences.setRecentApps(builder.toString());
                        }
                        // Stops after the first removed app. When no recent list is stored,
                        // nothing is rewritten, but the loop still ends here.
                        break;
                    }
                    // Picks the first still installed fallback app to replace removed icons
                    String[] replacement;
                    // The labeled block lets the loop jump past the null assignment once a match
                    // is found, so replacement is definitely assigned on both paths.
                    findReplacement: {
                        // The replacement is the first app in controller.apps whose
                        // activity##package is still installed; with none found, no icon or folder
                        // is changed.
                        if (controller.apps != null) {
                            for (int i = 0; i < controller.apps.size(); i++) {
                                String name = ((AppInfo) controller.apps.get(i)).label;
                                String appPackage = ((AppInfo) controller.apps.get(i)).packageName;
                                String appActivity = ((AppInfo) controller.apps.get(i)).activityName;
                                if (installedKeys.contains(appActivity + "##" + appPackage)) {
                                    replacement = new String[]{name, appPackage, appActivity};
                                    break findReplacement;
                                }
                            }
                        }
                        replacement = null;
                    }
                    // A non-null replacement always has three elements, so the length check holds
                    // whenever one was found.
                    if (replacement != null && replacement.length == 3) {
                        ListenerRegistry registry = Launcher.viewRegistry;
                        String replacementName = replacement[0];
                        String replacementPackage = replacement[1];
                        String replacementActivity = replacement[2];
                        // Home icon views registered in the shared registry; each is checked
                        // against the installed keys.
                        ArrayList<AppIconView> icons = registry.pendingItems;
                        // Becomes true only when an icon or a folder's content is actually
                        // replaced; installed icons, other icon types and folders with no removed
                        // child leave it unchanged.
                        boolean changed;
                        if (icons != null) {
                            changed = false;
                            for (AppIconView icon : icons) {
                                // Plain icons: an icon whose activity and package key is no longer
                                // installed gets the replacement app under its own icon number.
                                // The entry is built before the check and discarded for installed
                                // icons.
                                if (icon.getIconType() != null && "ICON".equals(icon.getIconType())) {
                                    AppInfo entry = new AppInfo(icon.getIconNum(), replacementName, replacementPackage,
                                            replacementActivity, "ICON", "", null);
                                    if (installedKeys.contains(icon.getActivityPackageName())) {
                                        continue;
                                    }
                                    icon.setConfiguredApp(entry);
                                } else {
                                    // Icon types other than "ICON" and "FOLDER" are skipped.
                                    if (icon.getIconType() == null || !"FOLDER".equals(icon.getIconType())) {
                                        continue;
                                    }
                                    AppInfo configuredApp = icon.getConfiguredApp();
                                    // Folders without a child list are skipped.
                                    if (configuredApp.tags == null) {
                                        continue;
                                    }
                                    // The first pass only collects removed children, so untouched
                                    // folders are not rebuilt.
                                    ArrayList<Integer> removedIndexes = new ArrayList<>();
                                    for (int i = 0; i < configuredApp.tags.size(); i++) {
                                        if (!installedKeys.contains(((AppInfo) configuredApp.tags.get(i)).getKey())) {
                                            removedIndexes.add(Integer.valueOf(i));
                                        }
                                    }
                                    if (removedIndexes.size() <= 0) {
                                        continue;
                                    }
                                    // The second pass rebuilds the whole child list in order:
                                    // removed children take the replacement app but keep their id,
                                    // icon path and shortcut, and installed ones are copied
                                    // unchanged.
                                    ArrayList<AppInfo> children = new ArrayList<>();
                                    for (int i = 0; i < configuredApp.tags.size(); i++) {
                                        AppInfo child = (AppInfo) configuredApp.tags.get(i);
                                        if (!installedKeys.contains(child.getKey())) {
                                            AppInfo replacedChild;
                                            replacedChild = new AppInfo(child.id, replacementName, replacementPackage,
                                                    replacementActivity, child.iconPath, child.shortcut, null);
                                            children.add(replacedChild);
                                        } else {
                                            children.add(new AppInfo(child.id, child.label, child.packageName,
                                                    child.activityName, child.iconPath, child.shortcut, null));
                                        }
                                    }
                                    // The folder keeps its icon number, label and shortcut, with
                                    // an empty package and activity and the rebuilt children.
                                    icon.setConfiguredApp(new AppInfo(icon.getIconNum(), configuredApp.label, "", "",
                                            "FOLDER", configuredApp.shortcut, children));
                                }
                                changed = true;
                            }
                        } else {
                            changed = false;
                        }
                        // Repaired icons go back into a copy of appList and the whole layout is
                        // saved, so the repair survives a restart.
                        if (changed) {
                            ArrayList<AppIconView> sortedIcons = Launcher.viewRegistry.pendingItems;
                            if (sortedIcons != null) {
                                // Sorted with IconPositionComparator before their entries are
                                // written back.
                                Collections.sort(sortedIcons, new IconPositionComparator());
                                ArrayList<AppInfo> configuredApps = new ArrayList<>(Launcher.this.appList);
                                for (AppIconView icon : sortedIcons) {
                                    // The cast assumes every registered icon is an AppIconView. Each
                                    // icon goes back to the slot of its icon number, the list
                                    // position the home page loads it from.
                                    configuredApps.set(icon.getIconNum(), icon.getConfiguredApp());
                                }
                                // An empty layout is never saved.
                                if (configuredApps.size() > 0) {
                                    LauncherDatabase.instance.saveAppLayout(configuredApps,
                                            LauncherInstance.getInstance().preferences);
                                }
                            }
                        }
                    }
                    // Reloads the app list so the removed app leaves the drawer, then lets the
                    // all-apps grid lay out again.
                    LauncherInstance.getInstance().appLoader.reload();
                    controller.gridView.suppressLayout(false);
                    return;
                }
            } else if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
                // A new app only triggers a reload of the app list; home icons stay as they are.
                AppListLoader.instance.reload();
            }
        }
    };
    /**
     * Fires about once per second, aligned to whole seconds of uptime. Each run compares the
     * wall-clock minute, hour and day with the last seen values, polls the four status states
     * every fifth run, posts any view updates to the UI thread and reposts itself.
     */
    public final Runnable clockTicker = new Runnable() {
        // Change flags for the current run, held as fields so the UI runnable posted below can
        // read them.
        public boolean minuteChanged;
        public boolean hourChanged;
        public boolean dayChanged;

        @Override
        public final void run() {
            // Returns without reposting, so a detached window ends the tick chain.
            if (!Launcher.this.isAttached) {
                return;
            }
            // Wall-clock time decides the change flags, while the rescheduling at the end uses
            // uptime.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int minute = calendar.get(Calendar.MINUTE);
            int day = 0;
            minuteChanged = false;
            dayChanged = false;
            hourChanged = false;
            // The hour is checked only when the minute changes, and the day only when the hour
            // changes: from 23:59 to 00:00 all three flags turn true, from 10:14 to 10:15 only the
            // minute flag.
            if (minute != Launcher.lastMinute) {
                Launcher.lastMinute = minute;
                minuteChanged = true;
                int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                if (Launcher.lastHour != hourOfDay) {
                    Launcher.lastHour = hourOfDay;
                    hourChanged = true;
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    if (Launcher.lastDay != day) {
                        Launcher.lastDay = day;
                        dayChanged = true;
                    }
                }
            }
            // Pre-increment: the fifth run since the last reset polls the states; the counter
            // returns to 0 only in the UI runnable below.
            if (++Launcher.tickCount >= 5) {
                Launcher.firstStatusNow = LauncherHelper.isWifiEnabled();
                Launcher.secondStatusNow = LauncherHelper.isAirplaneModeOn();
                Launcher.thirdStatusNow = LauncherHelper.isBluetoothEnabled();
                Launcher.fourthStatusNow = LauncherHelper.isMobileDataEnabled();
            }
            // UI work is posted only when a flag is set or a poll is due; on other ticks nothing
            // reaches the UI thread.
            if (minuteChanged || hourChanged || dayChanged || Launcher.tickCount >= 5) {
                Activity activity = Launcher.instance;
                // Before any instance exists, the tick skips the UI update but still reposts
                // itself.
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // Minute change: the clock widget re-reads the time and redraws while
                            // attached.
                            if (minuteChanged) {
                                ClockTextView minuteWidget = Launcher.viewRegistry.signalListener;
                                if (minuteWidget != null) {
                                    ClockTextView clockView = minuteWidget;
                                    clockView.updateTime();
                                    if (clockView.attached) {
                                        clockView.invalidate();
                                    }
                                }
                            }
                            // Hour change: the battery widget re-reads its level and every
                            // registered view is refreshed.
                            if (hourChanged) {
                                BatteryView hourWidget = Launcher.viewRegistry.batteryListener;
                                if (hourWidget != null) {
                                    BatteryView hourView = hourWidget;
                                    hourView.updateBattery();
                                    if (hourView.attached) {
                                        hourView.invalidate();
                                    }
                                }
                                Launcher.viewRegistry.refreshAll();
                            }
                            // Day change: the date widget and all registered views refresh, and
                            // the optional daily wallpaper change runs.
                            if (dayChanged) {
                                DayDateView dayWidget = Launcher.viewRegistry.timeListener;
                                if (dayWidget != null) {
                                    DayDateView dateView = dayWidget;
                                    dateView.refreshDate();
                                    if (dateView.attached) {
                                        dateView.invalidate();
                                    }
                                }
                                Launcher.viewRegistry.refreshAll();
                                Launcher launcher = Launcher.this;
                                // The daily wallpaper change is opt-in. The last change date is
                                // kept as a dd/MM/yyyy string and compared as text, with a fixed
                                // default date when none is stored.
                                if (launcher.prefs.getBoolean2(R.string.pref_key__wallpaper_change, false)) {
                                    String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                            .format(new Date());
                                    if (!today.equals(launcher.prefs.getString2(R.string.pref_key__wallpaper_change_date,
                                            "03/05/2023"))) {
                                        AppPreferences preferences = launcher.prefs;
                                        // Picks one of 129 wallpaper designs, numbers 0 to 128,
                                        // and stores the number before rendering it.
                                        int wallpaperNumber = new Random().nextInt(129);
                                        String color = Launcher.instance.getThemeColor();
                                        preferences.setWallpaperNumber(wallpaperNumber);
                                        DisplayMetrics metrics = new DisplayMetrics();
                                        // Real metrics give the full display size, system bars
                                        // included.
                                        launcher.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                                        int widthPixels = metrics.widthPixels;
                                        int heightPixels = metrics.heightPixels;
                                        // Integer division: on a portrait screen the width is
                                        // smaller than the height, so ratio is 0 and the width
                                        // gains nothing; e.g. 1080 × 2340 with a 126 px navigation
                                        // bar gives a 1080 × 2466 wallpaper.
                                        int ratio = widthPixels / heightPixels;
                                        int wallpaperHeight = LauncherHelper.getNavigationBarHeight() + heightPixels;
                                        int wallpaperWidth = LauncherHelper.getNavigationBarHeight() * ratio + widthPixels;
                                        // Renders the chosen design into an off-screen view and
                                        // sets it as wallpaper; if that throws, design 1 is
                                        // rendered instead, with 0 rather than -1 as the sixth
                                        // argument.
                                        try {
                                            View view = AppLayoutSaver.createWallpaperView(wallpaperNumber, launcher,
                                                    wallpaperWidth, wallpaperHeight, color, -1, false);
                                            view.setLayoutParams(new RelativeLayout.LayoutParams(wallpaperWidth, wallpaperHeight));
                                            view.setBackgroundColor(Color.TRANSPARENT);
                                            LauncherHelper.setWallpaperFromView((ColorPickerBase) view, launcher, wallpaperWidth, wallpaperHeight);
                                        } catch (Exception e) {
                                            View view = AppLayoutSaver.createWallpaperView(1, launcher, wallpaperWidth,
                                                    wallpaperHeight, color, 0, false);
                                            view.setLayoutParams(new RelativeLayout.LayoutParams(wallpaperWidth, wallpaperHeight));
                                            view.setBackgroundColor(Color.TRANSPARENT);
                                            LauncherHelper.setWallpaperFromView((ColorPickerBase) view, launcher, wallpaperWidth, wallpaperHeight);
                                        }
                                        // Stored after the wallpaper is set, so the change runs at
                                        // most once per calendar day.
                                        launcher.prefs.setString(R.string.pref_key__wallpaper_change_date, today);
                                    }
                                }
                            }
                            // Poll results are applied here on the UI thread, and resetting the
                            // counter puts the next poll five ticks away.
                            if (Launcher.tickCount >= 5) {
                                Launcher.tickCount = 0;
                                if (Launcher.firstStatusShown != Launcher.firstStatusNow) {
                                    // XOR with true flips the shown value, which then equals the
                                    // new polled value because the two differed.
                                    Launcher.firstStatusShown ^= true;
                                    Launcher.viewRegistry.setWifiState(Launcher.firstStatusShown);
                                }
                                if (Launcher.secondStatusShown != Launcher.secondStatusNow) {
                                    Launcher.secondStatusShown ^= true;
                                    Launcher.viewRegistry.setAirplaneMode(Launcher.secondStatusShown);
                                }
                                if (Launcher.thirdStatusShown != Launcher.thirdStatusNow) {
                                    Launcher.thirdStatusShown ^= true;
                                    Launcher.viewRegistry.setBluetoothState(Launcher.thirdStatusShown);
                                }
                                if (Launcher.fourthStatusShown != Launcher.fourthStatusNow) {
                                    Launcher.fourthStatusShown ^= true;
                                    Launcher.viewRegistry.setMobileDataState(Launcher.fourthStatusShown);
                                }
                                // The quick toggles widget is redrawn after every poll, even when
                                // no state changed.
                                QuickTogglesWidget periodicWidget = Launcher.viewRegistry.statusView;
                                if (periodicWidget != null) {
                                    QuickTogglesWidget statusBarView = periodicWidget;
                                    if (statusBarView.isAttached) {
                                        statusBarView.invalidate();
                                    }
                                }
                            }
                        }
                    });
                }
            }
            // Schedules the next tick at the start of the next second
            long now = SystemClock.uptimeMillis();
            // Next whole second of uptime: for now = 12345 ms, next = 1000 - 345 + 12345 = 13000
            // ms. Exactly on a whole second it gives the following one, e.g. 12000 becomes 13000.
            long next = 1000L - now % 1000L + now;
            Launcher.handler.postAtTime(Launcher.this.clockTicker, next);
        }
    };

    static {
        // Package broadcasts carry "package:" data URIs, so the filter needs this scheme for the
        // two package actions to match.
        packageChangeFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageChangeFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        packageChangeFilter.addDataScheme("package");
    }

    /**
     * Scales the view between the two factors around its horizontal centre and top edge over 300
     * ms. A scale-down tints the pager and raises RsaUtils.storageChecked on start, then shows the
     * background menu at the end. A scale-up clears the tint and the flag at the end, then removes
     * the animation and hides the menu.
     */
    public static void animateScaleView(View view, float startScale, float endScale, boolean isScaleDownAnim) {
        Animation animation = new ScaleAnimation(startScale, endScale, startScale, endScale,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.0F);
        // Fill-after keeps the end scale once the animation finishes instead of snapping back.
        animation.setFillAfter(true);
        animation.setDuration(300L);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation endedAnimation) {
                if (isScaleDownAnim) {
                    Launcher.instance.backgroundSettingView.setVisibility(View.VISIBLE);
                }
                // Clearing the flag here makes the check below true, so a finished scale-up always
                // drops the kept transformation and hides the menu.
                if (!isScaleDownAnim) {
                    Launcher.instance.mainPager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    RsaUtils.storageChecked = false;
                }
                // After a scale-down the flag is still true from onAnimationStart, so the pager
                // stays scaled with the menu showing.
                if (!RsaUtils.storageChecked) {
                    Launcher.instance.mainPager.clearAnimation();
                    Launcher.instance.backgroundSettingView.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onAnimationStart(Animation startedAnimation) {
                if (isScaleDownAnim) {
                    // White at alpha 0x33, about 20 percent, behind the scaled pager; the end of a
                    // scale-up sets it back to fully transparent.
                    Launcher.instance.mainPager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    RsaUtils.storageChecked = true;
                }
            }

            @Override
            public final void onAnimationRepeat(Animation repeatedAnimation) {}
        });
    }

    /**
     * Pushes the notification setting to every registered home icon, then rebinds the all-apps
     * grid so its items pick it up too.
     */
    public final void refreshNotificationBadges() {
        ListenerRegistry registry = Launcher.viewRegistry;
        boolean enabled = instance.notificationEnabled;
        ArrayList<AppIconView> icons = registry.pendingItems;
        if (icons != null) {
            for (AppIconView icon : icons) {
                icon.setNotificationEnabled(enabled);
            }
        }
        // The registry keeps the all-apps controller under this field; updateVisibleRange runs
        // before the adapter rebinds everything.
        AllAppsList appListView = registry.weatherListener;
        if (appListView != null) {
            AllAppsList controller = appListView;
            controller.updateVisibleRange();
            RecyclerView.Adapter adapter = controller.gridAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the transformer, then recreates the activity 5 ms later. onCreate installs the
     * transformer from the stored pager animation number, so the stored value is the one that
     * lasts.
     */
    public final void setPagerPosition(int pos) {
        instance.mainPager.setPageTransformer(false, LauncherHelper.getPageTransformer(pos));
        recreateActivity();
    }

    /**
     * Stores the new colour as both theme colour and background key, then hands it to each
     * registered widget and list. Single widgets redraw only while attached. The key is six hex
     * digits without '#', e.g. "FF5722".
     */
    public final void applyThemeColor(String keyName) {
        this.themeColor = keyName;
        backgroundKey = keyName;
        ListenerRegistry registry = Launcher.viewRegistry;
        DayDateView dayWidget = registry.timeListener;
        if (dayWidget != null) {
            DayDateView dateView = dayWidget;
            // The date widget keeps the colour in its own field; a detached one draws with it on
            // its next draw.
            dateView.colorCode = keyName;
            if (dateView.attached) {
                dateView.invalidate();
            }
        }
        QuickTogglesWidget periodicWidget = registry.statusView;
        if (periodicWidget != null) {
            QuickTogglesWidget statusBarView = periodicWidget;
            statusBarView.colorSuffix = keyName;
            if (statusBarView.isAttached) {
                statusBarView.invalidate();
            }
        }
        // Registered texts and shapes take the key through their own callbacks and redraw
        // themselves.
        ArrayList<TypefaceListener> themedTexts = registry.refreshables;
        if (themedTexts != null) {
            for (TypefaceListener themedText : themedTexts) {
                themedText.onTextChanged(keyName);
            }
        }
        BatteryView hourWidget = registry.batteryListener;
        if (hourWidget != null) {
            BatteryView hourView = hourWidget;
            hourView.tag = keyName;
            if (hourView.attached) {
                hourView.invalidate();
            }
        }
        StorageGaugeView accentWidget = registry.volumeListener;
        if (accentWidget != null) {
            StorageGaugeView accentView = accentWidget;
            accentView.colorCode = keyName;
            if (accentView.attached) {
                accentView.invalidate();
            }
        }
        RamGaugeView highlightWidget = registry.brightnessListener;
        if (highlightWidget != null) {
            RamGaugeView highlightView = highlightWidget;
            highlightView.title = keyName;
            if (highlightView.attached) {
                highlightView.invalidate();
            }
        }
        ArrayList<AppListItemUpdater> themedShapes = registry.callbacks;
        if (themedShapes != null) {
            for (AppListItemUpdater themedShape : themedShapes) {
                themedShape.setLabel(keyName);
            }
        }
        ArrayList<AppIconView> icons = registry.pendingItems;
        if (icons != null) {
            for (AppIconView icon : icons) {
                icon.setThemeColor(keyName);
            }
        }
        // The drawer is invalidated after updateVisibleRange so it redraws in the new colour.
        AllAppsList appListView = registry.weatherListener;
        if (appListView != null) {
            AllAppsList controller = appListView;
            controller.updateVisibleRange();
            View drawerView = controller.drawer;
            if (drawerView != null) {
                drawerView.invalidate();
            }
        }
        // Only the visible song rows are recoloured directly; the adapter rebind below covers rows
        // bound later.
        MusicPlayer music = musicController;
        if (music != null) {
            String themeColorS = instance.getThemeColor();
            music.label = themeColorS;
            // Walks adapter positions from the first to the last visible one; a position without a
            // bound song holder is skipped.
            int first = music.layoutManager.findFirstVisibleItemPosition();
            int last = music.layoutManager.findLastVisibleItemPosition();
            for (; first <= last; first++) {
                if (music.recyclerView.findViewHolderForAdapterPosition(first) instanceof MusicSongHolder) {
                    MusicSongHolder holder = (MusicSongHolder) music.recyclerView.findViewHolderForAdapterPosition(first);
                    if (holder != null) {
                        holder.colorView.setBackgroundColor(Color.parseColor("#" + themeColorS));
                    }
                }
            }
            MusicAdapter songAdapter = music.adapter;
            if (songAdapter != null) {
                songAdapter.accentColor = themeColorS;
                songAdapter.notifyDataSetChanged();
            }
            // The shuffle and repeat buttons keep their icon as child 1. It is tinted with the
            // theme colour when the mode is on and white when it is off.
            PlayerLayoutBase musicLayout = ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget);
            if (musicLayout != null) {
                if (musicLayout.getShuffleButtonView().getChildAt(1) != null) {
                    if (music.prefs.isShuffleOn()) {
                        ((ImageView) ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getShuffleButtonView().getChildAt(1))
                                .setColorFilter(Color.parseColor("#" + themeColorS));
                    } else {
                        ((ImageView) ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getShuffleButtonView().getChildAt(1))
                                .setColorFilter(Color.WHITE);
                    }
                }
                if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getRepeatButtonView().getChildAt(1) != null) {
                    if (music.prefs.isRepeatOn()) {
                        ((ImageView) ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getRepeatButtonView().getChildAt(1))
                                .setColorFilter(Color.parseColor("#" + themeColorS));
                    } else {
                        ((ImageView) ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getRepeatButtonView().getChildAt(1))
                                .setColorFilter(Color.WHITE);
                    }
                }
            }
        }
        // The notes title is restyled at size 30, and visible note rows get the theme colour at
        // alpha 0x26, about 15 percent, e.g. "#2600FF00".
        NotesController notes = notesController;
        if (notes != null) {
            String themeColorS = instance.getThemeColor();
            notes.themeColor = themeColorS;
            TextView titleText = notes.titleText;
            if (titleText != null) {
                LauncherHelper.styleText(titleText, 30, instance.getFontSize(), themeColorS, notes.typeface, Typeface.BOLD);
                notes.titleText.invalidate();
            }
            int first = notes.layoutManager.findFirstVisibleItemPosition();
            int last = notes.layoutManager.findLastVisibleItemPosition();
            for (; first <= last; first++) {
                if (notes.notesList.findViewHolderForAdapterPosition(first) instanceof NoteHolder) {
                    NoteHolder holder = (NoteHolder) notes.notesList.findViewHolderForAdapterPosition(first);
                    if (holder != null) {
                        holder.itemView.setBackgroundColor(Color.parseColor("#26" + themeColorS));
                    }
                }
            }
        }
        // The custom keyboard of the selected number is recoloured last.
        KeyboardFactoryUpdateThemeColor.updateKeyboard(prefs.getKeyboardNumber(), instance.getThemeColor());
    }

    /**
     * Undoes dimBackground: scales the pager from 0.8 back to 1.0 when it is dimmed. The flag is
     * cleared at once, so a second call does nothing.
     */
    public final void restoreBackground() {
        if (RsaUtils.storageChecked) {
            animateScaleView(instance.mainPager, 0.8F, 1.0F, false);
            RsaUtils.storageChecked = false;
        }
    }

    /**
     * Requests an interstitial only while none is held. The test unit id is used when the test-ads
     * preference is on, and onCreate stores false for it just before its first call. The result
     * arrives later in InterstitialLoadCallback.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd == null) {
            String adUnitId = prefs.getBoolean2(R.string.pref_key__show_test_ads, false)
                    ? instance.getResources().getString(R.string.ads_interstitial_id_test)
                    : instance.getResources().getString(R.string.ads_interstitial_id);
            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(instance, adUnitId, adRequest, new InterstitialLoadCallback(this));
        }
    }

    /**
     * Shows the held ad and sets the ads counter to 1, or requests an ad when none is held. Either
     * way canShowAds is cleared, so the next showing waits for both the counter and that flag
     * again.
     */
    public final void showInterstitialAd() {
        Log.d("Checkads", "Now display ads");
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            ad.show(instance);
            prefs.setAdsCount(1);
            prefs.setCanShowAds(false);
        } else {
            prefs.setCanShowAds(false);
            Log.d("Checkads", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }
    }

    /**
     * Scales the pager from 1.0 to 0.8 to reveal the background menu unless it is already dimmed.
     * The flag is raised at once so repeated calls do not restart the animation.
     */
    public final void dimBackground() {
        if (!RsaUtils.storageChecked) {
            animateScaleView(instance.mainPager, 1.0F, 0.8F, true);
            RsaUtils.storageChecked = true;
        }
    }

    /**
     * Runs one of four shortcut actions by name, and any other string is ignored. handleGesture
     * calls it with the stored shortcut for a gesture.
     */
    public final void handleShortcutAction(String action) {
        switch (action) {
            case "OPEN_SETTING":
                LauncherHelper.showSettingsScreen();
                break;
            case "QUICK_SEARCH": {
                // QUICK_SEARCH builds a full-screen search panel in code. The pager is hidden and
                // the bars turned black, then a rounded search bar and a four-column grid of saved
                // apps are stacked vertically, and the panel is shown under the name "SEARCH".
                AppSearchPanel dialogQuickSearch = new AppSearchPanel();
                if (RsaUtils.pageLayouts != null) {
                    View pager = Launcher.instance.mainPager;
                    if (pager != null) {
                        pager.setVisibility(View.INVISIBLE);
                    }
                }
                Launcher.instance.getPackageManager();
                LauncherHelper.setSystemBarColors("000000", "000000");
                (dialogQuickSearch.container = new RelativeLayout(dialogQuickSearch.launcher))
                        .setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                LinearLayout mainBackLayout = new LinearLayout(dialogQuickSearch.launcher);
                mainBackLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mainBackLayout.setBackgroundColor(Color.TRANSPARENT);
                mainBackLayout.setOrientation(LinearLayout.VERTICAL);
                // A click listener that does nothing makes the layout clickable, so taps on empty
                // space are consumed by the panel.
                mainBackLayout.setOnClickListener(new NoOpClickListener());
                dialogQuickSearch.container.addView(mainBackLayout);
                Launcher launcher = Launcher.instance;
                // The panel becomes the active dialog, which back presses and onNewIntent consult.
                launcher.activeDialog = dialogQuickSearch;
                // Sizes come from the screen width: at 1080 px, innerSW = 151 and leftPadding =
                // 151 × 90 / 100 × 30 / 100 = 40 px, the icon inset.
                int innerSW = launcher.screenWidth * 14 / 100;
                int leftPadding = innerSW * 90 / 100 * 30 / 100;
                LinearLayout searchLayout = new LinearLayout(dialogQuickSearch.launcher);
                searchLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        innerSW * 110 / 100));
                searchLayout.setOrientation(LinearLayout.HORIZONTAL);
                RelativeLayout searchBar = new RelativeLayout(dialogQuickSearch.launcher);
                Launcher current;
                int width;
                // At 1080 px wide with gridUnit 18, the bar is 1080 - 144 = 936 px wide and 120 px
                // high, offset 72 px from the left and 32.4 px from the top.
                searchBar.setLayoutParams(new RelativeLayout.LayoutParams(
                        (width = (current = Launcher.instance).screenWidth) - current.gridUnit * 8, width / 9));
                searchBar.setY(Launcher.instance.screenWidth * 3 / 100.0F);
                searchBar.setX(Launcher.instance.gridUnit * 4);
                String searchBarBackground = "4D" + Launcher.instance.getThemeColor();
                String searchBarStroke = Launcher.instance.getThemeColor();
                int unit = Launcher.instance.gridUnit;
                // Fill is the theme colour at alpha 0x4D, about 30 percent, with the full theme
                // colour as second colour.
                LauncherHelper.setRoundedFill(searchBar, searchBarBackground, searchBarStroke, unit / 5, unit * 4);
                // The search icon is 40 percent of innerSW (60 px at 1080 px), and the clear icon
                // is 80 percent of that (48 px).
                int searchImageSize = innerSW * 40 / 100;
                dialogQuickSearch.searchIcon = new ImageView(dialogQuickSearch.launcher);
                RelativeLayout.LayoutParams searchIconParams = new RelativeLayout.LayoutParams(searchImageSize, searchImageSize);
                dialogQuickSearch.searchIcon.setLayoutParams(searchIconParams);
                searchIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
                dialogQuickSearch.searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
                dialogQuickSearch.searchIcon.setX(leftPadding);
                searchBar.addView(dialogQuickSearch.searchIcon);
                dialogQuickSearch.searchIcon.setImageResource(R.drawable.search);
                searchLayout.addView(searchBar);
                dialogQuickSearch.searchField = new EditText(dialogQuickSearch.launcher);
                RelativeLayout.LayoutParams editTextParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialogQuickSearch.searchField.setLayoutParams(editTextParams);
                editTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
                dialogQuickSearch.searchField.setVisibility(View.GONE);
                dialogQuickSearch.searchField.setId(View.generateViewId());
                dialogQuickSearch.searchField.setTypeface(Launcher.instance.getTypeface());
                dialogQuickSearch.searchField.setY(innerSW / 100.0F);
                View searchInputView = dialogQuickSearch.searchField;
                // The text starts three icon insets in, past the search icon (120 px at 1080 px).
                float inputX = leftPadding * 3;
                searchInputView.setX(inputX);
                dialogQuickSearch.searchField.setBackgroundResource(android.R.color.transparent);
                dialogQuickSearch.searchField.setBackgroundColor(Color.TRANSPARENT);
                dialogQuickSearch.searchField.setTextSize(14.0F);
                dialogQuickSearch.searchField.requestFocus();
                dialogQuickSearch.searchField.setHint(dialogQuickSearch.launcher.getResources().getString(R.string.search));
                searchBar.addView(dialogQuickSearch.searchField);
                dialogQuickSearch.clearIcon = new ImageView(dialogQuickSearch.launcher);
                int cancelSize;
                RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                        cancelSize = searchImageSize * 80 / 100, cancelSize);
                dialogQuickSearch.clearIcon.setLayoutParams(cancelParams);
                cancelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
                dialogQuickSearch.clearIcon.setImageResource(R.drawable.cancel);
                dialogQuickSearch.clearIcon.setVisibility(View.GONE);
                dialogQuickSearch.clearIcon.setX(-leftPadding);
                dialogQuickSearch.clearIcon.setColorFilter(Color.parseColor("#FFFFFF"));
                searchBar.addView(dialogQuickSearch.clearIcon);
                int marginC = Launcher.instance.screenWidth / 12;
                // Editor action and icon click listeners are attached to this first field and
                // icon.
                dialogQuickSearch.searchField.setOnEditorActionListener(new SearchEditorActionListener(1));
                dialogQuickSearch.searchIcon.setOnClickListener(new SearchClickListener(dialogQuickSearch, 0));
                dialogQuickSearch.expanded = true;
                // The custom keyboard is used from API 24 unless the default keyboard is
                // preferred. Otherwise a second field replaces the reference: the first stays in
                // the bar but hidden, the new one is added after it, and the clear icon is removed
                // and re-added so it is again the last child and draws above the field.
                if (LauncherHelper.isNougatOrLater() && !AppPreferences.instance.useDefaultKeyboard()) {
                    new CustomKeyboard(dialogQuickSearch.launcher, dialogQuickSearch.launcher, R.xml.qwerty_layout)
                            .registerEditText(dialogQuickSearch.searchField);
                } else {
                    (dialogQuickSearch.searchField = new EditText(dialogQuickSearch.launcher)).setLayoutParams(
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT, 3.0F));
                    dialogQuickSearch.searchField.setVisibility(View.GONE);
                    dialogQuickSearch.searchField.setId(View.generateViewId());
                    dialogQuickSearch.searchField.setTypeface(Launcher.instance.getTypeface());
                    dialogQuickSearch.searchField.setY(innerSW * 5 / 100.0F);
                    dialogQuickSearch.searchField.setBackgroundResource(android.R.color.transparent);
                    dialogQuickSearch.searchField.setBackgroundColor(Color.TRANSPARENT);
                    dialogQuickSearch.searchField.setTextSize(14.0F);
                    dialogQuickSearch.searchField.setX(inputX);
                    searchBar.removeView(dialogQuickSearch.searchField);
                    searchBar.addView(dialogQuickSearch.searchField);
                    dialogQuickSearch.searchField.requestFocus();
                    searchBar.removeView(dialogQuickSearch.clearIcon);
                    searchBar.addView(dialogQuickSearch.clearIcon);
                }
                // Whichever field is current is shown, watched for text changes and cleared.
                dialogQuickSearch.searchField.setVisibility(View.VISIBLE);
                SearchTextWatcher textWatcher = dialogQuickSearch.textWatcher = new SearchTextWatcher(dialogQuickSearch, 2);
                dialogQuickSearch.searchField.addTextChangedListener(textWatcher);
                dialogQuickSearch.searchField.setText("");
                dialogQuickSearch.searchField.requestFocus();
                // The search icon turns into a back arrow while the panel is open.
                dialogQuickSearch.searchIcon.setImageResource(R.drawable.arrow_back);
                // With the system keyboard on API 24 and later, the soft keyboard is forced open;
                // the custom keyboard path does not force it.
                if (LauncherHelper.isNougatOrLater() && AppPreferences.instance.useDefaultKeyboard()) {
                    InputMethodManager imm = (InputMethodManager) dialogQuickSearch.launcher
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                }
                // The clear icon uses SearchClickListener code 1, and the search icon code 0.
                dialogQuickSearch.clearIcon.setOnClickListener(new SearchClickListener(dialogQuickSearch, 1));
                mainBackLayout.addView(searchLayout);
                int unitSize = Launcher.instance.gridUnit;
                ViewUtils.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        dialogQuickSearch.header = new RelativeLayout(dialogQuickSearch.launcher));
                View resultsLayout = dialogQuickSearch.header;
                // The results header is padded three units at the top (54 px at gridUnit 18), and
                // its title sits five units in, the same offset as the list's top margin.
                int topPadding = unitSize * 3;
                resultsLayout.setPadding(0, topPadding, 0, 0);
                TextView appsTitle = new TextView(dialogQuickSearch.launcher);
                appsTitle.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                appsTitle.setGravity(Gravity.CENTER);
                int titleOffset = unitSize * 5;
                appsTitle.setX(titleOffset);
                appsTitle.setText(dialogQuickSearch.launcher.getResources().getText(R.string.apps));
                LauncherHelper.styleText(appsTitle, 16, 0, "ffffff", Launcher.instance.getTypeface(), Typeface.NORMAL);
                dialogQuickSearch.header.addView(appsTitle);
                dialogQuickSearch.recyclerView = new RecyclerView(dialogQuickSearch.launcher, null);
                ViewGroup.MarginLayoutParams listParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogQuickSearch.recyclerView.setLayoutParams(listParams);
                listParams.setMargins(0, titleOffset, 0, 0);
                // Layout of the results list starts suppressed, and nothing in this method lifts
                // it.
                dialogQuickSearch.recyclerView.suppressLayout(true);
                dialogQuickSearch.header.addView(dialogQuickSearch.recyclerView);
                dialogQuickSearch.recyclerView.setPadding(topPadding, 0, unitSize * 2, 0);
                int currentWidth = Launcher.instance.screenWidth;
                // Four cells and five gaps of 8 percent: at 1080 px, spacing = 86, cellWidth =
                // (1080 - 430) / 4 = 162 and cellHeight = 162 × 160 / 100 = 259.
                int spacing = currentWidth * 8 / 100;
                int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
                int cellWidth = (currentWidth - spacing * 5) / 4;
                int cellHeight = cellWidth * 160 / 100;
                AppGridConfig gridConfig = new AppGridConfig();
                gridConfig.cellWidth = cellWidth;
                gridConfig.cellHeight = cellHeight;
                gridConfig.gridUnit = Launcher.instance.gridUnit;
                // Icons take 80 percent of a cell each way, and the image percentages come from
                // the stored icon settings.
                gridConfig.iconWidthPercent = 80;
                gridConfig.iconHeightPercent = 80;
                gridConfig.imageWidthPercent = LauncherInstance.getInstance().preferences.getIconImageWidthPercent();
                gridConfig.imageHeightPercent = LauncherInstance.getInstance().preferences.getIconImageHeightPercent();
                gridConfig.fontSize = Launcher.instance.getFontSize();
                Launcher fontOwner = Launcher.instance;
                gridConfig.fontColor = fontOwner.fontColor;
                gridConfig.typeface = fontOwner.getTypeface();
                Launcher backgroundOwner = Launcher.instance;
                int layoutMode = backgroundOwner.iconLayoutMode;
                gridConfig.backgroundKey = backgroundOwner.backgroundKey;
                gridConfig.showLabel = true;
                gridConfig.offsetX = 0;
                gridConfig.offsetY = 0;
                gridConfig.layoutMode = 0;
                gridConfig.rules = rules;
                // Results open on tap, and long presses are off.
                gridConfig.clickable = true;
                gridConfig.longClickable = false;
                // The adapter keeps the panel as its host; apps stored in preferences are added to
                // its list after it is attached.
                FolderAppAdapter resultAdapter = dialogQuickSearch.host = new FolderAppAdapter(gridConfig,
                        dialogQuickSearch.container, dialogQuickSearch);
                dialogQuickSearch.recyclerView.setAdapter(resultAdapter);
                dialogQuickSearch.host.apps.addAll(AppLayoutSaver.loadApps(LauncherInstance.getInstance().preferences));
                // Four columns, matching the four cells sized above.
                LinearLayoutManager manager = new GridLayoutManager(dialogQuickSearch.launcher, 4);
                manager.setOrientation(RecyclerView.VERTICAL);
                dialogQuickSearch.recyclerView.setLayoutManager(manager);
                dialogQuickSearch.recyclerView.addOnScrollListener(new SearchScrollListener(dialogQuickSearch));
                mainBackLayout.addView(dialogQuickSearch.header);
                // Shown under the screen name "SEARCH".
                LauncherHelper.showAndPushView(dialogQuickSearch.container, "SEARCH");
                break;
            }
            case "DIALER": {
                // An empty tel: URI opens the dialer with no number filled in.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:"));
                Launcher.instance.startActivity(intent);
                break;
            }
            case "OPEN_SYSTEM_SETTING":
                // Opens the system settings screen.
                startActivity(new Intent("android.settings.SETTINGS"));
                break;
            default:
                break;
        }
    }

    /**
     * Maps gesture codes to stored shortcut actions: 1 swipe down, 2 swipe up, 5 double tap, while
     * 3 (touch down) and 4 (single tap) do nothing. Each falls back to "OPEN_SETTING" when nothing
     * is stored; first-run setup stores QUICK_SEARCH, OPEN_SYSTEM_SETTING and OPEN_SETTING.
     */
    public final void handleGesture(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type == 5) {
                    handleShortcutAction(prefs.getString2(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING"));
                }
            } else {
                handleShortcutAction(prefs.getString2(R.string.pref_key__swipe_up_shortcut, "OPEN_SETTING"));
            }
        } else {
            handleShortcutAction(prefs.getString2(R.string.pref_key__swipe_down_shortcut, "OPEN_SETTING"));
        }
    }

    /**
     * Read from preferences once and cached; a later preference change is not seen until the
     * activity is recreated.
     */
    public final String getSelectedAppListType() {
        if (selectedAppListType == null) {
            selectedAppListType = prefs.getString2(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
        }
        return selectedAppListType;
    }

    /**
     * The -1 sentinel marks not loaded; a stored size of 0 is cached like any other value.
     */
    public final int getFontSize() {
        if (cachedFontSize == -1) {
            cachedFontSize = prefs.getInt2(R.string.pref_key__font_size, 0);
        }
        return cachedFontSize;
    }

    /**
     * Cached after the first read with "FF0000" as default; resetAppSettings writes the field and
     * the preference together.
     */
    public final String getNotificationColor() {
        if (notificationColor == null) {
            notificationColor = LauncherInstance.getInstance().preferences.getString2(R.string.pref_key__notification_color, "FF0000");
        }
        return notificationColor;
    }

    /**
     * Lazy like the other getters; onCreate and applyThemeColor keep the field current, with
     * "00FF00" as default.
     */
    public final String getThemeColor() {
        if (themeColor == null) {
            themeColor = prefs.getString2(R.string.pref_key__theme_color, "00FF00");
        }
        return themeColor;
    }

    /**
     * Three-step fallback: the stored font; then the bundled font, after overwriting the stored
     * path with it; then Typeface.DEFAULT. The overwrite persists, so a broken font path is
     * replaced for good.
     */
    public final Typeface getTypeface() {
        if (typeface == null) {
            try {
                typeface = prefs.getTypeface();
            } catch (Exception e) {
                try {
                    prefs.setFontPath("fonts/AccordAlternate.ttf");
                    typeface = prefs.getTypeface();
                } catch (Exception e1) {
                    typeface = Typeface.DEFAULT;
                }
            }
        }
        return typeface;
    }

    /**
     * Builds the terms sheet only while the terms are pending and shows it as "TERM_COND_DIALOG".
     * onCreate calls it, and onResume calls it again on every resume while the terms stay pending;
     * meanwhile onBackPressed ignores back presses.
     */
    public final void showTermsDialog() {
        if (prefs.isTermsPending()) {
            TermsDialog dialogDT = new TermsDialog();
            // The sheet becomes the active dialog.
            Launcher.instance.activeDialog = dialogDT;
            LauncherHelper.setSystemBarColors("D9000000", "D9000000");
            Launcher launcher = Launcher.instance;
            int width = launcher.screenWidth;
            // Spacing unit of one fortieth of the width: 27 px at 1080 px, so doubleUnit is 54 and
            // tripleUnit 81.
            int unit = width / 40;
            Typeface termsTypeface = launcher.getTypeface();
            int termsFontSize = Launcher.instance.getFontSize();
            RelativeLayout rootLayout = new RelativeLayout(launcher);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            rootLayout.setGravity(Gravity.BOTTOM);
            // A clickable root consumes taps, so nothing under the sheet reacts while it is shown.
            rootLayout.setClickable(true);
            // Black at alpha 0xD9, about 85 percent, over the whole screen; the bottom gravity
            // puts the white content at the bottom.
            rootLayout.setBackgroundColor(Color.parseColor("#D9000000"));
            LinearLayout contentLayout = new LinearLayout(launcher);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setGravity(Gravity.CENTER_VERTICAL);
            contentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            rootLayout.addView(contentLayout);
            TextView termsTV = new TextView(launcher);
            ViewGroup.MarginLayoutParams titleParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            termsTV.setLayoutParams(titleParams);
            int tripleUnit = unit * 3;
            titleParams.setMargins(0, tripleUnit, 0, 0);
            ViewUtils.setTextRes(launcher, R.string.alvaria, termsTV);
            LauncherHelper.styleText(termsTV, 18, termsFontSize, "000000", termsTypeface, Typeface.BOLD);
            int doubleUnit = unit * 2;
            termsTV.setPadding(doubleUnit, 0, doubleUnit, 0);
            contentLayout.addView(termsTV);
            TextView termsDataTV = new TextView(launcher);
            ViewGroup.MarginLayoutParams dataParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            termsDataTV.setLayoutParams(dataParams);
            dataParams.setMargins(0, unit / 2, 0, doubleUnit);
            termsDataTV.setText(launcher.getResources().getString(R.string.terms_and_conditions));
            LauncherHelper.styleText(termsDataTV, 15, termsFontSize, "000000", termsTypeface, Typeface.NORMAL);
            termsDataTV.setPadding(doubleUnit, 0, doubleUnit, 0);
            contentLayout.addView(termsDataTV);
            TextView termsDataTV2 = new TextView(launcher);
            ViewGroup.MarginLayoutParams dataParams2 = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            termsDataTV2.setLayoutParams(dataParams2);
            dataParams2.setMargins(0, doubleUnit, 0, 0);
            termsDataTV2.setText("This App " + launcher.getResources().getString(R.string.do_not_fetch_any_contacts));
            termsDataTV2.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F,
                    launcher.getResources().getDisplayMetrics()), 0.8F);
            LauncherHelper.styleText(termsDataTV2, 14, termsFontSize, "000000", termsTypeface, Typeface.NORMAL);
            termsDataTV2.setPadding(doubleUnit, 0, doubleUnit, 0);
            // No line limit, so the whole notice text wraps.
            termsDataTV2.setMaxLines(Integer.MAX_VALUE);
            contentLayout.addView(termsDataTV2);
            LinearLayout termsRow = new LinearLayout(launcher);
            ViewGroup.MarginLayoutParams termsRowParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            termsRow.setLayoutParams(termsRowParams);
            termsRowParams.setMargins(0, doubleUnit, 0, 0);
            termsRow.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.addView(termsRow);
            TextView agreeText = new TextView(launcher);
            agreeText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            agreeText.setPadding(doubleUnit, 0, 0, 0);
            LauncherHelper.styleText(agreeText, 14, termsFontSize, "000000", termsTypeface, Typeface.NORMAL);
            agreeText.setText(launcher.getResources().getString(R.string.by_continuing_you_agree));
            termsRow.addView(agreeText);
            TextView termsLink = new TextView(launcher);
            termsLink.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            termsLink.setText(" " + launcher.getResources().getString(R.string.terms_and_conditions));
            LauncherHelper.styleText(termsLink, 14, termsFontSize, "000000", termsTypeface, Typeface.NORMAL);
            termsLink.setPadding(0, 0, doubleUnit, 0);
            termsLink.setTextColor(Color.parseColor("#FE4D00"));
            termsRow.addView(termsLink);
            // Codes 1 and 2 tell TermsLinkClickListener which of the two links was tapped.
            termsLink.setOnClickListener(new TermsLinkClickListener(launcher, 1));
            LinearLayout privacyRow = new LinearLayout(launcher);
            privacyRow.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            privacyRow.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.addView(privacyRow);
            TextView andText = new TextView(launcher);
            andText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            andText.setPadding(doubleUnit, 0, 0, 0);
            andText.setText(launcher.getResources().getString(R.string.and) + " ");
            LauncherHelper.styleText(andText, 14, termsFontSize, "000000", termsTypeface, Typeface.NORMAL);
            privacyRow.addView(andText);
            TextView privacyLink = new TextView(launcher);
            privacyLink.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            privacyLink.setText(launcher.getResources().getString(R.string.privacy_policy));
            LauncherHelper.styleText(privacyLink, 14, termsFontSize, "000000", termsTypeface, Typeface.NORMAL);
            privacyLink.setPadding(0, 0, doubleUnit, 0);
            privacyLink.setTextColor(Color.parseColor("#FE4D00"));
            privacyRow.addView(privacyLink);
            privacyLink.setOnClickListener(new TermsLinkClickListener(launcher, 2));
            LinearLayout buttonsLayout = new LinearLayout(launcher);
            int quadUnit;
            // The button row is four units narrower than the screen (108 px at 1080 px), with its
            // button pushed to the end.
            ViewGroup.MarginLayoutParams buttonsParams = new LinearLayout.LayoutParams(width - (quadUnit = unit * 4),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonsLayout.setLayoutParams(buttonsParams);
            buttonsParams.setMargins(0, doubleUnit, doubleUnit, quadUnit);
            buttonsLayout.setGravity(Gravity.END);
            buttonsLayout.setBackgroundColor(Color.TRANSPARENT);
            contentLayout.addView(buttonsLayout);
            TextView continueButton = new TextView(launcher);
            continueButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            continueButton.setText(launcher.getResources().getString(R.string.continu));
            continueButton.setPadding(tripleUnit, 0, tripleUnit, 0);
            LauncherHelper.styleText(continueButton, 14, termsFontSize, Launcher.instance.fontColor, termsTypeface, Typeface.NORMAL);
            continueButton.setBackgroundColor(Color.parseColor("#FE4D00"));
            continueButton.setTextColor(Color.WHITE);
            continueButton.setPadding(unit, unit, unit, unit);
            continueButton.setGravity(Gravity.CENTER);
            buttonsLayout.addView(continueButton);
            // The Continue button goes to ClickHandler with code 7.
            continueButton.setOnClickListener(new ClickHandler(null, 7));
            LauncherHelper.showAndPushView(rootLayout, "TERM_COND_DIALOG");
        }
    }

    /**
     * Pops the top screen name and clears the holder. Returns false when the stack was empty or
     * this pop emptied it; otherwise it rebuilds the view for the new top and returns true. For
     * example, [SETTING, WALLPAPER] pops WALLPAPER, maps SETTING to 1 and adds an ActionPanel
     * view.
     */
    public final boolean popBackStack() {
        Stack<String> stack = screenStack;
        boolean empty = stack.isEmpty();
        int index = 0;
        if (!empty) {
            stack.pop();
            // Any dialog belonged to the popped screen, so its reference is dropped.
            activeDialog = null;
            fragmentHolder.removeAllViews();
            if (!stack.isEmpty()) {
                String top = stack.lastElement();
                // Names map to indexes 0 to 7. "SETTING_LOCKED_APP_VIEW" keeps the initial 0, and
                // unknown names give -1, which adds no view but still returns true.
                switch (top) {
                    case "SETTING_LOCKED_APP_VIEW":
                        break;
                    case "SETTING":
                        index = 1;
                        break;
                    case "NOTIFICATION":
                        index = 2;
                        break;
                    case "APPLY_KEYBOARD":
                        index = 3;
                        break;
                    case "WALLPAPER":
                        index = 4;
                        break;
                    case "GESTURE":
                        index = 5;
                        break;
                    case "LOCKED_SCREEN_VIEW":
                        index = 6;
                        break;
                    case "ICON_PACK":
                        index = 7;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                        fragmentHolder.addView(new ActionPanel().createView());
                        break;
                    case 1:
                        fragmentHolder.addView(new ActionPanel().createView());
                        break;
                    // These two screens are shown again through LauncherHelper.showAndPushView
                    // rather than the holder, followed by one pop of the stack.
                    case 2: {
                        LauncherHelper.showAndPushView(new NotificationSettings().buildView(), "NOTIFICATION");
                        stack.pop();
                        break;
                    }
                    case 3:
                        fragmentHolder.addView(new KeyboardSettingsPage().buildContent());
                        break;
                    case 4:
                        fragmentHolder.addView(new SettingsPage(2).createView());
                        break;
                    case 5: {
                        LauncherHelper.showAndPushView(new GesturePage().createView(), "GESTURE");
                        stack.pop();
                        break;
                    }
                    case 6:
                        fragmentHolder.addView(new ActionPanel().createView());
                        break;
                    case 7:
                        fragmentHolder.addView(new ActionPanel().createView());
                        break;
                    default:
                        break;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Pauses playing music, then recreates the activity 5 ms later. The Handler binds to the
     * calling thread's looper, so this has to be called from a looper thread such as the UI
     * thread.
     */
    public final void recreateActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                MusicPlayer music = Launcher.this.musicController;
                if (music != null) {
                    MediaPlayer player = music.mediaPlayer;
                    if (player != null && player.isPlaying()) {
                        Launcher.this.musicController.pausePlayback();
                    }
                }
                Launcher.instance.recreate();
            }
        }, 5L);
    }

    /**
     * Empties the ad container, but only while no overlay screen is stacked.
     */
    public final void refreshCache() {
        Stack<String> stack = screenStack;
        if (stack != null && stack.isEmpty()) {
            adContainer.removeAllViews();
        }
    }

    /**
     * Restores default settings: icon theme, dark mode, animations, pager animation 9, lock and
     * hidden-app flags, security answer, text colours, icon pack and notifications. It then
     * deletes every row of the hidden-apps, locked-apps and notes tables, resets the app loader,
     * rebuilds the default app list and recreates the activity. onActivityResult calls it after
     * request 1005 succeeds.
     */
    public final void resetAppSettings() {
        LauncherHelper.applyIconTheme(pagerController);
        prefs.setBoolean(R.string.pref_key__dark_mode, true);
        prefs.setBoolean(R.string.pref_key__animation_status, true);
        prefs.setInt(R.string.pref_key__pager_animation_number, 9);
        prefs.setAppIconThemeEnabled(false);
        prefs.resetDefaultsStepOne();
        prefs.resetDefaultsStepTwo();
        prefs.resetDefaultsStepThree();
        prefs.resetDefaultsStepFour();
        prefs.getInt2(R.string.pref_key__temp_min, 5);
        prefs.getInt2(R.string.pref_key__temp_max, 10);
        prefs.resetMiscDefaults();
        prefs.getString2(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
        prefs.setString(R.string.pref_key__saved_security_answer, null);
        prefs.setSecurityQuestion("aaaaa");
        prefs.setBoolean(R.string.pref_key__is_app_lock_done, false);
        prefs.setPasswordEnabled(false);
        Boolean disabled = Boolean.FALSE;
        prefs.setLockedAppsFlag(disabled);
        prefs.setHiddenAppsFlag(disabled);
        prefs.setLockMode(0);
        // Deletes without a WHERE clause remove all rows, so hidden apps, locked apps and notes
        // are gone for good.
        database.writableDatabase.execSQL("delete from TAB_HIDDEN_APPS");
        database.writableDatabase.execSQL("delete from TAB_LOCKED_APPS");
        database.writableDatabase.execSQL("delete from TAB_NOTES");
        prefs.setPrimaryTextColor("FFFFFF");
        prefs.setSecondaryTextColor("FFFFFF");
        // The icon pack falls back to the launcher's own package with the "white_appfilter"
        // filter, and the static IconPackState is set to match.
        IconPackState.enabled = false;
        String iconPackPackage = IconPackState.packageName = packageName;
        prefs.setIconPackPackage(iconPackPackage);
        prefs.setIconPackFilter("white_appfilter");
        Launcher launcher = Launcher.instance;
        launcher.notificationColor = "FF0000";
        launcher.prefs.setString(R.string.pref_key__notification_color, "FF0000");
        Launcher.instance.setNotificationType(false);
        LauncherInstance.getInstance().appLoader.reset();
        // Runs before recreateActivity, which only posts the recreation, so it finishes before the
        // new instance's onCreate.
        new AppListBuilder().buildDefaultList(this);
        recreateActivity();
        Log.d("LauncherLog", "Reset app loading called");
    }

    /**
     * Keeps the field and the stored preference in step; refreshNotificationBadges pushes the
     * field to the views.
     */
    public final void setNotificationType(boolean isEnabled) {
        this.notificationEnabled = isEnabled;
        prefs.setBoolean(R.string.pref_key__notification_type, Boolean.valueOf(isEnabled));
    }

    /**
     * Stores the new font path, then loads it with the same fallback chain as getTypeface; views
     * keep the old font until applyFontChanges pushes it.
     */
    public final void setFontFile(String path) {
        prefs.setFontPath(path);
        try {
            typeface = prefs.getTypeface();
        } catch (Exception e) {
            try {
                prefs.setFontPath("fonts/AccordAlternate.ttf");
                typeface = prefs.getTypeface();
            } catch (Exception e1) {
                typeface = Typeface.DEFAULT;
            }
        }
    }

    /**
     * Counts calls toward an interstitial. The stored counter starts at -12 after first setup and
     * rises by one per call, and an ad is shown once it reaches 15 and canShowAds is set. From -12
     * that takes 27 skipped calls; after a showing the counter is 1, so 14 more. onResume calls it
     * when no holder screen is shown.
     */
    public final void showAdsIfNeeded() {
        if (prefs.isAdsEnabled()) {
            int countValue = prefs.getInt2(R.string.pref_key__ads_count_value_key, -12);
            boolean canShowAds = prefs.getBoolean2(R.string.pref_key__can_show_ads, false);
            Log.d("Checkads", "Ads, CountVal=" + countValue + ", canShowAds=" + canShowAds);
            if (countValue >= 15 && canShowAds) {
                // The load is asynchronous, so the showInterstitialAd call that follows finds no
                // ad yet and takes its not-ready branch.
                if (interstitialAd == null) {
                    Log.d("Checkads", "Ads object become null");
                    loadInterstitialAd();
                }
                showInterstitialAd();
            } else {
                countValue++;
                prefs.setAdsCount(countValue);
                // canShowAds is cleared on every skip and has to be set again before a showing.
                prefs.setCanShowAds(false);
                LauncherHelper.onAdsSkipped();
            }
        }
    }

    /**
     * Dispatches on request codes: 1005 resets settings, 241 enables the password once, 25 applies
     * a picked photo, 1003 and 1002 apply or save a picked app, and 1004 removes locked-app rows
     * for a package. Any result not taken by the 241 or 25 branches pops one screen, cancelled
     * results and the codes handled further down included.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful 1005 resets everything, and the reset recreates the activity.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            LauncherHelper.prepareReset();
            Launcher.instance.resetAppSettings();
        }
        if (resultCode == RESULT_OK && requestCode == 241) {
            // The toast shows only when the password is first enabled; if it is already on,
            // nothing happens.
            if (!prefs.isPasswordEnabled()) {
                Activity activity = Launcher.instance;
                Toast.makeText(activity, activity.getResources().getString(R.string.password_enabled),
                        Toast.LENGTH_SHORT).show();
                prefs.setPasswordEnabled(true);
            }
        } else if (requestCode == 25 && resultCode == RESULT_OK && data != null) {
            // The photo picked in the system chooser that the settings "Background image" row
            // opens from API 33 goes where the in-app picker's photo goes.
            openPhoto(data.getData());
        } else {
            popBackStack();
        }
        // Custom result code 1001 marks a picked app; the pager is made visible again before the
        // pick is applied.
        if (requestCode == 1003 && resultCode == 1001) {
            if (data != null) {
                if (RsaUtils.pageLayouts != null) {
                    View pager = Launcher.instance.mainPager;
                    if (pager != null) {
                        pager.setVisibility(View.VISIBLE);
                    }
                }
                LauncherHelper.applyPickedApp(data.getStringExtra("pkgName"), data.getStringExtra("activityName"));
            }
        } else if (requestCode == 1002 && resultCode == 1001) {
            if (data != null) {
                if (RsaUtils.pageLayouts != null) {
                    View pager = Launcher.instance.mainPager;
                    if (pager != null) {
                        pager.setVisibility(View.VISIBLE);
                    }
                }
                String pkgName = data.getStringExtra("pkgName");
                String activityName = data.getStringExtra("activityName");
                String appName = data.getStringExtra("appName");
                // The app picked for request 1002 is wrapped in an unselected AppModel and saved.
                AppModel model = new AppModel();
                model.appName = appName;
                model.packageName = pkgName;
                model.activityName = activityName;
                model.selected = false;
                LauncherHelper.savePickedApp(model);
            }
        } else if (requestCode == 1004 && resultCode == RESULT_OK && data != null) {
            // The locked-app cleanup runs only when the app's activity##package key is among the
            // cached locked keys.
            prefs.setBoolean(R.string.pref_key__is_package_removed, true);
            prefs.getString2(R.string.pref_key__pack_activity_name, "");
            String pkgName = data.getStringExtra("pkgName");
            String activityName = data.getStringExtra("activityName");
            HashSet<String> lockedApps = RsaUtils.lockedAppKeys;
            if (lockedApps != null && lockedApps.size() > 0 && RsaUtils.lockedAppKeys.contains(activityName + "##" + pkgName)) {
                LauncherDatabase lockedDatabase = database;
                String[] columns = {"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"};
                String packageArg = String.valueOf(pkgName);
                // Reads every locked row for the package. foundPackage ends as the last row's
                // package, non-null when at least one row exists, and then all rows for that
                // package are deleted and the cached key set is reloaded.
                Cursor cursor = lockedDatabase.writableDatabase.query(true, "TAB_LOCKED_APPS", columns,
                        "COL_ALL_APPS_PACKG=?", new String[]{packageArg}, null, null, null, null);
                // On an empty cursor moveToFirst leaves it after the last row, so the loop does
                // not run.
                cursor.moveToFirst();
                String foundPackage = null;
                while (!cursor.isAfterLast()) {
                    foundPackage = cursor.getString(0);
                    cursor.moveToNext();
                }
                if (foundPackage != null) {
                    lockedDatabase.writableDatabase.execSQL("delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG =?",
                            new Object[]{packageArg});
                }
                cursor.close();
                RsaUtils.lockedAppKeys = database.getLockedAppKeys();
            }
        }
    }

    /**
     * Marks the window attached and restarts the tick chain. Pending ticks are removed first so
     * only one chain runs, then one tick runs at once, refreshing the widgets and posting the
     * next.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        try {
            handler.removeCallbacks(clockTicker);
        } catch (Exception e) {}
        try {
            clockTicker.run();
        } catch (Exception e) {}
    }

    /**
     * Ignored while the terms are pending. Otherwise a locked dialog swallows the press and
     * popBackStack gets the first try; when nothing is popped, the press collapses the all-apps
     * drawer, or handles the music and notes pages and returns the pager to page 2. Finally an
     * empty stack clears left-over holder content and the ad container.
     */
    @Override
    public final void onBackPressed() {
        if (!prefs.isTermsPending()) {
            Stack<String> stack = screenStack;
            boolean isPopBackStack;
            if (!stack.isEmpty()) {
                ToggleState dialog = activeDialog;
                // A locked dialog counts as handled without popping, so the screen under it stays.
                isPopBackStack = dialog != null && dialog.isLocked() ? true : popBackStack();
            } else {
                isPopBackStack = false;
            }
            if (!isPopBackStack) {
                AllAppsList controller = appListController;
                SlidingUpPanelLayout drawer;
                // An expanded all-apps drawer is collapsed, and nothing else happens for this
                // press.
                if (controller != null && (drawer = controller.drawer) != null && drawer.getPanelState() == SheetState.EXPANDED) {
                    drawer.setPanelState(SheetState.COLLAPSED);
                } else {
                    HomeScreen pager = pagerController;
                    // On the music page an open song list is closed first; otherwise back toggles
                    // the expanded music view, collapsing it when expanded and expanding it when
                    // not.
                    if (instance.mainPager.getCurrentItem() == 2) {
                        if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getMusicSongListBackView() != null
                                && ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getMusicSongListBackView().getVisibility() == View.VISIBLE) {
                            ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getMusicSongListBackView().setVisibility(View.GONE);
                        } else if (pager.musicContainer != null && instance.mainPager.getCurrentItem() == 2) {
                            // Slide targets in pixels: at 1080 px wide with gridUnit 18, offset =
                            // 135 + 540 = 675, so expanding moves the upper view to -666 and the
                            // lower to 666. Collapsing sends the side views to ±2160 and the upper
                            // and lower ones to ±1620.
                            int width = instance.screenWidth;
                            int half = width / 2;
                            int offset = width / 8 + half;
                            if (MusicPageState.expanded) {
                                MusicPageState.expanded = false;
                                ViewAnimator.slideX(pager.leftSlideView, -(width * 2));
                                ViewAnimator.slideX(pager.rightSlideView, instance.screenWidth * 2);
                                ViewAnimator.slideY(pager.upperSlideView, -instance.screenWidth * 3 / 2.0F);
                                ViewAnimator.slideY(pager.lowerSlideView, instance.screenWidth * 3 / 2.0F);
                                pager.fadeView.startAnimation(AnimationUtils.loadAnimation(pager.context,
                                        R.anim.fade_in_fast));
                                pager.fadeView.setVisibility(View.INVISIBLE);
                                if (MusicPageState.controlsVisible) {
                                    pager.controlsView.startAnimation(AnimationUtils.loadAnimation(pager.context,
                                            R.anim.zoom_out));
                                    pager.controlsView.setVisibility(View.VISIBLE);
                                }
                                if (MusicPageState.artVisible) {
                                    pager.artView.startAnimation(AnimationUtils.loadAnimation(pager.context,
                                            R.anim.zoom_out));
                                    pager.artView.setVisibility(View.VISIBLE);
                                    pager.artBackdropView.startAnimation(AnimationUtils.loadAnimation(pager.context,
                                            R.anim.fade_out_fast));
                                    pager.artBackdropView.setVisibility(View.VISIBLE);
                                }
                                ViewAnimator.collapse(pager.topBarView);
                                ViewAnimator.collapse(pager.bottomBarView);
                            } else {
                                MusicPageState.expanded = true;
                                pager.controlsView.startAnimation(AnimationUtils.loadAnimation(pager.context,
                                        R.anim.zoom_in));
                                pager.controlsView.setVisibility(View.GONE);
                                pager.artView.startAnimation(AnimationUtils.loadAnimation(pager.context,
                                        R.anim.zoom_in));
                                pager.artView.setVisibility(View.GONE);
                                pager.artBackdropView.startAnimation(AnimationUtils.loadAnimation(pager.context,
                                        R.anim.fade_in));
                                pager.artBackdropView.setVisibility(View.GONE);
                                ViewAnimator.slideX(pager.leftSlideView, 0.0F);
                                ViewAnimator.slideX(pager.rightSlideView, 0.0F);
                                ViewAnimator.slideY(pager.upperSlideView, instance.gridUnit / 2.0F + -offset);
                                ViewAnimator.slideY(pager.lowerSlideView, offset - instance.gridUnit / 2.0F);
                                pager.fadeView.startAnimation(AnimationUtils.loadAnimation(pager.context,
                                        R.anim.fade_out_fast));
                                pager.fadeView.setVisibility(View.VISIBLE);
                                ViewAnimator.expand(pager.topBarView);
                                ViewAnimator.expand(pager.bottomBarView);
                            }
                        }
                    }
                    // On the notes page an open add-note dialog closes, and the list or the start
                    // button comes back depending on whether any note exists.
                    if (instance.mainPager.getCurrentItem() == 0
                            && ((NotesLayout) pager.musicPlayerHolder.notesWidget).getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
                        ((NotesLayout) pager.musicPlayerHolder.notesWidget).getAddNotesDialogBV().setVisibility(View.GONE);
                        if (RsaUtils.notes.size() > 0) {
                            ((NotesLayout) pager.musicPlayerHolder.notesWidget).getShowNotesBV().setVisibility(View.VISIBLE);
                        } else {
                            ((NotesLayout) pager.musicPlayerHolder.notesWidget).getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                        }
                    }
                    // These steps run for every press the drawer does not take: the pager is
                    // scaled back up, the bars made transparent and the pager shown.
                    restoreBackground();
                    LauncherHelper.setSystemBarColors("00000000", "02000000");
                    if (RsaUtils.pageLayouts != null) {
                        View pagerView = instance.mainPager;
                        if (pagerView != null) {
                            pagerView.setVisibility(View.VISIBLE);
                        }
                    }
                    // An open song list is closed and the music bars restored; otherwise the pager
                    // returns to the home page 2.
                    if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getMusicSongListBackView() != null
                            && ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getMusicSongListBackView().getVisibility() == View.VISIBLE) {
                        ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getMusicSongListBackView().setVisibility(View.GONE);
                        LauncherHelper.restoreMusicPageBars();
                    } else {
                        ViewPager mainViewPager = instance.mainPager;
                        if (mainViewPager != null) {
                            int currentItem = mainViewPager.getCurrentItem();
                            if (currentItem != 2) {
                                instance.mainPager.setCurrentItem(2);
                            }
                        }
                    }
                }
            }
            // Clears content left in the holder when nothing is stacked; refreshCache then empties
            // the ad container.
            if (stack.isEmpty() && fragmentHolder.getChildCount() != 0) {
                fragmentHolder.removeAllViews();
                refreshCache();
            }
            if (stack.isEmpty()) {
                refreshCache();
            }
        }
    }

    /**
     * Builds all pages before the pager adapter is created. RsaUtils.pageLayouts and its music,
     * notes and quotes entries must be set before HomePagerAdapter runs, because its constructor
     * reads them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start time for the startup duration logged at the end of onCreate.
        long startTime = System.currentTimeMillis();
        packageName = "com.alvaria.advancedlauncher";
        proPackageName = packageName + ".pro";
        // Dots become underscores, so "com.alvaria.advancedlauncher" gives
        // "com_alvaria_advancedlauncher.db".
        dbName = packageName.replace(".", "_") + ".db";
        keyPayloadB = "Qz4zc0nwJ8lGM9WBYUHpjCzVbNDhL2yQuHbijiRdRT+lNfOvM8pPBc/AOe3rq1fFnQKLrlAgtvmsxhh11pZzmTaR6pjHG8mSBqIeI1VC9ZCa5Dow7ACNHHPEUnJQf1mWXO/3LBXJQ9qncS0jTZV2kbOA7cgyCns+sx8OaUf1uco=";
        keyPayloadC = "NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M=";
        keyPayloadD = "jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c=";
        keyPayloadA = "jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4=";
        appVersionName = "11.0";
        // The links other screens open, by the names they use (SettingsPage's terms and privacy
        // items are the primary and secondary links). keyPayloadB is the one payload no screen opens
        // as a link, so it is the support mail address; which of A, C and D is which page is not
        // known without decrypting them, which is not done: they are taken in declaration order.
        termsUrl = primaryLinkUrl = keyPayloadA;
        privacyUrl = secondaryLinkUrl = keyPayloadC;
        moreAppsUrl = keyPayloadD;
        supportEmail = keyPayloadB;
        // Window features have to be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set before anything below reads Launcher.instance, including the LauncherInstance check
        // and setNotificationType.
        Launcher.instance = this;
        // Separate layouts for API 24 and later and for older versions.
        if (LauncherHelper.isNougatOrLater()) {
            setContentView(R.layout.activity_launcher);
        } else {
            setContentView(R.layout.activity_launcher_below_api);
        }
        getWindow().getDecorView().performHapticFeedback(1, 2);
        fragmentHolder = (RelativeLayout) findViewById(R.id.fragment_holder);
        adContainer = (RelativeLayout) findViewById(R.id.advLayout);
        // A new LauncherInstance is built only when none exists, and kept as the singleton only
        // when the package name equals the string RsaUtils.decrypt returns; otherwise it is
        // dropped.
        if (LauncherInstance.instance == null) {
            LauncherInstance repository = new LauncherInstance(this);
            String ownPackage = Launcher.instance.packageName;
            if (ownPackage.equals(RsaUtils.decrypt("CDacOtOdQcvTNnRwCubdGr+If5oYWMHADH1POzR6TQMHAXrh9gWIb6wmOjtOSbE/ZjLPgttbs4q9mqUnQ54JLTSZZKEP/5ZvsTIOwfjPTF+IrG6q7qmlB5dwQqnTIZfNeVTjz9p43SiQE6GCFJjPr3Co68rdTi6V2PzAyaZwyxs="))) {
                LauncherInstance.instance = repository;
            }
        }
        database = LauncherDatabase.instance;
        ListenerRegistry registry = ListenerRegistry.instance;
        // The registry is a static singleton, so icon, shape, view and text lists left by an
        // earlier instance are cleared before this instance's views register. The single-widget
        // fields are not cleared here.
        ArrayList<AppIconView> iconViews = registry.pendingItems;
        if (iconViews != null) {
            iconViews.clear();
        }
        ArrayList<AppListItemUpdater> themedShapes = registry.callbacks;
        if (themedShapes != null) {
            themedShapes.clear();
        }
        ArrayList<View> extraViews = registry.itemListeners;
        if (extraViews != null) {
            extraViews.clear();
        }
        ArrayList<TypefaceListener> themedTexts = registry.refreshables;
        if (themedTexts != null) {
            themedTexts.clear();
        }
        viewRegistry = registry;
        // Taken after the LauncherInstance check so it comes from the stored singleton.
        prefs = LauncherInstance.getInstance().preferences;
        hiddenContainer = new RelativeLayout(this);
        RelativeLayout.LayoutParams hiddenContainerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hiddenContainer.setLayoutParams(hiddenContainerParams);
        hiddenContainer.setVisibility(View.GONE);
        Launcher.instance.setNotificationType(prefs.getNotificationType());
        Launcher launcher = Launcher.instance;
        // Created before the pages, since the page builders and the pager adapter use it.
        pagerController = new HomeScreen(launcher, launcher, prefs);
        // Home layout from the database; a missing or empty one is replaced by the default list.
        appList = database.getAppInfos();
        if (appList == null || appList.size() <= 0) {
            appList = new AppListBuilder().buildDefaultList(Launcher.instance);
        }
        Log.d("LauncherLog",
                new StringBuilder("On create, reload list:")
                        .append(prefs.getBoolean2(R.string.pref_key__reload_list, true)).append(", size:")
                        .append(LauncherInstance.getInstance().appLoader.apps.size()).toString());
        // The app list is reloaded when the reload flag is set, true by default and set again by
        // onDestroy, or when the loader holds no apps; the flag is then cleared.
        if (prefs.getBoolean2(R.string.pref_key__reload_list, true) || LauncherInstance.getInstance().appLoader.apps.size() == 0) {
            Log.d("LauncherLog", "On create: Reloading list");
            AppListLoader.instance.reload();
            prefs.setReloadList(false);
        }
        // These two ad preferences are rewritten on every start: ads on, test ads off.
        prefs.setBoolean(R.string.pref_key__show_ads_key, true);
        prefs.setBoolean(R.string.pref_key__show_test_ads, false);
        if (prefs.isAdsEnabled()) {
            // The ads SDK is initialised and the first interstitial requested; canShowAds starts
            // false, so no ad shows before showAdsIfNeeded allows one.
            MobileAds.initialize(this, new InitCompleteListener(this, 0));
            loadInterstitialAd();
            prefs.setCanShowAds(false);
        }
        // Registered during onCreate, before the activity starts, as the result API requires;
        // every result is ignored.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {});
        this.screenWidth = Launcher.instance.getResources().getDisplayMetrics().widthPixels;
        screenHeight = Launcher.instance.getResources().getDisplayMetrics().heightPixels;
        // A 1080 px wide screen gives gridUnit 18.
        gridUnit = this.screenWidth / 60;
        Launcher.instance.getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
        mainBackLayout = (RelativeLayout) findViewById(R.id.mainBackLauncher);
        // Overlay built at screen width, black at alpha 0x80 (about 50 percent) with white text,
        // added on top and then hidden.
        RelativeLayout overlay = loadingOverlay = LauncherHelper.createLoadingOverlay(this.screenWidth, gridUnit,
                Launcher.instance.getResources().getString(R.string.please_wait), "#80000000", "#FFFFFF");
        mainBackLayout.addView(overlay);
        loadingOverlay.setVisibility(View.GONE);
        // The pager starts undimmed, so the first dimBackground call animates.
        RsaUtils.storageChecked = false;
        // Bar colours depend on the same package-name comparison as the LauncherInstance check
        // above.
        if (Launcher.instance.packageName.equals(RsaUtils.decrypt("CDacOtOdQcvTNnRwCubdGr+If5oYWMHADH1POzR6TQMHAXrh9gWIb6wmOjtOSbE/ZjLPgttbs4q9mqUnQ54JLTSZZKEP/5ZvsTIOwfjPTF+IrG6q7qmlB5dwQqnTIZfNeVTjz9p43SiQE6GCFJjPr3Co68rdTi6V2PzAyaZwyxs="))) {
            LauncherHelper.setSystemBarColors("00000000", "02000000");
        } else {
            LauncherHelper.setSystemBarColors("000000000", "020000000");
        }
        // Runs on first start and whenever the installed version is newer than the stored one
        initDefaults: {
            // Setup is skipped when it has run before and the installed version code is not newer
            // than the stored one; stored 40 and installed 41 runs it again. A failed version
            // lookup leaves 0, which also skips.
            if (!prefs.getBoolean2(R.string.pref_key__is_first_time_initialization, true)) {
                int versionCode = 0;
                try {
                    versionCode = Launcher.instance.getPackageManager().getPackageInfo(Launcher.instance.packageName, 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {}
                if (versionCode <= prefs.getInt2(R.string.pref_key__app_store_version_code, 1)) {
                    break initDefaults;
                }
            }
            // The recent-apps list is cleared, the device language stored when non-empty, settings
            // initialised and the icon theme applied.
            prefs.setRecentApps(null);
            try {
                String language = Locale.getDefault().getLanguage();
                if (language != null && !language.equals("")) {
                    prefs.setString(R.string.pref_key__language_code, language);
                }
            } catch (Exception e) {}
            LauncherHelper.initializeSettings();
            LauncherHelper.applyIconTheme(pagerController);
            prefs.setBoolean(R.string.pref_key__is_first_time_initialization, false);
            // Counters start fresh: ads counter -12, rating counter 1 with threshold 8, and the
            // install time in milliseconds stored as a string.
            prefs.setAdsCount(-12);
            prefs.setBoolean(R.string.pref_key__is_rating_done, false);
            prefs.setRatingCounter(1);
            prefs.setRatingThreshold(8);
            long installTime = System.currentTimeMillis();
            prefs.setString(R.string.pref_key__app_install_time, String.valueOf(installTime));
            AppPreferences versionPreferences = prefs;
            int versionCode = 0;
            try {
                versionCode = Launcher.instance.getPackageManager().getPackageInfo(Launcher.instance.packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {}
            // The current version code is stored, so the next start skips this block.
            versionPreferences.setInt(R.string.pref_key__app_store_version_code, versionCode);
            prefs.setRestartFlag(false);
            prefs.setString(R.string.pref_key__background, "defaultWall");
            // All twelve vibrant colour slots start from the same helper call with argument 7.
            prefs.setVibrantColorOne(LauncherHelper.getVibrantColor(7));
            prefs.setVibrantColorTwo(LauncherHelper.getVibrantColor(7));
            prefs.setVibrantColorThree(LauncherHelper.getVibrantColor(7));
            prefs.setVibrantColorFour(LauncherHelper.getVibrantColor(7));
            prefs.setVibrantColorFive(LauncherHelper.getVibrantColor(7));
            prefs.setVibrantColorSix(LauncherHelper.getVibrantColor(7));
            prefs.setVibrantDarkColorOne(LauncherHelper.getVibrantDarkColor(7));
            prefs.setVibrantDarkColorTwo(LauncherHelper.getVibrantDarkColor(7));
            prefs.setVibrantDarkColorThree(LauncherHelper.getVibrantDarkColor(7));
            prefs.setVibrantDarkColorFour(LauncherHelper.getVibrantDarkColor(7));
            prefs.setVibrantDarkColorFive(LauncherHelper.getVibrantDarkColor(7));
            prefs.setVibrantDarkColorSix(LauncherHelper.getVibrantDarkColor(7));
            // Default gestures: swipe down opens quick search, swipe up the system settings,
            // double tap the launcher settings.
            prefs.setString(R.string.pref_key__swipe_down_shortcut, "QUICK_SEARCH");
            prefs.setString(R.string.pref_key__swipe_up_shortcut, "OPEN_SYSTEM_SETTING");
            prefs.setString(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING");
            Locale locale = Locale.getDefault();
            // Today's date is stored, so the daily wallpaper change first happens on a later day.
            prefs.setString(R.string.pref_key__wallpaper_change_date,
                    new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date()));
        }
        // Runs on every start, after the setup block when that block ran.
        LauncherHelper.initializeSettings();
        // Loads the theme colour into the field if not set yet; it is then pushed to the custom
        // keyboard.
        this.themeColor = Launcher.instance.getThemeColor();
        KeyboardFactoryUpdateThemeColor.updateKeyboard(prefs.getKeyboardNumber(), Launcher.instance.getThemeColor());
        String fontName = prefs.getFontPath();
        try {
            // Font from the stored asset path, falling back to platform sans-serif; getTypeface's
            // fallback chain is not used here.
            typeface = Typeface.createFromAsset(Launcher.instance.getAssets(), fontName);
        } catch (Exception e) {
            typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        backgroundKey = prefs.getBackgroundKey();
        this.fontColor = prefs.getString2(R.string.pref_key__font_color, "ffffff");
        // Reads the stored font size into the cache, which starts at -1 for a fresh instance.
        cachedFontSize = Launcher.instance.getFontSize();
        int width = this.screenWidth;
        // Icon sizes are percentages of the screen width and of each other: 20 percent of 1080 px
        // is 216 px, and a 100 percent shape width keeps iconShapeWidth at 216. Both image
        // dimensions are percentages of the shape width.
        int iconSize = prefs.getIconSizePercent() * width / 100;
        int paddingWidth = this.screenWidth;
        int iconPadding = prefs.getIconPaddingPercent() * paddingWidth / 100;
        prefs.getString2(R.string.pref_key__icon_shape_color, "ICON_DESIGN_NORMAL_STYLE");
        this.iconShapeWidth = prefs.getInt2(R.string.pref_key__icon_shape_width_per, 100) * iconSize / 100;
        int iconShapeHeight = iconSize * prefs.getInt2(R.string.pref_key__icon_shape_height_per, 100) / 100;
        int shapeWidth = this.iconShapeWidth;
        int iconImageWidth = prefs.getIconImageWidthPercent() * shapeWidth / 100;
        int shapeWidthForHeight = this.iconShapeWidth;
        int iconImageHeight = prefs.getIconImageHeightPercent() * shapeWidthForHeight / 100;
        int folderIconSize = this.iconShapeWidth * prefs.getInt2(R.string.pref_key__icon_folder_size_per, 100) / 100;
        // Icon layout mode, stored on the activity for other builders.
        iconLayoutMode = prefs.getIconLayoutMode();
        prefs.loadIconShape();
        prefs.loadFolderShape();
        // Menu height is 18 percent of the screen height.
        menuHeight = screenHeight * 18 / 100;
        (backgroundSettingView = (RelativeLayout) findViewById(R.id.backgroundSetting)).setVisibility(View.GONE);
        // The background menu starts hidden; listener codes 0 to 3 route its own tap and its
        // theme, wallpaper and back items to LauncherClickListener.
        backgroundSettingView.setOnClickListener(new LauncherClickListener(this, 0));
        ((LinearLayout) findViewById(R.id.themeSetting)).setOnClickListener(new LauncherClickListener(this, 1));
        ((LinearLayout) findViewById(R.id.wallpaperSetting)).setOnClickListener(new LauncherClickListener(this, 2));
        ((LinearLayout) findViewById(R.id.backSetting)).setOnClickListener(new LauncherClickListener(this, 3));
        TextView themeText = themeColorText = (TextView) findViewById(R.id.themeColorSettingTV);
        ViewUtils.setTextRes(Launcher.instance, R.string.themeColor, themeText);
        LauncherHelper.styleText(themeColorText, 12, cachedFontSize, "FFFFFF", typeface, Typeface.NORMAL);
        TextView wallText = wallpaperText = (TextView) findViewById(R.id.wallpaperSettingTV);
        ViewUtils.setTextRes(Launcher.instance, R.string.wallpaper, wallText);
        LauncherHelper.styleText(wallpaperText, 12, cachedFontSize, "FFFFFF", typeface, Typeface.NORMAL);
        TextView settingText = settingsText = (TextView) findViewById(R.id.enableEditModeSettingTV);
        ViewUtils.setTextRes(Launcher.instance, R.string.settings, settingText);
        LauncherHelper.styleText(settingsText, 12, cachedFontSize, "FFFFFF", typeface, Typeface.NORMAL);
        // The pager is one screen wide and centred horizontally.
        mainPager = (CustomViewPager) findViewById(R.id.pager);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(this.screenWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pagerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainPager.setLayoutParams(pagerParams);
        // Fresh holder for the three widget layouts built next; HomeScreen and the pager adapter
        // read them from it.
        RsaUtils.pageLayouts = new PageLayouts();

        Launcher musicOwner = Launcher.instance;
        // Music widget: the controller gets the theme colour, screen size, font, text colour and
        // preferences, and the views below are built and handed to a MusicPlayerLayout.
        musicController = new MusicPlayer(musicOwner, musicOwner, this.themeColor, this.screenWidth, screenHeight,
                typeface, this.fontColor, prefs);
        MusicPlayerLayout musicLayout = new MusicPlayerLayout(Launcher.instance);
        MusicPlayer ctrl = musicController;
        // Audio focus callbacks go to an AudioFocusListener that holds the controller.
        ctrl.focusListener = new AudioFocusListener(ctrl);
        AudioManager audioManager = (AudioManager) ctrl.context.getSystemService(Context.AUDIO_SERVICE);
        ctrl.audioManager = audioManager;
        // No focus is requested here: playSong requests it and pausePlayback gives it up, so a new
        // player that plays nothing leaves another app's playback alone.
        RsaUtils.songs = new ArrayList<>();
        new ArrayList<>();
        // Song index and seek position saved earlier are restored.
        ctrl.index = ctrl.prefs.getInt2(R.string.pref_key__song_index, 0);
        ctrl.position = ctrl.prefs.getInt2(R.string.pref_key__seek_timer, 0);
        // One MediaPlayer per controller, created only if none exists; the controller receives its
        // completion callbacks.
        if (ctrl.mediaPlayer == null) {
            (ctrl.mediaPlayer = new MediaPlayer()).setOnCompletionListener(ctrl);
        }
        SeekBar seekbar = (SeekBar) ((LayoutInflater) ctrl.context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.seekbar_layout, null)
                .findViewById(R.id.songProgressBar);
        seekbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        // The controller receives seek bar changes; progress runs from 0 to 100.
        seekbar.setOnSeekBarChangeListener(ctrl);
        seekbar.setProgress(0);
        seekbar.setMax(100);
        musicLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        musicLayout.setBackgroundColor(Color.DKGRAY);
        RelativeLayout contentLayout = new RelativeLayout(ctrl.context);
        RelativeLayout songListBackLayout = new RelativeLayout(ctrl.context);
        RelativeLayout playButtonLayout = new RelativeLayout(ctrl.context);
        RelativeLayout previousButtonLayout = new RelativeLayout(ctrl.context);
        RelativeLayout nextButtonLayout = new RelativeLayout(ctrl.context);
        RelativeLayout songsListButtonLayout = new RelativeLayout(ctrl.context);
        RelativeLayout shuffleButtonLayout = new RelativeLayout(ctrl.context);
        RelativeLayout repeatButtonLayout = new RelativeLayout(ctrl.context);
        RelativeLayout albumArtLayout = new RelativeLayout(ctrl.context);
        TextView singerNameTV = new TextView(ctrl.context);
        singerNameTV.setText(ctrl.context.getResources().getString(R.string.Unknown));
        singerNameTV.setMaxLines(1);
        // Single-line marquee that scrolls while selected, so long names stay readable.
        singerNameTV.setMarqueeRepeatLimit(5000);
        singerNameTV.setSelected(true);
        singerNameTV.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        singerNameTV.setSingleLine(true);
        singerNameTV.setGravity(Gravity.CENTER_VERTICAL);
        TextView songNameTV = new TextView(ctrl.context);
        songNameTV.setText(ctrl.context.getResources().getString(R.string.Unknown));
        songNameTV.setMaxLines(1);
        songNameTV.setMarqueeRepeatLimit(5000);
        songNameTV.setSelected(true);
        songNameTV.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        songNameTV.setSingleLine(true);
        songNameTV.setGravity(Gravity.CENTER_VERTICAL);
        TextView songStartTime = new TextView(ctrl.context);
        TextView songEndTime = new TextView(ctrl.context);
        musicLayout.addView(contentLayout);
        musicLayout.addView(songListBackLayout);
        contentLayout.addView(playButtonLayout);
        contentLayout.addView(previousButtonLayout);
        contentLayout.addView(nextButtonLayout);
        contentLayout.addView(songsListButtonLayout);
        contentLayout.addView(shuffleButtonLayout);
        contentLayout.addView(repeatButtonLayout);
        contentLayout.addView(albumArtLayout);
        EqualizerView visualizer;
        // The equalizer view exists only when enabled; otherwise the layout's equalizer field is
        // null.
        if (ctrl.equalizerEnabled) {
            visualizer = new EqualizerView(ctrl.context, ctrl.label);
            contentLayout.addView(visualizer);
        } else {
            visualizer = null;
        }
        contentLayout.addView(singerNameTV);
        contentLayout.addView(songNameTV);
        contentLayout.addView(songStartTime);
        contentLayout.addView(songEndTime);
        contentLayout.addView(seekbar);
        // Hands every child to the layout so its getters return them; applyThemeColor,
        // applyFontChanges and onBackPressed reach these views through the getters.
        musicLayout.musicBaseView = contentLayout;
        musicLayout.playButtonView = playButtonLayout;
        musicLayout.previousButtonView = previousButtonLayout;
        musicLayout.nextButtonView = nextButtonLayout;
        musicLayout.songsListButtonView = songsListButtonLayout;
        musicLayout.singerNameView = singerNameTV;
        musicLayout.songNameView = songNameTV;
        musicLayout.songStartTimeView = songStartTime;
        musicLayout.songEndTimeView = songEndTime;
        musicLayout.seekBarView = seekbar;
        musicLayout.shuffleButtonView = shuffleButtonLayout;
        musicLayout.repeatButtonView = repeatButtonLayout;
        musicLayout.albumButtonView = albumArtLayout;
        musicLayout.musicSongListBackView = songListBackLayout;
        musicLayout.equalizerView = visualizer;
        // Play, previous and next go to PlayButtonListener with codes 0 to 2; list, shuffle and
        // repeat go to ControlButtonListener with codes 0 to 2.
        musicLayout.getPlayButtonView().setOnClickListener(new PlayButtonListener(ctrl, 0));
        musicLayout.getPreviousButtonView().setOnClickListener(new PlayButtonListener(ctrl, 1));
        musicLayout.getNextButtonView().setOnClickListener(new PlayButtonListener(ctrl, 2));
        musicLayout.getSongsListButtonView().setOnClickListener(new ControlButtonListener(ctrl, musicLayout, 0));
        musicLayout.getShuffleButtonView().setOnClickListener(new ControlButtonListener(ctrl, musicLayout, 1));
        musicLayout.getRepeatButtonView().setOnClickListener(new ControlButtonListener(ctrl, musicLayout, 2));
        // Songs load at once only with read permission: READ_MEDIA_AUDIO from API 33,
        // READ_EXTERNAL_STORAGE for API 23 to 32, and always below API 23, where permissions are
        // granted at install. Otherwise onRequestPermissionsResult loads them once request 23 is
        // granted.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            if (ContextCompat.checkSelfPermission(ctrl.context, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                new LoadSongsTask(ctrl, ctrl.context, Launcher.instance.getThemeColor()).execute(new Void[0]);
            }
        } else if (sdkInt > 22) {
            if (ContextCompat.checkSelfPermission(ctrl.context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                new LoadSongsTask(ctrl, ctrl.context, Launcher.instance.getThemeColor()).execute(new Void[0]);
            }
        } else {
            new LoadSongsTask(ctrl, ctrl.context, Launcher.instance.getThemeColor()).execute(new Void[0]);
        }
        // The controller's viewType serves as the width and seed as the list height.
        String songListColor = ctrl.label;
        int musicWidth = ctrl.viewType;
        int listHeight = ctrl.seed;
        RelativeLayout.LayoutParams songListBackParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        musicLayout.getMusicSongListBackView().setLayoutParams(songListBackParams);
        musicLayout.getMusicSongListBackView().setVisibility(View.GONE);
        musicLayout.getMusicSongListBackView().setBackgroundColor(Color.WHITE);
        // Bars are made fully transparent.
        LauncherHelper.setSystemBarColors("00000000", "00000000");
        // Header height is one eighth of the width, e.g. 135 px for 1080 px.
        int headerHeight = musicWidth / 8;
        SongListHeaderView headerView = new SongListHeaderView(ctrl.context, musicWidth, headerHeight, songListColor,
                ctrl.typeface);
        headerView.setLayoutParams(new RelativeLayout.LayoutParams(musicWidth, headerHeight));
        // The header view and titleView both get this id. The recycler is placed below the view
        // with that id in the same parent, and of the two only the header view is added to that
        // parent.
        headerView.setId(R.id.all_song_tv_id);
        musicLayout.getMusicSongListBackView().addView(headerView, 0);
        headerView.setBackgroundColor(Color.TRANSPARENT);
        // Registered so theme changes reach the header.
        if (viewRegistry != null) {
            viewRegistry.addCallback(headerView);
        }
        ctrl.titleView = new TextView(ctrl.context);
        RelativeLayout.LayoutParams headerTextParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        headerTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ctrl.titleView.setLayoutParams(headerTextParams);
        ctrl.titleView.setId(R.id.all_song_tv_id);
        ctrl.titleView.setGravity(Gravity.CENTER_VERTICAL);
        // Title background is the list colour with '#' in front.
        ctrl.titleView.setBackgroundColor(Color.parseColor("#" + songListColor));
        TextView allSongsText = ctrl.titleView;
        ViewUtils.setTextRes(ctrl.context, R.string.allsongs, allSongsText);
        ctrl.titleView.setTypeface(ctrl.typeface);
        // Literal 20 px left padding, with right padding equal to the header height.
        ctrl.titleView.setPadding(20, 0, headerHeight, 0);
        ctrl.titleView.setTextColor(Color.WHITE);
        ctrl.recyclerView = new RecyclerView(ctrl.context, null);
        RelativeLayout.LayoutParams songListParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, listHeight);
        songListParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        songListParams.addRule(RelativeLayout.BELOW, R.id.all_song_tv_id);
        ctrl.recyclerView.setLayoutParams(songListParams);
        ctrl.recyclerView.setVerticalScrollBarEnabled(false);
        musicLayout.getMusicSongListBackView().addView(ctrl.recyclerView);
        (ctrl.layoutManager = new WrapContentGridLayoutManager(ctrl.context, 1)).setOrientation(RecyclerView.VERTICAL);
        // One-column grid for the song list.
        ctrl.recyclerView.setLayoutManager(ctrl.layoutManager);
        // Empty-list text, hidden and centred.
        ctrl.emptyView = new TextView(ctrl.context);
        RelativeLayout.LayoutParams emptyTextParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ctrl.emptyView.setLayoutParams(emptyTextParams);
        ctrl.emptyView.setVisibility(View.GONE);
        TextView noSongsText = ctrl.emptyView;
        ViewUtils.setTextRes(ctrl.context, R.string.no_song_in_the_list, noSongsText);
        ctrl.emptyView.setTextColor(Color.BLACK);
        musicLayout.getMusicSongListBackView().addView(ctrl.emptyView);
        // Hidden centred letter on an oval filled with the list colour, one sixth of the width on
        // each side.
        TextView letterView = new TextView(ctrl.context);
        int letterSize = musicWidth / 6;
        RelativeLayout.LayoutParams letterParams = new RelativeLayout.LayoutParams(letterSize, letterSize);
        letterParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        letterView.setLayoutParams(letterParams);
        letterView.setVisibility(View.GONE);
        letterView.setText("A");
        letterView.setGravity(Gravity.CENTER);
        letterView.setTextColor(Color.parseColor("#" + ctrl.colorHex));
        musicLayout.getMusicSongListBackView().addView(letterView);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor("#" + songListColor));
        letterView.setBackground(shape);
        RsaUtils.pageLayouts.musicWidget = musicLayout;

        // Notes widget: notes are loaded from the database into RsaUtils.notes, then the start,
        // add and list layouts are built hidden. Page 0 of the pager later shows the start button
        // or the list depending on the note count.
        notesController = new NotesController(Launcher.instance, this.themeColor, this.screenWidth, screenHeight,
                gridUnit, typeface);
        NotesLayout notesLayout = new NotesLayout(Launcher.instance);
        NotesController notes = notesController;
        // The shared notes list is rebuilt from the database on every onCreate.
        RsaUtils.notes = new ArrayList<>();
        (notes.database = LauncherDatabase.instance).loadNotes(RsaUtils.notes);
        notesLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        notesLayout.setBackgroundColor(Color.DKGRAY);
        RelativeLayout notesRoot = new RelativeLayout(notes.context);
        RelativeLayout startLayout = new RelativeLayout(notes.context);
        startLayout.setVisibility(View.GONE);
        notesRoot.addView(startLayout);
        RelativeLayout dialogLayout = new RelativeLayout(notes.context);
        dialogLayout.setVisibility(View.GONE);
        notesRoot.addView(dialogLayout);
        notes.titleEditLayout = new RelativeLayout(notes.context);
        notes.descriptionEditLayout = new RelativeLayout(notes.context);
        RelativeLayout saveLayout = new RelativeLayout(notes.context);
        dialogLayout.addView(notes.titleEditLayout);
        dialogLayout.addView(notes.descriptionEditLayout);
        dialogLayout.addView(saveLayout);
        RelativeLayout showNotesLayout = new RelativeLayout(notes.context);
        showNotesLayout.setVisibility(View.GONE);
        notesRoot.addView(showNotesLayout);
        notes.titleText = new TextView(notes.context);
        int notesWidth = notes.width;
        // Title height is a tenth of the notes height, e.g. 234 px for 2340 px; its width leaves
        // out a square of that size.
        int titleHeight = notes.height / 10;
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(notesWidth - titleHeight, titleHeight);
        notes.titleText.setLayoutParams(titleParams);
        TextView notesTitle = notes.titleText;
        ViewUtils.setTextRes(notes.context, R.string.notes, notesTitle);
        notes.titleText.setGravity(Gravity.CENTER_VERTICAL);
        notes.titleText.setBackgroundColor(Color.TRANSPARENT);
        int titlePadding = notes.gridUnit * 2;
        notes.titleText.setPadding(titlePadding, titlePadding, titlePadding, titlePadding);
        LauncherHelper.styleText(notes.titleText, 28, Launcher.instance.getFontSize(), notes.themeColor, notes.typeface,
                Typeface.BOLD);
        showNotesLayout.addView(notes.titleText);
        RelativeLayout headingLayout = new RelativeLayout(notes.context);
        notes.notesList = new RecyclerView(notes.context, null);
        int notesHeight = notes.height;
        // The list fills five sixths of the height, 1950 px for 2340 px, and starts a tenth of the
        // height down, below the title.
        int listViewHeight = notesHeight - notesHeight / 6;
        AbsListView.LayoutParams notesListParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                listViewHeight);
        notes.notesList.setLayoutParams(notesListParams);
        notes.titleText.setLayoutParams(titleParams);
        notes.notesList.setY(notes.height / 10.0F);
        Launcher fontOwner = Launcher.instance;
        // The song adapter class also serves the notes list, in mode 1.
        MusicAdapter notesAdapter = notes.notesAdapter = new MusicAdapter(notes.context, RsaUtils.notes,
                notes.width, notes.themeColor, fontOwner.fontColor, fontOwner.getFontSize(), Launcher.instance.getTypeface(), 1);
        notes.notesList.setAdapter(notesAdapter);
        (notes.layoutManager = new WrapContentGridLayoutManager(notes.context, 1)).setOrientation(RecyclerView.VERTICAL);
        notes.notesList.setLayoutManager(notes.layoutManager);
        // Static listeners shared by every note holder; they are set before the list binds any
        // rows and replaced by each new onCreate.
        NoteHolder.clickListener = new NotesClickListener(notes, 3, null, null, null);
        NoteHolder.longClickListener = new NotesClickListener(notes, 4, null, null, null);
        showNotesLayout.addView(headingLayout);
        showNotesLayout.addView(notes.notesList);
        RelativeLayout titleEditLayout = notes.titleEditLayout;
        RelativeLayout descriptionEditLayout = notes.descriptionEditLayout;
        notesLayout.notesFullScreenLayout = notesRoot;
        notesLayout.addNoteStartLayout = startLayout;
        notesLayout.addNotesDialogLayout = dialogLayout;
        notesLayout.titleEditLayout = titleEditLayout;
        notesLayout.descriptionEditLayout = descriptionEditLayout;
        notesLayout.saveNoteLayout = saveLayout;
        notesLayout.showNotesLayout = showNotesLayout;
        notesLayout.addNoteHeadingLayout = headingLayout;
        // Codes 0, 1 and 2 route the start button, heading and save button to NotesClickListener
        // together with the layouts each one toggles.
        startLayout.setOnClickListener(new NotesClickListener(notes, 0, startLayout, dialogLayout, null));
        headingLayout.setOnClickListener(new NotesClickListener(notes, 1, null, dialogLayout, showNotesLayout));
        saveLayout.setOnClickListener(new NotesClickListener(notes, 2, startLayout, dialogLayout, showNotesLayout));
        RsaUtils.pageLayouts.notesWidget = notesLayout;

        // Quotes are read from TAB_QUOTES in ascending QUOTES_SEQ order into RsaUtils.quotes. The
        // sequence value is read but not kept, so a quote's list position is its rank in that
        // order, the index page 1 looks quotes up by.
        QuotesController quotesController = new QuotesController(Launcher.instance, prefs);
        QuoteView quotesLayout = new QuoteView(Launcher.instance);
        ArrayList<Quote> quotesDataList = RsaUtils.quotes = new ArrayList<>();
        LauncherDatabase quotesDatabase = quotesController.database;
        String[] projection = {"QUOTES_SEQ", "QUOTES_AUTHOR", "QUOTES_DATA"};
        Cursor cursor = quotesDatabase.writableDatabase.query(true, "TAB_QUOTES", projection, null, null, null, null,
                "QUOTES_SEQ ASC", null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Quote quote = new Quote();
                cursor.getInt(0);
                quote.author = cursor.getString(1);
                quote.text = cursor.getString(2);
                quotesDataList.add(quote);
                cursor.moveToNext();
            }
        }
        // Closed after the loop, also when the table is empty.
        cursor.close();
        quotesLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        quotesLayout.setBackgroundColor(Color.DKGRAY);
        RelativeLayout quotesRoot = new RelativeLayout(quotesController.context);
        RelativeLayout quoteHeading = new RelativeLayout(quotesController.context);
        RelativeLayout authorImage = new RelativeLayout(quotesController.context);
        RelativeLayout quoteData = new RelativeLayout(quotesController.context);
        RelativeLayout authorName = new RelativeLayout(quotesController.context);
        RelativeLayout previousButton = new RelativeLayout(quotesController.context);
        RelativeLayout nextButton = new RelativeLayout(quotesController.context);
        RelativeLayout shareButton = new RelativeLayout(quotesController.context);
        RelativeLayout copyButton = new RelativeLayout(quotesController.context);
        quotesRoot.addView(quoteHeading);
        quotesRoot.addView(authorImage);
        quotesRoot.addView(quoteData);
        quotesRoot.addView(authorName);
        quotesRoot.addView(previousButton);
        quotesRoot.addView(nextButton);
        quotesRoot.addView(shareButton);
        quotesRoot.addView(copyButton);
        // Hands the containers to the quote view so its getters return them for page 1 and
        // applyFontChanges.
        quotesLayout.quotesFullScreenBV = quotesRoot;
        quotesLayout.quoteHeadingBV = quoteHeading;
        quotesLayout.authorImageBV = authorImage;
        quotesLayout.quoteDataBV = quoteData;
        quotesLayout.authorNameBV = authorName;
        quotesLayout.previousButtonBV = previousButton;
        quotesLayout.nextButtonBV = nextButton;
        quotesLayout.shareButtonBV = shareButton;
        quotesLayout.copyButtonBV = copyButton;
        // Previous and next use codes 0 and 1 and receive the three views they refill; copy and
        // share use action codes 0 and 1.
        previousButton.setOnClickListener(new QuoteNavigationListener(quotesController, authorImage, quoteData, authorName, 0));
        nextButton.setOnClickListener(new QuoteNavigationListener(quotesController, authorImage, quoteData, authorName, 1));
        copyButton.setOnClickListener(new QuoteActionListener(quotesController, 0));
        shareButton.setOnClickListener(new QuoteActionListener(quotesController, 1));
        PageLayouts pageLayouts = RsaUtils.pageLayouts;
        pageLayouts.quotesWidget = quotesLayout;
        // HomeScreen reaches the music, notes and quotes layouts through this holder.
        pagerController.musicPlayerHolder = pageLayouts;
        // Locked-app keys cached for the check in onActivityResult.
        RsaUtils.lockedAppKeys = database.getLockedAppKeys();
        // ConsentLayoutListener is attached to the root's global layout callbacks.
        mainBackLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ConsentLayoutListener(this));
        // Shows the terms sheet first if the terms are still pending.
        showTermsDialog();
        // The adapter builds all four pages in its constructor; an offscreen limit of 4 keeps
        // every page alive, so no page is dropped while the user swipes. The pager opens on page 2
        // with the transformer from the stored animation number.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter();
        Launcher.instance.mainPager.setAdapter(pagerAdapter);
        Launcher.instance.mainPager.setOffscreenPageLimit(4);
        Launcher.instance.mainPager.setCurrentItem(2);
        Launcher.instance.mainPager.setPageTransformer(false, LauncherHelper.getPageTransformer(prefs.getPagerAnimationNumber()));
        // Page changes are reported to PagerChangeListener.
        Launcher.instance.mainPager.addOnPageChangeListener(new PagerChangeListener(this));
        try {
            // A registration failure is logged, and the launcher carries on without package
            // updates.
            Launcher.instance.registerReceiver(packageChangeReceiver, packageChangeFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the milliseconds onCreate took.
        Log.d("StartupTime", "" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Sets the reload flag, clears the static screen stack and unregisters the package receiver
     * before the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        // The flag makes the next onCreate reload the app list.
        prefs.setReloadList(true);
        Stack<String> stack = screenStack;
        // screenStack is static, so names are cleared here rather than left for the next instance.
        if (!stack.isEmpty()) {
            stack.clear();
        }
        try {
            instance.unregisterReceiver(packageChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onDetachedFromWindow() {
        // The next tick sees this and stops rescheduling.
        isAttached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Handles a MAIN intent delivered to the running activity. Without
     * FLAG_ACTIVITY_BROUGHT_TO_FRONT the launcher resets to its home page: the song list is
     * hidden, and unless an active dialog is open, stacked screens are cleared, transient views
     * closed and the pager shown on page 2.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("android.intent.action.MAIN".equals(intent.getAction())) {
            int broughtToFront = intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
            if (broughtToFront != Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
                HomeScreen pager = pagerController;
                // Away from the notes page the song list is hidden and the bars made transparent.
                if (instance.mainPager.getCurrentItem() != 0 && ((PlayerLayoutBase) pager.musicPlayerHolder.musicWidget).getMusicSongListBackView() != null) {
                    ((PlayerLayoutBase) pager.musicPlayerHolder.musicWidget).getMusicSongListBackView().setVisibility(View.GONE);
                    LauncherHelper.setSystemBarColors("00000000", "00000000");
                }
                if (instance.mainPager.getCurrentItem() != 0 && ((PlayerLayoutBase) pager.musicPlayerHolder.musicWidget).getMusicSongListBackView() != null) {
                    ((PlayerLayoutBase) pager.musicPlayerHolder.musicWidget).getMusicSongListBackView().setVisibility(View.GONE);
                }
                ToggleState dialog = activeDialog;
                // An active dialog keeps the current screen; otherwise everything stacked above
                // the pager is dropped.
                if (!(dialog != null && dialog.isActive())) {
                    LauncherHelper.setSystemBarColors("00000000", "02000000");
                    Stack<String> stack = screenStack;
                    if (!stack.isEmpty()) {
                        fragmentHolder.removeAllViews();
                        stack.clear();
                        refreshCache();
                    }
                    // Closes LauncherHelper's transient views before the pager is shown.
                    LauncherHelper.closeTransientViews();
                    View pagerView = instance.mainPager;
                    if (pagerView != null && pagerView.getVisibility() != View.VISIBLE) {
                        instance.mainPager.setVisibility(View.VISIBLE);
                    }
                    if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getMusicSongListBackView() != null
                            && ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getMusicSongListBackView().getVisibility() == View.VISIBLE) {
                        ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getMusicSongListBackView().setVisibility(View.GONE);
                    }
                    ViewPager mainViewPager = instance.mainPager;
                    if (mainViewPager != null) {
                        int currentItem = mainViewPager.getCurrentItem();
                        if (currentItem != 2) {
                            instance.mainPager.setCurrentItem(2);
                        }
                    }
                }
            }
            // Left-over holder content is cleared when nothing is stacked, and the ad container is
            // emptied while the stack is empty.
            if (screenStack.isEmpty() && fragmentHolder.getChildCount() != 0) {
                fragmentHolder.removeAllViews();
                refreshCache();
            }
            refreshCache();
        }
    }

    /**
     * Stops the tick chain while paused, and no transition animation is played.
     */
    @Override
    public final void onPause() {
        isActivityResumed = false;
        try {
            handler.removeCallbacks(clockTicker);
        } catch (Exception e) {}
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * Runs after any saved state has been restored, so the pager starts on page 2 whatever page
     * was restored.
     */
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewPager pager = instance.mainPager;
        if (pager != null) {
            pager.setCurrentItem(2);
        }
    }

    /**
     * Request 23 loads songs for each granted audio permission, with grantResults length-checked
     * per index; a granted request 24 opens the photo picker.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 23) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if ((permission.equals("android.permission.READ_EXTERNAL_STORAGE")
                        || permission.equals("android.permission.READ_MEDIA_AUDIO"))
                        && grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    new LoadSongsTask(musicController, getApplicationContext(), instance.getThemeColor()).execute(new Void[0]);
                }
            }
        }
        // Request 24 is the storage permission that the settings "Background image" row asks for
        // below API 33; once granted, the row's in-app picker opens.
        if (requestCode == 24 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LauncherHelper.showAndPushView(new photos.PhotoPickerPanel().buildView(), "IMAGEPICKER");
        }
    }

    /**
     * Marks the activity resumed and empties the ad container when nothing is stacked. With the
     * terms accepted it collapses the drawer, restores the pager, closes transient views and
     * offers an ad when no holder screen is shown; while pending, the terms sheet is shown again.
     * The tick chain restarts in both cases.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isActivityResumed = true;
        refreshCache();
        if (!prefs.isTermsPending()) {
            // Only when pagerTabIndex is 3, as the adapter constructor leaves it.
            if (3 == pagerTabIndex) {
                AllAppsList controller = appListController;
                if (controller != null) {
                    SlidingUpPanelLayout drawer = controller.drawer;
                    if (drawer != null && drawer.getPanelState() == SheetState.EXPANDED) {
                        drawer.setPanelState(SheetState.COLLAPSED);
                    }
                }
            }
            restoreBackground();
            LauncherHelper.closeTransientViews();
            // Bars are darkened to match the loading overlay while it is up.
            if (loadingOverlay.getVisibility() == View.VISIBLE) {
                LauncherHelper.setSystemBarColors("80000000", "80000000");
            }
            ViewGroup holder = instance.fragmentHolder;
            // Ads are only considered on the bare home screen, with nothing in the holder.
            if (holder != null && holder.getChildCount() == 0) {
                showAdsIfNeeded();
            }
        } else {
            showTermsDialog();
        }
        // Same restart as in onAttachedToWindow: pending ticks removed, then one tick at once.
        try {
            handler.removeCallbacks(clockTicker);
        } catch (Exception e) {}
        try {
            clockTicker.run();
        } catch (Exception e) {}
    }

    /**
     * Refreshes the clock, date, battery and status widgets directly on start, since the ticker
     * only refreshes on changes. The four status states are read fresh and become the ...Shown
     * values the ticker compares later polls against.
     */
    @Override
    public final void onStart() {
        overridePendingTransition(0, 0);
        ClockTextView minuteWidget = viewRegistry.signalListener;
        if (minuteWidget != null) {
            ClockTextView clockView = minuteWidget;
            clockView.updateTime();
            if (clockView.attached) {
                clockView.invalidate();
            }
        }
        DayDateView dayWidget = viewRegistry.timeListener;
        if (dayWidget != null) {
            DayDateView dateView = dayWidget;
            dateView.refreshDate();
            if (dateView.attached) {
                dateView.invalidate();
            }
        }
        QuickTogglesWidget periodicWidget = viewRegistry.statusView;
        if (periodicWidget != null) {
            QuickTogglesWidget statusBarView = periodicWidget;
            if (statusBarView.isAttached) {
                statusBarView.invalidate();
            }
        }
        viewRegistry.refreshAll();
        BatteryView hourWidget = viewRegistry.batteryListener;
        if (hourWidget != null) {
            BatteryView hourView = hourWidget;
            hourView.updateBattery();
            if (hourView.attached) {
                hourView.invalidate();
            }
        }
        viewRegistry.refreshAll();
        // Each state is pushed here whether or not it changed, unlike the ticker, which pushes
        // only changes.
        boolean firstStatus = firstStatusShown = LauncherHelper.isWifiEnabled();
        viewRegistry.setWifiState(firstStatus);
        boolean secondStatus = secondStatusShown = LauncherHelper.isAirplaneModeOn();
        viewRegistry.setAirplaneMode(secondStatus);
        boolean thirdStatus = thirdStatusShown = LauncherHelper.isBluetoothEnabled();
        viewRegistry.setBluetoothState(thirdStatus);
        boolean fourthStatus = fourthStatusShown = LauncherHelper.isMobileDataEnabled();
        viewRegistry.setMobileDataState(fourthStatus);
        super.onStart();
    }

    /**
     * Reloads the font and size from preferences and pushes the font to every registered widget,
     * the all-apps list, the music and notes lists and the quote and note text fields. The nested
     * casts follow the view trees built in onCreate and HomePagerAdapter, such as author name
     * container, then RelativeLayout, then TextView.
     */
    public final void applyFontChanges() {
        typeface = prefs.getTypeface();
        // Returns the cached size; the cache is not reset before this read.
        cachedFontSize = instance.getFontSize();
        ListenerRegistry registry = Launcher.viewRegistry;
        Typeface newTypeface = typeface;
        ClockTextView minuteWidget = registry.signalListener;
        if (minuteWidget != null) {
            ClockTextView clockView = minuteWidget;
            clockView.typeface = newTypeface;
            if (clockView.attached) {
                clockView.invalidate();
            }
        }
        DayDateView dayWidget = registry.timeListener;
        if (dayWidget != null) {
            DayDateView dateView = dayWidget;
            dateView.typeface = newTypeface;
            if (dateView.attached) {
                dateView.invalidate();
            }
        }
        QuickTogglesWidget periodicWidget = registry.statusView;
        if (periodicWidget != null) {
            QuickTogglesWidget statusBarView = periodicWidget;
            if (statusBarView.isAttached) {
                statusBarView.invalidate();
            }
        }
        ArrayList<TypefaceListener> themedTexts = registry.refreshables;
        if (themedTexts != null) {
            for (TypefaceListener themedText : themedTexts) {
                themedText.onTypefaceChanged(newTypeface);
            }
        }
        BatteryView hourWidget = registry.batteryListener;
        if (hourWidget != null) {
            BatteryView hourView = hourWidget;
            hourView.typeface = newTypeface;
            if (hourView.attached) {
                hourView.invalidate();
            }
        }
        StorageGaugeView accentWidget = registry.volumeListener;
        if (accentWidget != null) {
            StorageGaugeView accentView = accentWidget;
            accentView.typeface = newTypeface;
            if (accentView.attached) {
                accentView.invalidate();
            }
        }
        ArrayList<AppListItemUpdater> themedShapes = registry.callbacks;
        if (themedShapes != null) {
            for (AppListItemUpdater themedShape : themedShapes) {
                themedShape.setTypeface(newTypeface);
            }
        }
        ArrayList<AppIconView> icons = registry.pendingItems;
        if (icons != null) {
            for (AppIconView icon : icons) {
                icon.setTypeface(newTypeface);
            }
        }
        AllAppsList appListView = registry.weatherListener;
        if (appListView != null) {
            AllAppsList controller = appListView;
            // The drawer, grid, header text and search box are refreshed after updateVisibleRange.
            controller.updateVisibleRange();
            View drawerView = controller.drawer;
            if (drawerView != null) {
                drawerView.invalidate();
            }
            RecyclerView.Adapter adapter = controller.gridAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            TextView titleText = controller.headerText;
            if (titleText != null) {
                titleText.setTypeface(instance.getTypeface());
                controller.headerText.invalidate();
            }
            View headerView = controller.searchBox;
            if (headerView != null) {
                headerView.invalidate();
            }
        }
        MusicPlayer music = musicController;
        if (music != null) {
            Typeface musicTypeface = typeface;
            music.typeface = musicTypeface;
            // Visible song rows get the font directly, and the adapter rebind covers the rest.
            int first = music.layoutManager.findFirstVisibleItemPosition();
            int last = music.layoutManager.findLastVisibleItemPosition();
            for (; first <= last; first++) {
                if (music.recyclerView.findViewHolderForAdapterPosition(first) instanceof MusicSongHolder) {
                    MusicSongHolder holder = (MusicSongHolder) music.recyclerView.findViewHolderForAdapterPosition(first);
                    if (holder != null) {
                        holder.titleView.setTypeface(musicTypeface);
                        holder.subtitleView.setTypeface(musicTypeface);
                        holder.durationView.setTypeface(musicTypeface);
                    }
                }
            }
            MusicAdapter songAdapter = music.adapter;
            if (songAdapter != null) {
                songAdapter.typeface = musicTypeface;
                songAdapter.notifyDataSetChanged();
            }
            TextView emptyText = music.emptyView;
            if (emptyText != null) {
                emptyText.setTypeface(musicTypeface);
                music.emptyView.invalidate();
            }
        }
        PlayerLayoutBase musicLayout = ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget);
        if (musicLayout != null) {
            musicLayout.getSingerNameView().setTypeface(typeface);
            musicLayout.getSongNameView().setTypeface(typeface);
            musicLayout.getSongEndTimeView().setTypeface(typeface);
            musicLayout.getSongStartTimeView().setTypeface(typeface);
        }
        // Both quote containers hold a RelativeLayout as child 0 with the TextView inside it, as
        // page 1 builds them.
        if (((QuoteView) RsaUtils.pageLayouts.quotesWidget).getAuthorNameBV() != null) {
            ((TextView) ((RelativeLayout) ((QuoteView) RsaUtils.pageLayouts.quotesWidget).getAuthorNameBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        if (((QuoteView) RsaUtils.pageLayouts.quotesWidget).getQuoteDataBV() != null) {
            ((TextView) ((RelativeLayout) ((QuoteView) RsaUtils.pageLayouts.quotesWidget).getQuoteDataBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        // The start button holds a LinearLayout whose first child is the add-note text, as page 0
        // builds it.
        if (((NotesLayout) RsaUtils.pageLayouts.notesWidget).getAddNoteStartButtonBV() != null) {
            ((TextView) ((LinearLayout) ((NotesLayout) RsaUtils.pageLayouts.notesWidget).getAddNoteStartButtonBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        if (((NotesLayout) RsaUtils.pageLayouts.notesWidget).getAddNotesDialogBV() != null) {
            ViewGroup dialogChild = (RelativeLayout) ((NotesLayout) RsaUtils.pageLayouts.notesWidget).getAddNotesDialogBV().getChildAt(0);
            if (dialogChild.getChildAt(0) instanceof TextView) {
                ((TextView) dialogChild.getChildAt(0)).setTypeface(typeface);
            }
        }
        // The title container holds the input background as child 0, and the EditText is that
        // background's first child.
        if (((NotesLayout) RsaUtils.pageLayouts.notesWidget).getTitleEditTextBV() != null) {
            ((EditText) ((RelativeLayout) ((NotesLayout) RsaUtils.pageLayouts.notesWidget).getTitleEditTextBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        // The description container has its inner layout at index 0, as page 0 adds it, with the
        // EditText inside.
        if (((NotesLayout) RsaUtils.pageLayouts.notesWidget).getDescriptionEditTextBV() != null) {
            ((EditText) ((RelativeLayout) ((NotesLayout) RsaUtils.pageLayouts.notesWidget).getDescriptionEditTextBV().getChildAt(0)).getChildAt(0))
                    .setTypeface(typeface);
        }
        NotesController notes = notesController;
        if (notes != null) {
            Typeface notesTypeface = typeface;
            int fontSize = cachedFontSize;
            notes.typeface = notesTypeface;
            TextView titleText = notes.titleText;
            if (titleText != null) {
                // Notes title restyled at size 30 in the theme colour, as in applyThemeColor.
                LauncherHelper.styleText(titleText, 30, instance.getFontSize(), notes.themeColor, notesTypeface, Typeface.BOLD);
                notes.titleText.invalidate();
            }
            int first = notes.layoutManager.findFirstVisibleItemPosition();
            int last = notes.layoutManager.findLastVisibleItemPosition();
            for (; first <= last; first++) {
                if (notes.notesList.findViewHolderForAdapterPosition(first) instanceof NoteHolder) {
                    NoteHolder holder = (NoteHolder) notes.notesList.findViewHolderForAdapterPosition(first);
                    if (holder != null) {
                        // Note rows: title at size 18 and content at 16, both bold white.
                        LauncherHelper.styleText(holder.titleView, 18, fontSize, "ffffff", notesTypeface, Typeface.BOLD);
                        LauncherHelper.styleText(holder.contentView, 16, fontSize, "ffffff", notesTypeface, Typeface.BOLD);
                    }
                }
            }
            MusicAdapter notesAdapter = notes.notesAdapter;
            if (notesAdapter != null) {
                notesAdapter.typeface = notesTypeface;
            }
        }
        TextView themeText = themeColorText;
        if (themeText != null) {
            themeText.setTypeface(typeface);
            themeColorText.invalidate();
        }
        TextView wallText = wallpaperText;
        if (wallText != null) {
            wallText.setTypeface(typeface);
            wallpaperText.invalidate();
        }
        TextView settingText = settingsText;
        if (settingText != null) {
            settingText.setTypeface(typeface);
            settingsText.invalidate();
        }
    }

    /**
     * Clears the restart flag and posts a recreation; initializeSettings runs first because the
     * recreation waits 5 ms.
     */
    public final void restartLauncher() {
        prefs.setRestartFlag(false);
        recreateActivity();
        LauncherHelper.initializeSettings();
    }

    public final void refreshItems() {
        LauncherInstance.getInstance().appLoader.refresh();
    }

    public final void refreshDailyViews() {
        viewRegistry.refreshAll();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Pager adapter over pageViews. Its constructor builds all four pages once, in order, and
     * instantiateItem only attaches them and adds gesture handling.
     */
    public final class HomePagerAdapter extends PagerAdapter {
        public HomePagerAdapter() {
            // Cleared so a new adapter does not append to the pages of an earlier one.
            Launcher.this.pageViews.clear();
            int i = 0;
            while (true) {
                if (i >= 4) {
                    return;
                }
                ArrayList<RelativeLayout> views = Launcher.this.pageViews;
                LayoutInflater inflater = (LayoutInflater) Launcher.this.getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                RelativeLayout pagerView;
                // Page 3 is an empty container that the all-apps controller fills.
                if (3 == i) {
                    Launcher launcher = Launcher.instance;
                    pagerView = new RelativeLayout(launcher);
                    ViewUtils.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, pagerView);
                    Launcher.this.appListController = new AllAppsList(pagerView);
                } else {
                    if (2 == i) {
                        // Page 2 is the home layout from HomeScreen.
                        pagerView = Launcher.this.pagerController.createLayout();
                    } else {
                        if (i == 0) {
                            HomeScreen controller = Launcher.this.pagerController;
                            if (LauncherHelper.isNougatOrLater()) {
                                // The custom keyboard exists only on API 24 and later; the note
                                // inputs below register with it under the same check.
                                controller.keyboardView = new CustomKeyboard(controller.activity, controller.context,
                                        R.xml.qwerty_layout);
                            }
                            controller.notesPage = new RelativeLayout(controller.context);
                            int width = Launcher.instance.screenWidth;
                            RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(width,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                            controller.notesPage.setLayoutParams(pageParams);
                            controller.notesPage.setBackgroundColor(Color.TRANSPARENT);
                            int topWidth = Launcher.instance.screenWidth;
                            // Theme-coloured edge lines one fifteenth of the width high, 72 px at
                            // 1080 px, at the top and rotated 180 degrees at the bottom; both
                            // register for theme updates.
                            EdgeLineView topLine = new EdgeLineView(controller.context, Launcher.instance.getThemeColor(),
                                    topWidth, topWidth / 15);
                            int topLineWidth = Launcher.instance.screenWidth;
                            RelativeLayout.LayoutParams topLineParams = new RelativeLayout.LayoutParams(topLineWidth,
                                    topLineWidth / 15);
                            topLine.setLayoutParams(topLineParams);
                            topLineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            topLine.setBackgroundColor(Color.parseColor("#00000000"));
                            Launcher.viewRegistry.addCallback(topLine);
                            controller.notesPage.addView(topLine);
                            int bottomWidth = Launcher.instance.screenWidth;
                            EdgeLineView bottomLine = new EdgeLineView(controller.context,
                                    Launcher.instance.getThemeColor(), bottomWidth, bottomWidth / 15);
                            int bottomLineWidth = Launcher.instance.screenWidth;
                            RelativeLayout.LayoutParams bottomLineParams = new RelativeLayout.LayoutParams(bottomLineWidth,
                                    bottomLineWidth / 15);
                            bottomLine.setLayoutParams(bottomLineParams);
                            bottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            bottomLine.setRotation(180.0F);
                            bottomLine.setBackgroundColor(Color.parseColor("#00000000"));
                            Launcher.viewRegistry.addCallback(bottomLine);
                            controller.notesPage.addView(bottomLine);
                            View notesFullScreenBV = ((NotesLayout) controller.musicPlayerHolder.notesWidget).getNotesFullScreenBV();
                            Launcher sizeOwner = Launcher.instance;
                            notesFullScreenBV.setLayoutParams(new RelativeLayout.LayoutParams(sizeOwner.screenWidth,
                                    sizeOwner.screenHeight));
                            // A view can have only one parent, so the notes layout is detached
                            // from any earlier parent before being added here.
                            if (((NotesLayout) controller.musicPlayerHolder.notesWidget).getNotesFullScreenBV().getParent() != null) {
                                ((ViewGroup) ((NotesLayout) controller.musicPlayerHolder.notesWidget).getNotesFullScreenBV().getParent())
                                        .removeView(((NotesLayout) controller.musicPlayerHolder.notesWidget).getNotesFullScreenBV());
                            }
                            controller.notesPage.addView(notesFullScreenBV);
                            RelativeLayout addNoteStartButtonBV = ((NotesLayout) controller.musicPlayerHolder.notesWidget).getAddNoteStartButtonBV();
                            // The start button is a square of a quarter of the width, 270 px at
                            // 1080 px, with a label above a theme-coloured add circle one ninth of
                            // the width (120 px).
                            int startButtonSize = Launcher.instance.screenWidth * 25 / 100;
                            RelativeLayout.LayoutParams startButtonParams = new RelativeLayout.LayoutParams(
                                    startButtonSize, startButtonSize);
                            startButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            addNoteStartButtonBV.setLayoutParams(startButtonParams);
                            LinearLayout startButtonContent = new LinearLayout(controller.context);
                            startButtonContent.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            startButtonContent.setGravity(Gravity.CENTER);
                            int unit = Launcher.instance.gridUnit;
                            startButtonContent.setPadding(unit, unit, unit, unit);
                            startButtonContent.setOrientation(LinearLayout.VERTICAL);
                            addNoteStartButtonBV.addView(startButtonContent);
                            TextView addNoteText = new TextView(controller.context);
                            RelativeLayout.LayoutParams addNoteTextParams = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            addNoteTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            addNoteText.setGravity(Gravity.CENTER);
                            addNoteText.setLayoutParams(addNoteTextParams);
                            addNoteText.setPadding(5, Launcher.instance.gridUnit, 5, 5);
                            ViewUtils.setTextRes(controller.context, R.string.addnote, addNoteText);
                            int fontSize = Launcher.instance.getFontSize();
                            Launcher fontOwner = Launcher.instance;
                            LauncherHelper.styleText(addNoteText, 20, fontSize, fontOwner.fontColor, fontOwner.getTypeface(),
                                    Typeface.BOLD);
                            startButtonContent.addView(addNoteText);
                            int circleSize = Launcher.instance.screenWidth / 9;
                            CircleButtonView addCircle = new CircleButtonView(controller.context,
                                    Launcher.instance.getThemeColor(), circleSize, circleSize);
                            RelativeLayout.LayoutParams addCircleParams = new RelativeLayout.LayoutParams(circleSize,
                                    circleSize);
                            addCircle.setBackgroundColor(Color.TRANSPARENT);
                            addCircle.setLayoutParams(addCircleParams);
                            addCircleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            Launcher.viewRegistry.addCallback(addCircle);
                            startButtonContent.addView(addCircle);
                            ImageView addIcon = new ImageView(controller.context);
                            RelativeLayout.LayoutParams addIconParams = new RelativeLayout.LayoutParams(circleSize,
                                    circleSize);
                            addIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            addIcon.setLayoutParams(addIconParams);
                            addIcon.setImageResource(R.drawable.add);
                            int addIconPadding = Launcher.instance.gridUnit * 2;
                            addIcon.setPadding(addIconPadding, addIconPadding, addIconPadding, addIconPadding);
                            addCircle.addView(addIcon);
                            // Row height is a tenth of the screen height, 234 px at 2340 px. The
                            // dialog header, save button and title input are each one row high,
                            // and the header leaves room for the save button on the right.
                            int rowHeight = Launcher.instance.screenHeight / 10;
                            RelativeLayout addNotesDialogBV = ((NotesLayout) controller.musicPlayerHolder.notesWidget).getAddNotesDialogBV();
                            Launcher dialogOwner = Launcher.instance;
                            addNotesDialogBV.setLayoutParams(new RelativeLayout.LayoutParams(dialogOwner.screenWidth,
                                    dialogOwner.screenHeight));
                            addNotesDialogBV.setBackgroundColor(Color.BLACK);
                            View dialogBackground = new RelativeLayout(controller.context);
                            dialogBackground.setLayoutParams(new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, Launcher.instance.screenHeight));
                            dialogBackground.setBackgroundColor(Color.TRANSPARENT);
                            addNotesDialogBV.addView(dialogBackground);
                            Launcher headerOwner = Launcher.instance;
                            NoteLabelView noteHeader = new NoteLabelView(headerOwner.screenWidth - rowHeight, rowHeight, controller.context, headerOwner.getTypeface(),
                                    Launcher.instance.getThemeColor());
                            noteHeader.setLayoutParams(new RelativeLayout.LayoutParams(
                                    Launcher.instance.screenWidth - rowHeight, rowHeight));
                            noteHeader.setBackgroundColor(Color.TRANSPARENT);
                            Launcher.viewRegistry.addCallback(noteHeader);
                            addNotesDialogBV.addView(noteHeader);
                            RelativeLayout saveNoteButtonBV = ((NotesLayout) controller.musicPlayerHolder.notesWidget).getSaveNoteButtonBV();
                            RelativeLayout.LayoutParams saveParams = new RelativeLayout.LayoutParams(rowHeight, rowHeight);
                            saveNoteButtonBV.setLayoutParams(saveParams);
                            saveParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            saveNoteButtonBV.setBackgroundColor(Color.TRANSPARENT);
                            SaveButtonView saveButton = new SaveButtonView(controller.context,
                                    Launcher.instance.getThemeColor());
                            saveButton.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                            saveButton.setBackgroundColor(Color.TRANSPARENT);
                            Launcher.viewRegistry.addCallback(saveButton);
                            saveNoteButtonBV.addView(saveButton);
                            ImageView checkIcon = new ImageView(controller.context);
                            RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            checkParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            checkIcon.setLayoutParams(checkParams);
                            checkIcon.setImageResource(R.drawable.right_check);
                            int checkPadding = Launcher.instance.gridUnit;
                            checkIcon.setPadding(checkPadding, checkPadding, checkPadding, checkPadding);
                            saveNoteButtonBV.addView(checkIcon);
                            ((NotesLayout) controller.musicPlayerHolder.notesWidget).getTitleEditTextBV().removeAllViews();
                            // Cleared first, so the title container holds only the background and
                            // input added here.
                            RelativeLayout titleEditTextBV = ((NotesLayout) controller.musicPlayerHolder.notesWidget).getTitleEditTextBV();
                            Launcher titleOwner = Launcher.instance;
                            RelativeLayout.LayoutParams titleEditParams = new RelativeLayout.LayoutParams(
                                    titleOwner.screenWidth - titleOwner.gridUnit, rowHeight);
                            titleEditTextBV.setLayoutParams(titleEditParams);
                            titleEditParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            // The title input sits one row down, and the description starts two
                            // rows down.
                            titleEditTextBV.setY(rowHeight);
                            NoteInputBackground titleBackground = new NoteInputBackground(controller.context,
                                    Launcher.instance.getThemeColor());
                            Launcher backgroundOwner = Launcher.instance;
                            int backgroundUnit = backgroundOwner.gridUnit;
                            titleBackground.setLayoutParams(new RelativeLayout.LayoutParams(
                                    backgroundOwner.screenWidth - backgroundUnit, rowHeight - backgroundUnit));
                            titleBackground.setBackgroundColor(Color.TRANSPARENT);
                            Launcher.viewRegistry.addCallback(titleBackground);
                            titleEditTextBV.addView(titleBackground);
                            EditText titleInput = new EditText(controller.context);
                            titleInput.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                            titleInput.setHint(controller.context.getResources().getString(R.string.title));
                            titleInput.setHintTextColor(Color.LTGRAY);
                            titleInput.setY(Launcher.instance.gridUnit / 4.0F);
                            titleInput.setTypeface(Launcher.instance.getTypeface());
                            titleInput.setBackgroundColor(Color.TRANSPARENT);
                            titleInput.setGravity(Gravity.CENTER_VERTICAL);
                            int titleInputPadding = Launcher.instance.gridUnit * 2;
                            titleInput.setPadding(titleInputPadding, titleInputPadding, titleInputPadding, titleInputPadding);
                            titleInput.setTextColor(Color.WHITE);
                            titleBackground.addView(titleInput);
                            if (LauncherHelper.isNougatOrLater()) {
                                controller.keyboardView.registerEditText(titleInput);
                            }
                            RelativeLayout descriptionEditTextBV = ((NotesLayout) controller.musicPlayerHolder.notesWidget).getDescriptionEditTextBV();
                            Launcher descriptionOwner = Launcher.instance;
                            RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(
                                    descriptionOwner.screenWidth - descriptionOwner.gridUnit,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                            descriptionEditTextBV.setLayoutParams(descriptionParams);
                            descriptionParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            int doubleRow = rowHeight + rowHeight;
                            descriptionEditTextBV.setY(doubleRow);
                            descriptionEditTextBV.setMinimumHeight(doubleRow);
                            Launcher heightOwner = Launcher.instance;
                            // The description box is capped at a height ViewUtils.subtractMulDiv
                            // derives from the screen width, 55, 100 and 71 percent of the screen
                            // height.
                            int availableHeight = heightOwner.screenHeight * 71 / 100;
                            int maxDescriptionHeight = ViewUtils.subtractMulDiv(heightOwner.screenWidth, 55, 100, availableHeight);
                            RelativeLayout descriptionLayout = new RelativeLayout(controller.context);
                            ViewUtils.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT,
                                    maxDescriptionHeight, descriptionLayout);
                            // Added at index 0, where applyFontChanges looks for it.
                            descriptionEditTextBV.addView(descriptionLayout, 0);
                            descriptionLayout.setBackgroundColor(Color.TRANSPARENT);
                            EditText descriptionInput = new EditText(controller.context);
                            descriptionInput.setLayoutParams(new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            descriptionInput.setHint(controller.context.getResources().getString(R.string.description));
                            descriptionInput.setTypeface(Launcher.instance.getTypeface());
                            descriptionInput.setHintTextColor(Color.LTGRAY);
                            descriptionInput.setBackgroundColor(Color.TRANSPARENT);
                            descriptionInput.setGravity(Gravity.START);
                            int descriptionPadding = Launcher.instance.gridUnit * 2;
                            descriptionInput.setPadding(descriptionPadding, descriptionPadding, descriptionPadding,
                                    descriptionPadding);
                            descriptionInput.setTextColor(Color.WHITE);
                            descriptionInput.setMinimumHeight(doubleRow);
                            descriptionInput.setMaxHeight(maxDescriptionHeight);
                            descriptionLayout.addView(descriptionInput);
                            descriptionInput.setBackgroundColor(Color.TRANSPARENT);
                            if (LauncherHelper.isNougatOrLater()) {
                                controller.keyboardView.registerEditText(descriptionInput);
                            }
                            int listRowHeight = Launcher.instance.screenHeight / 10;
                            RelativeLayout showNotesBV = ((NotesLayout) controller.musicPlayerHolder.notesWidget).getShowNotesBV();
                            Launcher listOwner = Launcher.instance;
                            RelativeLayout.LayoutParams showNotesParams = new RelativeLayout.LayoutParams(
                                    listOwner.screenWidth, listOwner.screenHeight);
                            showNotesParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            showNotesBV.setLayoutParams(showNotesParams);
                            showNotesBV.setY(Launcher.instance.gridUnit);
                            View showNotesHeader = new RelativeLayout(controller.context);
                            RelativeLayout.LayoutParams showNotesHeaderParams = new RelativeLayout.LayoutParams(
                                    Launcher.instance.screenWidth, listRowHeight);
                            showNotesHeader.setLayoutParams(showNotesHeaderParams);
                            showNotesHeaderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            showNotesHeader.setBackgroundColor(Color.TRANSPARENT);
                            showNotesBV.addView(showNotesHeader);
                            RelativeLayout addNoteHeadingButtonBV = ((NotesLayout) controller.musicPlayerHolder.notesWidget).getAddNoteHeadingButtonBV();
                            RelativeLayout.LayoutParams headingButtonParams = new RelativeLayout.LayoutParams(
                                    listRowHeight, listRowHeight);
                            addNoteHeadingButtonBV.setLayoutParams(headingButtonParams);
                            headingButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            addNoteHeadingButtonBV.setX(-Launcher.instance.gridUnit * 2);
                            // Heading add button: a circle a tenth of the width across, inside a
                            // row-high square at the right, shifted two units left.
                            int headingCircleSize = Launcher.instance.screenWidth / 10;
                            CircleButtonView headingCircle = new CircleButtonView(controller.context,
                                    Launcher.instance.getThemeColor(), headingCircleSize, headingCircleSize);
                            RelativeLayout.LayoutParams headingCircleParams = new RelativeLayout.LayoutParams(
                                    headingCircleSize, headingCircleSize);
                            headingCircleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            headingCircle.setLayoutParams(headingCircleParams);
                            headingCircle.setBackgroundColor(Color.TRANSPARENT);
                            Launcher.viewRegistry.addCallback(headingCircle);
                            addNoteHeadingButtonBV.addView(headingCircle);
                            ImageView headingIcon = new ImageView(controller.context);
                            RelativeLayout.LayoutParams headingIconParams = new RelativeLayout.LayoutParams(
                                    headingCircleSize, headingCircleSize);
                            headingIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
                            headingIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            headingIcon.setLayoutParams(headingIconParams);
                            headingIcon.setImageResource(R.drawable.add);
                            int headingIconPadding = Launcher.instance.gridUnit * 2;
                            headingIcon.setPadding(headingIconPadding, headingIconPadding, headingIconPadding,
                                    headingIconPadding);
                            headingCircle.addView(headingIcon, 0);
                            // No notes shows the start button and existing notes show the list; if
                            // the list was never loaded, neither is shown.
                            ArrayList<NoteItem> savedNotes = RsaUtils.notes;
                            if (savedNotes != null) {
                                if (savedNotes.size() == 0) {
                                    ((NotesLayout) controller.musicPlayerHolder.notesWidget).getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                                } else {
                                    ((NotesLayout) controller.musicPlayerHolder.notesWidget).getShowNotesBV().setVisibility(View.VISIBLE);
                                }
                            }
                            pagerView = controller.notesPage;
                        } else {
                            // Page 1 holds the quote frame, heading, author image, quote text,
                            // author name and four round buttons, all sized from the screen.
                            if (1 == i) {
                                HomeScreen controller = Launcher.this.pagerController;
                                pagerView = new RelativeLayout(controller.context);
                                int width = Launcher.instance.screenWidth;
                                pagerView.setLayoutParams(new RelativeLayout.LayoutParams(width,
                                        ViewGroup.LayoutParams.MATCH_PARENT));
                                pagerView.setBackgroundColor(Color.TRANSPARENT);
                                int topWidth = Launcher.instance.screenWidth;
                                EdgeLineView topLine = new EdgeLineView(controller.context,
                                        Launcher.instance.getThemeColor(), topWidth, topWidth / 15);
                                int topLineWidth = Launcher.instance.screenWidth;
                                RelativeLayout.LayoutParams topLineParams = new RelativeLayout.LayoutParams(topLineWidth,
                                        topLineWidth / 15);
                                topLine.setLayoutParams(topLineParams);
                                topLineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                topLine.setBackgroundColor(Color.parseColor("#00000000"));
                                Launcher.viewRegistry.addCallback(topLine);
                                pagerView.addView(topLine);
                                int bottomWidth = Launcher.instance.screenWidth;
                                EdgeLineView bottomLine = new EdgeLineView(controller.context,
                                        Launcher.instance.getThemeColor(), bottomWidth, bottomWidth / 15);
                                int bottomLineWidth = Launcher.instance.screenWidth;
                                RelativeLayout.LayoutParams bottomLineParams = new RelativeLayout.LayoutParams(
                                        bottomLineWidth, bottomLineWidth / 15);
                                bottomLine.setLayoutParams(bottomLineParams);
                                bottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                bottomLine.setRotation(180.0F);
                                bottomLine.setBackgroundColor(Color.parseColor("#00000000"));
                                Launcher.viewRegistry.addCallback(bottomLine);
                                pagerView.addView(bottomLine);
                                View quotesFullScreenBV = ((QuoteView) controller.musicPlayerHolder.quotesWidget).getQuotesFullScreenBV();
                                Launcher sizeOwner = Launcher.instance;
                                quotesFullScreenBV.setLayoutParams(new RelativeLayout.LayoutParams(sizeOwner.screenWidth,
                                        sizeOwner.screenHeight));
                                if (((QuoteView) controller.musicPlayerHolder.quotesWidget).getQuotesFullScreenBV().getParent() != null) {
                                    ((ViewGroup) ((QuoteView) controller.musicPlayerHolder.quotesWidget).getQuotesFullScreenBV().getParent())
                                            .removeView(((QuoteView) controller.musicPlayerHolder.quotesWidget).getQuotesFullScreenBV());
                                }
                                pagerView.addView(quotesFullScreenBV);
                                Context headingContext = controller.context;
                                Launcher headingOwner = Launcher.instance;
                                // The heading is two thirds of the width and a twelfth of the
                                // height, 720 × 195 px on 1080 × 2340, moved down by 60 percent of
                                // its height.
                                int headingWidth = headingOwner.screenWidth * 2 / 3;
                                int headingHeight = headingOwner.screenHeight / 12;
                                ((QuoteView) controller.musicPlayerHolder.quotesWidget).getQuoteHeadingBV().removeAllViews();
                                RelativeLayout quoteHeadingBV = ((QuoteView) controller.musicPlayerHolder.quotesWidget).getQuoteHeadingBV();
                                RelativeLayout.LayoutParams headingParams = new RelativeLayout.LayoutParams(headingWidth,
                                        headingHeight);
                                quoteHeadingBV.setLayoutParams(headingParams);
                                headingParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                quoteHeadingBV.setY(headingHeight * 60 / 100.0F);
                                QuoteHeadingView headingView = new QuoteHeadingView(headingContext, headingWidth,
                                        headingHeight, Launcher.instance.getTypeface());
                                headingView.setLayoutParams(new RelativeLayout.LayoutParams(headingWidth, headingHeight));
                                headingView.setBackgroundColor(Color.TRANSPARENT);
                                Launcher.viewRegistry.addCallback(headingView);
                                quoteHeadingBV.addView(headingView);
                                Launcher frameOwner = Launcher.instance;
                                int frameScreenWidth = frameOwner.screenWidth;
                                // The frame is 90 percent of the width and three fifths of the
                                // height less a sixtieth: 864 + 108 = 972 px wide and 1404 - 39 =
                                // 1365 px high on 1080 × 2340.
                                int frameBase = frameScreenWidth * 4 / 5;
                                int frameWidth = frameScreenWidth / 10 + frameBase;
                                int frameScreenHeight = frameOwner.screenHeight;
                                int frameHeight = frameScreenHeight * 3 / 5 - frameScreenHeight / 60;
                                Context quoteContext = controller.context;
                                int unit = frameOwner.gridUnit;
                                frameOwner.getThemeColor();
                                ((QuoteView) controller.musicPlayerHolder.quotesWidget).getAuthorImageBV().removeAllViews();
                                RelativeLayout authorImageBV = ((QuoteView) controller.musicPlayerHolder.quotesWidget).getAuthorImageBV();
                                // The author image is a quarter of the frame width (243 px), moved
                                // up to y = -(682.5 - 151.7), about -531, and left to x = -(486 -
                                // 324 - 18) = -144 with gridUnit 18.
                                int authorImageSize = frameWidth / 4;
                                RelativeLayout.LayoutParams authorImageParams = new RelativeLayout.LayoutParams(
                                        authorImageSize, authorImageSize);
                                authorImageBV.setLayoutParams(authorImageParams);
                                authorImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                float frameHeightF = frameHeight;
                                float halfFrameHeight = frameHeightF / 2.0F;
                                authorImageBV.setY(-(halfFrameHeight - frameHeightF / 9.0F));
                                float frameWidthF = frameWidth;
                                authorImageBV.setX(-(frameWidthF / 2.0F - frameWidthF / 3.0F - unit));
                                RelativeLayout authorImageLayout = new RelativeLayout(quoteContext);
                                authorImageLayout.setLayoutParams(new RelativeLayout.LayoutParams(authorImageSize,
                                        authorImageSize));
                                authorImageBV.addView(authorImageLayout);
                                ImageView authorImageView = new ImageView(quoteContext);
                                authorImageView.setLayoutParams(new RelativeLayout.LayoutParams(authorImageSize,
                                        authorImageSize));
                                authorImageLayout.addView(authorImageView);
                                int authorQuoteIndex = controller.panelConfig.getQuotesSeqNo();
                                // The author image is looked up by name and falls back to a
                                // generic image. The quote index must be within
                                // RsaUtils.quotes.
                                String author = ((Quote) RsaUtils.quotes.get(authorQuoteIndex)).author;
                                if ("A. P. J. Abdul Kalam".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_apj);
                                } else if ("William Shakespeare".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_william_shakespeare);
                                } else if ("Swami Vivekananda".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_swami_vivekanand);
                                } else if ("Abraham Lincoln".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_abraham_lincoln);
                                } else if ("Buddha".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_buddha);
                                } else if ("Nelson Mandela".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_nelson_mandela);
                                } else if ("Albert Einstein".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_albert_einstein);
                                } else if ("Aristotle".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_aristotle);
                                } else if ("Henry Ford".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_henry_ford);
                                } else if ("Plato".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_plato);
                                } else if ("Thomas Edison".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_thomas_edison);
                                } else if ("Oscar Wilde".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_oscar_wilde);
                                } else if ("Martin Luther King Jr".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_martin_luther);
                                } else if ("Mahatma Gandhi".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_gandhi);
                                } else if ("Mother Teresa".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_mother_teresa);
                                } else if ("Walt Whitman".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_walt_whitman);
                                } else if ("Stephen King".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_stephen_king);
                                } else if ("Napoleon Hill".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_napoleon_hill);
                                } else if ("Jim Rohn".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_jim_rohn);
                                } else if ("Robert Frost".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_robert_frost);
                                } else if ("Steve Jobs".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_steve_jobs);
                                } else if ("Benjamin Franklin".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_benjamin_franklin);
                                } else if ("Bruce Lee".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_bruce_lee);
                                } else if ("Elon Musk".equalsIgnoreCase(author)) {
                                    authorImageView.setImageResource(R.drawable.quote_elon_musk);
                                } else {
                                    authorImageView.setImageResource(R.drawable.contacts);
                                }
                                ((QuoteView) controller.musicPlayerHolder.quotesWidget).getQuoteDataBV().removeAllViews();
                                RelativeLayout quoteDataBV = ((QuoteView) controller.musicPlayerHolder.quotesWidget).getQuoteDataBV();
                                // The quote text box is four fifths of the frame width (777 px),
                                // centred.
                                int quoteDataWidth = frameWidth * 4 / 5;
                                RelativeLayout.LayoutParams quoteDataParams = new RelativeLayout.LayoutParams(
                                        quoteDataWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                                quoteDataBV.setLayoutParams(quoteDataParams);
                                quoteDataParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                RelativeLayout quoteDataLayout = new RelativeLayout(quoteContext);
                                quoteDataLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                quoteDataBV.addView(quoteDataLayout);
                                TextView quoteText = new TextView(quoteContext);
                                RelativeLayout.LayoutParams quoteTextParams = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                quoteTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                quoteText.setGravity(Gravity.CENTER);
                                quoteText.setLayoutParams(quoteTextParams);
                                int textQuoteIndex = controller.panelConfig.getQuotesSeqNo();
                                quoteText.setText(((Quote) RsaUtils.quotes.get(textQuoteIndex)).text);
                                quoteText.setLineSpacing(15.0F, 1.0F);
                                quoteText.setTextColor(Color.WHITE);
                                quoteText.setTypeface(Launcher.instance.getTypeface());
                                quoteDataLayout.addView(quoteText);
                                ((QuoteView) controller.musicPlayerHolder.quotesWidget).getAuthorNameBV().removeAllViews();
                                RelativeLayout authorNameBV = ((QuoteView) controller.musicPlayerHolder.quotesWidget).getAuthorNameBV();
                                // The author name row is 90 percent of the frame wide and an
                                // eighth of its height (875 × 170 px), moved down by half the
                                // frame height less an eighth, about 512 px.
                                int authorNameWidth = frameWidth - frameWidth / 10;
                                int authorNameHeight = frameHeight / 8;
                                RelativeLayout.LayoutParams authorNameParams = new RelativeLayout.LayoutParams(
                                        authorNameWidth, authorNameHeight);
                                authorNameBV.setLayoutParams(authorNameParams);
                                authorNameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                authorNameBV.setY(halfFrameHeight - frameHeightF / 8.0F);
                                int halfUnit = unit / 2;
                                RelativeLayout authorNameLayout = new RelativeLayout(quoteContext);
                                authorNameLayout.setLayoutParams(new RelativeLayout.LayoutParams(authorNameWidth,
                                        authorNameHeight));
                                authorNameLayout.setBackgroundColor(Color.TRANSPARENT);
                                authorNameBV.addView(authorNameLayout);
                                TextView authorNameText = new TextView(quoteContext);
                                RelativeLayout.LayoutParams authorNameTextParams = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                authorNameTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                authorNameText.setGravity(Gravity.CENTER);
                                authorNameText.setLayoutParams(authorNameTextParams);
                                int nameQuoteIndex = controller.panelConfig.getQuotesSeqNo();
                                authorNameText.setText(((Quote) RsaUtils.quotes.get(nameQuoteIndex)).author);
                                int fontSize = Launcher.instance.getFontSize();
                                Launcher fontOwner = Launcher.instance;
                                LauncherHelper.styleText(authorNameText, 16, fontSize, fontOwner.fontColor, fontOwner.getTypeface(),
                                        Typeface.NORMAL);
                                authorNameLayout.addView(authorNameText);
                                QuoteFrameView frameView = new QuoteFrameView(controller.context, frameWidth, frameHeight,
                                        Launcher.instance.getThemeColor());
                                RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(frameWidth,
                                        frameHeight);
                                frameView.setLayoutParams(frameParams);
                                frameView.setVisibility(View.VISIBLE);
                                frameView.setBackgroundColor(Color.TRANSPARENT);
                                // The frame is raised by a twentieth of its height, about 68 px,
                                // and registers for theme updates.
                                frameView.setY(-frameHeight / 20.0F);
                                frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                Launcher.viewRegistry.addCallback(frameView);
                                pagerView.addView(frameView);
                                Context previousContext = controller.context;
                                Launcher previousOwner = Launcher.instance;
                                int previousScreenWidth = previousOwner.screenWidth;
                                int previousScreenHeight = previousOwner.screenHeight;
                                String previousColor = previousOwner.getThemeColor();
                                RelativeLayout previousButtonBV = ((QuoteView) controller.musicPlayerHolder.quotesWidget).getPreviousButtonBV();
                                // Navigation buttons are an eighth of the width (135 px). The
                                // previous button is the arrow rotated 180 degrees, moved 360 px
                                // left of the right edge; the next button is moved 108 px left;
                                // both sit 292.5 px above the bottom.
                                int previousSize = previousScreenWidth / 8;
                                RelativeLayout.LayoutParams previousParams = new RelativeLayout.LayoutParams(previousSize,
                                        previousSize);
                                previousButtonBV.setLayoutParams(previousParams);
                                previousParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                previousParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                previousButtonBV.setRotation(180.0F);
                                previousButtonBV.setX(-previousScreenWidth / 3.0F);
                                previousButtonBV.setY(-previousScreenHeight / 8.0F);
                                ArrowButtonView previousArrow = new ArrowButtonView(previousContext, previousColor,
                                        previousSize, previousSize);
                                previousArrow.setLayoutParams(new RelativeLayout.LayoutParams(previousSize, previousSize));
                                previousArrow.setBackgroundColor(Color.TRANSPARENT);
                                previousButtonBV.addView(previousArrow);
                                Launcher.viewRegistry.addCallback(previousArrow);
                                Context nextContext = controller.context;
                                Launcher nextOwner = Launcher.instance;
                                int nextScreenWidth = nextOwner.screenWidth;
                                int nextScreenHeight = nextOwner.screenHeight;
                                String nextColor = nextOwner.getThemeColor();
                                RelativeLayout nextButtonBV = ((QuoteView) controller.musicPlayerHolder.quotesWidget).getNextButtonBV();
                                int nextSize = nextScreenWidth / 8;
                                RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams(nextSize, nextSize);
                                nextButtonBV.setLayoutParams(nextParams);
                                nextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                nextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                nextButtonBV.setX(-nextScreenWidth / 10.0F);
                                nextButtonBV.setY(-nextScreenHeight / 8.0F);
                                ArrowButtonView nextArrow = new ArrowButtonView(nextContext, nextColor, nextSize, nextSize);
                                nextArrow.setLayoutParams(new RelativeLayout.LayoutParams(nextSize, nextSize));
                                nextArrow.setBackgroundColor(Color.TRANSPARENT);
                                nextButtonBV.addView(nextArrow);
                                Launcher.viewRegistry.addCallback(nextArrow);
                                Context shareContext = controller.context;
                                Launcher shareOwner = Launcher.instance;
                                int shareScreenWidth = shareOwner.screenWidth;
                                int shareUnit = shareOwner.gridUnit;
                                String shareColor = shareOwner.getThemeColor();
                                RelativeLayout shareButtonBV = ((QuoteView) controller.musicPlayerHolder.quotesWidget).getShareButtonBV();
                                int shareSize = shareScreenWidth / 8;
                                RelativeLayout.LayoutParams shareParams = new RelativeLayout.LayoutParams(shareSize,
                                        shareSize);
                                shareButtonBV.setLayoutParams(shareParams);
                                shareParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                // Share and copy sit 135 px above the bottom, at x = 72 px and x =
                                // 216 px from the left.
                                shareButtonBV.setY(-shareScreenWidth / 8.0F);
                                shareButtonBV.setX(shareScreenWidth / 15.0F);
                                CircleButtonView shareCircle = new CircleButtonView(shareContext, shareColor, shareSize,
                                        shareSize);
                                shareCircle.setLayoutParams(new RelativeLayout.LayoutParams(shareSize, shareSize));
                                shareCircle.setBackgroundColor(Color.TRANSPARENT);
                                shareButtonBV.addView(shareCircle);
                                Launcher.viewRegistry.addCallback(shareCircle);
                                int sharePadding = shareUnit * 2;
                                ImageView shareIcon = new ImageView(shareContext);
                                RelativeLayout.LayoutParams shareIconParams = new RelativeLayout.LayoutParams(shareSize,
                                        shareSize);
                                shareIcon.setLayoutParams(shareIconParams);
                                shareIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                shareIcon.setPadding(sharePadding, sharePadding, sharePadding, sharePadding);
                                shareIcon.setImageResource(R.drawable.set_share);
                                shareCircle.addView(shareIcon);
                                Context copyContext = controller.context;
                                Launcher copyOwner = Launcher.instance;
                                int copyScreenWidth = copyOwner.screenWidth;
                                int copyUnit = copyOwner.gridUnit;
                                String copyColor = copyOwner.getThemeColor();
                                RelativeLayout copyButtonBV = ((QuoteView) controller.musicPlayerHolder.quotesWidget).getCopyButtonBV();
                                int copySize = copyScreenWidth / 8;
                                RelativeLayout.LayoutParams copyParams = new RelativeLayout.LayoutParams(copySize, copySize);
                                copyButtonBV.setLayoutParams(copyParams);
                                copyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                copyButtonBV.setY(-copyScreenWidth / 8.0F);
                                copyButtonBV.setX(copyScreenWidth / 5.0F);
                                CircleButtonView copyCircle = new CircleButtonView(copyContext, copyColor, copySize,
                                        copySize);
                                copyCircle.setLayoutParams(new RelativeLayout.LayoutParams(copySize, copySize));
                                copyCircle.setBackgroundColor(Color.TRANSPARENT);
                                copyButtonBV.addView(copyCircle);
                                Launcher.viewRegistry.addCallback(copyCircle);
                                ImageView copyIcon = new ImageView(copyContext);
                                RelativeLayout.LayoutParams copyIconParams = new RelativeLayout.LayoutParams(copySize,
                                        copySize);
                                copyIcon.setLayoutParams(copyIconParams);
                                copyIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                copyIcon.setPadding(copyUnit, copyUnit, copyUnit, copyUnit);
                                copyIcon.setImageResource(R.drawable.copy);
                                copyCircle.addView(copyIcon);
                            } else {
                                if (2 == i) {
                                    pagerView = null;
                                } else {
                                    Launcher launcher = Launcher.instance;
                                    pagerView = new RelativeLayout(launcher);
                                    pagerView.setBackgroundColor(Color.WHITE);
                                }
                            }
                        }
                    }
                }
                views.add(pagerView);
                // Ends at 3 after the last page, the value onResume compares against.
                Launcher.this.pagerTabIndex = i;
                i++;
            }
        }

        /**
         * Attaches the prebuilt page for the position and installs a swipe listener that maps
         * double tap to 5, swipe down to 1, single tap to 4, swipe up to 2 and touch down to 3 for
         * handleGesture. A fresh listener is set each time the page is attached.
         */
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            View view = Launcher.this.pageViews.get(position);
            container.addView(view);
            Launcher launcher = Launcher.instance;
            view.setOnTouchListener(new SwipeTouchListener(launcher) {
                @Override
                public final void onDoubleTap() {
                    Launcher.this.handleGesture(5);
                }

                @Override
                public final void onSwipeDown() {
                    Launcher.this.handleGesture(1);
                }

                @Override
                public final void onSingleTap() {
                    Launcher.this.handleGesture(4);
                }

                @Override
                public final void onSwipeUp() {
                    Launcher.this.handleGesture(2);
                }

                @Override
                public final void onDown() {
                    Launcher.this.handleGesture(3);
                }
            });
            return view;
        }

        /**
         * Detaches the page only; it stays in pageViews for reuse.
         */
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            // Must match the four pages in pageViews.
            return 4;
        }


        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match.
            return view == object;
        }
    }


    /** Scroll offset of the page being dragged (PagerChangeListener); 0 or 1 once the pager is settled. */
    public float pageOffset;

    /**
     * A photo picked in the photo picker (PhotoViewHolder) becomes the wallpaper; the picker is
     * then closed.
     */
    public final void openPhoto(Uri uri) {
        // try-with-resources closes the stream; a failure is only logged, and the picker is still
        // popped.
        try (java.io.InputStream stream = getContentResolver().openInputStream(uri)) {
            android.app.WallpaperManager.getInstance(this).setStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popBackStack();
    }
}
