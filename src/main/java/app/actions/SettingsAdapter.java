/*
 * Drives a settings list and the screens it leads to. The adapter turns a list of ListItem entries
 * into rows built in code, with no layout files: section headers, rows with a second description
 * line, and plain icon rows. Its mode is 0 or 1, set by which constructor was used, and it picks
 * the view holder classes. openSettingsPage turns a key string into a case number, then either
 * builds a screen and pushes it through LauncherHelper.showAndPushView or starts an outside
 * activity. The static buildNotificationOverlay adds dimmed dialog overlays to the adapter's
 * rootLayout. Its two dialog cases cast the adapter's controller to NotificationSettings, so they
 * need an adapter whose controller is one.
 */
package app.actions;

import app.util.ViewUtils;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ump.UserMessagingPlatform;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.utils.NLService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapter.GesturePage;
import app.config.AppPreferences;
import app.config.LauncherInstance;
import app.config.AppGridConfig;
import app.config.LauncherHelper;
import app.config.RsaUtils;
import app.hiddenapps.HiddenAppsClickListener;
import app.hiddenapps.HiddenAppsPanel;
import app.launcher.ui.ActionClickListener;
import app.launcher.ui.IconPackPicker;
import app.launcher.ui.IconStripView;
import app.misc.MiscellaneousSettingsPanel;
import app.pager.animation.PagerAnimationSettings;
import app.settings.ClickableIconHolder;
import app.settings.ClickableIconHolderTwo;
import app.settings.ColorPicker;
import app.settings.HeaderViewHolder;
import app.settings.NotificationSettings;
import app.settings.RadioCheckListener;
import app.settings.SettingsClickListener;
import app.ui.font.ColorPreviewView;
import app.ui.font.FontIconView;
import app.ui.font.FontTabListener;
import app.util.BoostPage;
import app.util.ChangePasswordScreen;
import app.util.PasswordScreen;
import app.voice.VoiceAssistantScreen;
import app.wallpaper.WallpaperBrightnessPage;
import app.weather.WeatherFragment;
import common.FontPagerAdapter;
import app.allapps.ActionClickListener2;
import keyboard.KeyboardSettingsPage;
import keyboard.KeyboardSwitchListener;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.core.content.ContextCompat;
import photos.PhotoPickerPanel;
import com.google.android.material.tabs.TabLayout;
import app.load.AppLoadTask;

/**
 * Fields are set once in a constructor and only read afterwards. onCreateViewHolder and
 * onBindViewHolder must agree on which holder class goes with each view type, because onBind casts
 * the holder it receives.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 1 from the constructor taking a NotificationSettings, 0 from the one taking a ThemedScreen.
     * It chooses between the two families of holder classes.
     */
    public final int mode;
    /**
     * Raw list whose elements are cast to ListItem at every access. The constructor keeps the
     * caller's reference, so the caller's later changes show up in getItemCount and in binding.
     */
    public final List items;
    public final Context context;
    /**
     * Full width in pixels. Rows use 96% of it and are shifted by 2%, and rowHeight is one fifth
     * of it.
     */
    public final int width;
    public final Typeface fontName;
    /**
     * Passed to LauncherHelper.styleText next to each text size.
     */
    public final int height;
    /**
     * Used by onCreateViewHolder both as the side of each row icon and as the unit for text
     * padding.
     */
    public final int primaryBg;
    /**
     * One fifth of width, for example 1080 / 5 = 216. It is the fixed height of every non-header
     * row and the basis of the icon's x offset.
     */
    public final int rowHeight;
    /**
     * Given to styleText for row titles in the same argument slot where headers pass the grey hex
     * "A9A9A9".
     */
    public final String fontStyle;
    public final String primaryColor;
    /**
     * Hex color without the leading '#'. Each row icon is tinted with it through
     * Color.parseColor("#" + selectedColor), so anything other than 6 or 8 hex digits throws
     * IllegalArgumentException when a row is created.
     */
    public final String selectedColor;
    public final AppPreferences theme;
    /**
     * Container that buildNotificationOverlay adds its dim overlays to.
     */
    public final RelativeLayout rootLayout;
    /**
     * Screen that owns this adapter. buildNotificationOverlay cases 0 and 1 cast it to
     * NotificationSettings.
     */
    public final ThemedScreen controller;
    /**
     * Passed with primaryColor and theme to every OrnateIconView row background.
     */
    public final String backgroundColor;

    /**
     * Mode 1 constructor, the only one whose controller parameter is typed NotificationSettings.
     * rowHeight is derived here, for example width 720 gives 144.
     */
    public SettingsAdapter(ArrayList items, Launcher launcher, int width, Typeface fontName, int height, int primaryBg, String fontStyle,
            String primaryColor, String selectedColor, AppPreferences theme, RelativeLayout rootLayout, NotificationSettings controller, String backgroundColor) {
        super();
        this.mode = 1;
        this.items = items;
        this.context = launcher;
        this.width = width;
        this.fontName = fontName;
        this.height = height;
        this.primaryBg = primaryBg;
        this.rowHeight = width / 5;
        this.fontStyle = fontStyle;
        this.primaryColor = primaryColor;
        this.selectedColor = selectedColor;
        this.theme = theme;
        this.rootLayout = rootLayout;
        this.controller = controller;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Mode 0 constructor. It differs from the first only in the stored mode and the controller's
     * declared type.
     */
    public SettingsAdapter(List items, Launcher launcher, int width, Typeface fontName, int height, int primaryBg, String fontStyle,
            String primaryColor, String selectedColor, AppPreferences theme, RelativeLayout rootLayout, ThemedScreen controller, String backgroundColor) {
        super();
        this.mode = 0;
        this.items = items;
        this.context = launcher;
        this.width = width;
        this.fontName = fontName;
        this.height = height;
        this.primaryBg = primaryBg;
        this.rowHeight = width / 5;
        this.fontStyle = fontStyle;
        this.primaryColor = primaryColor;
        this.selectedColor = selectedColor;
        this.theme = theme;
        this.rootLayout = rootLayout;
        this.controller = controller;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Both modes count every entry, headers included, so each adapter position maps to exactly one
     * list index.
     */
    @Override
    public final int getItemCount() {
        int currentMode = this.mode;
        List list = this.items;
        switch(currentMode) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    // 0 marks a section header, -1 an item with a description line, 1 a plain item.
    @Override
    public final int getItemViewType(int position) {
        // Stays 1 unless a flag is set. selected is tested first, so an item with both selected
        // and hidden set becomes a header (0).
        int ret = 1;
        List list = this.items;
        // Both modes apply the same flag mapping. The mode only matters later, when the holder
        // classes are chosen.
        switch(this.mode) {
            case 0:
                if(((ListItem)list.get(position)).selected) {
                    ret = 0;
                } else {
                    if(((ListItem)list.get(position)).hidden) {
                        ret = -1;
                    }
                }
                return ret;
            default:
                if(((ListItem)list.get(position)).selected) {
                    ret = 0;
                } else {
                    if(((ListItem)list.get(position)).hidden) {
                        ret = -1;
                    }
                }
                return ret;
        }
    }

    /**
     * Copies text, icon resource and click tag from the ListItem into views that
     * onCreateViewHolder already built. Each cast relies on the holder class that
     * onCreateViewHolder chose for the same view type and mode.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int currentMode = this.mode;
        List list = this.items;
        switch(currentMode) {
            case 0: {
                // The holder's current adapter position is used instead of the position argument.
                // It is -1 while the holder has no position, and it can pass the end if the list
                // shrank, so both cases return before any get() call.
                int adapterPosition = holder.getAdapterPosition();
                if(list == null || adapterPosition < 0) {
                    return;
                }
                if(adapterPosition >= list.size()) {
                    return;
                }
                // Header rows only receive the title. The label view was set on the holder when it
                // was created.
                if(((ListItem)list.get(adapterPosition)).selected) {
                    ((SimpleViewHolder)holder).label.setText(((ListItem)list.get(adapterPosition)).title);
                } else {
                    // Description rows always get the same make_default_msg subtitle, whatever the
                    // item. Only the title, icon and tag come from the ListItem.
                    if(((ListItem)list.get(adapterPosition)).hidden) {
                        DetailViewHolder detailvh = (DetailViewHolder)holder;
                        detailvh.title.setText(((ListItem)list.get(adapterPosition)).title);
                        detailvh.subtitle.setText(this.context.getResources().getString(R.string.make_default_msg));
                        // kind is used directly as a drawable resource id, so it must name an
                        // existing drawable or setImageResource fails to load one.
                        detailvh.icon.setImageResource(((ListItem)list.get(adapterPosition)).kind);
                        // The package name is stored under the TAG_CLICK key so that a click
                        // handler can read which entry was tapped from the row view itself.
                        detailvh.itemView.setTag(R.string.TAG_CLICK, ((ListItem)list.get(adapterPosition)).packageName);
                    } else {
                        // Plain rows get a title, an icon and the same TAG_CLICK tag as
                        // description rows, but no subtitle.
                        AppViewHolder appHolder = (AppViewHolder)holder;
                        appHolder.title.setText(((ListItem)list.get(adapterPosition)).title);
                        appHolder.icon.setImageResource(((ListItem)list.get(adapterPosition)).kind);
                        appHolder.itemView.setTag(R.string.TAG_CLICK, ((ListItem)list.get(adapterPosition)).packageName);
                    }
                }
                return;
            }
            default: {
                int adapterPosition = holder.getAdapterPosition();
                if(list == null || adapterPosition < 0) {
                    return;
                }
                if(adapterPosition >= list.size()) {
                    return;
                }
                // Mode 1 headers use HeaderViewHolder and its titleView field, assigned when the
                // holder was created.
                if(((ListItem)list.get(adapterPosition)).selected) {
                    ((HeaderViewHolder)holder).titleView.setText(((ListItem)list.get(adapterPosition)).title);
                } else {
                    // In mode 1, type -1 rows bind only a label and an icon into
                    // ClickableIconHolderTwo. That holder's row has just one text line.
                    if(((ListItem)list.get(adapterPosition)).hidden) {
                        ClickableIconHolderTwo newone = (ClickableIconHolderTwo)holder;
                        newone.labelView.setText(((ListItem)list.get(adapterPosition)).title);
                        newone.iconView.setImageResource(((ListItem)list.get(adapterPosition)).kind);
                        newone.itemView.setTag(R.string.TAG_CLICK, ((ListItem)list.get(adapterPosition)).packageName);
                        return;
                    }
                    // Every remaining mode 1 row is a plain ClickableIconHolder.
                    ClickableIconHolder holder1 = (ClickableIconHolder)holder;
                    holder1.labelView.setText(((ListItem)list.get(adapterPosition)).title);
                    holder1.iconView.setImageResource(((ListItem)list.get(adapterPosition)).kind);
                    holder1.itemView.setTag(R.string.TAG_CLICK, ((ListItem)list.get(adapterPosition)).packageName);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Builds each row's view tree in code and wraps it in the holder class for the mode and view
     * type. The locals copy the fields that the branches below use to size and tint the views.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int currentMode = this.mode;
        int itemWidth = this.width;
        int rowHeight = this.rowHeight;
        String iconColor = this.selectedColor;
        Context context = this.context;
        // primaryBg is both the icon's width and height and the base unit for the title's side
        // padding.
        int padding = this.primaryBg;
        switch(currentMode) {
            case 0: {
                // Header row: a full-width transparent LinearLayout holding one grey 13-size
                // TextView.
                if(viewType == 0) {
                    LinearLayout textLayout = new LinearLayout(context);
                    // The header wraps its text, so the row is as tall as the title.
                    textLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    textLayout.setGravity(Gravity.CENTER);
                    textLayout.setBackgroundColor(Color.TRANSPARENT);
                    TextView textView = new TextView(context);
                    RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(padding, 0, padding, 0);
                    // The rule only takes effect when the
                    // parent is a RelativeLayout, and here the parent is a LinearLayout.
                    textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    textView.setLayoutParams(textLayoutParams);
                    textView.setGravity(Gravity.START);
                    textView.setBackgroundColor(Color.TRANSPARENT);
                    // Headers use a fixed grey instead of fontStyle, so they look the same under
                    // any theme.
                    LauncherHelper.styleText(textView, 13, this.height, "A9A9A9", this.fontName, Typeface.NORMAL);
                    textLayout.addView(textView);
                    SimpleViewHolder viewHolder = new SimpleViewHolder(textLayout);
                    // Child 0 is the TextView added just above, so label points at it. onBind sets
                    // the header text through this field.
                    viewHolder.label = ((TextView)textLayout.getChildAt(0));
                    return viewHolder;
                } else {
                    if(viewType == -1) {
                        // Row width is 96% of the full width. For width 1000 that is 960, and the
                        // setX below shifts it by 20 pixels, leaving 2% on each side.
                        int rowWidth = itemWidth * 96 / 100;
                        // OrnateIconView draws the row's themed background from the given size and
                        // colors, so the LinearLayout's own background stays transparent.
                        OrnateIconView rowlayout = new OrnateIconView(this.context, rowWidth, this.rowHeight, this.backgroundColor, this.primaryColor, this.theme);
                        rowlayout.setLayoutParams(new RelativeLayout.LayoutParams(rowWidth, rowHeight));
                        rowlayout.setOrientation(LinearLayout.HORIZONTAL);
                        rowlayout.setBackgroundColor(Color.TRANSPARENT);
                        rowlayout.setX(itemWidth * 2 / 100.0f);
                        rowlayout.setGravity(Gravity.CENTER);
                        ImageView imageView = new ImageView(context);
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
                        // The icon is pushed right by 27.5% of the row height, for example 216 *
                        // 0.275 = 59.4 pixels.
                        imageView.setX(rowHeight * 27.5f / 100.0f);
                        rowlayout.addView(imageView);
                        imageView.setColorFilter(Color.parseColor("#" + iconColor));
                        // A vertical column to the right of the icon holds the title and the
                        // description line.
                        LinearLayout lineLayout = new LinearLayout(context);
                        lineLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        lineLayout.setOrientation(LinearLayout.VERTICAL);
                        rowlayout.addView(lineLayout);
                        TextView titleView = new TextView(context);
                        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                        titleView.setLayoutParams(titleParams);
                        // The text is padded two icon-units on the left and one and a half on the
                        // right, for example 80 and 60 pixels when primaryBg is 40.
                        titleView.setPadding(padding * 2, 0, padding * 3 / 2, 0);
                        titleView.setGravity(Gravity.START);

                        LauncherHelper.styleText(titleView, 14, this.height, this.fontStyle, this.fontName, Typeface.NORMAL);

                        lineLayout.addView(titleView);
                        // The second line reuses titleParams, the same LayoutParams object as the
                        // title. Both lines get weight 1, and changing those params changes both
                        // lines.
                        TextView titleView2 = new TextView(context);
                        titleView2.setLayoutParams(titleParams);
                        titleView2.setPadding(padding * 2, 0, padding * 3 / 2, 0);
                        titleView2.setGravity(Gravity.START);

                        // The description line uses size 10 against the title's 14.
                        LauncherHelper.styleText(titleView2, 10, this.height, this.fontStyle, this.fontName, Typeface.NORMAL);

                        lineLayout.addView(titleView2);
                        // The holder gets the adapter and the row. onBind reads its title,
                        // subtitle and icon fields.
                        DetailViewHolder holder2 = new DetailViewHolder(this, rowlayout);
                        return holder2;
                    } else {
                        // Plain row: the same shell and icon as the description row, but the
                        // single title TextView sits directly in the row with weight 1 so it fills
                        // the width left after the icon.
                        int rowWidth = itemWidth * 96 / 100;
                        OrnateIconView rowlayout1 = new OrnateIconView(this.context, rowWidth, this.rowHeight, this.backgroundColor, this.primaryColor, this.theme);
                        rowlayout1.setLayoutParams(new RelativeLayout.LayoutParams(rowWidth, rowHeight));
                        rowlayout1.setOrientation(LinearLayout.HORIZONTAL);
                        rowlayout1.setBackgroundColor(Color.TRANSPARENT);
                        rowlayout1.setX(itemWidth * 2 / 100.0f);
                        rowlayout1.setGravity(Gravity.CENTER);
                        ImageView image = new ImageView(context);
                        image.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
                        image.setX(rowHeight * 27.5f / 100.0f);
                        rowlayout1.addView(image);
                        image.setColorFilter(Color.parseColor("#" + iconColor));
                        TextView titleView3 = new TextView(context);
                        titleView3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                        titleView3.setPadding(padding * 2, 0, padding * 3 / 2, 0);
                        titleView3.setGravity(Gravity.START);

                        LauncherHelper.styleText(titleView3, 14, this.height, this.fontStyle, this.fontName, Typeface.NORMAL);

                        rowlayout1.addView(titleView3);
                        AppViewHolder viewHolder1 = new AppViewHolder(this, rowlayout1);
                        return viewHolder1;
                    }
                }
            }
            default: {
                // The mode 1 header is built exactly like the mode 0 header but is wrapped in
                // HeaderViewHolder.
                if(viewType == 0) {
                    LinearLayout textLayout = new LinearLayout(context);
                    textLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    textLayout.setGravity(Gravity.CENTER);
                    textLayout.setBackgroundColor(Color.TRANSPARENT);
                    TextView textView = new TextView(context);
                    RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(padding, 0, padding, 0);
                    textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    textView.setLayoutParams(textLayoutParams);
                    textView.setGravity(Gravity.START);
                    textView.setBackgroundColor(Color.TRANSPARENT);
                    LauncherHelper.styleText(textView, 13, this.height, "A9A9A9", this.fontName, Typeface.NORMAL);
                    textLayout.addView(textView);
                    HeaderViewHolder holder3 = new HeaderViewHolder(textLayout);
                    // Assigned by hand because onBind reads titleView directly from this holder.
                    holder3.titleView = ((TextView)textLayout.getChildAt(0));
                    return holder3;
                } else {
                    // In mode 1, type -1 rows have a single title line like plain rows and differ
                    // only in their holder class, ClickableIconHolderTwo.
                    if(viewType == -1) {
                        int rowWidth = itemWidth * 96 / 100;
                        OrnateIconView raw2i = new OrnateIconView(this.context, rowWidth, this.rowHeight, this.backgroundColor, this.primaryColor, this.theme);
                        raw2i.setLayoutParams(new RelativeLayout.LayoutParams(rowWidth, rowHeight));
                        raw2i.setOrientation(LinearLayout.HORIZONTAL);
                        raw2i.setBackgroundColor(Color.TRANSPARENT);
                        raw2i.setX(itemWidth * 2 / 100.0f);
                        raw2i.setGravity(Gravity.CENTER);
                        ImageView image2 = new ImageView(context);
                        image2.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
                        image2.setX(rowHeight * 27.5f / 100.0f);
                        raw2i.addView(image2);
                        image2.setColorFilter(Color.parseColor("#" + iconColor));
                        TextView titleView4 = new TextView(context);
                        titleView4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                        titleView4.setPadding(padding * 2, 0, padding * 3 / 2, 0);
                        titleView4.setGravity(Gravity.START);
                        LauncherHelper.styleText(titleView4, 14, this.height, this.fontStyle, this.fontName, Typeface.NORMAL);
                        raw2i.addView(titleView4);
                        // The holder is given the adapter and the row view, mirroring the mode 0
                        // holders.
                        ClickableIconHolderTwo holder4 = new ClickableIconHolderTwo(this, raw2i);
                        return holder4;
                    } else {
                        // Default mode 1 row, wrapped in ClickableIconHolder.
                        int rowWidth = itemWidth * 96 / 100;
                        OrnateIconView rowlayout1 = new OrnateIconView(this.context, rowWidth, this.rowHeight, this.backgroundColor, this.primaryColor, this.theme);
                        rowlayout1.setLayoutParams(new RelativeLayout.LayoutParams(rowWidth, rowHeight));
                        rowlayout1.setOrientation(LinearLayout.HORIZONTAL);
                        rowlayout1.setBackgroundColor(Color.TRANSPARENT);
                        rowlayout1.setX(itemWidth * 2 / 100.0f);
                        rowlayout1.setGravity(Gravity.CENTER);
                        ImageView image3 = new ImageView(context);
                        image3.setLayoutParams(new RelativeLayout.LayoutParams(padding, padding));
                        image3.setX(rowHeight * 27.5f / 100.0f);
                        rowlayout1.addView(image3);
                        image3.setColorFilter(Color.parseColor("#" + iconColor));
                        TextView titleView5 = new TextView(context);
                        titleView5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                        titleView5.setPadding(padding * 2, 0, padding * 3 / 2, 0);
                        titleView5.setGravity(Gravity.START);

                        LauncherHelper.styleText(titleView5, 14, this.height, this.fontStyle, this.fontName, Typeface.NORMAL);

                        rowlayout1.addView(titleView5);
                        ClickableIconHolder holder5 = new ClickableIconHolder(this, rowlayout1);
                        return holder5;
                    }
                }
            }
        }
    }

    /**
     * Works in two stages: the key string is turned into a case number, then that number picks the
     * screen or intent. A key with no match leaves ret at -1 and nothing happens. A null key
     * throws NullPointerException from the string switch.
     */
    public final void openSettingsPage(String str) {
        int ret = -1;
        switch(str) {
            case "LOCKED_APPS": {
                ret = 0;
                break;
            }
            case "NOTIFICATION": {
                ret = 1;
                break;
            }
            case "SUPPORT": {
                ret = 2;
                break;
            }
            case "LANGUAGE": {
                ret = 3;
                break;
            }
            case "PAGER_ANIMATION": {
                ret = 4;
                break;
            }
            case "MEMORY_BOOST": {
                ret = 5;
                break;
            }
            case "WALLPAPER": {
                ret = 6;
                break;
            }
            case "GRID": {
                ret = 7;
                break;
            }
            case "ICONPACK": {
                ret = 8;
                break;
            }
            case "ICONSIZE": {
                ret = 9;
                break;
            }
            case "ABOUT": {
                ret = 10;
                break;
            }
            case "TERMS": {
                ret = 11;
                break;
            }
            case "THEME": {
                ret = 12;
                break;
            }
            case "VOICE": {
                ret = 13;
                break;
            }
            case "MORE_APPS": {
                ret = 14;
                break;
            }
            case "PRIVACY": {
                ret = 15;
                break;
            }
            case "MISCELLANEOUS": {
                ret = 16;
                break;
            }
            case "GALLERY": {
                ret = 17;
                break;
            }
            case "FEEDBACK": {
                ret = 18;
                break;
            }
            case "GESTURE": {
                ret = 19;
                break;
            }
            case "PRIVACY_SETTINGS": {
                ret = 20;
                break;
            }
            case "DEFAULT_LAUNCHER": {
                ret = 21;
                break;
            }
            case "FONT_TYPE": {
                ret = 22;
                break;
            }
            case "KEYBOARD": {
                ret = 23;
                break;
            }
            case "HIDDEN_APPS": {
                ret = 24;
                break;
            }
            case "REMOVE_ADS": {
                ret = 25;
                break;
            }
            case "RATE_US": {
                ret = 26;
                break;
            }
            case "WALLPAPER_BRIGHTNESS": {
                ret = 27;
                break;
            }
            case "WEATHER": {
                ret = 28;
                break;
            }
        }

        // The adapter's context starts the browser and mail intents. Several other branches go
        // through the shared Launcher.instance instead.
        Context context = this.context;
        switch(ret) {
            case 0: {
                // If app lock has not been set up yet, the password-creation screen is pushed.
                // Otherwise the password-entry screen guards the locked-apps list.
                if(!this.theme.isAppLockDone()) {
                    LauncherHelper.showAndPushView(new ChangePasswordScreen().buildView(), "SET_PASSWORD_VIEW");
                } else {
                    LauncherHelper.showAndPushView(new PasswordScreen().buildView("", "", "", "locked_app_fragment"), "LOCKED_SCREEN_VIEW");
                }
                break;
            }
            case 1: {
                LauncherHelper.showAndPushView(new NotificationSettings().buildView(), "NOTIFICATION");
                break;
            }
            case 2: {
                // OptionPage's constructor number picks its variant: 0 here for support, 1 for the
                // grid, 2 for icon size.
                LauncherHelper.showAndPushView(new OptionPage(0).buildView(), "SUPPORT");
                break;
            }
            case 3: {
                // The package name is written out in full because the bare SettingsPage in this
                // file is the same-package class used for ABOUT and FONT_TYPE.
                LauncherHelper.showAndPushView(new app.adapter.SettingsPage(1).createView(), "LANGUAGE");
                break;
            }
            case 4: {
                LauncherHelper.showAndPushView(new PagerAnimationSettings().buildView(), "PAGER_ANIMATION");
                break;
            }
            case 5: {
                LauncherHelper.showAndPushView(new BoostPage(1).buildView(), "MEMORY_BOOST");
                break;
            }
            case 6: {
                LauncherHelper.showAndPushView(new app.adapter.SettingsPage(2).createView(), "WALLPAPER");
                break;
            }
            case 7: {
                // The grid screen is OptionPage variant 1. Its view is pushed under the
                // APPLY_KEYBOARD tag.
                LauncherHelper.showAndPushView(new OptionPage(1).buildView(), "APPLY_KEYBOARD");
                break;
            }
            case 8: {
                // The icon pack screen is assembled inline on a new IconPackPicker instead of
                // being built by the picker itself.
                IconPackPicker picker = new IconPackPicker();
                // Called before any of the picker's fields are read below: width, rootLayout,
                // launcher, smallUnit and the colors.
                picker.initialize();
                picker.theme.loadIconShape();
                picker.theme.getInt2(R.string.pref_key__icon_shape_number, 1);
                int iconSize = picker.width / 6 * 110 / 100;
                // Four hex color strings are appended to the picker's iconNames list.
                ArrayList colors = picker.iconNames;
                colors.add("FF0000");
                colors.add("FFCD02");
                colors.add("0BD318");
                colors.add("ffffff");
                Launcher launcher = picker.launcher;
                RelativeLayout layout = new RelativeLayout(launcher);
                layout.setLayoutParams(picker.rootLayout.getLayoutParams());
                layout.setPadding(0, picker.rowHeight, 0, picker.smallUnit);
                picker.rootLayout.addView(layout);
                // The overlay's fill is the background color prefixed with alpha BF, which is 191
                // of 255, about 75% opaque. picker.backgroundColor must therefore be six hex
                // digits for the result to parse.
                RelativeLayout loadingView = picker.container = LauncherHelper.createLoadingOverlay(picker.width, picker.smallUnit,
                        picker.launcher.getResources().getString(R.string.please_wait), "#BF" + picker.backgroundColor, "#" + picker.textColor);
                picker.rootLayout.addView(loadingView);
                // The overlay starts hidden. The loader callback set below hides it again once
                // apps arrive.
                picker.container.setVisibility(View.GONE);
                // Records the picker as the launcher's active dialog on the shared Launcher
                // instance.
                Launcher.instance.activeDialog = picker;
                ScrollView scrollView = new ScrollView(picker.launcher);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.addView(scrollView);
                LinearLayout content = new LinearLayout(picker.launcher);
                content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                content.setOrientation(LinearLayout.VERTICAL);
                scrollView.addView(content);
                picker.addHeader(picker.launcher.getResources().getString(R.string.icon_pack));
                RelativeLayout previewRow = new RelativeLayout(picker.launcher);
                // The preview area takes a third of the picker's height and the full width.
                previewRow.setLayoutParams(new RelativeLayout.LayoutParams(picker.width, picker.height / 3));
                RelativeLayout previewHolder = new RelativeLayout(picker.launcher);
                RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(picker.width, RelativeLayout.LayoutParams.MATCH_PARENT);
                previewHolder.setLayoutParams(holderParams);
                previewHolder.setBackgroundColor(Color.TRANSPARENT);
                holderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                picker.iconLoader = new IconStripView(picker.launcher, picker.textColor, picker.width, picker.getPreviewIcons());
                // With width 1080 and smallUnit 20, the strip is 810 + 60 = 870 pixels wide.
                int stripWidth = picker.width * 3 / 4;
                // The strip is three quarters of the width plus three paddings, centered
                // horizontally.
                int fullStripWidth = picker.smallUnit * 3 + stripWidth;
                RelativeLayout.LayoutParams stripParams = new RelativeLayout.LayoutParams(fullStripWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                picker.iconLoader.setLayoutParams(stripParams);
                stripParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                previewHolder.addView(picker.iconLoader);
                picker.iconLoader.setBackgroundColor(Color.TRANSPARENT);
                previewRow.addView(previewHolder);
                // Moves the preview down by 15% of a row height.
                previewRow.setY(picker.rowHeight * 15 / 100.0f);
                content.addView(previewRow);
                picker.listLayout = new LinearLayout(picker.launcher);
                RelativeLayout.LayoutParams optionsParams = new RelativeLayout.LayoutParams(picker.width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                picker.listLayout.setLayoutParams(optionsParams);
                picker.listLayout.setOrientation(LinearLayout.VERTICAL);
                // The explicit indexes fix the order: default packs first, then the preview row,
                // then the installed packs.
                picker.listLayout.addView(picker.buildDefaultPacks(), 0);
                picker.listLayout.addView(picker.buildPreviewRow(), 1);
                picker.listLayout.addView(picker.buildInstalledPacks(), 2);
                content.addView(picker.listLayout);
                picker.buildInstalledPacks();
                // Action 0 of ActionClickListener is bound to the picker's back button.
                picker.backButton.setOnClickListener(new ActionClickListener(picker, 0));
                // The shared app loader's secondary callback is replaced on every opening, so only
                // the most recent picker receives it. It hides the loading overlay, reloads the
                // preview icons and calls invalidate so the strip redraws them.
                LauncherInstance.getInstance().appLoader.secondaryCallback = apps -> {
                    picker.container.setVisibility(View.GONE);
                    picker.iconLoader.icons = picker.getPreviewIcons();
                    picker.iconLoader.invalidate();
                };
                LauncherHelper.showAndPushView(picker.rootLayout, "ICON_PACK");
                break;
            }
            case 9: {
                // The icon size screen is OptionPage variant 2, pushed under the ICON_PACK tag.
                LauncherHelper.showAndPushView(new OptionPage(2).buildView(), "ICON_PACK");
                break;
            }
            case 10: {
                // Same-package SettingsPage, variant 0, for the about page.
                LauncherHelper.showAndPushView(new SettingsPage(0).buildPage(), "ABOUT");
                break;
            }
            case 11: {
                try {
                    // The terms URL is held encrypted on the launcher and decrypted only here. Any
                    // exception, from decryption or from no activity handling VIEW, is printed and
                    // the tap has no visible effect.
                    Uri uri = Uri.parse(RsaUtils.decrypt(Launcher.instance.termsUrl));
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 12: {
                // ColorPicker variant 1 is the theme color. Variant 0 serves NOTIFICATION_COLOR in
                // buildNotificationOverlay.
                LauncherHelper.showAndPushView(new ColorPicker(1).buildView(), "THEME_COLOR");
                break;
            }
            case 13: {
                LauncherHelper.showAndPushView(new VoiceAssistantScreen().buildLayout(), "VOICE_ASSISTANT");
                break;
            }
            case 14: {
                try {
                    // Same decrypt-then-VIEW pattern as the terms link, applied to the more-apps
                    // address.
                    Uri uri = Uri.parse(RsaUtils.decrypt(Launcher.instance.moreAppsUrl));
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 15: {
                try {
                    // Same pattern for the privacy policy address. Failures are printed, not shown
                    // to the user.
                    Uri uri = Uri.parse(RsaUtils.decrypt(Launcher.instance.privacyUrl));
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 16: {
                LauncherHelper.showAndPushView(new MiscellaneousSettingsPanel().createLayout(), "MISCELLANEOUS");
                break;
            }
            case 17: {
                Launcher launcher = Launcher.instance;
                // From API 33 the system document picker is used with GET_CONTENT limited to JPEG
                // and PNG, so no storage permission is needed. The result comes back to the
                // launcher with request code 25.
                if(Build.VERSION.SDK_INT >= 33) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("image/*")
                            .addCategory("android.intent.category.OPENABLE");
                    intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
                    launcher.startActivityForResult(Intent.createChooser(intent, ""), 25);
                    break;
                }
                // Below API 33, a result of 0 means PERMISSION_GRANTED, and the in-app photo
                // picker panel is shown.
                if(ContextCompat.checkSelfPermission(Launcher.instance, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    LauncherHelper.showAndPushView(new PhotoPickerPanel().buildView(), "IMAGEPICKER");
                    break;
                }
                // Without the permission it is requested with code 24, and the picker is not
                // opened in this call.
                launcher.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 24);
                break;
            }
            case 18: {
                try {
                    StringBuffer buffer = new StringBuffer();
                    int sdkVersion = Build.VERSION.SDK_INT;
                    // From API 28 the device details are wrapped in HTML with </br> breaks. Older
                    // versions use plain newlines. Both bodies list the app version code, package
                    // name, manufacturer and model, and SDK level.
                    if(sdkVersion >= 28) {
                        buffer.append("<html></br></br></br></br>---------------------------------------</br>Do not delete the following information. It will help us locate the problem.</br>---------------------------------------</br>Version Code: ").append(LauncherHelper.getAppVersionCode()).append("</br>Package Name: ").append(Launcher.instance.packageName).append("</br>Phone: ").append(Build.MANUFACTURER).append(", ").append(Build.MODEL).append("</br>System Version : ").append(sdkVersion).append("</br> </html>");
                    } else {
                        buffer.append("\n\n\n---------------------------------------\nDo not delete the following information. It will help us locate the problem.\n---------------------------------------\nVersion Code: ").append(LauncherHelper.getAppVersionCode()).append("\nPackage Name: ").append(Launcher.instance.packageName).append("\nPhone: ").append(Build.MANUFACTURER).append(", ").append(Build.MODEL).append("\nSystem Version : ").append(sdkVersion).append("\n");
                    }

                    Intent intent = new Intent("android.intent.action.SENDTO");
                    // The mailto URI carries the subject (feedback label plus the stored app
                    // name), the body and the decrypted support address as query parts.
                    intent.setData(Uri.parse("mailto:?subject=" + context.getResources().getString(R.string.feedback) + ": " + this.theme.getString2(R.string.pref_key__app_name, "") + "&body=" + buffer.toString() + "&to=" + RsaUtils.decrypt(Launcher.instance.supportEmail)));
                    // The chooser only opens if some app resolves the SENDTO intent. Otherwise the
                    // tap does nothing.
                    if(context.getPackageManager().resolveActivity(intent, 0) != null) {
                        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.feedback)));
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 19: {
                LauncherHelper.showAndPushView(new GesturePage().createView(), "GESTURE");
                break;
            }
            case 20: {
                Launcher launcher = Launcher.instance;
                // The privacy options form is shown through the consent SDK entry point, and the
                // listener receives the result.
                UserMessagingPlatform.showPrivacyOptionsForm(launcher, formError -> {
                });
                break;
            }
            case 21: {
                try {
                    // Opens the system home app settings in a new task, and only if the device
                    // resolves that settings action.
                    Intent intent = new Intent("android.settings.HOME_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if(Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                        Launcher.instance.startActivity(intent);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 22: {
                // The font screen is assembled inline from a same-package SettingsPage variant 1.
                // Like the icon pack case, initialize runs before its fields are read.
                SettingsPage page = new SettingsPage(1);
                page.initialize();
                Launcher.instance.activeDialog = page;
                LinearLayout layout = new LinearLayout(page.launcher);
                layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setPadding(0, page.rowHeight, 0, page.smallUnit);
                // The layout is filled with the page background color, and the bottom bar and the
                // tab bar are each 1/8 of the height, aligned to the bottom.
                layout.setBackgroundColor(Color.parseColor("#" + page.backgroundColor));
                page.rootLayout.addView(layout);
                View bottomBar = new ColorPreviewView(page.launcher, page.themeColor);
                // The bottom bar is one eighth of the page height, for example 2000 / 8 = 250
                // pixels.
                RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(page.width, page.height / 8);
                bottomBar.setLayoutParams(bottomParams);
                bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomBar.setBackgroundColor(Color.TRANSPARENT);
                page.rootLayout.addView(bottomBar);
                ViewPager pager = new ViewPager(page.launcher);
                // The pager's bottom margin equals that bar height, so its pages stop above the
                // bar and tab area.
                ViewGroup.MarginLayoutParams pagerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                pagerParams.setMargins(0, 0, 0, page.height / 8);
                pager.setLayoutParams(pagerParams);
                pager.setBackgroundColor(Color.parseColor("#" + page.backgroundColor));
                pager.setBackgroundColor(Color.TRANSPARENT);
                // Keeps up to two pages on each side of the current one alive instead of
                // rebuilding them on each swipe.
                pager.setOffscreenPageLimit(2);
                layout.addView(pager);
                pager.setAdapter(new FontPagerAdapter(page));
                pager.setCurrentItem(0);
                page.addHeader(page.launcher.getResources().getString(R.string.font_type));
                AppBarLayout appBar = new AppBarLayout(page.launcher);
                // The app bar holding the tabs has the same size and bottom alignment as the
                // bottom bar, so the tabs sit on top of it.
                RelativeLayout.LayoutParams appBarParams = new RelativeLayout.LayoutParams(page.width, page.height / 8);
                appBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                appBar.setLayoutParams(appBarParams);
                appBar.setBackgroundColor(Color.TRANSPARENT);
                page.rootLayout.addView(appBar);
                TabLayout tabBar = new TabLayout(page.launcher);
                // The tab bar is 90% wide and offset by 5% of the width, which centers it. Its
                // height is height / 18 and it is lowered by height / 28.
                tabBar.setLayoutParams(new AppBarLayout.LayoutParams(page.width * 90 / 100, page.height / 18));
                tabBar.setSelectedTabIndicatorHeight(0);
                tabBar.setSelectedTabIndicatorColor(0);
                tabBar.setTabRippleColor(ColorStateList.valueOf(0));
                tabBar.setBackgroundColor(Color.TRANSPARENT);
                tabBar.setY(page.height / 28.0f);
                tabBar.setX(page.width * 5 / 100.0f);
                // Links tabs to the pager so tabs are created from the adapter's pages.
                // getTabAt(0) and getTabAt(1) below need at least two pages, and requireNonNull
                // throws if a tab is missing.
                tabBar.setupWithViewPager(pager);
                appBar.addView(tabBar);
                FontIconView fontTypeTab = new FontIconView(page.launcher, page.themeColor);
                fontTypeTab.setBackgroundColor(Color.TRANSPARENT);
                TabLayout.Tab fontTypeEntry = tabBar.getTabAt(0);
                Objects.requireNonNull(fontTypeEntry);
                fontTypeEntry.setCustomView(fontTypeTab);
                // Twice smallUnit is used as the bottom padding of both tab icons and is also
                // passed to FontTabListener.
                int bottomPadding = page.smallUnit * 2;
                ImageView fontTypeIcon = new ImageView(page.launcher);
                fontTypeIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, page.height / 8));
                fontTypeIcon.setImageResource(R.drawable.ic_font_type);
                ViewUtils.applyColorFilter(new StringBuilder("#"), page.themeColor, fontTypeIcon);
                fontTypeIcon.setPadding(0, 0, 0, bottomPadding);
                fontTypeTab.addView(fontTypeIcon);
                FontIconView fontSizeTab = new FontIconView(page.launcher, page.themeColor);
                fontSizeTab.setBackgroundColor(Color.TRANSPARENT);
                TabLayout.Tab fontSizeEntry = tabBar.getTabAt(1);
                Objects.requireNonNull(fontSizeEntry);
                fontSizeEntry.setCustomView(fontSizeTab);
                ImageView fontSizeIcon = new ImageView(page.launcher);
                fontSizeIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, page.height / 8));
                fontSizeIcon.setImageResource(R.drawable.ic_font_size);
                ViewUtils.applyColorFilter(new StringBuilder("#"), page.themeColor, fontSizeIcon);
                fontSizeIcon.setPadding(0, 0, 0, bottomPadding);
                fontSizeTab.addView(fontSizeIcon);
                // The initial tints match page 0 being current: the first tab icon uses the theme
                // color and the second is white.
                fontTypeIcon.setColorFilter(Color.parseColor("#" + page.themeColor));
                fontSizeIcon.setColorFilter(Color.parseColor("#ffffff"));
                // FontTabListener receives the page, pager, tab bar and padding, and handles page
                // changes after the first layout.
                pager.addOnPageChangeListener(new FontTabListener(page, pager, tabBar, bottomPadding));
                // Back goes through the launcher's own back handling rather than closing this view
                // directly.
                page.backButton.setOnClickListener(v -> Launcher.instance.onBackPressed());
                LauncherHelper.showAndPushView(page.rootLayout, "FONT_TYPE");
                break;
            }
            case 23: {
                LauncherHelper.showAndPushView(new KeyboardSettingsPage().buildContent(), "APPLY_KEYBOARD");
                break;
            }
            case 24: {
                // The hidden-apps screen is assembled inline. Its search query is set to empty
                // before initialize runs.
                HiddenAppsPanel panel = new HiddenAppsPanel();
                panel.searchQuery = "";
                panel.initialize();
                panel.parentPanel = panel;
                // The launcher's background key is given to both grid configs as their icon
                // background.
                String iconShape = Launcher.instance.backgroundKey;
                int baseWidthPercent = panel.theme.getInt2(R.string.pref_key__icon_base_width_per, 100);
                int baseHeightPercent = panel.theme.getInt2(R.string.pref_key__icon_base_height_per, 100);
                int shapeWidthPercent = panel.theme.getInt2(R.string.pref_key__icon_shape_width_per, 100);
                int sizePercent = panel.theme.getIconSizePercent();
                int panelWidth = panel.width;
                // Icon cell size comes from percent preferences of the panel width. With width
                // 1080, base 100%, shape 100% and size 90%, iconWidth is 1080 and iconSize is 100
                // * 1080 / 100 * 90 / 100 = 972. Integer division truncates at each step.
                int iconWidth = baseWidthPercent * panelWidth / 100;
                int iconHeight = panelWidth * baseHeightPercent / 100;
                panel.iconSize = shapeWidthPercent * iconWidth / 100 * sizePercent / 100;
                // Both icon configs share this one rules array, so changing it through either
                // config changes it for both.
                int[] rules = {RelativeLayout.CENTER_VERTICAL};
                // The secondary config is square, with cellHeight equal to cellWidth. The primary
                // config below uses the separate base height percent.
                AppGridConfig squareConfig = new AppGridConfig();
                panel.secondaryItemState = squareConfig;
                squareConfig.cellWidth = iconWidth;
                squareConfig.cellHeight = iconWidth;
                AppGridConfig squareBase = panel.secondaryItemState;
                squareBase.gridUnit = panel.padding;
                squareBase.iconWidthPercent = 90;
                squareBase.iconHeightPercent = 90;
                squareBase.imageWidthPercent = panel.theme.getIconImageWidthPercent();
                panel.secondaryItemState.imageHeightPercent = panel.theme.getIconImageHeightPercent();
                AppGridConfig squareStyle = panel.secondaryItemState;
                squareStyle.fontSize = panel.fontStyle;
                squareStyle.typeface = panel.typeface;
                squareStyle.backgroundKey = iconShape;
                // Items in both configs show labels and respond to taps but not to long presses.
                squareStyle.showLabel = true;
                squareStyle.offsetX = 0;
                squareStyle.offsetY = 0;
                squareStyle.layoutMode = 0;
                squareStyle.rules = rules;
                squareStyle.clickable = true;
                squareStyle.longClickable = false;
                squareStyle.fontColor = panel.textColor;
                AppGridConfig iconConfig = new AppGridConfig();
                panel.primaryItemState = iconConfig;
                iconConfig.cellWidth = iconWidth;
                iconConfig.cellHeight = iconHeight;
                AppGridConfig iconBase = panel.primaryItemState;
                iconBase.gridUnit = panel.padding;
                iconBase.iconWidthPercent = 90;
                iconBase.iconHeightPercent = 90;
                iconBase.imageWidthPercent = panel.theme.getIconImageWidthPercent();
                panel.primaryItemState.imageHeightPercent = panel.theme.getIconImageHeightPercent();
                AppGridConfig iconStyle = panel.primaryItemState;
                iconStyle.fontSize = panel.fontStyle;
                iconStyle.typeface = panel.typeface;
                iconStyle.backgroundKey = iconShape;
                iconStyle.showLabel = true;
                iconStyle.offsetX = 0;
                iconStyle.offsetY = 0;
                iconStyle.layoutMode = 0;
                iconStyle.rules = rules;
                iconStyle.clickable = true;
                iconStyle.longClickable = false;
                iconStyle.fontColor = panel.textColor;
                // Marks the panel as the launcher's active dialog before its views are built.
                Launcher.instance.activeDialog = panel;
                (panel.overlayContainer = new RelativeLayout(panel.launcher)).setBackgroundColor(Color.parseColor("#" + panel.backgroundColor));
                panel.overlayContainer.setLayoutParams(panel.rootLayout.getLayoutParams());
                panel.rootLayout.addView(panel.overlayContainer);
                LinearLayout layout = new LinearLayout(panel.launcher);
                layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                layout.setBackgroundColor(Color.parseColor("#" + panel.backgroundColor));
                layout.setOrientation(LinearLayout.VERTICAL);
                panel.overlayContainer.addView(layout);
                Launcher launcher = panel.launcher;
                // Header bar height is a sixth of the width, for example 180 for 1080. Each icon
                // is padded by a third of that, 60, leaving a 60 pixel glyph.
                int barHeight = panel.width / 6;
                int barWidth = panel.width * 96 / 100;
                LineIconView headerBar = new LineIconView(launcher, barWidth, barHeight, panel.themeColor, panel.theme);
                headerBar.setLayoutParams(new LinearLayout.LayoutParams(panel.width * 96 / 100, barHeight));
                headerBar.setX(panel.width * 2 / 100.0f);
                headerBar.setOrientation(LinearLayout.HORIZONTAL);
                headerBar.setBackgroundColor(Color.TRANSPARENT);
                layout.addView(headerBar);
                int iconPadding = barHeight / 3;
                ImageView backIcon = new ImageView(launcher);
                backIcon.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
                backIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                backIcon.setImageResource(R.drawable.ic_back);
                backIcon.setColorFilter(Color.parseColor("#" + panel.dividerColor));
                headerBar.addView(backIcon);
                // HiddenAppsClickListener action 2 handles back and action 3 handles the menu. The
                // add button uses ActionClickListener2 action 4.
                backIcon.setOnClickListener(new HiddenAppsClickListener(panel, 2));
                TextView titleView = new TextView(launcher);
                // Weight 1 lets the title take the width left between the back icon and the add
                // and menu icons.
                ViewGroup.MarginLayoutParams titleParams = new LinearLayout.LayoutParams(panel.width * 50 / 100, barHeight, 1.0f);
                titleParams.setMargins(0, 0, 0, 0);
                titleView.setLayoutParams(titleParams);
                ViewUtils.setTextRes(panel.launcher, R.string.hiddenApps, titleView);
                LauncherHelper.styleText(titleView, 18, panel.fontStyle, panel.textColor, panel.typeface, Typeface.BOLD);
                titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                headerBar.addView(titleView);
                panel.addButton = new ImageView(launcher);
                LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(barHeight, barHeight);
                panel.addButton.setLayoutParams(addParams);
                panel.addButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                panel.addButton.setImageDrawable(launcher.getResources().getDrawable(R.drawable.add));
                ImageView addButton = panel.addButton;
                ViewUtils.applyColorFilter(new StringBuilder("#"), panel.dividerColor, addButton);
                headerBar.addView(panel.addButton);
                panel.addButton.setOnClickListener(new ActionClickListener2(4, panel, launcher));
                ImageView menuIcon = new ImageView(launcher);
                menuIcon.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
                menuIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                menuIcon.setImageDrawable(launcher.getResources().getDrawable(R.drawable.dots_vertical));
                menuIcon.setColorFilter(Color.parseColor("#" + panel.dividerColor));
                headerBar.addView(menuIcon);
                menuIcon.setOnClickListener(new HiddenAppsClickListener(panel, 3));
                layout.addView(panel.createSearchBar());
                panel.emptyView = new TextView(panel.launcher);
                // The empty message and the lists each take the remaining height through weight 1
                // with zero height. All start GONE, and only one is expected to be shown at a
                // time.
                LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
                panel.emptyView.setLayoutParams(emptyParams);
                panel.emptyView.setGravity(Gravity.CENTER);
                panel.emptyView.setVisibility(View.GONE);
                panel.emptyView.setText(panel.launcher.getResources().getString(R.string.noHiddenApp));
                LauncherHelper.styleText(panel.emptyView, 16, panel.fontStyle, panel.textColor, panel.typeface, Typeface.NORMAL);
                layout.addView(panel.emptyView);
                panel.appListView = new RecyclerView(panel.launcher, null);
                LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
                panel.appListView.setLayoutParams(listParams);
                panel.appListView.setVisibility(View.GONE);
                panel.appListView.setBackgroundColor(Color.TRANSPARENT);
                layout.addView(panel.appListView);
                (panel.loadingView = LauncherHelper.createLoadingOverlay(panel.width, panel.padding,
                        panel.launcher.getResources().getString(R.string.please_wait), "#80" + panel.backgroundColor,
                        "#" + panel.textColor)).setVisibility(View.VISIBLE);
                panel.overlayContainer.addView(panel.loadingView);
                // The load task starts after the list, empty view and overlay exist, so its
                // results have views to fill.
                new AppLoadTask(panel, 1).execute(new String[0]);
                // Ask for the device credential unless this check was already passed.
                if(!RsaUtils.skipHiddenAppAuth && panel.theme.getBoolean2(R.string.pref_key__is_hidden_app_lock_done, false)) {
                    KeyguardManager keyguardManager = (KeyguardManager) panel.launcher.getSystemService("keyguard");
                    if(keyguardManager != null) {
                        if(keyguardManager.isKeyguardSecure()) {
                            // The confirm-credential result returns to the launcher with request
                            // code 241. On a device with no secure lock a short toast is shown
                            // instead, and the list is not guarded.
                            Intent intent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required",
                                    "password");
                            panel.launcher.startActivityForResult(intent, 241);
                        } else {
                            Toast.makeText(panel.launcher,
                                    "No any security setup done by user(pattern or password or pin or fingerprint",
                                    0).show();
                        }
                    }
                }
                // The skip flag is cleared on every opening, so it only suppresses one check.
                RsaUtils.skipHiddenAppAuth = false;
                (panel.hiddenAppsList = new RecyclerView(panel.launcher, null)).setLayoutParams(listParams);
                panel.hiddenAppsList.setVisibility(View.GONE);
                layout.addView(panel.hiddenAppsList);
                // A GridLayoutManager with span 1, set vertical, lays items out as a single
                // column.
                LinearLayoutManager manager = new GridLayoutManager(panel.launcher, 1);
                manager.setOrientation(RecyclerView.VERTICAL);
                panel.hiddenAppsList.setLayoutManager(manager);
                LauncherHelper.showAndPushView(panel.rootLayout, "HIDDEN_APP");
                break;
            }
            case 25: {
                try {
                    // Opens the store page of the separate paid package named by proPackageName.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + Launcher.instance.proPackageName);
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 26: {
                try {
                    // The market scheme needs an app that handles it. If none exists,
                    // startActivity throws, updateRaterState is skipped, and the exception is
                    // printed.
                    Uri uri = Uri.parse("market://details?id=" + Launcher.instance.packageName);
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    LauncherHelper.updateRaterState(0, 3);
                } catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 27: {
                LauncherHelper.showAndPushView(new WallpaperBrightnessPage().createView(), "WALLPAPER_BRIGHTNESS");
                break;
            }
            case 28: {
                LauncherHelper.showAndPushView(new WeatherFragment().createView(), "WEATHER");
                break;
            }
        }
    }

    /**
     * Builds one of the notification dialogs over the adapter's rootLayout, or pushes the
     * notification color screen. An unknown action maps to -1 and does nothing.
     */
    public static void buildNotificationOverlay(SettingsAdapter adapter, String action) {
        int index;
        switch (action) {
            case "NOTIFICATION_TYPE":
                index = 0;
                break;
            case "NOTIFICATION":
                index = 1;
                break;
            case "NOTIFICATION_COLOR":
                index = 2;
                break;
            default:
                index = -1;
                break;
        }

        // Cases 0 and 1 cast this to NotificationSettings, which throws ClassCastException if the
        // adapter holds another ThemedScreen.
        ThemedScreen controller = adapter.controller;
        ViewGroup rootLayout = adapter.rootLayout;
        switch (index) {
            case 0: {
                NotificationSettings settings = (NotificationSettings) controller;
                // The launcher background is restored before the overlay is added on top.
                Launcher.instance.restoreBackground();
                // With width 1080: unit is 27, sideSpace 162, panelWidth 918, and panelHeight is
                // 918 * 4 / 5 = 734.
                int unit = settings.width / 40;
                int sideSpace = unit * 6;
                int panelWidth = settings.width - sideSpace;
                int panelHeight = panelWidth * 4 / 5;
                settings.overlaySecond = new RelativeLayout(settings.launcher);
                ViewUtils.setLayoutSize(-1, -1, settings.overlaySecond);
                // The dim layer is black at alpha D9, about 85% opaque. Taps on it go to
                // SettingsClickListener action 6.
                settings.overlaySecond.setBackgroundColor(Color.parseColor("#D9000000"));
                settings.overlaySecond.setOnClickListener(new SettingsClickListener(settings, 6));
                DecorIconView notificationPanel = new DecorIconView(settings.launcher, panelWidth, panelHeight, settings.themeColor);
                RelativeLayout.LayoutParams notificationPanelParams = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
                notificationPanel.setLayoutParams(notificationPanelParams);
                notificationPanelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Making the panel clickable consumes taps inside it, so only taps on the dim area
                // reach the overlay's listener.
                notificationPanel.setClickable(true);
                notificationPanel.setBackgroundColor(Color.TRANSPARENT);
                settings.overlaySecond.addView(notificationPanel);
                TextView subTitle = new TextView(settings.launcher);
                subTitle.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, panelWidth / 6));
                ViewUtils.setTextRes(settings.launcher, R.string.notification_type, subTitle);
                subTitle.setY(settings.width / 35.0f);
                subTitle.setGravity(Gravity.CENTER);
                subTitle.setEllipsize(TextUtils.TruncateAt.END);
                subTitle.setMaxLines(1);
                int sidePadding = unit * 2;
                subTitle.setPadding(sidePadding, 0, sidePadding, 0);
                LauncherHelper.styleText(subTitle, 20, settings.fontStyle, "FFFFFF", settings.typeface, Typeface.NORMAL);
                notificationPanel.addView(subTitle);
                RadioGroup selectionGroup = new RadioGroup(settings.launcher);
                // The selection area is panelWidth minus sideSpace wide and half the panel tall,
                // for example 756 by 367. It sits 4.5 units in and five units above the panel's
                // middle.
                selectionGroup.setLayoutParams(new RadioGroup.LayoutParams(panelWidth - sideSpace, panelHeight / 2));
                selectionGroup.setX(unit * 9 / 2.0f);
                selectionGroup.setY(panelHeight / 2.0f - unit * 5);
                selectionGroup.setBackgroundColor(Color.TRANSPARENT);
                notificationPanel.addView(selectionGroup);
                // Each option is a GlyphView 70% of the width and 7% of the height. Its radio
                // button sits inside it, so the button is not a direct child of the RadioGroup.
                GlyphView dottedIcon = new GlyphView(settings.width * 70 / 100, settings.height * 7 / 100, settings.launcher, settings.themeColor);
                RelativeLayout.LayoutParams dottedIconParams = new RelativeLayout.LayoutParams(settings.width * 70 / 100, settings.height * 7 / 100);
                dottedIcon.setLayoutParams(dottedIconParams);
                dottedIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // Both option containers are pulled two units left. Their buttons are pushed two
                // units right and 1.5 units down inside them.
                float groupOffset = -unit * 2;
                dottedIcon.setX(groupOffset);
                selectionGroup.addView(dottedIcon);
                dottedIcon.setBackgroundColor(Color.TRANSPARENT);
                AppCompatRadioButton dottedRadioButton = new AppCompatRadioButton(settings.launcher);
                RadioGroup.LayoutParams dottedRadioButtonParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                float buttonX = sidePadding;
                dottedRadioButton.setX(buttonX);
                float buttonY = unit * 3 / 2.0f;
                dottedRadioButton.setY(buttonY);
                dottedRadioButton.setLayoutParams(dottedRadioButtonParams);
                dottedRadioButton.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                dottedRadioButton.setText(R.string.dot);
                dottedRadioButton.setPadding(0, 0, 0, 0);
                LauncherHelper.styleText(dottedRadioButton, 14, settings.fontStyle, "FFFFFF", settings.typeface, Typeface.NORMAL);
                dottedIcon.addView(dottedRadioButton);
                GlyphView countIcon = new GlyphView(settings.width * 70 / 100, settings.height * 7 / 100, settings.launcher, settings.themeColor);
                RelativeLayout.LayoutParams countIconParams = new RelativeLayout.LayoutParams(settings.width * 70 / 100, settings.height * 7 / 100);
                countIcon.setLayoutParams(countIconParams);
                countIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
                countIcon.setX(groupOffset);
                countIcon.setY(unit * 2.5f);
                selectionGroup.addView(countIcon);
                countIcon.setBackgroundColor(Color.TRANSPARENT);
                AppCompatRadioButton countRadioButton = new AppCompatRadioButton(settings.launcher);
                countRadioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                countRadioButton.setX(buttonX);
                countRadioButton.setY(buttonY);
                countRadioButton.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
                countRadioButton.setText(R.string.badge_count);
                countRadioButton.setPadding(0, 0, 0, 0);
                LauncherHelper.styleText(countRadioButton, 14, settings.fontStyle, "FFFFFF", settings.typeface, Typeface.NORMAL);
                countIcon.addView(countRadioButton);
                // The preference defaults to true, so badge count is selected unless the user
                // chose the dot style.
                if (Boolean.valueOf(settings.theme.getBoolean2(R.string.pref_key__notification_type, true))) {
                    dottedRadioButton.setChecked(false);
                    countRadioButton.setChecked(true);
                } else {
                    dottedRadioButton.setChecked(true);
                    countRadioButton.setChecked(false);
                }
                // Listeners are attached after the initial setChecked calls, so restoring the
                // saved choice does not fire them. Each listener is given its own button and the
                // other one, plus a 0 or 1 index.
                dottedRadioButton.setOnCheckedChangeListener(new RadioCheckListener(settings, dottedRadioButton, countRadioButton, 0));
                countRadioButton.setOnCheckedChangeListener(new RadioCheckListener(settings, countRadioButton, dottedRadioButton, 1));
                // The first matching state wins: disabled buttons take the theme color, and
                // enabled ones take -1, which is opaque white.
                int[][] buttonStates = {{-android.R.attr.state_enabled}, {android.R.attr.state_enabled}};
                int[] buttonColors = {ViewUtils.appendParseColor(new StringBuilder("#"), settings.themeColor), -1};
                ColorStateList buttonTint = new ColorStateList(buttonStates, buttonColors);
                countRadioButton.setSupportButtonTintList(buttonTint);
                dottedRadioButton.setSupportButtonTintList(buttonTint);
                // The overlay is added to the root only once it is fully built.
                rootLayout.addView(settings.overlaySecond);
                break;
            }
            case 1: {
                NotificationSettings settings = (NotificationSettings) controller;
                Launcher.instance.restoreBackground();
                int settingsWidth = settings.width;
                // With width 1080: unit is 27, panelWidth 1080 - 180 = 900, panelHeight 450, and
                // titleOffset 60.
                int unit = settingsWidth / 40;
                int panelWidth = settingsWidth - settingsWidth / 6;
                int panelHeight = panelWidth * 50 / 100;
                int titleOffset = panelWidth / 15;
                settings.overlayFirst = new RelativeLayout(settings.launcher);
                ViewUtils.setLayoutSize(-1, -1, settings.overlayFirst);
                // Black at alpha B9, about 73% opaque. Taps outside the clickable panel go to
                // SettingsClickListener action 5.
                settings.overlayFirst.setBackgroundColor(Color.parseColor("#B9000000"));
                DecorIconView notificationView = new DecorIconView(settings.launcher, panelWidth, panelHeight, settings.themeColor);
                RelativeLayout.LayoutParams notificationViewParams = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
                notificationViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                notificationView.setLayoutParams(notificationViewParams);
                notificationView.setClickable(true);
                notificationView.setBackgroundColor(Color.TRANSPARENT);
                settings.overlayFirst.addView(notificationView);
                settings.overlayFirst.setOnClickListener(new SettingsClickListener(settings, 5));
                TextView notificationTitle = new TextView(settings.launcher);
                RelativeLayout.LayoutParams notificationTitleParams = new RelativeLayout.LayoutParams(panelWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                int sideMargin = unit * 3;
                // The title's top margin is titleOffset plus three units, for example 60 + 81 =
                // 141.
                int topMargin = titleOffset + sideMargin;
                notificationTitleParams.setMargins(sideMargin, topMargin, unit, unit);
                notificationTitle.setLayoutParams(notificationTitleParams);
                notificationTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                ViewUtils.setTextRes(settings.launcher, R.string.notification, notificationTitle);
                LauncherHelper.styleText(notificationTitle, 16, settings.fontStyle, settings.textColor2, settings.typeface, Typeface.NORMAL);
                notificationView.addView(notificationTitle);
                TextView notificationStatusTitle = new TextView(settings.launcher);
                RelativeLayout.LayoutParams notificationStatusTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                notificationStatusTitleParams.setMargins(unit, topMargin, sideMargin / 2, unit);
                notificationStatusTitle.setLayoutParams(notificationStatusTitleParams);
                notificationStatusTitle.setY(titleOffset);
                notificationStatusTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // The status label and the switch sit at the
                // right edge, with the switch pulled one unit inward.
                notificationStatusTitleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ViewUtils.setTextRes(settings.launcher, R.string.disabled, notificationStatusTitle);
                LauncherHelper.styleText(notificationStatusTitle, 12, settings.fontStyle, settings.textColor2, settings.typeface, Typeface.NORMAL);
                notificationView.addView(notificationStatusTitle);
                SwitchCompat notificationToggle = new SwitchCompat(settings.launcher);
                RelativeLayout.LayoutParams notificationToggleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                notificationToggle.setLayoutParams(notificationToggleParams);
                notificationToggle.setX(-unit);
                notificationToggleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                notificationToggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                notificationView.addView(notificationToggle);
                Context notificationContext = settings.launcher;
                // The switch starts checked only if this app's listener component, in its
                // flattened form, appears in the secure enabled_notification_listeners setting.
                // The test is a plain substring check on that value.
                ComponentName notificationComponentName = new ComponentName(notificationContext, NLService.class);
                String notificationSetting = Settings.Secure.getString(notificationContext.getContentResolver(), "enabled_notification_listeners");
                if (!(notificationSetting != null && notificationSetting.contains(notificationComponentName.flattenToString()))) {
                    // When the listener is not found, the label keeps its "disabled" text and the
                    // switch starts off.
                    notificationToggle.setChecked(false);
                } else {
                    notificationStatusTitle.setText(settings.launcher.getResources().getString(R.string.enabled));
                    notificationToggle.setChecked(true);
                }
                notificationToggle.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));
                // Thumb tint order matters, since the first match wins: disabled is blue, checked
                // uses textColor2, and anything else is light grey.
                int[][] thumbStates = {{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, new int[0]};
                int[] thumbColors = {Color.BLUE, ViewUtils.appendParseColor(new StringBuilder("#"), settings.textColor2), Color.parseColor("#D0D0D0")};
                ColorStateList notificationColor = new ColorStateList(thumbStates, thumbColors);
                int[][] trackStates = {{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, new int[0]};
                // The track is grey whether checked or not, and blue only when disabled.
                int[] trackColors = {Color.BLUE, Color.GRAY, Color.GRAY};
                ColorStateList grayColorState = new ColorStateList(trackStates, trackColors);
                notificationToggle.getThumbDrawable().setTintList(notificationColor);
                notificationToggle.getTrackDrawable().setTintList(grayColorState);
                // Attached after setChecked, so the initial state does not trigger
                // KeyboardSwitchListener action 1.
                notificationToggle.setOnCheckedChangeListener(new KeyboardSwitchListener(settings, 1));
                rootLayout.addView(settings.overlayFirst);
                break;
            }
            case 2: {
                // Color picker variant 0 serves notification colors, while variant 1 is the theme
                // color page.
                LauncherHelper.showAndPushView(new ColorPicker(0).buildView(), "NOTIFICATION_COLOR");
                break;
            }
        }
    }
}
