/*
 * Builds the views of one launcher screen, chosen by pageType. Type 0 is an about list with terms,
 * privacy and version rows. Type 1 is a text preview above a three-by-three grid of bundled fonts.
 * Any other type is a numeric answer form with a Next button. Every buildPage branch calls
 * initialize() before reading the inherited sizes, colours and rootLayout, and buildFontList and
 * buildFaqOverlay build further pieces on demand. Taps go to MenuClickListener,
 * FontItemClickListener or SecurityAnswerListener, each given this page and an action number, and
 * the public contentView and pendingView fields keep views those handlers can reach.
 */
package app.actions;

import app.util.ViewUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import java.util.ArrayList;

import app.config.LauncherHelper;
import app.config.NoOpClickListener;
import app.config.RsaUtils;
import app.config.ToggleState;
import app.ui.font.FontItemClickListener;
import app.util.SecurityAnswerListener;

/**
 * One instance serves one pageType. As a ToggleState it also supplies the isActive and isLocked
 * answers for that type.
 */
public final class SettingsPage extends ThemedScreen implements ToggleState {
    /**
     * Picks the layout in buildPage and the branch in isLocked: 0 is the about page, 1 the font
     * page, and 2 or any other value the answer form. It is fixed at construction.
     */
    public final int pageType;
    /**
     * Main view of the last built page: the about column for type 0, the font column for type 1,
     * or the answer EditText otherwise. It is typed Object so one field can hold each kind, so
     * readers must cast to what the current pageType stores.
     */
    public Object contentView;
    /**
     * Secondary view: the FAQ backdrop after buildFaqOverlay, the sample TextView on the font
     * page, or the hidden hint on the answer page. A later build overwrites it, so it refers to
     * whichever was built most recently.
     */
    public Object pendingView;

    @Override
    public final boolean isActive() {
        switch (this.pageType) {
            case 0:
                LauncherHelper.hideInputMethod();
                return false;
            case 2:
                LauncherHelper.hideInputMethod();
                return false;
            default:
                LauncherHelper.hideInputMethod();
                return false;
        }
    }

    @Override
    public final boolean isLocked() {
        switch (this.pageType) {
            case 0: {
                Launcher.instance.popBackStack();
                return true;
            }
            case 2: {
                Launcher.instance.refreshItems();
                Launcher.instance.popBackStack();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Builds a scrolling grid of three rows of three tiles, one per font path, each showing "Font
     * N" drawn in that font with a tick if it matches the saved font preference. Slots fill in row
     * order. fontIndex counts every slot while fontNumber counts only built tiles, so a shorter
     * list leaves trailing slots empty and keeps labels consecutive. With these nine paths every
     * slot is filled, labelled 1 to 9.
     */
    public final RelativeLayout buildFontList() {
        // Asset paths in grid order. The same list and index go to each FontItemClickListener, so
        // reordering the list changes which font a tile applies.
        ArrayList<String> fontList = new ArrayList<>();
        fontList.add("fonts/Alata-Regular.ttf");
        fontList.add("fonts/ZCOOLQingKeHuangYou-Regular.ttf");
        fontList.add("fonts/Lato-Regular.ttf");
        fontList.add("fonts/tp_dot.ttf");
        fontList.add("fonts/Quicksand-Bold.ttf");
        fontList.add("fonts/OpenSans-SemiBold.ttf");
        fontList.add("fonts/Lora-VariableFont_wght.ttf");
        fontList.add("fonts/Roboto-Regular.ttf");
        fontList.add("fonts/Montserrat-Regular.ttf");
        RelativeLayout rl_fontList = new RelativeLayout(this.launcher);
        LayoutParams rlp_fontList = new LayoutParams(this.width, LayoutParams.MATCH_PARENT);
        rl_fontList.setBackgroundColor(Color.TRANSPARENT);
        rl_fontList.setLayoutParams(rlp_fontList);
        ScrollView sv = new ScrollView(this.launcher);
        sv.setLayoutParams(new android.widget.LinearLayout.LayoutParams(this.width, LayoutParams.MATCH_PARENT));
        rl_fontList.addView(sv);
        android.widget.LinearLayout ll = new android.widget.LinearLayout(this.launcher);
        ll.setLayoutParams(new android.widget.LinearLayout.LayoutParams(this.width, LayoutParams.MATCH_PARENT));
        int fontNumber = 1;
        ll.setOrientation(android.widget.LinearLayout.VERTICAL);
        sv.addView(ll);
        // Spacing unit for the tick. For width 1080, gap is 108, so the tick below is 54 px square
        // and sits 108 px below the tile top.
        int gap = this.width / 10;
        int fontIndex = 0;
        for (int i = 0; i < 3; i++) {
            android.widget.LinearLayout llrow = new android.widget.LinearLayout(this.launcher);
            // Rows are 4 smallUnit narrower than the page and shifted right by 2 smallUnit, which
            // centres them. For width 1080 and smallUnit 20, each row is 1000 px wide and starts
            // at x 40.
            llrow.setLayoutParams(new android.widget.LinearLayout.LayoutParams(this.width - this.smallUnit * 4,
                    ViewUtils.mulDivAdd(this.smallUnit, 2, 3, this.width / 5)));
            llrow.setBackgroundColor(Color.TRANSPARENT);
            llrow.setOrientation(android.widget.LinearLayout.HORIZONTAL);
            ll.addView(llrow);
            llrow.setX(this.smallUnit * 2);
            // Drawn tile size: for width 1080 and smallUnit 20, widthFont is 40 + 270 = 310 px and
            // heightFont is 180 px.
            int widthFont = this.smallUnit * 2 + this.width / 4;
            int heightFont = this.width / 6;
            for (int j = 0; j < 3; j++) {
                // Guards against a list shorter than the nine grid slots. fontIndex still advances
                // below, so later slots stay empty.
                if (fontIndex < fontList.size()) {
                    RelativeLayout rlFontItem = new RelativeLayout(this.launcher);
                    rlFontItem.setLayoutParams(new LayoutParams(this.width / 3 - this.smallUnit / 2, heightFont));
                    llrow.addView(rlFontItem);
                    rlFontItem.setBackgroundColor(Color.TRANSPARENT);
                    GlyphView rlFont = new GlyphView(widthFont, heightFont, this.launcher, this.themeColor);
                    rlFont.setLayoutParams(new LayoutParams(widthFont, heightFont));
                    rlFont.setBackgroundColor(Color.TRANSPARENT);
                    rlFontItem.addView(rlFont);
                    rlFont.setY(0.0f);
                    // Loads the typeface from the app assets each time a tile is built. A path
                    // missing from the assets makes createFromAsset throw here.
                    Typeface font = Typeface.createFromAsset(this.launcher.getAssets(), fontList.get(fontIndex));
                    TextView text = new TextView(this.launcher);
                    LayoutParams textparams = new LayoutParams(widthFont, heightFont / 2);
                    textparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    text.setLayoutParams(textparams);
                    // The text box is half the tile height and starts smallUnit down, leaving the
                    // lower part for the tick.
                    text.setY((float) this.smallUnit);
                    text.setText(this.launcher.getResources().getString(R.string.font) + " " + fontNumber);
                    text.setGravity(Gravity.CENTER);
                    rlFont.addView(text);
                    LauncherHelper.styleText(text, 15, Launcher.instance.getFontSize(), this.textColor, font, Typeface.NORMAL);
                    ImageView checkMark = new ImageView(this.launcher);
                    int widthCheck = gap / 2;
                    LayoutParams markParams = new LayoutParams(widthCheck, widthCheck);
                    markParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    markParams.setMargins(0, gap, 0, 0);
                    checkMark.setLayoutParams(markParams);
                    checkMark.setImageResource(R.drawable.right_check);
                    // Colour fields hold hex without the leading '#', so it is prefixed before
                    // parsing, as elsewhere in this class.
                    checkMark.setColorFilter(Color.parseColor("#" + this.dividerColor));
                    // mark the font that is currently selected
                    if (fontList.get(fontIndex).equals(this.theme.getString2(R.string.pref_key__font_name, "fonts/Alata-Regular.ttf"))) {
                        checkMark.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the tick's space, so ticked and
                        // unticked tiles lay out identically.
                        checkMark.setVisibility(View.INVISIBLE);
                    }
                    rlFont.addView(checkMark);
                    // The listener gets this page, the whole list and this tile's index, so it can
                    // resolve the chosen path itself.
                    rlFont.setOnClickListener(new FontItemClickListener(this, fontList, fontIndex));
                    fontNumber++;
                }
                fontIndex++;
            }
        }
        // The returned RelativeLayout spans the page width and full height and holds the
        // ScrollView with the grid column.
        return rl_fontList;
    }

    /**
     * Makes a 3 px tall bar of the given width, filled with backgroundColor.
     */
    public final RelativeLayout createDivider(int dividerWidth) {
        RelativeLayout divider = new RelativeLayout(this.launcher);
        divider.setLayoutParams(new LayoutParams(dividerWidth, 3));
        divider.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        return divider;
    }

    /**
     * Builds a full-screen black backdrop holding a centred white rounded card of six text items,
     * stores the backdrop in pendingView and returns it. A tap on the backdrop sends action 8 to
     * MenuClickListener. The items send 9, 10, 11, 0, 1 and 2 from top to bottom, and a divider
     * follows each of items two to five.
     */
    public final RelativeLayout buildFaqOverlay() {
        // For width 1080, dp5 is 27, so the last setRoundedFill argument is 81, and the card is
        // 1080 - 180 = 900 px wide.
        int dp5 = this.width / 40;
        int itemWidth = this.width - this.width / 6;
        pendingView = new RelativeLayout(this.launcher);
        // -1 is MATCH_PARENT for both sizes, so the backdrop covers its parent.
        ViewUtils.setLayoutSize(-1, -1, (RelativeLayout)pendingView);
        ((RelativeLayout)pendingView).setBackgroundColor(Color.parseColor("#000000"));
        ((RelativeLayout)pendingView).setOnClickListener(new MenuClickListener(this, 8));

        android.widget.LinearLayout card = new android.widget.LinearLayout(this.launcher);
        LayoutParams cardLp = new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
        cardLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardLp);
        // The card is clickable, so taps between items are consumed by it and do not fall through
        // to the backdrop's action 8.
        card.setClickable(true);
        card.setOrientation(android.widget.LinearLayout.VERTICAL);
        LauncherHelper.setRoundedFill(card, "FFFFFF", "FFFFFF", 0, dp5 * 3);
        ((RelativeLayout)pendingView).addView(card);
        // 2% of the width, truncated: 21 px for width 1080. The first item gets double this as its
        // top margin.
        final int pad = this.width * 2 / 100;
        TextView item1 = new TextView(this.launcher);
        LayoutParams itemLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemLp.setMargins(pad,pad*2, pad, pad);
        item1.setLayoutParams(itemLp);

        itemLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        item1.setGravity(Gravity.CENTER_HORIZONTAL);
        // Each label is produced by RsaUtils.decrypt on a fixed string, so every build of the
        // overlay repeats the six decryptions.
        item1.setText(RsaUtils.decrypt("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="));
        item1.setTextColor(Color.BLACK);
        card.addView(item1);
        item1.setOnClickListener(new MenuClickListener(this, 9));
        TextView item2 = new TextView(this.launcher);
        itemLp.setMargins(pad, pad, pad, pad);
        item2.setLayoutParams(itemLp);
        itemLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        item2.setGravity(Gravity.CENTER_HORIZONTAL);
        item2.setText(RsaUtils.decrypt("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="));
        item2.setTextColor(Color.BLACK);
        card.addView(item2);
        item2.setOnClickListener(new MenuClickListener(this, 10));
        card.addView(this.createDivider(this.width));
        TextView item3 = new TextView(this.launcher);
        itemLp.setMargins(pad, pad, pad, pad);
        item3.setLayoutParams(itemLp);
        itemLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        item3.setGravity(Gravity.CENTER_HORIZONTAL);
        item3.setText(RsaUtils.decrypt("Fu9h7Z+OeKogyjEEKfB0hVUxMSldDv5CSLeR5mruNmKzbwX21VXxh83livTN5EFcbzV6H5V7vhBQgy94QrleGO0z8QyWtBCfZ9LTfjsI2p+IVqv8YAjQwVYHGlLCVmI68aEYzKGHUHztaIj6CbBrM1BeWVh9ZukRhg5/gtJMSQg="));
        item3.setTextColor(Color.BLACK);
        card.addView(item3);
        item3.setOnClickListener(new MenuClickListener(this, 11));
        card.addView(this.createDivider(this.width));
        TextView item4 = new TextView(this.launcher);
        itemLp.setMargins(pad, pad, pad, pad);
        item4.setLayoutParams(itemLp);
        itemLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        item4.setGravity(Gravity.CENTER_HORIZONTAL);
        item4.setText(RsaUtils.decrypt("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
        item4.setTextColor(Color.BLACK);
        card.addView(item4);
        item4.setOnClickListener(new MenuClickListener(this, 0));
        card.addView(this.createDivider(this.width));
        TextView item5 = new TextView(this.launcher);
        itemLp.setMargins(pad, pad, pad, pad);
        item5.setLayoutParams(itemLp);
        itemLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        item5.setGravity(Gravity.CENTER_HORIZONTAL);
        item5.setText(RsaUtils.decrypt("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
        item5.setTextColor(Color.BLACK);
        card.addView(item5);
        item5.setOnClickListener(new MenuClickListener(this, 1));
        card.addView(this.createDivider(this.width));
        TextView item6 = new TextView(this.launcher);
        itemLp.setMargins(pad, pad, pad, pad);
        item6.setLayoutParams(itemLp);
        itemLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        item6.setGravity(Gravity.CENTER_HORIZONTAL);
        item6.setText(RsaUtils.decrypt("ATEk/YnlrtrJLvzXo2kxCeNxx5hVGBk+n1nSaMmNcBq4hNGmaKMX+ZLMcGhxQqtrpjo477GGZCC7cbr9yGlMP6bD/0z3GywQvf/jleDhqLmvl9g8kpAtGYD8WU9LS39aBoVvWqjYP7PanIvFIZVLkcUTqqjhEoT6cy7Wdk7eHhs="));
        item6.setTextColor(Color.BLACK);
        card.addView(item6);
        item6.setOnClickListener(new MenuClickListener(this, 2));
        
        // This is the same object just assigned to pendingView, so code holding this page can
        // reach it later through the field.
        return (RelativeLayout)pendingView;
    }

    /**
     * Builds and returns the view tree for pageType, calling initialize() first in every branch.
     * Type 0 and the default branch add to rootLayout and return it, while type 1 returns a new
     * RelativeLayout. Types 1 and default overwrite both contentView and pendingView; type 0 sets
     * only contentView.
     */
    public final View buildPage() {
        switch (this.pageType) {
            case 0: {
                this.initialize();
                this.contentView = new android.widget.LinearLayout(this.launcher);
                LayoutParams plgt = new LayoutParams(this.width * 96 / 100, LayoutParams.MATCH_PARENT);
                ((android.widget.LinearLayout)this.contentView).setLayoutParams((ViewGroup.LayoutParams)plgt);
                // The rule and margin are added after setLayoutParams but still apply, because the
                // view keeps this same params object and reads it at layout. The column is 96% of
                // the width and starts one rowHeight down.
                plgt.addRule(RelativeLayout.CENTER_HORIZONTAL);
                plgt.setMargins(0, this.rowHeight, 0, 0);
                ((android.widget.LinearLayout)this.contentView).setBackgroundColor(Color.parseColor("#" + this.primaryColor));
                ((android.widget.LinearLayout)this.contentView).setOrientation(android.widget.LinearLayout.VERTICAL);
                this.rootLayout.addView((android.widget.LinearLayout)this.contentView);
                this.addHeader(this.launcher.getResources().getString(R.string.about));
                // The header sits 1.2 rowHeight down, matching each row's height below: 180 px for
                // rowHeight 150.
                this.getHeaderView().setY(this.rowHeight * 120 / 100.0F);

                // terms and conditions row
                OrnateIconView termsItem = new OrnateIconView(this.launcher, this.width * 96 / 100, this.rowHeight * 120 / 100, this.themeColor, this.backgroundColor, this.theme);
                termsItem.setLayoutParams((ViewGroup.LayoutParams)new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, this.rowHeight * 120 / 100));
                termsItem.setBackgroundColor(Color.TRANSPARENT);
                // Each row forwards its own action number to MenuClickListener: 4 for terms, 5 for
                // privacy and 6 for version. The version label sends 7 and the back button 3.
                termsItem.setOnClickListener(new MenuClickListener(this, 4));
                // Icon padding is 3 smallUnit on every side, and the icon is nudged right by a
                // sixth of that: 60 and 10 px for smallUnit 20.
                int pad = this.smallUnit * 3;
                ImageView gear_icon = new ImageView(this.launcher);
                gear_icon.setLayoutParams((ViewGroup.LayoutParams)new android.widget.LinearLayout.LayoutParams(this.rowHeight, LayoutParams.MATCH_PARENT));
                gear_icon.setX(pad / 6.0F);
                gear_icon.setPadding(pad, pad, pad, pad);
                gear_icon.setImageResource(R.drawable.set_terms_cond);
                termsItem.addView(gear_icon);
                TextView gear = new TextView(this.launcher);
                // The label box is 60% of the width and starts 2% in from the icon.
                LayoutParams plgt1 = new LayoutParams(this.width * 60 / 100, this.rowHeight * 120 / 100);
                plgt1.setMargins(this.width * 2 / 100, 0, 0, 0);
                gear.setLayoutParams((ViewGroup.LayoutParams)plgt1);
                // The label is centred in the row's height.
                gear.setGravity(Gravity.CENTER_VERTICAL);
                ViewUtils.setTextRes(this.launcher, R.string.terms_and_conditions, gear);
                LauncherHelper.styleText(gear, 18, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
                termsItem.addView((View)gear);
                ((android.widget.LinearLayout)this.contentView).addView((View)termsItem);

                // privacy policy row
                OrnateIconView privacyItem = new OrnateIconView(this.launcher, this.width * 96 / 100, this.rowHeight * 120 / 100, this.themeColor, this.backgroundColor, this.theme);
                privacyItem.setLayoutParams((ViewGroup.LayoutParams)new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, this.rowHeight * 120 / 100));
                privacyItem.setBackgroundColor(Color.TRANSPARENT);
                privacyItem.setOnClickListener(new MenuClickListener(this, 5));
                int gearPadding = this.smallUnit * 3;
                ImageView privacyIcon = new ImageView(this.launcher);
                privacyIcon.setLayoutParams((ViewGroup.LayoutParams)new android.widget.LinearLayout.LayoutParams(this.rowHeight, LayoutParams.MATCH_PARENT));
                privacyIcon.setX(gearPadding / 6.0F);
                privacyIcon.setPadding(gearPadding, gearPadding, gearPadding, gearPadding);
                privacyIcon.setImageResource(R.drawable.set_privacy);
                privacyItem.addView(privacyIcon);
                TextView privacyText = new TextView(this.launcher);
                LayoutParams plgt2 = new LayoutParams(this.width * 60 / 100, this.rowHeight * 120 / 100);
                plgt2.setMargins(this.width * 2 / 100, 0, 0, 0);
                privacyText.setLayoutParams((ViewGroup.LayoutParams)plgt2);
                privacyText.setGravity(Gravity.CENTER_VERTICAL);
                ViewUtils.setTextRes(this.launcher, R.string.privacy_policy, privacyText);
                LauncherHelper.styleText(privacyText, 18, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
                privacyItem.addView((View)privacyText);
                ((android.widget.LinearLayout)this.contentView).addView((View)privacyItem);

                // version row
                OrnateIconView versionItem = new OrnateIconView(this.launcher, this.width * 96 / 100, this.rowHeight * 120 / 100, this.themeColor, this.backgroundColor, this.theme);
                versionItem.setLayoutParams((ViewGroup.LayoutParams)new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, this.rowHeight * 120 / 100));
                versionItem.setBackgroundColor(Color.TRANSPARENT);
                versionItem.setOnClickListener(new MenuClickListener(this, 6));
                int iconPadding = this.smallUnit * 3;
                ImageView versionIcon = new ImageView(this.launcher);
                versionIcon.setLayoutParams((ViewGroup.LayoutParams)new android.widget.LinearLayout.LayoutParams(this.rowHeight, LayoutParams.MATCH_PARENT));
                versionIcon.setX(iconPadding / 6.0F);
                versionIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                versionIcon.setImageResource(R.drawable.ic_version);
                versionItem.addView(versionIcon);
                TextView versionText = new TextView(this.launcher);
                LayoutParams plgt3 = new LayoutParams(this.width * 60 / 100, this.rowHeight * 120 / 100);
                plgt3.setMargins(this.width * 2 / 100, 0, 0, 0);
                versionText.setLayoutParams((ViewGroup.LayoutParams)plgt3);
                versionText.setGravity(Gravity.CENTER_VERTICAL);
                ViewUtils.setTextRes(this.launcher, R.string.version, versionText);
                LauncherHelper.styleText(versionText, 18, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
                versionItem.addView((View)versionText);
                // The label has its own listener, so taps on the text send 7 while taps elsewhere
                // on the row send 6.
                versionText.setOnClickListener(new MenuClickListener(this, 7));
                TextView versionValue = new TextView(this.launcher);
                LayoutParams plgt4 = new LayoutParams(this.width * 10 / 100, this.rowHeight * 120 / 100);
                // The value is kept 3% of the width from the right
                // edge in a box 10% of the width wide.
                plgt4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                plgt4.setMargins(0, 0, this.width * 3 / 100, 0);
                versionValue.setLayoutParams((ViewGroup.LayoutParams)plgt4);
                // The version string is read from the Launcher instance once, when the page is
                // built.
                versionValue.setText((CharSequence)Launcher.instance.appVersionName);
                LauncherHelper.styleText(versionValue, 18, this.fontStyle, this.textColor, this.typeface, Typeface.BOLD);
                versionValue.setGravity(Gravity.CENTER_VERTICAL);
                versionItem.addView((View)versionValue);
                ((android.widget.LinearLayout)this.contentView).addView((View)versionItem);
                // The inherited back button is rewired on this page to send action 3.
                this.backButton.setOnClickListener(new MenuClickListener(this, 3));
                return this.rootLayout;
            }
            case 1: {
                this.initialize();
                // Type 1 returns this new root instead of rootLayout, with the content column
                // filling it.
                RelativeLayout rl_main = new RelativeLayout(this.launcher);
                rl_main.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                this.contentView = new android.widget.LinearLayout(this.launcher);
                ((android.widget.LinearLayout)this.contentView).setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                ((android.widget.LinearLayout)this.contentView).setBackgroundColor(Color.parseColor("#" + this.primaryColor));
                ((android.widget.LinearLayout)this.contentView).setOrientation(android.widget.LinearLayout.VERTICAL);
                ((android.widget.LinearLayout)this.contentView).setOnClickListener((View.OnClickListener)new NoOpClickListener());
                rl_main.addView((View)this.contentView);
                RelativeLayout rl_font_view = new RelativeLayout(this.launcher);
                // The preview box is 15% of the screen height, 300 px for height 2000, with
                // smallUnit padding on every side.
                rl_font_view.setLayoutParams((ViewGroup.LayoutParams)new LayoutParams(LayoutParams.MATCH_PARENT, this.height * 15 / 100));
                rl_font_view.setBackgroundColor(Color.TRANSPARENT);
                android.widget.LinearLayout font = new android.widget.LinearLayout(this.launcher);
                font.setLayoutParams((ViewGroup.LayoutParams)new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                rl_font_view.addView((View)font);
                rl_font_view.setPadding(this.smallUnit, this.smallUnit, this.smallUnit, this.smallUnit);
                font.setOrientation(android.widget.LinearLayout.VERTICAL);
                // The sample TextView is kept in pendingView so code holding this page can reach
                // the preview.
                this.pendingView = new TextView(this.launcher);
                ((TextView)this.pendingView).setLayoutParams((ViewGroup.LayoutParams)new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                font.addView((View)this.pendingView);
                ((TextView)this.pendingView).setPadding(this.smallUnit * 2, this.smallUnit * 3, this.smallUnit * 2, this.smallUnit * 2);
                ViewUtils.setTextRes(this.launcher, R.string.sample_text, (TextView)this.pendingView);
                ((TextView)this.pendingView).setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, this.launcher.getResources().getDisplayMetrics()), 0.8f);
                ((TextView)this.pendingView).setGravity(Gravity.CENTER);
                LauncherHelper.styleText((TextView)this.pendingView, 22, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
                ((TextView)this.pendingView).setMaxLines(Integer.MAX_VALUE);
                View divider = new RelativeLayout(this.launcher);
                // Line thickness uses integer division: 3 px for smallUnit 20, and 0, so not
                // drawn, for any smallUnit below 6.
                RelativeLayout.LayoutParams lineParams = new LayoutParams(this.width, this.smallUnit / 6);
                divider.setLayoutParams((ViewGroup.LayoutParams)lineParams);
                lineParams.setMargins(0, this.smallUnit * 3, 0, 0);
                divider.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
                rl_font_view.addView(divider);
                // Pins the line to the bottom of the preview box.
                lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                ((android.widget.LinearLayout)this.contentView).addView((View)rl_font_view);
                ((android.widget.LinearLayout)this.contentView).addView((View)this.buildFontList());
                return rl_main;
            }
            default: {
                // Any pageType other than 0 and 1, including the 2 set by the no-argument
                // constructor, builds the answer form.
                this.initialize();
                android.widget.LinearLayout rl = new android.widget.LinearLayout(this.launcher);
                // The form reuses rootLayout's layout params and sits one rowHeight down, below
                // the header.
                rl.setLayoutParams(this.rootLayout.getLayoutParams());
                rl.setOrientation(android.widget.LinearLayout.VERTICAL);
                rl.setY((float)this.rowHeight);
                rl.setBackgroundColor(Color.parseColor("#" + this.primaryColor));
                this.rootLayout.addView(rl);
                this.addHeader(this.launcher.getResources().getString(R.string.resetPassw));
                TextView font = new TextView(this.launcher);
                font.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                ViewUtils.setTextRes(this.launcher, R.string.lucky_number, font);
                int pad = this.smallUnit;
                int inlpad = pad * 3;
                // Padding is 3 smallUnit left, 8 top, 1 right and 1.5 bottom (inlpad/2 truncated):
                // 60, 160, 20 and 30 px for smallUnit 20.
                font.setPadding(inlpad, pad * 8, pad, inlpad / 2);
                rl.addView((View)font);
                LauncherHelper.styleText(font, 14, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
                TextView enterAnswer = new TextView(this.launcher);
                android.widget.LinearLayout.LayoutParams plll = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                plll.setMargins(pad, pad * 5 / 2, pad, pad);
                enterAnswer.setLayoutParams(plll);
                ViewUtils.setTextRes(this.launcher, R.string.answer, enterAnswer);
                LauncherHelper.styleText(enterAnswer, 14, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
                // inlpad is reused here as a plain smallUnit padding for the input box.
                inlpad = this.smallUnit;
                this.contentView = new EditText(this.launcher);
                android.widget.LinearLayout.LayoutParams plln = new android.widget.LinearLayout.LayoutParams(this.width * 90 / 100, LayoutParams.WRAP_CONTENT);
                ((EditText)this.contentView).setPadding(inlpad, inlpad, inlpad, inlpad);
                ((EditText)this.contentView).setLayoutParams((ViewGroup.LayoutParams)plln);
                ((EditText)this.contentView).setX(this.width * 5 / 100.0F);
                ((EditText)this.contentView).setHint((CharSequence)this.launcher.getResources().getString(R.string.writeAnswerHint));
                ((EditText)this.contentView).setHintTextColor(-7829368);
                ((EditText)this.contentView).setInputType(2);
                rl.addView((View)this.contentView);
                LauncherHelper.styleText((EditText)this.contentView, 14, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
                LauncherHelper.setRoundedOutline((EditText)this.contentView, this.textColor, 2, 10);
                this.pendingView = new TextView(this.launcher);
                android.widget.LinearLayout.LayoutParams plld = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                ((TextView)this.pendingView).setLayoutParams((ViewGroup.LayoutParams)plld);
                ViewUtils.setTextRes(this.launcher, R.string.answerHintNeed, (TextView)this.pendingView);
                ((TextView)this.pendingView).setVisibility(View.GONE);
                ((TextView)this.pendingView).setGravity(Gravity.CENTER);
                rl.addView((View)this.pendingView);
                LauncherHelper.styleText((TextView)this.pendingView, 14, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
                ((TextView)this.pendingView).setOnClickListener(new SecurityAnswerListener(this,0));
                android.widget.LinearLayout bar = new android.widget.LinearLayout(this.launcher);
                bar.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, this.width / 6));
                pad = this.smallUnit;
                inlpad = pad * 3;
                bar.setPadding(pad, inlpad / 2, inlpad, pad);
                rl.addView((View)bar);
                // Pushes Next to the right end of the bar.
                bar.setGravity(Gravity.RIGHT);
                new TextView(this.launcher).setLayoutParams(new android.widget.LinearLayout.LayoutParams(this.width / 3, LayoutParams.MATCH_PARENT));
                TextView next = new TextView(this.launcher);
                // Next has horizontal padding of height/25 and vertical padding of 2 smallUnit: 80
                // and 40 px for height 2000 and smallUnit 20.
                pad = this.height / 25;
                inlpad = this.smallUnit * 2;
                next.setPadding(pad, inlpad, pad, inlpad);
                next.setText((CharSequence)this.launcher.getResources().getString(R.string.next));
                bar.addView((View)next);
                LauncherHelper.setRoundedOutline(next, this.textColor, 2, 10);
                LauncherHelper.styleText(next, 14, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
                // Next sends action 1 and the back button action 2, both with this page, whose
                // public contentView holds the answer field.
                next.setOnClickListener(new SecurityAnswerListener(this,1));
                this.backButton.setOnClickListener(new SecurityAnswerListener(this,2));
                return this.rootLayout;
            }
        }
    }

    /**
     * Page of the given type. contentView and pendingView stay null until buildPage or
     * buildFaqOverlay runs.
     */
    public SettingsPage(int pageType) {
        this.pageType = pageType;
    }

    /**
     * The no-argument form is type 2, so isLocked refreshes launcher items before popping. Its two
     * Object fields start as a string and an empty list rather than views, and buildPage replaces
     * both.
     */
    public SettingsPage() {
        this.pageType = 2;
        this.contentView = "#ffffff";
        this.pendingView = new ArrayList<>();
    }
}
