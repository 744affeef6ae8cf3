/*
 * Dispatches clicks for an ActionPanel according to an integer action code fixed when the listener
 * is built. Codes 0 and 6 to 9, and any code outside 0 to 9, open a decrypted URL with an
 * ACTION_VIEW intent through the panel's context. Code 3 returns to the home screen and sets both
 * system bar colors, while 1, 2 and 5 do nothing. Code 4 builds a full-screen black overlay
 * holding a rounded white menu of text rows and stores it in host.menuOverlay before attaching it
 * to host.rootLayout. Each menu row and the overlay itself get a new listener of this class with
 * their own code.
 */
package app.dialog;

import app.util.ViewUtils;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import app.config.LauncherHelper;
import app.config.RsaUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; rows built by case 4 pass 0, 1 and 5 to 9.
     */
    public final int action;
    /**
     * The panel supplies the context, root layout, screen width, click guard, overlay field and
     * divider factory used below.
     */
    public final ActionPanel host;

    public ActionClickListener(ActionPanel dialog, int action) {
        this.action = action;
        this.host = dialog;

    }

    @Override
    public final void onClick(View v) {
        // Stays null except in the branches that open a URL.
        Intent browserIntent = null;
        switch (this.action) {
            case 0:
                // A failure to decrypt, parse or start an activity, such as
                // ActivityNotFoundException when nothing handles the URL, is printed and the click
                // is otherwise ignored.
                try {
                    browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(RsaUtils.decrypt("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M=")));
                    host.context.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                // Goes home first, then applies the same color string to both system bars.
                LauncherHelper.resetToHomeScreen();
                LauncherHelper.setSystemBarColors("00000000", "00000000");
                break;
            case 4:
                // The menu is built only when the panel's click guard allows it; otherwise this
                // click does nothing.
                if (host.clickGuard.isClickAllowed()) {
                    ViewGroup viewParent = host.rootLayout;
                    int width = host.screenWidth;
                    // All sizes scale with screen width: 1080 px gives cornerRadius 27, x 180 and
                    // a card width of 900, and the card corners use 27 * 3 = 81.
                    int cornerRadius = width / 40;
                    int x = width / 6;
                    int layoutWidth = width - x;
                    host.menuOverlay = new RelativeLayout(host.context);
                    // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the overlay is
                    // requested to fill its parent in both directions.
                    ViewUtils.setLayoutSize(-1, -1, host.menuOverlay);
                    host.menuOverlay.setBackgroundColor(Color.parseColor("#000000"));
                    // Taps on the overlay dispatch action 5, which is empty, so they are consumed
                    // without closing the menu.
                    host.menuOverlay.setOnClickListener(new ActionClickListener(host,5));
                    LinearLayout parent = new LinearLayout(host.context);
                    RelativeLayout.LayoutParams layoutParamsLinear = new RelativeLayout.LayoutParams(layoutWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParamsLinear.addRule(RelativeLayout.CENTER_IN_PARENT);
                    parent.setLayoutParams(layoutParamsLinear);
                    // A clickable card takes taps on itself, so those taps do not fall through to
                    // the overlay's listener.
                    parent.setClickable(true);
                    parent.setOrientation(LinearLayout.VERTICAL);
                    LauncherHelper.setRoundedFill(parent, "FFFFFF", "FFFFFF", 0, cornerRadius * 3);
                    host.menuOverlay.addView(parent);



                    // A row margin of 2% of width: 1080 px gives 21 px, and the first row's top
                    // margin is doubled to 42.
                    int margin=width*2/100;
                    TextView miTextView = new TextView(host.context);
                    // This one params object is reused by every row below, and each later
                    // setMargins call changes that same instance.
                    RelativeLayout.LayoutParams layoutParamsText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParamsText.setMargins(margin, margin*2, margin, margin);
                    miTextView.setLayoutParams(layoutParamsText);
                    layoutParamsText.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    miTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    miTextView.setText(RsaUtils.decrypt("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="));
                    miTextView.setTextColor(Color.BLACK);
                    parent.addView(miTextView);
                    // Rows run top to bottom with actions 6, 7, 8, 9, 0 and 1.
                    miTextView.setOnClickListener(new ActionClickListener(host,6));

                    miTextView = new TextView(host.context);
                    layoutParamsText.setMargins(margin, margin, margin, margin);
                    miTextView.setLayoutParams(layoutParamsText);
                    layoutParamsText.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    miTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    miTextView.setText(RsaUtils.decrypt("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="));
                    miTextView.setTextColor(Color.BLACK);
                    parent.addView(miTextView);
                    miTextView.setOnClickListener(new ActionClickListener(host,7));
                    // Dividers follow the second to fifth rows only, so none sits under the first
                    // or the last row.
                    parent.addView(host.createDivider(width));



                     miTextView = new TextView(host.context);
                    layoutParamsText.setMargins(margin, margin, margin, margin);
                    miTextView.setLayoutParams(layoutParamsText);
                    layoutParamsText.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    miTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    miTextView.setText(RsaUtils.decrypt("Fu9h7Z+OeKogyjEEKfB0hVUxMSldDv5CSLeR5mruNmKzbwX21VXxh83livTN5EFcbzV6H5V7vhBQgy94QrleGO0z8QyWtBCfZ9LTfjsI2p+IVqv8YAjQwVYHGlLCVmI68aEYzKGHUHztaIj6CbBrM1BeWVh9ZukRhg5/gtJMSQg="));
                    miTextView.setTextColor(Color.BLACK);
                    parent.addView(miTextView);
                    miTextView.setOnClickListener(new ActionClickListener(host, 8));
                    parent.addView(host.createDivider(width));


                      miTextView = new TextView(host.context);
                    layoutParamsText.setMargins(margin, margin, margin, margin);
                    miTextView.setLayoutParams(layoutParamsText);
                    layoutParamsText.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    miTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    miTextView.setText(RsaUtils.decrypt("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
                    miTextView.setTextColor(Color.BLACK);
                    parent.addView(miTextView);
                    miTextView.setOnClickListener(new ActionClickListener(host,9));
                    parent.addView(host.createDivider(width));


                      miTextView = new TextView(host.context);
                    layoutParamsText.setMargins(margin, margin, margin, margin);
                    miTextView.setLayoutParams(layoutParamsText);
                    layoutParamsText.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    miTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    // This row shows the same encrypted string that action 0 decrypts as its URL,
                    // and clicking it runs action 0.
                    miTextView.setText(RsaUtils.decrypt("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
                    miTextView.setTextColor(Color.BLACK);
                    parent.addView(miTextView);
                    miTextView.setOnClickListener(new ActionClickListener(host,0));
                    parent.addView(host.createDivider(width));


                    miTextView = new TextView(host.context);
                    layoutParamsText.setMargins(margin, margin, margin, margin);
                    miTextView.setLayoutParams(layoutParamsText);
                    layoutParamsText.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    miTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    miTextView.setText(RsaUtils.decrypt("ATEk/YnlrtrJLvzXo2kxCeNxx5hVGBk+n1nSaMmNcBq4hNGmaKMX+ZLMcGhxQqtrpjo477GGZCC7cbr9yGlMP6bD/0z3GywQvf/jleDhqLmvl9g8kpAtGYD8WU9LS39aBoVvWqjYP7PanIvFIZVLkcUTqqjhEoT6cy7Wdk7eHhs="));
                    miTextView.setTextColor(Color.BLACK);
                    parent.addView(miTextView);
                    // The last row uses action 1, whose case is empty.
                    miTextView.setOnClickListener(new ActionClickListener(host,1));
                    // The overlay is attached only after all rows are in place, as the newest
                    // child of rootLayout.
                    viewParent.addView(host.menuOverlay);
                }
                break;
            case 5:
                break;
            case 6:
                try {
                    // Actions 6 and 7 open the same URL, decrypted from the string shown as the
                    // second row's text.
                    browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(RsaUtils.decrypt("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4=")));
                    host.context.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(RsaUtils.decrypt("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4=")));
                    host.context.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                try {
                    // Decrypts the same string shown as the third row's text.
                    browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(RsaUtils.decrypt("Fu9h7Z+OeKogyjEEKfB0hVUxMSldDv5CSLeR5mruNmKzbwX21VXxh83livTN5EFcbzV6H5V7vhBQgy94QrleGO0z8QyWtBCfZ9LTfjsI2p+IVqv8YAjQwVYHGlLCVmI68aEYzKGHUHztaIj6CbBrM1BeWVh9ZukRhg5/gtJMSQg=")));
                    host.context.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                try {
                    // Action 9 and the default branch use the string shown as the fourth row's
                    // text.
                    browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(RsaUtils.decrypt("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c=")));
                    host.context.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Reached for negative codes and any code above 9.
            default:
                try {
                    browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(RsaUtils.decrypt("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c=")));
                    host.context.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
