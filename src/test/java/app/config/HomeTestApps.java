package app.config;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.database.LauncherDatabase;
import app.icon.AppIconView;
import app.musicui.MusicPlayerLayout;
import app.welvozo.HomeScreen;
import apps.AppListBuilder;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherHost;
import com.alvaria.advancedlauncher.R;

/** Launchable apps, and the home page built behind the package check the way Launcher.onCreate builds it. */
public final class HomeTestApps {
    public static void install(String packageName, String activityName) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName component = new ComponentName(packageName, activityName);
        shadowOf(pm).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(component, filter);
    }

    /** Twelve apps (every home slot filled), then the launcher with its home page (pager page 2) laid out. */
    public static Launcher startWithApps() {
        for (int i = 0; i < 12; i++) {
            install("com.example.app" + i, "com.example.app" + i + ".Main");
        }
        Launcher launcher = LauncherHost.start();
        Launcher.screenStack.clear();
        Launcher.viewRegistry.pendingItems.clear();
        launcher.cachedFontSize = -1;
        launcher.themeColor = null;
        launcher.appList = new AppListBuilder().buildDefaultList(launcher);
        RsaUtils.excludedKeys = LauncherDatabase.instance.getLockedAppKeys();
        // The music player's views, which onCreate builds before the home page places them.
        MusicPlayerLayout music = new MusicPlayerLayout(launcher);
        music.musicBaseView = new RelativeLayout(launcher);
        music.playButtonView = new RelativeLayout(launcher);
        music.nextButtonView = new RelativeLayout(launcher);
        music.previousButtonView = new RelativeLayout(launcher);
        music.songsListButtonView = new RelativeLayout(launcher);
        music.shuffleButtonView = new RelativeLayout(launcher);
        music.repeatButtonView = new RelativeLayout(launcher);
        music.albumButtonView = new RelativeLayout(launcher);
        music.musicSongListBackView = new RelativeLayout(launcher);
        music.songNameView = new TextView(launcher);
        music.singerNameView = new TextView(launcher);
        music.songStartTimeView = new TextView(launcher);
        music.songEndTimeView = new TextView(launcher);
        music.seekBarView = new SeekBar(launcher);
        RsaUtils.permissionLauncher = new PageLayouts();
        RsaUtils.permissionLauncher.musicWidget = music;
        launcher.pagerController = new HomeScreen(launcher, launcher, launcher.prefs);
        launcher.pagerController.musicPlayerHolder = RsaUtils.permissionLauncher;
        RelativeLayout home = launcher.pagerController.createLayout();
        ((ViewGroup) launcher.findViewById(R.id.mainBackLauncher)).addView(home, 0);
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    /** The home page's app tiles that hold an app. */
    public static List<AppIconView> homeIcons() {
        List<AppIconView> icons = new ArrayList<>();
        for (Object item : Launcher.viewRegistry.pendingItems) {
            if (((AppIconView) item).getPkgName() != null) {
                icons.add((AppIconView) item);
            }
        }
        return icons;
    }
}
