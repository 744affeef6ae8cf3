/*
 * Builds the app drawer page inside the given root. A search box takes the top 6% of screen
 * height, a recent-apps grid of four columns starts hidden, and an all-apps list 92% of screen
 * width sits beside an alphabet side bar at the right edge, with a section overlay and a loading
 * overlay on top. updateSections groups apps by the upper-cased first character of their labels
 * into sectionItems, a list of maps that feeds both the list adapter and the alphabet bar. The
 * list adapter uses mode 1 for GRID_TYPE and mode 2 for LIST_TYPE, read from Launcher on each
 * call. AppListRemover objects receive search box button events and app loader callbacks.
 */
package app.allapps;

import app.util.ViewUtils;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.utils.WrapContentGridLayoutManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;


import app.search.AppAdapter;
import app.search.AlphabetSideBar;
import app.search.SearchBoxView;
import app.search.ViewTouchListener;
import app.appfilter.AppInfo;
import app.config.LauncherHelper;
import app.config.LauncherInstance;

import swipe.ViewActionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public final class AllAppsList {
    /**
     * Holds the last non-empty list given to updateSections; null or empty input leaves it
     * unchanged.
     */
    public List apps;
    public List pendingApps = new ArrayList();
    public final Launcher launcher;
    public final RelativeLayout gridContainer;
    public final RelativeLayout listPanel;
    public final AlphabetSideBar alphabetBar;
    public final SectionOverlayView sectionOverlay;
    public final SearchBoxView searchBox;
    public final TextView headerText;
    public final RecyclerView gridView;
    public final WrapContentGridLayoutManager gridLayoutManager;
    public final AppAdapter gridAdapter;
    public final RecyclerView listView;
    public final WrapContentGridLayoutManager listLayoutManager;
    /**
     * 92% of screen width by integer math, e.g. 1080 px gives 99360 / 100 = 993 px.
     */
    public final int listWidth;
    /**
     * updateAdapter nulls whichever of these two does not match the current list type, so one is
     * set at a time once a known type is chosen.
     */
    public AppAdapter gridModeAdapter;
    public AppAdapter listModeAdapter;
    /**
     * Section letters in first-seen order; add returning true is what marks a new section.
     */
    public final LinkedHashSet sectionKeys = new LinkedHashSet();
    /**
     * One HashMap per section with ALPHABET_SECTION_INDEX, SECTION_ALPHABET and SECTION_LIST; it
     * is passed to the adapters and the alphabet bar and, being final, is cleared and refilled in
     * place.
     */
    public final LinkedList sectionItems = new LinkedList();
    public final ArrayList cachedItems = new ArrayList();
    public final LoadingOverlayView loadingView;
    // The sliding panel Launcher closes on back; this page builds none, so it stays null.
    public SlidingUpPanelLayout drawer;

    /**
     * Needs Launcher.instance to be set, since sizes, font and list type all come from it; it adds
     * the whole page to root and registers itself with Launcher.viewRegistry and the app loader.
     */
    public AllAppsList(RelativeLayout root) {
        Log.d("Mira", "AllAppsList object created");
        this.launcher = Launcher.instance;

        RelativeLayout contentLayout = new RelativeLayout(launcher);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        root.addView(contentLayout);

        int screenHeight = Launcher.instance.screenHeight;
        // E.g. a screenHeight of 2000 gives a searchBoxHeight of 120 and a contentHeight of 1880.
        int searchBoxHeight = (screenHeight * 6) / 100;
        int contentHeight = screenHeight - searchBoxHeight;   // available height below search box

        // Search box shared by the grid and list modes
        SearchBoxView box = new SearchBoxView(launcher);
        box.expanded = false;
        box.context = launcher;
        box.setWillNotDraw(false);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the colour -1 used below is opaque white.
        TextPaint hintPaint = new TextPaint(1);
        box.textPaint = hintPaint;
        int hintTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0F, box.getResources().getDisplayMetrics());
        hintPaint.setColor(Color.parseColor("#E8E8E8"));
        hintPaint.setTextSize(hintTextSize);
        hintPaint.setTextAlign(Paint.Align.LEFT);
        Paint boxStrokePaint = new Paint(1);
        box.paint = boxStrokePaint;
        boxStrokePaint.setStrokeWidth(2.0F);
        Paint.Style strokeStyle = Paint.Style.STROKE;
        boxStrokePaint.setStyle(strokeStyle);
        boxStrokePaint.setColor(-1);
        box.boxRect = new RectF();
        box.backRect = new RectF();
        box.closeRect = new RectF();
        box.gridRect = new RectF();
        box.listRect = new RectF();
        box.moreRect = new RectF();
        box.title = launcher.getResources().getString(R.string.search);
        Resources resources = launcher.getResources();
        box.searchIcon = ResourcesCompat.getDrawable(resources, R.drawable.search, null);
        box.closeIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_cancel, null);
        box.backIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_back, null);
        box.gridIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_grid_apps_active, null);
        box.gridIconInactive = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_grid_apps, null);
        box.listIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_list_apps_active, null);
        box.listIconInactive = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_list_apps, null);
        box.moreIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_refresh, null);
        box.layoutType = Launcher.instance.getSelectedAppListType();
        box.setOnTouchListener(new ViewTouchListener(launcher, box, 1));
        searchBox = box;
        searchBox.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, searchBoxHeight));
        contentLayout.addView(searchBox);

        // Recent apps panel, hidden by default
        gridContainer = new RelativeLayout(launcher);
        gridContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentHeight));
        // Both panels are shifted down by searchBoxHeight so they start under the box and fill
        // contentHeight.
        gridContainer.setY(searchBoxHeight);
        contentLayout.addView(gridContainer);
        gridContainer.setVisibility(View.GONE);

        // "Recent Apps" heading
        final int headerHeight = LauncherHelper.dpToPx(30.0F);
        headerText = new TextView(launcher);
        headerText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, headerHeight));
        headerText.setGravity(Gravity.CENTER_VERTICAL);
        headerText.setTextSize(11);
        // Left padding is three quarters of the header height, e.g. a 90 px header gives 67 px.
        headerText.setPadding((int) (headerHeight * 0.75f), 0, 0, 0);
        headerText.setTypeface(Launcher.instance.getTypeface());
        ViewUtils.setTextRes(Launcher.instance, R.string.recent_apps, headerText);
        gridContainer.addView(headerText);

        // Grid RecyclerView
        gridView = new RecyclerView(launcher, null);
        // The grid starts below the header and fills what is left of contentHeight.
        gridView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentHeight - headerHeight));
        gridView.setY(headerHeight);
        gridContainer.addView(gridView);

        gridLayoutManager = new WrapContentGridLayoutManager(launcher, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridView.setLayoutManager(gridLayoutManager);
        gridAdapter = new AppAdapter();
        gridView.setAdapter(gridAdapter);

        // A separate AppListRemover from the one installed as the loader callback at the end of
        // the constructor.
        searchBox.setOnSearchBoxButtonsListener(new AppListRemover(this));

        // --- All apps panel: sectioned list + alphabet bar ---
        listPanel = new RelativeLayout(launcher);
        listPanel.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentHeight));
        listPanel.setY(searchBoxHeight);
        contentLayout.addView(listPanel);

        listWidth = (Launcher.instance.screenWidth * 92) / 100;
        listView = new RecyclerView(launcher, null);
        listView.setLayoutParams(new RelativeLayout.LayoutParams(listWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        // With clipToPadding off, the 40 dp bottom padding lets the last rows scroll up off the
        // bottom edge while items still draw into the padding.
        listView.setClipToPadding(false);
        listView.setPadding(0, 0, 0, LauncherHelper.dpToPx(40.0F));
        listPanel.addView(listView);
        listLayoutManager = new WrapContentGridLayoutManager(launcher, 1);
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(listLayoutManager);

        // Any list type other than these two leaves listView without an adapter until
        // updateAdapter sees a known type.
        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            gridModeAdapter = new AppAdapter(listWidth, 1, sectionItems);
            listView.setAdapter(gridModeAdapter);
        } else if (Launcher.instance.getSelectedAppListType().equals("LIST_TYPE")) {
            listModeAdapter = new AppAdapter(listWidth, 2, sectionItems);
            listView.setAdapter(listModeAdapter);
        }

        // The bar's column width is 10% of screen width and the view is four columns wide; e.g.
        // 1080 px gives 108, a 432 px view, and an x of 648.
        final int barWidth = (Launcher.instance.screenWidth * 10) / 100;
        AlphabetSideBar bar = new AlphabetSideBar(launcher);
        bar.selectedIndex = 0;
        bar.selectedLetter = "";
        bar.touching = false;
        bar.columnWidth = barWidth;
        Paint barStrokePaint = new Paint(1);
        bar.strokePaint = barStrokePaint;
        barStrokePaint.setStrokeWidth(2.0F);
        barStrokePaint.setStyle(strokeStyle);
        barStrokePaint.setColor(-1);
        TextPaint letterPaint = new TextPaint(1);
        bar.letterPaint = letterPaint;
        int letterTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11.0F, bar.getResources().getDisplayMetrics());
        letterPaint.setColor(-1);
        letterPaint.setTextSize(letterTextSize);
        Paint.Align centerAlign = Paint.Align.CENTER;
        letterPaint.setTextAlign(centerAlign);
        TextPaint previewPaint = new TextPaint(1);
        bar.previewPaint = previewPaint;
        int previewTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, bar.getResources().getDisplayMetrics());
        previewPaint.setColor(-1);
        previewPaint.setTextSize(previewTextSize);
        previewPaint.setTextAlign(centerAlign);
        bar.path = new Path();
        bar.letterBounds = new Rect();
        bar.previewBounds = new Rect();
        bar.previewRect = new RectF();
        // The bar handles its own touches; letter picks go out through the ViewActionHelper set
        // below.
        bar.setOnTouchListener(bar);
        alphabetBar = bar;
        alphabetBar.setLayoutParams(new ViewGroup.LayoutParams(barWidth * 4, ViewGroup.LayoutParams.MATCH_PARENT));
        listPanel.addView(alphabetBar);
        // Aligned to the right edge of the screen
        alphabetBar.setX(Launcher.instance.screenWidth - (barWidth * 4));
        alphabetBar.setOnAllAppsAlphabetListener(new ViewActionHelper(this, 4));

        SectionOverlayView overlay = new SectionOverlayView(launcher);
        overlay.setWillNotDraw(false);
        TextPaint overlayPaint = new TextPaint(1);
        overlay.textPaint = overlayPaint;
        int overlayTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, overlay.getResources().getDisplayMetrics());
        overlayPaint.setColor(-1);
        overlayPaint.setTextSize(overlayTextSize);
        overlayPaint.setTextAlign(centerAlign);
        Paint overlayStrokePaint = new Paint(1);
        overlayStrokePaint.setStrokeWidth(5.0F);
        overlayStrokePaint.setStyle(strokeStyle);
        overlayStrokePaint.setColor(-1);
        sectionOverlay = overlay;
        sectionOverlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
        // Being clickable, the overlay takes touches that land on it instead of passing them to
        // the list under it.
        sectionOverlay.setClickable(true);
        listPanel.addView(sectionOverlay);

        // Sections are built from the apps the loader already holds; if there are none, the list
        // stays empty until new apps arrive.
        updateSections(LauncherInstance.getInstance().appLoader.apps);

        // Keeps the alphabet bar's ring on the section at the top of the list while it scrolls.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first = listLayoutManager.findFirstVisibleItemPosition();
                // Each list item is a whole section, so the first visible position is also the
                // section index; -1 for an empty list is skipped, and so is any scroll while the
                // bar is being touched, so the bar keeps the selection its touch set.
                if (first >= 0 && first != alphabetBar.selectedIndex && !alphabetBar.touching) {
                    alphabetBar.selectedIndex = first;
                    alphabetBar.invalidate();
                }
            }
        });

        // Shown while the refresh button reloads the apps, until AppListRemover gets the new list.
        loadingView = new LoadingOverlayView(launcher);
        // Copies the overlay text paint's size, colour and alignment.
        loadingView.textPaint = new TextPaint(overlayPaint);
        loadingView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        loadingView.setClickable(true);
        loadingView.setVisibility(View.GONE);
        contentLayout.addView(loadingView);

        // Registered only when Launcher.viewRegistry exists.
        if (Launcher.viewRegistry != null) {
            Launcher.viewRegistry.weatherListener = this;
        }
        LauncherInstance.getInstance().appLoader.callback = new AppListRemover(this);
    }

    /**
     * Expects apps whose labels share a first letter to sit next to each other, since an app whose
     * letter was already seen goes into the most recently opened section, whichever letter that
     * is.
     */
    public final void updateSections(List newApps) {
        // Null or empty input returns at once, keeping the previous apps and sections on screen.
        if (newApps == null || newApps.size() <= 0) return;
        apps = newApps;
        sectionKeys.clear();
        sectionItems.clear();
        // Matches exactly one digit, which is all a one-character section key can hold.
        Pattern numericPattern = Pattern.compile("[0-9]");

        if (apps.size() > 0) {
            ArrayList currentSection = null;
            int sectionCount = 0;
            for (int i = 0; i < apps.size(); i++) {
                AppInfo app = (AppInfo) apps.get(i);
                // E.g. "maps" gives "M" and "7-Zip" gives "7", then "#"; a null or empty label
                // gives ".".
                String section = (app.label != null && !app.label.isEmpty()) ? app.label.substring(0, 1).toUpperCase() : ".";
                if (numericPattern.matcher(section).matches()) section = "#"; // all digits share one section
                if (sectionKeys.add(section)) {
                    currentSection = new ArrayList();
                    HashMap sectionMap = new HashMap();
                    // The index is the app's position in the whole apps list, not within its
                    // section; e.g. Alarm, Books, Brush, Camera give A at 0, B at 1 and C at 3.
                    sectionMap.put("ALPHABET_SECTION_INDEX", i);
                    sectionMap.put("SECTION_ALPHABET", section);
                    sectionMap.put("SECTION_LIST", currentSection);
                    // sectionCount equals the list's size here, so each new section is appended at
                    // the end.
                    sectionItems.add(sectionCount, sectionMap);
                    sectionCount++;
                }
                if (currentSection != null) currentSection.add(app);
            }
        }

        // The adapter and bar are refreshed only after every section is built, and the overlay is
        // hidden again.
        updateAdapter();
        alphabetBar.setAlphabetList(sectionItems);
        sectionOverlay.setVisibility(View.INVISIBLE);
    }

    // Refreshes the rows currently on screen; does nothing without an active adapter
    public final void updateVisibleRange() {
        int first, last;
        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            if (gridModeAdapter == null || listLayoutManager == null) {
                return;
            }
            // Both list types scroll the same listView, so its layout manager supplies the visible
            // positions.
            first = listLayoutManager.findFirstVisibleItemPosition();
            last = listLayoutManager.findLastVisibleItemPosition();
            gridModeAdapter.notifyItemRangeChanged(first, last);
        } else if (Launcher.instance.getSelectedAppListType().equals("LIST_TYPE")) {
            if (listModeAdapter == null || listLayoutManager == null) {
                return;
            }
            first = listLayoutManager.findFirstVisibleItemPosition();
            last = listLayoutManager.findLastVisibleItemPosition();
            listModeAdapter.notifyItemRangeChanged(first, last);
        }
    }

    /**
     * Reuses the adapter matching the current type through setItems, or builds one with mode 1 or
     * 2, and drops the other so a later switch builds a fresh one; an unknown type changes
     * nothing.
     */
    public final void updateAdapter() {
        if (Launcher.instance.getSelectedAppListType().equals("GRID_TYPE")) {
            if (gridModeAdapter != null) {
                listView.setAdapter(gridModeAdapter);
                gridModeAdapter.setItems(sectionItems);
            } else {
                gridModeAdapter = new AppAdapter(listWidth, 1, sectionItems);
                listView.setAdapter(gridModeAdapter);
            }
            listModeAdapter = null;
        } else if (Launcher.instance.getSelectedAppListType().equals("LIST_TYPE")) {
            if (listModeAdapter != null) {
                listView.setAdapter(listModeAdapter);
                listModeAdapter.setItems(sectionItems);
            } else {
                listModeAdapter = new AppAdapter(listWidth, 2, sectionItems);
                listView.setAdapter(listModeAdapter);
            }
            gridModeAdapter = null;
        }
    }
}
