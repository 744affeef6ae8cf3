package com.alvaria.advancedlauncher;

import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

import app.config.AppPreferences;
import app.config.LauncherInstance;
import app.config.ListenerRegistry;
import app.config.PageLayouts;
import app.config.RsaUtils;
import app.database.LauncherDatabase;
import app.launcher.handlers.PagerChangeListener;
import app.launcher.quotes.Quote;
import app.launcher.quotes.QuoteActionListener;
import app.launcher.quotes.QuoteNavigationListener;
import app.launcher.quotes.QuoteView;
import app.musicui.MusicPlayer;
import app.musicui.MusicPlayerLayout;
import app.welvozo.HomeScreen;
import apps.AppListBuilder;
import com.alvaria.advancedlauncher.utils.CustomViewPager;
import notes.NoteHolder;
import notes.NotesClickListener;
import notes.NotesController;
import notes.NotesLayout;
import quotes.QuotesController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Tests begin behind the start's package check. Launcher.onCreate compares its package name with the
 * one sealed in the app and stops when they differ, as they do in this build; the check stays in force.
 * This host starts Launcher up to that stop, then gives the test the state that the rest of onCreate
 * begins with (the app-list repository, the preferences, the screen sizes), so that a test can build
 * the screens it checks the way the program builds them.
 */
public final class LauncherHost {
    private LauncherHost() {
    }

    /**
     * Starts Launcher up to the package check, then sets the fields that the rest of onCreate
     * reads first.
     */
    public static Launcher start() {
        freshInstallPerTest();
        // This is cleared so an instance from an earlier test cannot stand in; it is set again
        // below, after the stopped start.
        LauncherInstance.instance = null;
        try {
            // Every RuntimeException from the start lands in this catch, not only the one from the
            // package check.
            Robolectric.buildActivity(Launcher.class).setup();
        } catch (RuntimeException stoppedAtPackageCheck) {
            // expected: "Setup has not been initialised!"
        }
        // This relies on onCreate having set Launcher.instance before it stops; otherwise the next
        // lines throw a NullPointerException.
        Launcher launcher = Launcher.instance;
        LauncherInstance.instance = new LauncherInstance(launcher);
        launcher.prefs = AppPreferences.instance;
        launcher.screenWidth = launcher.getResources().getDisplayMetrics().widthPixels;
        launcher.screenHeight = launcher.getResources().getDisplayMetrics().heightPixels;
        // This is integer division: a width of 1080 px gives a grid unit of 18.
        launcher.gridUnit = launcher.screenWidth / 60;
        return launcher;
    }

    /**
     * start() plus the pages as the rest of onCreate wires them (no styling): the home screen, the
     * notes page (NotesController, notes from LauncherDatabase, its click listeners), the quotes page
     * (QuotesController, TAB_QUOTES, its listeners), the music page's song-list view, and the pager
     * with HomePagerAdapter on page 2 and PagerChangeListener.
     */
    public static Launcher pages() {
        Launcher l = start();
        Launcher.viewRegistry = ListenerRegistry.instance;
        l.database = LauncherDatabase.instance;
        l.pagerController = new HomeScreen(l, l, l.prefs);
        l.appList = l.database.getAppInfos();
        // A null or empty list from the database falls back to the default app list.
        if (l.appList == null || l.appList.size() <= 0) {
            l.appList = new AppListBuilder().buildDefaultList(l);
        }
        l.themeColor = l.getThemeColor();
        l.typeface = Typeface.DEFAULT;
        // Colours are kept as hex without '#'.
        l.fontColor = "ffffff";
        l.cachedFontSize = l.getFontSize();
        l.backgroundSettingView = (RelativeLayout) l.findViewById(R.id.backgroundSetting);
        l.mainPager = (CustomViewPager) l.findViewById(R.id.pager);
        // Each call builds new page layouts, so a second pages() in one test replaces them; tests
        // read them again after a restart.
        PageLayouts pages = RsaUtils.pageLayouts = new PageLayouts();
        l.musicController = new MusicPlayer(l, l, l.themeColor, l.screenWidth, l.screenHeight, l.typeface, l.fontColor,
                l.prefs);
        MusicPlayerLayout music = new MusicPlayerLayout(l);
        // These are the music page's child views, created by hand in place of the ones its layout
        // would inflate.
        RelativeLayout content = music.musicBaseView = new RelativeLayout(l);
        music.addView(content);
        music.addView(music.musicSongListBackView = new RelativeLayout(l));
        content.addView(music.playButtonView = new RelativeLayout(l));
        content.addView(music.previousButtonView = new RelativeLayout(l));
        content.addView(music.nextButtonView = new RelativeLayout(l));
        content.addView(music.songsListButtonView = new RelativeLayout(l));
        content.addView(music.shuffleButtonView = new RelativeLayout(l));
        content.addView(music.repeatButtonView = new RelativeLayout(l));
        content.addView(music.albumButtonView = new RelativeLayout(l));
        content.addView(music.singerNameView = new TextView(l));
        content.addView(music.songNameView = new TextView(l));
        content.addView(music.songStartTimeView = new TextView(l));
        content.addView(music.songEndTimeView = new TextView(l));
        content.addView(music.seekBarView = new SeekBar(l));
        pages.musicWidget = music;

        NotesController notes = l.notesController = new NotesController(l, l.themeColor, l.screenWidth, l.screenHeight,
                l.gridUnit, l.typeface);
        // The notes are read again from the database on every call; this is how a restart within
        // one test keeps them.
        RsaUtils.notes = new ArrayList<>();
        (notes.database = LauncherDatabase.instance).loadNotes(RsaUtils.notes);
        NotesLayout notesLayout = new NotesLayout(l);
        notesLayout.notesFullScreenLayout = new RelativeLayout(l);
        notesLayout.addNoteStartLayout = new RelativeLayout(l);
        notesLayout.addNotesDialogLayout = new RelativeLayout(l);
        notesLayout.titleEditLayout = notes.titleEditLayout = new RelativeLayout(l);
        notesLayout.descriptionEditLayout = notes.descriptionEditLayout = new RelativeLayout(l);
        notesLayout.saveNoteLayout = new RelativeLayout(l);
        notesLayout.showNotesLayout = new RelativeLayout(l);
        notesLayout.addNoteHeadingLayout = new RelativeLayout(l);
        notesLayout.addNoteStartLayout.setVisibility(android.view.View.GONE);
        notesLayout.addNotesDialogLayout.setVisibility(android.view.View.GONE);
        notesLayout.showNotesLayout.setVisibility(android.view.View.GONE);
        // The int chooses what each listener does as it is wired here: 0 opens the add dialog, 1
        // is the heading, 2 saves, 3 is a tap on a note and 4 is a long press.
        NoteHolder.clickListener = new NotesClickListener(notes, 3, null, null, null);
        NoteHolder.longClickListener = new NotesClickListener(notes, 4, null, null, null);
        notesLayout.addNoteStartLayout.setOnClickListener(new NotesClickListener(notes, 0, notesLayout.addNoteStartLayout,
                notesLayout.addNotesDialogLayout, null));
        notesLayout.addNoteHeadingLayout.setOnClickListener(new NotesClickListener(notes, 1, null,
                notesLayout.addNotesDialogLayout, notesLayout.showNotesLayout));
        notesLayout.saveNoteLayout.setOnClickListener(new NotesClickListener(notes, 2, notesLayout.addNoteStartLayout,
                notesLayout.addNotesDialogLayout, notesLayout.showNotesLayout));
        pages.notesWidget = notesLayout;

        QuotesController quotes = new QuotesController(l, l.prefs);
        RsaUtils.quotes = new ArrayList<>();
        // The quotes are read in QUOTES_SEQ order, so a list index follows the sequence number;
        // column 1 is the author and column 2 is the text.
        android.database.Cursor cursor = quotes.database.writableDatabase.query(true, "TAB_QUOTES",
                new String[]{"QUOTES_SEQ", "QUOTES_AUTHOR", "QUOTES_DATA"}, null, null, null, null, "QUOTES_SEQ ASC", null);
        while (cursor.moveToNext()) {
            Quote quote = new Quote();
            quote.author = cursor.getString(1);
            quote.text = cursor.getString(2);
            RsaUtils.quotes.add(quote);
        }
        cursor.close();
        QuoteView quoteView = new QuoteView(l);
        quoteView.quotesFullScreenBV = new RelativeLayout(l);
        quoteView.quoteHeadingBV = new RelativeLayout(l);
        quoteView.authorImageBV = new RelativeLayout(l);
        quoteView.quoteDataBV = new RelativeLayout(l);
        quoteView.authorNameBV = new RelativeLayout(l);
        quoteView.previousButtonBV = new RelativeLayout(l);
        quoteView.nextButtonBV = new RelativeLayout(l);
        quoteView.shareButtonBV = new RelativeLayout(l);
        quoteView.copyButtonBV = new RelativeLayout(l);
        // Direction 0 steps back and 1 steps forward; for the action listeners below, 0 copies and
        // 1 shares.
        quoteView.previousButtonBV.setOnClickListener(new QuoteNavigationListener(quotes, quoteView.authorImageBV,
                quoteView.quoteDataBV, quoteView.authorNameBV, 0));
        quoteView.nextButtonBV.setOnClickListener(new QuoteNavigationListener(quotes, quoteView.authorImageBV,
                quoteView.quoteDataBV, quoteView.authorNameBV, 1));
        quoteView.copyButtonBV.setOnClickListener(new QuoteActionListener(quotes, 0));
        quoteView.shareButtonBV.setOnClickListener(new QuoteActionListener(quotes, 1));
        pages.quotesWidget = quoteView;
        l.pagerController.musicPlayerHolder = pages;
        // This replaces any locked keys a test left in the static set with the database's.
        RsaUtils.lockedAppKeys = l.database.getLockedAppKeys();

        l.mainPager.setAdapter(l.new HomePagerAdapter());
        // With a limit of 4, all four pages stay alive whichever page is shown.
        l.mainPager.setOffscreenPageLimit(4);
        l.mainPager.setCurrentItem(2);
        l.mainPager.addOnPageChangeListener(new PagerChangeListener(l));
        l.registerReceiver(l.packageChangeReceiver, Launcher.packageChangeFilter);
        // The screen stack is static; it is cleared after wiring so that every test starts with no
        // overlay.
        Launcher.screenStack.clear();
        // The pager takes its four pages from the adapter once its window shows, which the stopped
        // start never reaches; the host hands them over the same way.
        for (int page = 0; page < 4; page++) {
            l.mainPager.getAdapter().instantiateItem(l.mainPager, page);
        }
        return l;
    }

    /**
     * The application that the stores were last cleared for; it is compared by identity.
     */
    private static Object installedFor;

    /**
     * The preferences and the database are static and built once per process, while Robolectric gives
     * each test a new app: the first start of each test clears them, as on a fresh install (later starts
     * in the same test keep what the earlier ones stored).
     */
    private static void freshInstallPerTest() {
        // A null Launcher.instance means no earlier start in this process, so there is nothing to
        // clear yet.
        if (Launcher.instance != null && installedFor != RuntimeEnvironment.getApplication()) {
            // commit() writes at once, so the start that follows sees empty preferences.
            AppPreferences.instance.preferences.edit().clear().commit();
            android.database.sqlite.SQLiteDatabase db = LauncherDatabase.instance.writableDatabase;
            // Only tables named TAB... are dropped. SQLite's own tables and Android's metadata
            // table stay, and onCreate builds the schema again.
            android.database.Cursor tables = db.rawQuery("select name from sqlite_master where type = 'table' and name like 'TAB%'", null);
            while (tables.moveToNext()) {
                db.execSQL("DROP TABLE " + tables.getString(0));
            }
            tables.close();
            LauncherDatabase.instance.onCreate(db);
        }
        installedFor = RuntimeEnvironment.getApplication();
    }
}
