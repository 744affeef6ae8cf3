package com.alvaria.advancedlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.WallpaperManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.appfilter.AppInfo;
import app.config.AppPreferences;
import app.config.LauncherInstance;
import app.icon.AppIconView;
import app.config.RsaUtils;
import app.config.SwipeTouchListener;
import app.launcher.menu.AppSearchPanel;
import app.launcher.quotes.Quote;
import app.launcher.quotes.QuoteView;
import notes.NoteHolder;
import notes.NoteItem;
import notes.NotesLayout;
import terms.TermsDialog;

import com.alvaria.advancedlauncher.utils.NLService;

/**
 * The launcher's jobs, each through Launcher started the way the system starts it. They need a start that
 * gets past the package check in onCreate (see LauncherStartTest); this build stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    // The launcher keeps its settings in the preferences file named after its package; the
    // preference objects are built once per run, so later tests reach the file through them.
    private static SharedPreferences prefs() {
        if (Launcher.instance != null && Launcher.instance.prefs != null) {
            return AppPreferences.instance.preferences;
        }
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
    }

    private static ActivityController<Launcher> start(boolean termsPending) {
        prefs().edit().putBoolean("is_term_condition_dialog_open", termsPending).commit();
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static SwipeTouchListener gestures(Launcher launcher, int page) {
        return (SwipeTouchListener) Shadows.shadowOf(launcher.pageViews.get(page)).getOnTouchListener();
    }

    @Test
    public void opensOnHomePageOfFourPages() {
        Launcher launcher = start(false).get();
        assertEquals(4, launcher.mainPager.getAdapter().getCount());
        assertEquals(2, launcher.mainPager.getCurrentItem());
        assertEquals(launcher.pagerController.notesPage, launcher.pageViews.get(0));
        assertNotNull(launcher.appListController);
        assertTrue(RsaUtils.deniedRequests.size() > 0);
    }

    @Test
    public void backClosesTheTopOverlayAndHomeReturnsToTheHomePage() {
        ActivityController<Launcher> controller = start(false);
        Launcher launcher = controller.get();
        launcher.mainPager.setCurrentItem(1);
        // Swipe down opens the quick search over the pages.
        gestures(launcher, 1).onSwipeDown();
        assertEquals("SEARCH", Launcher.screenStack.peek());
        assertTrue(launcher.activeDialog instanceof AppSearchPanel);
        // The first back only collapses the search field and its keyboard; the second closes it.
        launcher.onBackPressed();
        assertEquals(1, Launcher.screenStack.size());
        launcher.onBackPressed();
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(2, launcher.mainPager.getCurrentItem());
        assertEquals(View.VISIBLE, launcher.mainPager.getVisibility());

        launcher.mainPager.setCurrentItem(3);
        gestures(launcher, 3).onSwipeDown();
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(2, launcher.mainPager.getCurrentItem());
    }

    @Test
    public void gesturesOpenTheirShortcuts() {
        Launcher launcher = start(false).get();
        gestures(launcher, 2).onSwipeUp();
        assertEquals("android.settings.SETTINGS", Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
        gestures(launcher, 2).onDoubleTap();
        assertEquals("SETTING", Launcher.screenStack.peek());
        launcher.onBackPressed();
        gestures(launcher, 2).onSwipeDown();
        assertEquals("SEARCH", Launcher.screenStack.peek());
    }

    private static EditText field(RelativeLayout holder) {
        return (EditText) ((RelativeLayout) holder.getChildAt(0)).getChildAt(0);
    }

    private static boolean storedNote(String title, String text) {
        for (Object item : RsaUtils.pendingGrants) {
            NoteItem note = (NoteItem) item;
            if (title.equals(note.title) && text.equals(note.data)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void notesAreAddedEditedDeletedAndKeptOverARestart() {
        Launcher launcher = start(false).get();
        launcher.mainPager.setCurrentItem(0);
        NotesLayout notes = (NotesLayout) launcher.pagerController.musicPlayerHolder.notesWidget;
        int before = RsaUtils.pendingGrants.size();
        if (before == 0) {
            notes.getAddNoteStartButtonBV().performClick();
        } else {
            notes.getAddNoteHeadingButtonBV().performClick();
        }
        assertEquals(View.VISIBLE, notes.getAddNotesDialogBV().getVisibility());
        field(notes.getTitleEditTextBV()).setText("Shopping");
        field(notes.getDescriptionEditTextBV()).setText("milk");
        notes.getSaveNoteButtonBV().performClick();
        assertEquals(before + 1, RsaUtils.pendingGrants.size());
        assertEquals(View.VISIBLE, notes.getShowNotesBV().getVisibility());
        int position = RsaUtils.pendingGrants.size() - 1;

        // A tap opens the note for editing; saving keeps it one note.
        NoteHolder.clickListener.onNote(position);
        assertEquals("Shopping", field(notes.getTitleEditTextBV()).getText().toString());
        field(notes.getDescriptionEditTextBV()).setText("milk, bread");
        notes.getSaveNoteButtonBV().performClick();
        assertEquals(before + 1, RsaUtils.pendingGrants.size());
        assertTrue(storedNote("Shopping", "milk, bread"));

        // The note is still there after a restart.
        start(false);
        assertTrue(storedNote("Shopping", "milk, bread"));

        // A long press deletes it.
        NoteHolder.longClickListener.onNote(RsaUtils.pendingGrants.size() - 1);
        assertEquals(before, RsaUtils.pendingGrants.size());
        assertFalse(storedNote("Shopping", "milk, bread"));
    }

    private static String shownQuote(QuoteView quotes) {
        return ((TextView) ((RelativeLayout) quotes.getQuoteDataBV().getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void quotesStepCopyAndShare() {
        Launcher launcher = start(false).get();
        QuoteView quotes = (QuoteView) launcher.pagerController.musicPlayerHolder.quotesWidget;
        int first = AppPreferences.instance.getQuotesSeqNo();
        int count = RsaUtils.deniedRequests.size();
        quotes.getNextButtonBV().performClick();
        int next = AppPreferences.instance.getQuotesSeqNo();
        assertEquals(first >= count - 1 ? 0 : first + 1, next);
        assertEquals(((Quote) RsaUtils.deniedRequests.get(next)).text, shownQuote(quotes));
        quotes.getPreviousButtonBV().performClick();
        assertEquals(first, AppPreferences.instance.getQuotesSeqNo());
        assertEquals(((Quote) RsaUtils.deniedRequests.get(first)).text, shownQuote(quotes));

        quotes.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(((Quote) RsaUtils.deniedRequests.get(first)).text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        quotes.getShareButtonBV().performClick();
        Intent chooser = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(((Quote) RsaUtils.deniedRequests.get(first)).text));
    }

    @Test
    public void termsShowOnFirstStartUntilAccepted() {
        Launcher launcher = start(true).get();
        assertEquals("TERM_COND_DIALOG", Launcher.screenStack.peek());
        assertTrue(launcher.activeDialog instanceof TermsDialog);
        // Back does not close the terms.
        launcher.onBackPressed();
        assertEquals("TERM_COND_DIALOG", Launcher.screenStack.peek());
        ViewGroup content = (ViewGroup) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        buttons.getChildAt(0).performClick();
        assertFalse(AppPreferences.instance.isTermsPending());
        assertTrue(Launcher.screenStack.isEmpty());

        Robolectric.buildActivity(Launcher.class).setup();
        assertFalse(Launcher.screenStack.contains("TERM_COND_DIALOG"));
    }

    @Test
    public void dailyWallpaperIsDrawnOnTheFirstTickOfANewDay() {
        Launcher launcher = start(false).get();
        prefs().edit().putBoolean("wallpaper_change", true).putString("wallpaper_change_date", "01/01/2000").commit();
        Launcher.lastMinute = -1;
        Launcher.lastHour = -1;
        Launcher.lastDay = -1;
        launcher.isAttached = true;
        launcher.clockTicker.run();
        ShadowLooper.idleMainLooper();
        assertNotNull(Shadows.shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertFalse("01/01/2000".equals(prefs().getString("wallpaper_change_date", null)));
    }

    private static void install(Context context, String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.nonLocalizedLabel = label;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(main, info);
    }

    private static boolean listed(String packageName) {
        java.util.List apps = LauncherInstance.getInstance().appLoader.apps;
        for (int i = 0; apps != null && i < apps.size(); i++) {
            if (packageName.equals(((AppInfo) apps.get(i)).packageName)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anInstalledAppJoinsTheAppList() throws Exception {
        Launcher launcher = start(false).get();
        install(launcher, "com.example.notes", "Example Notes");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        // The list is reloaded in the background and handed over on the main thread.
        for (int i = 0; i < 100 && !listed("com.example.notes"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(listed("com.example.notes"));
    }

    @Test
    public void postedNotificationsBadgeTheAppsHomeIcon() {
        install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail");
        start(false);
        AppIconView icon = null;
        for (Object item : Launcher.viewRegistry.pendingItems) {
            if ("com.example.mail".equals(((AppIconView) item).getPkgName())) {
                icon = (AppIconView) item;
            }
        }
        assertNotNull(icon);
        NLService service = Robolectric.buildService(NLService.class).create().get();
        StatusBarNotification posted = new StatusBarNotification("com.example.mail", "com.example.mail", 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, System.currentTimeMillis());
        service.onNotificationPosted(posted);
        assertTrue(icon.showBadge);
        service.onNotificationRemoved(posted);
        assertFalse(icon.showBadge);
    }
}
