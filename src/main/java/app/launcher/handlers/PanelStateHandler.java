/*
 * Holds a launcher and one layout. On each sheet state change it makes the layout and the drawer
 * content mirror each other: collapsed shows the layout and hides the drawer, and expanded does
 * the reverse. It also records the slide offset and turns pager paging and panel touch on or off
 * to match.
 */
package app.launcher.handlers;

import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;

import app.config.RsaUtils;
import app.sheet.SheetState;

/**
 * Applies the slide-up panel's collapsed/expanded state to the launcher's views,
 * the view pager's paging and the panel's touch handling.
 */
public final class PanelStateHandler {

    public final Launcher       launcher;
    public final RelativeLayout layout;

    public PanelStateHandler(Launcher launcher, RelativeLayout layout) {
        this.launcher = launcher;
        this.layout   = layout;
    }

    /** Applies the given sheet state to the home screen and app-drawer views. */
    public void applyPanelState(SheetState sheetState) {
        // States other than COLLAPSED and EXPANDED leave every view unchanged.
        if (sheetState.equals(SheetState.COLLAPSED)) {
            launcher.drawerContent.setAlpha(0.0f);
            layout.setAlpha(1.0f);
            layout.setClickable(true);
            layout.setVisibility(View.VISIBLE);
            launcher.panelSlideOffset = 0.0f;
            // Paging is toggled only when RsaUtils.permissionLauncher is set and mainPager exists;
            // otherwise paging keeps its previous setting.
            if (RsaUtils.permissionLauncher != null) {
                if (Launcher.instance.mainPager != null) Launcher.instance.mainPager.setPagingEnabled(true);
            }
            if (launcher.slidingPanel != null) launcher.slidingPanel.setTouchEnabled(true);
        } else if (sheetState.equals(SheetState.EXPANDED)) {
            launcher.drawerContent.setAlpha(1.0f);
            layout.setVisibility(View.GONE);
            layout.setAlpha(0.0f);
            layout.setClickable(false);
            launcher.panelSlideOffset = 1.0f;
            if (RsaUtils.permissionLauncher != null) {
                if (Launcher.instance.mainPager != null) Launcher.instance.mainPager.setPagingEnabled(false);
            }
            if (launcher.slidingPanel != null) launcher.slidingPanel.setTouchEnabled(false);
        }
    }
}
