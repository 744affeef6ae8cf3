package app.ui.font;

import android.database.DataSetObserver;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvaria.advancedlauncher.R;

import colors.ColorStrings;

import pager.PageAdapter;
import pager.PageChangeListener;
import pager.SwipePager;

import settings.FontTypePage;

import tabs.TabEntry;
import tabs.TabEntryView;
import tabs.TabStrip;

/**
 * Rebuilds both tab icons on every page change and highlights the selected one.
 */
public final class FontTabListener implements PageChangeListener {
    public final FontTypePage listener;
    public final TabStrip pagerAdapter;
    public final SwipePager pager;
    public final int padding;

    
    public FontTabListener(FontTypePage listener, SwipePager pager, TabStrip pagerAdapter, int padding) {
        this.listener = listener;
        this.pager = pager;
        this.pagerAdapter = pagerAdapter;
        this.padding = padding;
    }

    
    @Override
    public final void onPageScrolled(float positionOffset, int positionOffsetPixels) {

    }

    
    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    
    @Override
    public final void onPageSelected(int position) {
        // Forces the pager to refresh its pages when the selection changes.
        if (pager.getAdapter() != null) {
            PageAdapter adapter = pager.getAdapter();
            // notify the pager's own observer first, then all registered observers
            synchronized (adapter) {
                DataSetObserver pagerObserver = adapter.pagerObserver;
                if (pagerObserver != null) {
                    pagerObserver.onChanged();
                }
            }
            adapter.observable.notifyChanged();
        }

        // New custom views are created each time, replacing the previous tab views rather than
        // restyling them.
        ColorPreviewView tabListItemLayout1 = new ColorPreviewView(this.listener.launcher, listener.fontName);
        tabListItemLayout1.setBackgroundColor(Color.TRANSPARENT);

        TabEntry tabItem1 = pagerAdapter.getTabAt(0);
        tabItem1.customView = tabListItemLayout1;
        TabEntryView tpd = tabItem1.view;
        // A tab without a view yet gets its custom view when it is displayed, so no update is
        // needed.
        if (tpd != null) {
            tpd.update();
        }

        ImageView iv1 = new ImageView(this.listener.launcher);
        iv1.setImageResource(R.drawable.ic_font_type);
        // Icons fill the page width and an eighth of its height.
        iv1.setLayoutParams(new LinearLayout.LayoutParams(listener.width, listener.height / 8));
        iv1.setPadding(0, 0, 0, padding);

        tabListItemLayout1.addView(iv1);

        ColorPreviewView tabListItemLayout2 = new ColorPreviewView(this.listener.launcher, listener.fontName);
        tabListItemLayout2.setBackgroundColor(Color.TRANSPARENT);

        TabEntry tabItem2 = pagerAdapter.getTabAt(1);
        tabItem2.customView = tabListItemLayout2;
        TabEntryView tpd1 = tabItem2.view;
        if (tpd1 != null) {
            tpd1.update();
        }

        ImageView iv2 = new ImageView(this.listener.launcher);
        iv2.setImageResource(R.drawable.ic_font_size);
        iv2.setLayoutParams(new LinearLayout.LayoutParams(listener.width, listener.height / 8));
        iv2.setPadding(0, 0, 0, padding);

        tabListItemLayout2.addView(iv2);

        // Both icons start white; the selected one is recolored below with the font color.
        iv1.setColorFilter(Color.parseColor("#ffffff"));
        iv2.setColorFilter(Color.parseColor("#ffffff"));

        // Positions other than 0 and 1 leave both icons white and add no header.
        switch (position)
        {
            case 0:
                ColorStrings.applyHexColorFilter(new StringBuilder("#"), this.listener.fontName, iv1);
                listener.addHeader(this.listener.launcher.getResources().getString(R.string.font_type));
                break;
            case 1:
                ColorStrings.applyHexColorFilter(new StringBuilder("#"), this.listener.fontName, iv2);
                listener.addHeader(this.listener.launcher.getResources().getString(R.string.font_size));
                break;
        }
    }
}
