/*
 * Builds the full-screen picker used to bind an app to a launcher icon. It inflates a layout
 * chosen by platform level, sizes the search bar and cells from the screen width, and fills a
 * RecyclerView with the loaded apps as a grid or a list. From the app labels it also builds an
 * alphabet side index, with sectionKeys and sectionEntries holding each first-seen letter and the
 * position of its first app. BindAppTouchListener stores touchY from that index and calls
 * scrollToSection. SearchClickListener opens search and closeSearch undoes it, and all of them
 * need createView to have run first, because it sets every view field.
 */
package app.bindapp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.customkeyboard.CustomKeyboard;
import com.alvaria.advancedlauncher.utils.WrapContentGridLayoutManager;

import app.actions.ThemedScreen;
import app.allapps.MultiGestureListener;
import app.appfilter.AppInfo;
import app.icon.AppIconView;
import app.config.AppGridConfig;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.config.ToggleState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public final class BindAppFragment extends ThemedScreen implements ToggleState
{

    public WrapContentGridLayoutManager gridLayoutManager;
    public RecyclerView appList;
    /**
     * Set only when opening search toggled the system keyboard, so closeSearch toggles it only in
     * that case.
     */
    public boolean keyboardShown = false;
    public AppListAdapter adapter;
    /**
     * The full app list from the loader; closeSearch puts it back into the adapter after a search.
     */
    public List apps;
    /**
     * Distinct section letters in first-seen order; its size splits the side index height into
     * equal bands.
     */
    public LinkedHashSet sectionKeys;
    /**
     * One map per section letter, in the same order as sectionKeys, holding the letter and the
     * list position of its first app.
     */
    public LinkedList sectionEntries;
    public RelativeLayout slidingLayout;

    public EditText searchInput;
    public LinearLayout sideIndex;
    public TextWatcher searchWatcher;
    public TextView searchTitle, alphabetHint;

    public AppIconView boundApp;
    public View rootView;
    public String searchQuery;
    public AppGridConfig iconConfig;
    public int margin;

    public CustomKeyboard keyboard;

    public ImageView searchIcon, cancelIcon;
    public InputMethodManager inputMethodManager;
    public GestureDetector gestureDetector;
    /**
     * Last touch on the side index, written by BindAppTouchListener just before scrollToSection
     * reads touchY.
     */
    public float touchX, touchY;
    /**
     * True while the search bar is open; isLocked checks it to close search instead of leaving the
     * screen.
     */
    public boolean searchActive = false;

    public final ArrayList items = new ArrayList();

    /**
     * Maps a vertical touch on the side index to a section by cutting the index height into equal
     * bands, one per letter. For example, a 520 px index with 26 letters gives 20 px bands, so
     * touchY 130 gives 6.5, cut to band 6, the seventh letter. A touch below the index gives a
     * band at or past the count and is ignored. Because the cast cuts toward zero, a touch less
     * than one band above the top still maps to band 0.
     */
    public static void scrollToSection(BindAppFragment bindScreen)
    {
        final int sideIndexHeight = bindScreen.sideIndex.getHeight();

        // sectionKeys stays null until createView has built the sections.
        if (null != bindScreen.sectionKeys)
        {
            // With no keys this divides by zero and gives infinity, or NaN if the height is also
            // 0. Either way current becomes 0, and the size check below rejects it.
            double indexPosition =  sideIndexHeight / (double) bindScreen.sectionKeys.size();

            int current = (int) (bindScreen.touchY / indexPosition);

            if (current >= 0 && current < bindScreen.sectionKeys.size())
            {

                // sectionEntries keeps the same order as sectionKeys, so the band number indexes
                // it directly.
                HashMap currentItem = ((HashMap) bindScreen.sectionEntries.get(current));
                int selectedIndex = (Integer) currentItem.get("ALPHABET_SECTION_INDEX");

                String selectedAlphabet = (String) (currentItem.get("SECTION_ALPHABET"));
                bindScreen.alphabetHint.setText(selectedAlphabet);
                // Scrolls the section's first app to the top with an 8 px offset.
                bindScreen.gridLayoutManager.scrollToPositionWithOffset(selectedIndex, 8);
            }
        }
    }

    /**
     * Builds and returns the picker for the given icon and passes the search text on to the
     * adapter. Every listener set up here reads fields assigned in this method.
     */
    public final View createView(AppIconView appIconView, String search)
    {
        searchQuery = search;
        // Runs before the inherited launcher, theme and size fields are read below.
        initialize();
        LauncherHelper.closeTransientViews();

        boundApp = appIconView;
        Launcher.instance.activeDialog = this;

        LayoutInflater layoutInflater = (LayoutInflater) launcher.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Picks one of two layouts by platform level; the same check decides below whether a
        // custom keyboard is made.
        if(LauncherHelper.isNougatOrLater())
        {
            rootView = layoutInflater.inflate(R.layout.activity_bindapp, null, false);
        }
        else
        {
            rootView = layoutInflater.inflate(R.layout.activity_bindapp_below_api, null, false);
        }

        slidingLayout = rootView.findViewById(R.id.slidingLayoutAllApps);

        if(LauncherHelper.isNougatOrLater())
        {
            // On older platforms keyboard stays null; SearchClickListener only touches it behind
            // the same platform check.
            keyboard = new CustomKeyboard(homeLauncher, launcher, R.xml.qwerty_layout);
        }
        // The spacing unit is one sixtieth of the width, e.g. 18 px on a 1080 px screen.
        margin = width / 60;
        int itemWidthPer = theme.getInt2(R.string.pref_key__icon_base_width_per, 100);
        int itemHeightPer = theme.getInt2(R.string.pref_key__icon_base_height_per, 100);
        // Both cell sizes are percentages of the width, not the height, so at the default 100 a
        // 1080 px screen gives 1080 px for each.
        int iconWidth = (width * itemWidthPer )/100;
        int iconHeight = (width * itemHeightPer )/100;
        int[] rules = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        iconConfig = new AppGridConfig();
        iconConfig.cellWidth = iconWidth;
        // Only grid mode uses the stored height; any other list type makes cells square from the
        // width.
        if(Launcher.instance.getSelectedAppListType().equals("GRID_TYPE"))
        {
            iconConfig.cellHeight = iconHeight;
        }
        else
        {
            iconConfig.cellHeight = iconWidth;
        }

        iconConfig.gridUnit = margin;
        iconConfig.iconWidthPercent = 80;
        iconConfig.iconHeightPercent = 80;
        iconConfig.imageWidthPercent = LauncherInstance.getInstance().preferences.getIconImageWidthPercent();
        iconConfig.imageHeightPercent = LauncherInstance.getInstance().preferences.getIconImageHeightPercent();
        iconConfig.fontSize = fontStyle;
        iconConfig.fontColor = textColor;

        iconConfig.typeface = typeface;
        int iP = theme.getInt2(R.string.pref_key__icon_shape_number, 1);
        iconConfig.backgroundKey = theme.getBackgroundKey();
        iconConfig.showLabel = true;
        iconConfig.offsetX = 0;
        iconConfig.offsetY = 0;
        iconConfig.layoutMode = 0;
        iconConfig.rules = rules;
        iconConfig.clickable = true;
        iconConfig.longClickable = false;

        inputMethodManager =
                (InputMethodManager) homeLauncher.getSystemService(Context.INPUT_METHOD_SERVICE);

        LauncherHelper.setSystemBarColors("000000", "000000");

        sideIndex = rootView.findViewById(R.id.sideIndex);
        alphabetHint = rootView.findViewById(R.id.alphabet_search);

        // themeColor is treated as a hex colour without '#'; a non-hex value makes parseColor throw.
        alphabetHint.setBackgroundColor(Color.parseColor("#" + themeColor));
        appList = rootView.findViewById(R.id.app_list_recycler_view);
        appList.setItemAnimator(null);
        LinearLayout searchlayout = rootView.findViewById(R.id.allAppsSearchLay);
        // The search bar is an eighth of the width tall, e.g. 135 px on a 1080 px screen; the
        // search and cancel icons take 90 percent of that.
        int minSize = width / 8;
        searchlayout.getLayoutParams().height = minSize;
        searchlayout.setBackgroundColor(Color.TRANSPARENT);

        final LinearLayout innerlayout = rootView.findViewById(R.id.searchViewBack);
        // The search field spans five sixths of the width less four margins: on 1080 px that is
        // 900 - 72 = 828 px.
        innerlayout.getLayoutParams().width = (5 * width / 6) - (4 * margin);
        innerlayout.getLayoutParams().height = width / 10;
        // Putting 4D in front as the alpha byte makes the fill a see-through form of the theme
        // colour used for the border.
        LauncherHelper.setRoundedFill(innerlayout, "4D" + themeColor, themeColor, (margin / 5), 50);
        searchIcon = rootView.findViewById(R.id.searchIv);
        searchIcon.getLayoutParams().width = (minSize * 90 / 100);
        searchIcon.getLayoutParams().height = (minSize * 90 / 100);
        searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        // Padding is 30 percent of the icon size: a 135 px bar gives 121 px icons, and 121 * 30 /
        // 100 gives 36 px of padding.
        int iconPadding = (minSize * 90 / 100) * 30 / 100;
        searchIcon.setPadding(iconPadding,
                iconPadding, iconPadding, iconPadding);
        // Made in code rather than taken from the layout, so it gets a generated id; it stays
        // hidden until SearchClickListener opens search.
        searchInput = new EditText(launcher);
        // Weight 3 lets the field take the room beside the cancel icon, whose weight is 0.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3);
        searchInput.setLayoutParams(layoutparams);
        searchInput.setVisibility(View.GONE);
        searchInput.setId(View.generateViewId());
        searchInput.setTypeface(typeface);
        searchInput.setBackgroundResource(android.R.color.transparent);
        searchInput.setBackgroundColor(Color.TRANSPARENT);
        searchInput.setTextSize(14);
        searchInput.setHint(launcher.getResources().getString(R.string.searchappbyname));
        innerlayout.addView(searchInput);

        cancelIcon = new ImageView(launcher);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((minSize * 90 / 100), (minSize * 90 / 100), 0);
        cancelIcon.setLayoutParams(iconParams);
        cancelIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        cancelIcon.setImageResource(R.drawable.cancel);
        cancelIcon.setVisibility(View.GONE);
        cancelIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        cancelIcon.setBackgroundColor(Color.TRANSPARENT);
        innerlayout.addView(cancelIcon);

        searchTitle = rootView.findViewById(R.id.appsearchTV);
        searchTitle.setTypeface(typeface);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(0));

        // One listener class fills three roles by case: 0 on the search icon closes search, 1 on
        // the bar opens it, and 2 on the cancel icon clears the text.
        searchIcon.setOnClickListener(new SearchClickListener(this,0));
        innerlayout.setOnClickListener(new SearchClickListener(this,1));
        cancelIcon.setOnClickListener(new SearchClickListener(this,2));
        if (alphabetHint != null)
        {
            alphabetHint.setVisibility(View.INVISIBLE);
        }

        gestureDetector = new GestureDetector(homeLauncher, new MultiGestureListener(this,1));
        // Touches on the sliding layout show or hide the letter hint and go on to the gesture
        // detector.
        slidingLayout.setOnTouchListener(new BindAppTouchListener(this,0));

        LauncherHelper.applyLocale();

        // While the list scrolls, the hint shows the letter of the first app on screen.
        appList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first = gridLayoutManager.findFirstVisibleItemPosition();
                if (first >= 0 && first < adapter.apps.size()) {
                    String label = ((AppInfo) adapter.apps.get(first)).label;
                    alphabetHint.setText(label.isEmpty() ? "." : label.substring(0, 1).toUpperCase());
                }
            }
        });


        // The section positions worked out below are indices into this list, the same one handed
        // to the adapter.
        apps = LauncherInstance.getInstance().appLoader.apps;

        // Grid mode uses four columns and list mode one; both pass the search text on to the
        // adapter.
        if(Launcher.instance.getSelectedAppListType().equals("GRID_TYPE"))
        {

            gridLayoutManager = new WrapContentGridLayoutManager(launcher, 4);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            appList.setLayoutManager(gridLayoutManager);

            adapter = new AppListAdapter(launcher, apps, width, "GRID_TYPE", iconConfig, appIconView, search);

            appList.setAdapter(adapter);
        }
        else if(Launcher.instance.getSelectedAppListType().equals("LIST_TYPE"))
        {
            gridLayoutManager = new WrapContentGridLayoutManager(launcher, 1);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            appList.setLayoutManager(gridLayoutManager);
            adapter = new AppListAdapter(launcher, apps, width, "LIST_TYPE", iconConfig, appIconView, search);
            appList.setAdapter(adapter);
        }

        if (alphabetHint != null)
        {
            alphabetHint.setVisibility(View.INVISIBLE);
        }

        // generate array list of indices corresponding to each index alphabet
        List items = apps;


        sectionKeys = new LinkedHashSet();
        sectionEntries = new LinkedList();
        // Labels starting with a digit go under '#', and empty labels under '.'.
        Pattern digitPatter = Pattern.compile("[0-9]");
        if (null != items)
        {

            String alphabetText = "";
            int ind=0;
            // For labels Alarm, Apps, 7Zip and Bank the sections are A at 0, # at 2 and B at 3. A
            // letter that comes back later keeps only its first position, because the set refuses
            // repeats.
            for (int i = 0; i < items.size(); i++)
            {
                AppInfo item = (AppInfo) items.get(i);
                if (item.label.isEmpty())
                {
                    alphabetText = ".";

                }
                else
                {
                    // Uppercasing puts 'a' and 'A' in one section.
                    alphabetText = item.label.substring(0,1).toUpperCase();
                }
                if (digitPatter.matcher(alphabetText).matches())
                {
                    alphabetText = "#";
                }

                boolean isAdded = sectionKeys.add(alphabetText);

                if (isAdded)
                {
                    //just store some UI related data of each alphabet
                    HashMap sectionEntry = new HashMap();
                    // the list position to scroll to when this letter is touched
                    sectionEntry.put("ALPHABET_SECTION_INDEX", i);
                    sectionEntry.put("SECTION_ALPHABET", alphabetText);

                    // ind always equals the current size, so this appends and keeps sectionEntries
                    // in the order of sectionKeys.
                    sectionEntries.add(ind, sectionEntry);

                    ind++;
                }
            }

        }

        // Clearing first stops a repeat createView call from doubling the letters.
        sideIndex.removeAllViews();
        for (int i = 0; i < sectionEntries.size(); i++)
        {
            TextView tView= new TextView(launcher);
            tView.setText(""+String.valueOf(((HashMap)sectionEntries.get(i)).get("SECTION_ALPHABET")));

            tView.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(tView, 11, fontStyle, textColor, typeface, Typeface.NORMAL);
            tView.setTextColor(Color.parseColor("#FFFFFF"));
            tView.setClickable(false);
            // Equal weights spread the letters evenly down the index, matching the equal bands
            // scrollToSection assumes.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1);
            tView.setLayoutParams(param );
            sideIndex.addView(tView);

        }

        // Touches on the side index store the position and scroll to the section under the finger.
        sideIndex.setOnTouchListener(new BindAppTouchListener(this,1));

        return rootView;

    }

    /**
     * Goes back to the home screen and reports false.
     */
    @Override
    public final boolean isActive()
    {
        LauncherHelper.resetToHomeScreen();
        return false;
    }

    /**
     * Reverses what opening search set up. It restores the full list, shows the side index and
     * title, hides the field and cancel icon, and removes the watcher so typing no longer filters.
     * Setting the adapter again makes the RecyclerView rebind from the restored list.
     */
    public final void closeSearch()
    {
        if (null != adapter)
        {
            adapter.apps = apps;
            appList.setAdapter(adapter);
        }
        sideIndex.setVisibility(View.VISIBLE);
        searchInput.setVisibility(View.GONE);

        searchTitle.setVisibility(View.VISIBLE);
        searchInput.clearFocus();
        searchIcon.setImageResource(R.drawable.search);
        cancelIcon.setVisibility(View.GONE);
        if (null != searchWatcher)
        {
            searchInput.removeTextChangedListener(searchWatcher);
        }
        // Toggles the soft keyboard only when opening search recorded that it had shown it.
        if (keyboardShown)
        {
            if (null != inputMethodManager)
            {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
        searchActive = false;
    }

    /**
     * Closes transient views in every case, then returns true after closing an open search and
     * false when search was not open.
     */
    @Override
    public final boolean isLocked()
    {
        LauncherHelper.closeTransientViews();
        if(searchActive)
        {
            closeSearch();
            return true;
        }
        return false;
    }
}
