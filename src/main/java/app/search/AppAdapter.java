/*
 * Feeds a RecyclerView from one list whose element type is fixed by the adapter's viewType: 0
 * shows single AppInfo tiles, 1 shows grid sections and any other value shows row sections, both
 * of which are built from a HashMap. onCreateViewHolder builds and sizes the view for that mode
 * from parentWidth. onBindViewHolder hands the item at the holder's position to that view.
 * setItems swaps the data and asks for a full rebind. Every created view and its touch listener
 * receive the shared Launcher instance.
 */
package app.search;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;

import app.appfilter.AppInfo;
import swipe.ViewActionHelper;
import app.sections.SectionListView;
import app.sections.SectionRowHolder;
import app.sections.SectionRowListView;
import app.sections.SectionViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read from the static Launcher.instance when the adapter is constructed, before any
     * constructor body runs, so that instance must already exist; the no-argument constructor
     * reads screenWidth from it.
     */
    public final Launcher launcher = Launcher.instance;
    /**
     * Full width in pixels available to a row; tiles get a quarter of it, and section views take
     * all of it.
     */
    public final int parentWidth;
    /**
     * Chosen once per adapter and applied to every position, so one adapter never mixes kinds of
     * views.
     */
    public final int viewType;
    /**
     * Raw list that holds AppInfo objects when viewType is 0 and HashMap section data otherwise; a
     * mismatched element fails with a ClassCastException when it is bound.
     */
    public List items;
    @Override
    public final int getItemCount() {
        // Each mode reports one view per list element.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        int pos;
        // Dispatch follows the adapter's viewType, not the holder's, so each cast matches what
        // onCreateViewHolder built for the same mode.
        switch (viewType) {
            case 0:
                AppHolder appHolder = (AppHolder) baseViewHolder;
                // The position is re-read from the holder and range-checked; with a null list or
                // an out-of-range position, the view keeps whatever it was last bound to.
                pos = appHolder.getPosition();
                if (items != null && pos >= 0 && pos < items.size()) {
                    AppInfo appInfo = (AppInfo) items.get(pos);
                    appHolder.item.setConfiguredApp( appInfo);
                    return;
                }
                return;
            case 1:
                SectionViewHolder sectionViewHolder = (SectionViewHolder) baseViewHolder;
                pos = sectionViewHolder.getPosition();
                if (items != null && pos >= 0 && pos < items.size()) {
                    HashMap sectionData = (HashMap) items.get(pos);
                    sectionViewHolder.sectionView.setApps(sectionData);
                    return;
                }
                return;
            default:
                SectionRowHolder hiddenAppHolder = (SectionRowHolder) baseViewHolder;
                pos = hiddenAppHolder.getPosition();
                if (items != null && pos >= 0 && pos < items.size()) {
                    HashMap sectionData = (HashMap) items.get(pos);
                    hiddenAppHolder.listView.setApps(sectionData);
                    return;
                }
                return;
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        // The type argument is ignored, and every view comes from viewType. Tiles are a quarter of
        // parentWidth, so 1080 px gives 270 px.
        int width = (parentWidth / 4);
        switch (viewType) {
            case 0:
                final AppItemView appItemView = new AppItemView(launcher);
                appItemView.setWillNotDraw( false);
                appItemView.itemWidth = width;
                // Flag 1 is Paint.ANTI_ALIAS_FLAG; this paint draws a 2 px white outline.
                appItemView.strokePaint = new Paint(1);
                appItemView.strokePaint.setStrokeWidth(2);
                appItemView.strokePaint.setStyle(Paint.Style.STROKE);
                appItemView.strokePaint.setColor(Color.WHITE);
                appItemView.cardRect = new RectF();
                appItemView.titlePaint = new TextPaint(1);
                appItemView.titlePaint.setColor( Color.WHITE);
                // Title size is the launcher's font size setting plus 11 dip, converted to pixels
                // for this display and truncated to an int.
                appItemView.titlePaint.setTextSize( (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) (Launcher.instance.getFontSize() + 11), appItemView.getResources().getDisplayMetrics()));
                appItemView.titlePaint.setTextAlign(Paint.Align.CENTER);

                appItemView.subtitlePaint = new TextPaint(1);
                int smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, appItemView.getResources().getDisplayMetrics());
                appItemView.subtitlePaint.setColor(Color.WHITE);
                appItemView.subtitlePaint.setTextSize( smallTextSize);
                appItemView.subtitlePaint.setTextAlign( Paint.Align.CENTER);
                // With a 270 px tile, the 45% icon share is 121, innerSize is 149, topPadding is
                // 26 and bottomOffset is 26 + 149 + 96 = 271, with integer division rounding down
                // at each step.
                appItemView.iconSize = (45 * width) / 100;
                // Remaining width once the icon share is taken off
                appItemView.innerSize = width - appItemView.iconSize;
                appItemView.topPadding = appItemView.innerSize * 18 / 100;
                appItemView.bottomOffset = appItemView.topPadding + appItemView.innerSize + (appItemView.innerSize * 65 / 100);
                // Multiplies the view's current scale value by innerSize; each holder is created
                // once, so this runs once per view.
                appItemView.scale = appItemView.innerSize * appItemView.scale;
                appItemView.setOnTouchListener(new ViewTouchListener(launcher,appItemView, 0));
                // Width is fixed to the tile width, while the view's own measurement decides the
                // height.
                appItemView.setLayoutParams(new ViewGroup.LayoutParams( width, ViewGroup.LayoutParams.WRAP_CONTENT));
                final AppHolder appHolder = new AppHolder(appItemView);
                appHolder.item = appItemView;
                appItemView.setOnClickListener(new ViewActionHelper(appHolder, 5));

                return appHolder;
            case 1:
                final SectionListView sectionListView = new SectionListView(launcher);
                // Four columns match the split of the remaining width into four cells below.
                sectionListView.columns=4;
                sectionListView.setWillNotDraw(false);
                sectionListView.viewWidth = parentWidth;
                sectionListView.bgPaint = new Paint(1);
                sectionListView.bgPaint.setStrokeWidth(2);
                sectionListView.bgPaint.setStyle(Paint.Style.STROKE);
                sectionListView.bgPaint.setColor(Color.WHITE);
                sectionListView.headerPaint = new TextPaint(1);
                sectionListView.headerPaint.setColor(Color.WHITE);
                sectionListView.applyTextSize(sectionListView.headerPaint, 18);
                sectionListView.headerPaint.setTypeface(Launcher.instance.getTypeface());
                sectionListView.headerPaint.setTextAlign(Paint.Align.CENTER);
                sectionListView.labelPaint = new TextPaint(1);
                // Labels use 11 dip and badges 10 dip, each converted to whole pixels for this
                // display.
                smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, sectionListView.getResources().getDisplayMetrics());
                sectionListView.labelPaint.setColor(Color.WHITE);
                sectionListView.labelPaint.setTextSize(smallTextSize);
                sectionListView.labelPaint.setTypeface(Launcher.instance.getTypeface());
                sectionListView.labelPaint.setTextAlign(Paint.Align.CENTER);
                sectionListView.badgePaint = new TextPaint(1);
                smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,sectionListView.getResources().getDisplayMetrics());
                sectionListView.badgePaint.setColor(Color.WHITE);
                sectionListView.badgePaint.setTextSize(smallTextSize);
                sectionListView.badgePaint.setTextAlign(Paint.Align.CENTER);
                sectionListView.rect = new RectF();
                // For 1080 px, the header strip is 108, cellWidth is 972 / 4 = 243, cellPadding is
                // 85, iconSize is 158, iconTop is 28 and cellHeight is 158 + 28 + 102 = 288.
                sectionListView.headerWidth = (10 * parentWidth) / 100;
                sectionListView.cellWidth = (parentWidth - sectionListView.headerWidth) / 4;
                sectionListView.cellPadding = (sectionListView.cellWidth * 35) / 100;
                sectionListView.iconSize = sectionListView.cellWidth - sectionListView.cellPadding;
                sectionListView.iconTop = (sectionListView.iconSize * 18) / 100;
                sectionListView.cellHeight = (sectionListView.iconSize + sectionListView.iconTop) + ((sectionListView.iconSize * 65) / 100);
                // Same in-place scaling as for tiles, here by the icon size.
                sectionListView.scale = sectionListView.iconSize * sectionListView.scale;
                sectionListView.setOnTouchListener(new ViewTouchListener(launcher, sectionListView, 2));
                sectionListView.setLayoutParams(new ViewGroup.LayoutParams( parentWidth,  ViewGroup.LayoutParams.WRAP_CONTENT));
                final SectionViewHolder sectionViewHolder = new SectionViewHolder(sectionListView);
                sectionViewHolder.sectionView = sectionListView;
                sectionListView.setOnClickListener(new ViewActionHelper(sectionViewHolder, 5));
                return sectionViewHolder;

            default:
                // Row sections use one full-width column beside the header strip instead of a
                // four-cell grid.
                final SectionRowListView hiddenAppListFragment=new SectionRowListView(launcher);
                hiddenAppListFragment.setWillNotDraw( false);
                hiddenAppListFragment.viewWidth = parentWidth;
                hiddenAppListFragment.bgPaint = new Paint(1);
                hiddenAppListFragment.bgPaint.setStrokeWidth(2);
                hiddenAppListFragment.bgPaint.setStyle(Paint.Style.STROKE);
                hiddenAppListFragment.bgPaint.setColor(Color.WHITE);
                hiddenAppListFragment.headerPaint = new TextPaint(1);
                hiddenAppListFragment.headerPaint.setColor(Color.WHITE);
                hiddenAppListFragment.applyTextSize(hiddenAppListFragment.headerPaint, 18);
                hiddenAppListFragment.headerPaint.setTextAlign(Paint.Align.CENTER);
                hiddenAppListFragment.labelPaint = new TextPaint(1);
                hiddenAppListFragment.labelPaint.setColor(Color.WHITE);
                hiddenAppListFragment.applyTextSize(hiddenAppListFragment.labelPaint, 14);
                // Labels are left-aligned here, unlike the centered labels of the grid section.
                hiddenAppListFragment.labelPaint.setTextAlign(Paint.Align.LEFT);
                hiddenAppListFragment.badgePaint = new TextPaint(1);
                smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,hiddenAppListFragment.getResources().getDisplayMetrics());
                hiddenAppListFragment.badgePaint.setColor(Color.WHITE);
                hiddenAppListFragment.badgePaint.setTextSize(smallTextSize);
                hiddenAppListFragment.badgePaint.setTextAlign(Paint.Align.CENTER);
                hiddenAppListFragment.rect = new RectF();
                // For 1080 px, the header is 108, cellWidth is 972, cellHeight is 155, cellPadding
                // is 27, rowHeight is 155 + 2 × 27 = 209 and iconSize is 31.
                hiddenAppListFragment.headerWidth = (10 * parentWidth) / 100;
                hiddenAppListFragment.cellWidth = (parentWidth - hiddenAppListFragment.headerWidth);
                hiddenAppListFragment.cellHeight = (hiddenAppListFragment.cellWidth * 16) / 100;
                hiddenAppListFragment.cellPadding = (hiddenAppListFragment.cellHeight * 18) / 100;
                hiddenAppListFragment.rowHeight = (hiddenAppListFragment.cellHeight) + (hiddenAppListFragment.cellPadding * 2);
                hiddenAppListFragment.iconSize = (hiddenAppListFragment.cellHeight * 20) / 100;
                hiddenAppListFragment.scale = hiddenAppListFragment.cellHeight * hiddenAppListFragment.scale;
                hiddenAppListFragment.setOnTouchListener(new ViewTouchListener(launcher,hiddenAppListFragment,3));
                hiddenAppListFragment.setLayoutParams(new ViewGroup.LayoutParams( parentWidth,  ViewGroup.LayoutParams.WRAP_CONTENT));
                final SectionRowHolder hiddenAppHolder = new SectionRowHolder(hiddenAppListFragment);
                hiddenAppHolder.listView = hiddenAppListFragment;
                // Rows register click code 6 while tiles and grid sections use 5, and their touch
                // listeners get 0, 2 and 3; the listener classes interpret these codes.
                hiddenAppListFragment.setOnClickListener(new ViewActionHelper(hiddenAppHolder, 6));
                return hiddenAppHolder;
        }
    }
    /**
     * Default mode: app tiles across the full screen width, with an adapter-owned empty ArrayList
     * that setItems later refills in place.
     */
    public AppAdapter() {
        super();
        this.viewType = 0;
        this.parentWidth=launcher.screenWidth;
        this.items = new ArrayList<>();
    }

    /**
     * Both switch branches store the same values. The caller's list is kept by reference, so later
     * changes to it appear after the next notify.
     */
    public AppAdapter(int parentWidth, int viewType, List items) {
        super();
        this.viewType = viewType;
        switch (viewType) {
            default:
                this.items = items;
                this.parentWidth=parentWidth;
                break;
            case 2:
                this.items = items;
                this.parentWidth=parentWidth;
                break;
        }
    }
    /**
     * In mode 0 the current list is cleared and refilled, so its identity stays the same; if it is
     * the list given to the constructor, the caller's list is emptied and refilled too. Other
     * modes replace the reference. Each path then triggers a full rebind.
     */
    public final void setItems(List items) {
        switch (viewType) {
            case 0:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;
            case 1:
                this.items = items;
                notifyDataSetChanged();
                break;
            default:
                this.items = items;
                notifyDataSetChanged();
                break;
        }
    }
}
