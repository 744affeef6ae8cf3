/*
 * Handles clicks on the notification settings screen, choosing an action by the option code given
 * at construction. Options 0, 1, 2, 8 and every other unmatched code decrypt a fixed string with
 * RsaUtils and open it as a URI through a VIEW intent. Options 5 and 6 detach overlayFirst or
 * overlaySecond from rootContainer, and 3 and 7 do nothing. Option 4 builds a card of six text
 * rows on a black overlay, and each row gets a listener of this class with another option code.
 */
package app.settings;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.LauncherHelper;
import app.config.RsaUtils;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Option code that picks the branch in onClick; codes outside 0 to 8 take the default branch.
     */
    public final int option;
    public final NotificationSettings panel;

    public SettingsClickListener(NotificationSettings panel, int option) {
        this.option = option;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        int winWidth = this.option;
        NotificationSettings panel = this.panel;
        // Every branch returns, so no case falls through to the next.
        switch (winWidth) {
            case 0:
                // Decryption or launch failures, such as no activity to handle the URI, are
                // printed and swallowed, so the click does nothing visible.
                try {
                    panel.launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(RsaUtils.decrypt("Fu9h7Z+OeKogyjEEKfB0hVUxMSldDv5CSLeR5mruNmKzbwX21VXxh83livTN5EFcbzV6H5V7vhBQgy94QrleGO0z8QyWtBCfZ9LTfjsI2p+IVqv8YAjQwVYHGlLCVmI68aEYzKGHUHztaIj6CbBrM1BeWVh9ZukRhg5/gtJMSQg="))));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // Option 1 is reached from optionFour and option 2 from optionFive; both follow
                // the same open-or-print pattern.
                try {
                    panel.launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(RsaUtils.decrypt("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="))));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                try {
                    panel.launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(RsaUtils.decrypt("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="))));
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 3:
                return;
            case 4:
                // The card is built only when styleConfig.advance() returns true; otherwise the
                // click does nothing.
                if (panel.styleConfig.advance()) {
                    RelativeLayout root = panel.rootContainer;
                    // Sizes come from the panel width: at 1080 px, spacing is 27, the card is 900
                    // px wide and the row padding is 21.
                    int maxWidth = panel.width;
                    int spacing = maxWidth / 40;
                    int winWidth2 = maxWidth - (maxWidth / 6);
                    RelativeLayout overlayRoot = new RelativeLayout(panel.launcher);
                    overlayRoot.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    overlayRoot.setBackgroundColor(Color.parseColor("#000000"));
                    // Taps on the black backdrop go to option 7, which does nothing, so they are
                    // consumed there and do not reach the screen beneath.
                    overlayRoot.setOnClickListener(new SettingsClickListener(panel, 7));

                    LinearLayout layout = new LinearLayout(panel.launcher);
                    // The card is five sixths of the panel width and as tall as its rows.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(winWidth2, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Centres the card in the overlay.
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    layout.setLayoutParams(params);
                    // Making the card clickable keeps taps on its empty areas from reaching the
                    // backdrop's listener.
                    layout.setClickable(true);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    // Both colour arguments are white, and the last argument is spacing * 3, which
                    // is 81 at a 1080 px width.
                    LauncherHelper.setRoundedFill(layout, "FFFFFF", "FFFFFF", 0, spacing * 3);
                    overlayRoot.addView(layout);

                    int padding = panel.width * 2 / 100;
                    TextView optionOne = new TextView(panel.launcher);
                    RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    tvParams.setMargins(padding, padding * 2, padding, padding);
                    optionOne.setLayoutParams(tvParams);
                    tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    optionOne.setGravity(Gravity.CENTER_HORIZONTAL);
                    // Each row's label is decrypted from the same string that its click option
                    // opens, so the text shown is the text launched; optionOne pairs with option
                    // 8.
                    optionOne.setText(RsaUtils.decrypt("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="));
                    optionOne.setTextColor(Color.BLACK);
                    layout.addView(optionOne);
                    optionOne.setOnClickListener(new SettingsClickListener(panel, 8));

                    TextView optionTwo = new TextView(panel.launcher);
                    tvParams.setMargins(padding, padding, padding, padding);
                    optionTwo.setLayoutParams(tvParams);
                    tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    optionTwo.setGravity(Gravity.CENTER_HORIZONTAL);
                    optionTwo.setText(RsaUtils.decrypt("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="));
                    optionTwo.setTextColor(Color.BLACK);
                    layout.addView(optionTwo);
                    // optionTwo's label matches the string opened by the default branch, which is
                    // reached here with option 9.
                    optionTwo.setOnClickListener(new SettingsClickListener(panel, 9));

                    // Dividers are 3 px strips in the panel's colour, so panelColor must already
                    // be set by buildView.
                    layout.addView(panel.createDivider(panel.width));

                    TextView optionThree = new TextView(panel.launcher);
                    tvParams.setMargins(padding, padding, padding, padding);
                    optionThree.setLayoutParams(tvParams);
                    tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    optionThree.setGravity(Gravity.CENTER_HORIZONTAL);
                    optionThree.setText(RsaUtils.decrypt("Fu9h7Z+OeKogyjEEKfB0hVUxMSldDv5CSLeR5mruNmKzbwX21VXxh83livTN5EFcbzV6H5V7vhBQgy94QrleGO0z8QyWtBCfZ9LTfjsI2p+IVqv8YAjQwVYHGlLCVmI68aEYzKGHUHztaIj6CbBrM1BeWVh9ZukRhg5/gtJMSQg="));
                    optionThree.setTextColor(Color.BLACK);
                    layout.addView(optionThree);
                    optionThree.setOnClickListener(new SettingsClickListener(panel, 0));

                    layout.addView(panel.createDivider(panel.width));

                    TextView optionFour = new TextView(panel.launcher);
                    tvParams.setMargins(padding, padding, padding, padding);
                    optionFour.setLayoutParams(tvParams);
                    tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    optionFour.setGravity(Gravity.CENTER_HORIZONTAL);
                    optionFour.setText(RsaUtils.decrypt("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
                    optionFour.setTextColor(Color.BLACK);
                    layout.addView(optionFour);
                    optionFour.setOnClickListener(new SettingsClickListener(panel, 1));

                    layout.addView(panel.createDivider(panel.width));

                    TextView optionFive = new TextView(panel.launcher);
                    tvParams.setMargins(padding, padding, padding, padding);
                    optionFive.setLayoutParams(tvParams);
                    tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    optionFive.setGravity(Gravity.CENTER_HORIZONTAL);
                    optionFive.setText(RsaUtils.decrypt("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
                    optionFive.setTextColor(Color.BLACK);
                    layout.addView(optionFive);
                    optionFive.setOnClickListener(new SettingsClickListener(panel, 2));

                    layout.addView(panel.createDivider(panel.width));

                    TextView optionSix = new TextView(panel.launcher);
                    tvParams.setMargins(padding, padding, padding, padding);
                    optionSix.setLayoutParams(tvParams);
                    tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    optionSix.setGravity(Gravity.CENTER_HORIZONTAL);
                    optionSix.setText(RsaUtils.decrypt("ATEk/YnlrtrJLvzXo2kxCeNxx5hVGBk+n1nSaMmNcBq4hNGmaKMX+ZLMcGhxQqtrpjo477GGZCC7cbr9yGlMP6bD/0z3GywQvf/jleDhqLmvl9g8kpAtGYD8WU9LS39aBoVvWqjYP7PanIvFIZVLkcUTqqjhEoT6cy7Wdk7eHhs="));
                    optionSix.setTextColor(Color.BLACK);
                    layout.addView(optionSix);
                    // optionSix's listener uses option 3, which does nothing when tapped.
                    optionSix.setOnClickListener(new SettingsClickListener(panel, 3));

                    // The overlay is added last, so it draws above the existing content.
                    root.addView(overlayRoot);
                    return;
                }
                return;
            case 5:
                // Removes overlayFirst only while it is attached to rootContainer, then clears the
                // field and refreshes the cache; otherwise nothing changes.
                if (panel.rootContainer != null && panel.overlayFirst != null && panel.overlayFirst.getParent() == panel.rootContainer) {
                    panel.rootContainer.removeView(panel.overlayFirst);
                    panel.overlayFirst = null;
                    com.alvaria.advancedlauncher.Launcher.instance.refreshCache();
                    return;
                }
                return;
            case 6:
                // Same as option 5, applied to overlaySecond.
                if (panel.rootContainer != null && panel.overlaySecond != null && panel.overlaySecond.getParent() == panel.rootContainer) {
                    panel.rootContainer.removeView(panel.overlaySecond);
                    panel.overlaySecond = null;
                    com.alvaria.advancedlauncher.Launcher.instance.refreshCache();
                    return;
                }
                return;
            case 7:
                // Clicks on the overlay background are swallowed
                return;
            case 8:
                try {
                    // Option 8 is the click target of optionOne and opens the string that row
                    // shows.
                    panel.launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(RsaUtils.decrypt("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="))));
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            // Option 9 and every other unmatched code open optionTwo's string.
            default:
                try {
                    panel.launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(RsaUtils.decrypt("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="))));
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
        }
    }
}
