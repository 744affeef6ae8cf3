/*
 * Handles taps on the three panel chips, selected by mode: 0 for the bottom panel, 1 for the music
 * panel and any other value for the home panel. The three static flags in BaseChipCallback record
 * which panel is showing. Each branch animates the chosen panel in, animates out the panel that
 * was showing, and then leaves only the chosen flag set.
 */
package app.welvozo;

import android.content.Context;
import android.view.View;

import com.alvaria.advancedlauncher.R;

import app.config.LauncherHelper;

import app.shared.store.BaseChipCallback;

public final class ModeClickListener implements View.OnClickListener {
    public final HomeScreen panel;
    public final Context context;
    public final int mode;

    public ModeClickListener(HomeScreen panel, Context context, int mode) {
        this.mode = mode;
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Tapping the bottom chip while its panel is already showing opens the settings
                // screen instead.
                if (BaseChipCallback.bottomPanelShown) {
                    LauncherHelper.showSettingsScreen();
                } else {
                    // In these calls the last argument is 1 for the panel being brought up and 0
                    // for the panel leaving.
                    this.panel.animateBottomPanel(this.context, R.anim.fade_out, 1);
                    // Mode 0 checks both other flags separately, while modes 1 and 2 use else-if
                    // and so animate out only the first panel found showing.
                    if (BaseChipCallback.homePanelShown) this.panel.animateHomePanel(this.context, R.anim.fade_out, 0);
                    if (BaseChipCallback.musicPanelShown) this.panel.animateMusicPanel(this.context, R.anim.fade_out, 0);
                    BaseChipCallback.bottomPanelShown = true;
                    BaseChipCallback.homePanelShown = false;
                    BaseChipCallback.musicPanelShown = false;
                }
                return;
            }
            case 1: {
                // Does nothing if the music panel is already showing.
                if (!BaseChipCallback.musicPanelShown) {
                    this.panel.animateMusicPanel(this.context, R.anim.fade_out, 1);
                    // The departing bottom panel is animated with fade_in, while the other
                    // departing panels use fade_out.
                    if (BaseChipCallback.bottomPanelShown) this.panel.animateBottomPanel(this.context, R.anim.fade_in, 0);
                    else if (BaseChipCallback.homePanelShown) this.panel.animateHomePanel(this.context, R.anim.fade_out, 0);
                    BaseChipCallback.bottomPanelShown = false;
                    BaseChipCallback.homePanelShown = false;
                    BaseChipCallback.musicPanelShown = true;
                }
                return;
            }
            default: {
                // Does nothing if the home panel is already showing.
                if (!BaseChipCallback.homePanelShown) {
                    this.panel.animateHomePanel(this.context, R.anim.fade_out, 1);
                    if (BaseChipCallback.bottomPanelShown) this.panel.animateBottomPanel(this.context, R.anim.fade_in, 0);
                    else if (BaseChipCallback.musicPanelShown) this.panel.animateMusicPanel(this.context, R.anim.fade_out, 0);
                    BaseChipCallback.bottomPanelShown = false;
                    BaseChipCallback.musicPanelShown = false;
                    BaseChipCallback.homePanelShown = true;
                }
            }
        }
    }
}
