/*
 * Handles a click on a settings menu entry by branching on the fixed integer action given at
 * construction. Most branches build an ACTION_VIEW intent from a URL that RsaUtils.decrypt
 * produces, and start it from the launcher held by the SettingsPage. One branch goes back through
 * the shared Launcher.instance. Others append the page's FAQ overlay to its content view.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.alvaria.advancedlauncher.Launcher;

import app.config.RsaUtils;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is final, so each menu entry needs its own listener.
     */
    public final int action;
    public final SettingsPage section;
    public MenuClickListener(SettingsPage section, int action) {
        this.action = action;
        this.section = section;
    }
    @Override
    public final void onClick(View v) {
        // Cases 9 and 10 open the same link. Cases 2 and 8 do nothing on click. Any value outside
        // 0 to 10 falls to default, which opens its own fixed link.
        switch (action) {
            case 0:
                // Any failure in decrypting, parsing or starting the activity is caught and
                // printed, so the click opens nothing instead of crashing the launcher.
                try {
                    section.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RsaUtils.decrypt("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                break;
            case 1:
                try {
                    section.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RsaUtils.decrypt("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                break;
            case 2:
                
                break;
            case 3:
                // Goes through the static Launcher.instance rather than section.launcher.
                Launcher.instance.onBackPressed();
                break;
            case 4:
                try {
                    // The link comes from a Launcher field that holds encrypted text and is
                    // decrypted again on each click.
                    section.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RsaUtils.decrypt(Launcher.instance.primaryLinkUrl))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                break;
            case 5:
                try {
                    section.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RsaUtils.decrypt(Launcher.instance.secondaryLinkUrl))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                break;
            case 6:
                // The overlay is only added when advance() returns true, and each such click
                // appends a new view. contentView must be a LinearLayout or the cast throws. Case
                // 7 repeats this branch.
                if (section.styleConfig.advance()) {
                    ((LinearLayout) section.contentView).addView(section.buildFaqOverlay());
                }
                break;
            case 7:
                if (section.styleConfig.advance()) {
                    ((LinearLayout) section.contentView).addView(section.buildFaqOverlay());
                }
                break;
            case 9:
            case 10:
                try {
                    section.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RsaUtils.decrypt("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                break;
            case 8:
                
                break;
            default:
                try {
                    section.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RsaUtils.decrypt("Fu9h7Z+OeKogyjEEKfB0hVUxMSldDv5CSLeR5mruNmKzbwX21VXxh83livTN5EFcbzV6H5V7vhBQgy94QrleGO0z8QyWtBCfZ9LTfjsI2p+IVqv8YAjQwVYHGlLCVmI68aEYzKGHUHztaIj6CbBrM1BeWVh9ZukRhg5/gtJMSQg="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
