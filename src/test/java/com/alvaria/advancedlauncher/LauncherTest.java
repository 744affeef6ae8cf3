/*
 * Exercises the launcher's main jobs on the state that LauncherHost.pages builds. These include
 * paging, back and home handling, gesture shortcuts, notes, quotes, the terms dialog, the daily
 * wallpaper, app-list updates on package broadcasts and notification badges. Helpers reach gesture
 * listeners through view shadows and read fields as the first child of a holder's first child.
 * Much of the checked state is static, such as Launcher.screenStack, RsaUtils.notes and
 * RsaUtils.quotes, which each pages() call clears or refills.
 */
package com.alvaria.advancedlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.service.notification.StatusBarNotification;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import app.appfilter.AppInfo;
import app.config.LauncherInstance;
import app.config.RsaUtils;
import app.config.SwipeTouchListener;
import app.icon.AppIconView;
import app.launcher.menu.AppSearchPanel;
import app.launcher.quotes.Quote;
import app.launcher.quotes.QuoteView;
import com.alvaria.advancedlauncher.utils.NLService;
import notes.NoteHolder;
import notes.NoteItem;
import notes.NotesLayout;
import terms.TermsDialog;

/**
 * The launcher's jobs. Launcher's start stops at the package check (LauncherStartTest), so each job
 * begins behind it: LauncherHost.pages() gives the state the rest of onCreate builds, and the job
 * runs through the program's own classes from there.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Each page view carries a SwipeTouchListener as its touch listener; the shadow exposes it, so
     * tests call onSwipeDown and the like directly instead of sending motion events.
     */
    private static SwipeTouchListener gestures(Launcher launcher, int page) {
        return (SwipeTouchListener) Shadows.shadowOf(launcher.pageViews.get(page)).getOnTouchListener();
    }

    // Past the first start: terms accepted, and the shortcuts onCreate's defaults block writes.
    private static Launcher pastFirstStart(Launcher launcher) {
        // pages() starts each test on a fresh install, so these writes supply the shortcuts the
        // gesture tests rely on, and the cleared terms flag marks the terms as already accepted.
        launcher.prefs.setBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        launcher.prefs.setString(R.string.pref_key__swipe_down_shortcut, "QUICK_SEARCH");
        launcher.prefs.setString(R.string.pref_key__swipe_up_shortcut, "OPEN_SYSTEM_SETTING");
        launcher.prefs.setString(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING");
        return launcher;
    }

    @Test
    public void opensOnHomePageOfFourPagesAndSwipesBetweenThem() {
        Launcher launcher = LauncherHost.pages();
        // Four pages, with home at index 2 (the item pages() selects) and the notes page at index
        // 0.
        assertEquals(4, launcher.mainPager.getAdapter().getCount());
        assertEquals(2, launcher.mainPager.getCurrentItem());
        assertEquals(launcher.pagerController.notesPage, launcher.pageViews.get(0));
        assertNotNull(launcher.appListController);
        View songList = ((app.musicui.MusicPlayerLayout) RsaUtils.pageLayouts.musicWidget).getMusicSongListBackView();
        // The song list is shown first so that moving the pager to page 1 can be seen to hide it
        // again.
        songList.setVisibility(View.VISIBLE);
        launcher.mainPager.setCurrentItem(1);
        assertEquals(1, launcher.mainPager.getCurrentItem());
        assertEquals(View.GONE, songList.getVisibility());
    }

    @Test
    public void backClosesTheTopOverlayAndHomeReturnsToTheHomePage() {
        Launcher launcher = pastFirstStart(LauncherHost.pages());
        launcher.mainPager.setCurrentItem(1);
        // Swiping down on page 1 opens the search panel, through the QUICK_SEARCH shortcut that
        // pastFirstStart stored.
        gestures(launcher, 1).onSwipeDown();
        assertEquals("SEARCH", Launcher.screenStack.peek());
        assertTrue(launcher.activeDialog instanceof AppSearchPanel);
        // The first back only folds the opened search field; the second closes the search.
        launcher.onBackPressed();
        assertEquals("SEARCH", Launcher.screenStack.peek());
        launcher.onBackPressed();
        // After the second back the stack is empty and the holder has no child. The pager is also
        // back on home and visible, even though the search was opened from page 1.
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(2, launcher.mainPager.getCurrentItem());
        assertEquals(View.VISIBLE, launcher.mainPager.getVisibility());

        launcher.mainPager.setCurrentItem(3);
        gestures(launcher, 3).onSwipeDown();
        // An ACTION_MAIN intent, which the launcher receives on a home press, clears the overlay
        // and returns from page 3 to page 2.
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN));
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(2, launcher.mainPager.getCurrentItem());
    }

    @Test
    public void gesturesOpenTheirShortcuts() {
        Launcher launcher = pastFirstStart(LauncherHost.pages());
        gestures(launcher, 2).onSwipeUp();
        // OPEN_SYSTEM_SETTING starts the platform settings action, which is read back from the
        // launcher's shadow.
        assertEquals("android.settings.SETTINGS", Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
        // Double tap opens the launcher settings, which open only past the package check: nothing here.
        gestures(launcher, 2).onDoubleTap();
        assertTrue(Launcher.screenStack.isEmpty());
        gestures(launcher, 2).onSwipeDown();
        assertEquals("SEARCH", Launcher.screenStack.peek());
    }

    private static EditText field(RelativeLayout holder) {
        // The EditText sits as the first child of the holder's first child; the casts fail if that
        // nesting changes.
        return (EditText) ((RelativeLayout) holder.getChildAt(0)).getChildAt(0);
    }

    private static boolean storedNote(String title, String text) {
        // RsaUtils.notes holds untyped items, and each one is cast to NoteItem to compare its
        // title and data.
        for (Object item : RsaUtils.notes) {
            NoteItem note = (NoteItem) item;
            if (title.equals(note.title) && text.equals(note.data)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void notesAreAddedEditedDeletedAndKeptOverARestart() {
        Launcher launcher = LauncherHost.pages();
        launcher.mainPager.setCurrentItem(0);
        NotesLayout notes = (NotesLayout) RsaUtils.pageLayouts.notesWidget;
        // With no notes stored, the add-note start button is the visible one.
        assertEquals(View.VISIBLE, notes.getAddNoteStartButtonBV().getVisibility());
        notes.getAddNoteStartButtonBV().performClick();
        assertEquals(View.VISIBLE, notes.getAddNotesDialogBV().getVisibility());
        field(notes.getTitleEditTextBV()).setText("Shopping");
        field(notes.getDescriptionEditTextBV()).setText("milk");
        notes.getSaveNoteButtonBV().performClick();
        assertEquals(1, RsaUtils.notes.size());
        assertEquals(View.VISIBLE, notes.getShowNotesBV().getVisibility());

        // A tap opens the note for editing; saving keeps it one note.
        NoteHolder.clickListener.onNote(0);
        assertEquals("Shopping", field(notes.getTitleEditTextBV()).getText().toString());
        field(notes.getDescriptionEditTextBV()).setText("milk, bread");
        notes.getSaveNoteButtonBV().performClick();
        assertEquals(1, RsaUtils.notes.size());
        assertTrue(storedNote("Shopping", "milk, bread"));

        // The note is still there after a restart; a long press deletes it.
        LauncherHost.pages();
        assertTrue(storedNote("Shopping", "milk, bread"));
        NoteHolder.longClickListener.onNote(0);
        assertEquals(0, RsaUtils.notes.size());
        // Read again because the pages() call above built a new NotesLayout in place of the one
        // held before.
        notes = (NotesLayout) RsaUtils.pageLayouts.notesWidget;
        assertEquals(View.VISIBLE, notes.getAddNoteStartButtonBV().getVisibility());
    }

    private static String shown(RelativeLayout holder) {
        return ((TextView) ((RelativeLayout) holder.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private static String quote(int index) {
        return ((Quote) RsaUtils.quotes.get(index)).text;
    }

    @Test
    public void quotesStepCopyAndShare() {
        Launcher launcher = LauncherHost.pages();
        QuoteView quotes = (QuoteView) RsaUtils.pageLayouts.quotesWidget;
        int count = RsaUtils.quotes.size();
        assertTrue(count > 1);
        // Starting at the last index shows the wrap-around both ways: with 5 quotes, next goes
        // from 4 to 0 and previous from 0 back to 4.
        launcher.prefs.setInt(R.string.pref_key__quotes_seq_no, count - 1);
        quotes.getNextButtonBV().performClick();
        assertEquals(0, launcher.prefs.getQuotesSeqNo());
        assertEquals(quote(0), shown(quotes.getQuoteDataBV()));
        quotes.getPreviousButtonBV().performClick();
        assertEquals(count - 1, launcher.prefs.getQuotesSeqNo());
        assertEquals(quote(count - 1), shown(quotes.getQuoteDataBV()));

        // Copy puts the current quote's text on the clipboard. Share then starts a chooser around
        // a send intent whose text is the quote, " - " and the author.
        quotes.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote(count - 1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        quotes.getShareButtonBV().performClick();
        Intent chooser = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Quote last = (Quote) RsaUtils.quotes.get(count - 1);
        assertEquals(last.text + " - " + last.author, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void termsShowOnFirstStartUntilAccepted() {
        Launcher launcher = LauncherHost.pages();
        // The flag marks the terms as not yet accepted, which is what makes showTermsDialog push
        // TERM_COND_DIALOG.
        launcher.prefs.setBoolean(R.string.pref_key__is_term_condition_dialog_open, true);
        launcher.showTermsDialog();
        assertEquals("TERM_COND_DIALOG", Launcher.screenStack.peek());
        assertTrue(launcher.activeDialog instanceof TermsDialog);
        // Back does not close the terms; continue does.
        launcher.onBackPressed();
        assertEquals("TERM_COND_DIALOG", Launcher.screenStack.peek());
        // The dialog's content is the first child of the holder's first child; its last child is
        // the button row, whose first button accepts the terms.
        ViewGroup content = (ViewGroup) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        buttons.getChildAt(0).performClick();
        assertFalse(launcher.prefs.isTermsPending());
        assertTrue(Launcher.screenStack.isEmpty());

        // The acceptance survives a second pages() call in the same test, so showTermsDialog now
        // pushes nothing.
        launcher = LauncherHost.pages();
        launcher.showTermsDialog();
        assertTrue(Launcher.screenStack.isEmpty());
    }

    /** Records the wallpaper; Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class. */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Static so the test can read the bitmap after the launcher's call; this shadow replaces
         * the one-argument setBitmap.
         */
        static Bitmap wallpaper;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }
    }

    @Test
    @Config(shadows = RecordingWallpaperManager.class)
    public void dailyWallpaperIsDrawnOnTheFirstTickOfANewDay() {
        Launcher launcher = LauncherHost.pages();
        // The enabled flag plus a past change date make the coming tick count as the first one of
        // a new day.
        launcher.prefs.setBoolean(R.string.pref_key__wallpaper_change, true);
        launcher.prefs.setString(R.string.pref_key__wallpaper_change_date, "01/01/2000");
        // Resetting the last minute, hour and day makes the single tick see all three as changed.
        Launcher.lastMinute = -1;
        Launcher.lastHour = -1;
        Launcher.lastDay = -1;
        // isAttached is true only for the one direct run of the ticker; the idle then runs what
        // that run posted, after which the stored change date must differ from the old one.
        launcher.isAttached = true;
        launcher.clockTicker.run();
        launcher.isAttached = false;
        ShadowLooper.idleMainLooper();
        assertNotNull(RecordingWallpaperManager.wallpaper);
        assertFalse("01/01/2000".equals(launcher.prefs.getString2(R.string.pref_key__wallpaper_change_date, null)));
    }

    private static void install(Context context, String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        // The activity name is the package plus ".Main". The info is registered for the
        // MAIN/LAUNCHER query that a launcher uses to list apps.
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.nonLocalizedLabel = label;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(main, info);
    }

    private static boolean listed(String packageName) {
        // Reads the app loader's current list; a null list counts as not listed.
        java.util.List apps = LauncherInstance.getInstance().appLoader.apps;
        for (int i = 0; apps != null && i < apps.size(); i++) {
            if (packageName.equals(((AppInfo) apps.get(i)).packageName)) {
                return true;
            }
        }
        return false;
    }

    // The list is reloaded in the background and handed over on the main thread.
    private static boolean awaitListed(String packageName, boolean expected) throws InterruptedException {
        // Polls up to 100 times, idling the main looper and sleeping 20 ms each round (about 2
        // seconds), until the state matches. It then returns whatever the list shows at that
        // point.
        for (int i = 0; i < 100 && listed(packageName) != expected; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return listed(packageName);
    }

    @Test
    public void installedAndRemovedAppsJoinAndLeaveTheAppList() throws Exception {
        Launcher launcher = LauncherHost.pages();
        install(launcher, "com.example.notes", "Example Notes");
        // The broadcast reaches packageChangeReceiver, which pages() registered with
        // Launcher.packageChangeFilter.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        assertTrue(awaitListed("com.example.notes", true));

        // The resolve info is removed before the broadcast so that the reload no longer finds the
        // package.
        Shadows.shadowOf(launcher.getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "com.example.notes");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.example.notes")));
        assertFalse(awaitListed("com.example.notes", false));
    }

    @Test
    public void postedNotificationsBadgeTheAppsHomeIcon() {
        // Installed before pages() so that the mail app gets a home icon among the registry's
        // pending items.
        install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail");
        LauncherHost.pages();
        AppIconView icon = null;
        for (Object item : Launcher.viewRegistry.pendingItems) {
            if ("com.example.mail".equals(((AppIconView) item).getPkgName())) {
                icon = (AppIconView) item;
            }
        }
        assertNotNull(icon);
        NLService service = Robolectric.buildService(NLService.class).create().get();
        // A notification posted for the package sets showBadge on its icon, and removing that
        // notification clears it again.
        StatusBarNotification posted = new StatusBarNotification("com.example.mail", "com.example.mail", 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, System.currentTimeMillis());
        service.onNotificationPosted(posted);
        assertTrue(icon.showBadge);
        service.onNotificationRemoved(posted);
        assertFalse(icon.showBadge);
    }
}
