/*
 * Rebuilds the headers of a two-tab settings pager each time a page is selected. It first notifies
 * the pager's adapter. Then each tab gets a new ColorPreviewView in the theme color holding an
 * icon: font type for tab 0 and font size for tab 1. Both icons are tinted white, then the
 * selected one is recolored in the theme color and the page header is set to match. Scroll
 * callbacks do nothing.
 */
package app.ui.font;

import app.util.ViewUtils;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvaria.advancedlauncher.R;


import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import app.actions.SettingsPage;


public final class FontTabListener implements ViewPager.OnPageChangeListener {
    public final SettingsPage listener;
    /**
     * The TabLayout whose first two tabs get the custom header views.
     */
    public final TabLayout pagerAdapter;
    public final ViewPager pager;
    /**
     * Bottom padding under each tab icon, in pixels.
     */
    public final int padding;

    
    public FontTabListener(SettingsPage listener, ViewPager pager, TabLayout pagerAdapter, int padding) {
        this.listener = listener;
        this.pager = pager;
        this.pagerAdapter = pagerAdapter;
        this.padding = padding;
    }

    
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    
    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    
    @Override
    public final void onPageSelected(int position) {
        // The pager can lack an adapter, and the refresh is skipped in that case.
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }

        // New header views are created on every selection and replace the tab's previous custom
        // view, so none is reused.
        ColorPreviewView tabListItemLayout1 = new ColorPreviewView(this.listener.launcher, listener.themeColor);
        tabListItemLayout1.setBackgroundColor(Color.TRANSPARENT);

        // Assumes the layout has at least two tabs; getTabAt returns null for a missing index.
        pagerAdapter.getTabAt(0).setCustomView(tabListItemLayout1);

        ImageView iv1 = new ImageView(this.listener.launcher);
        iv1.setImageResource(R.drawable.ic_font_type);
        // The icon spans the page's width and one eighth of its height; for example, a height of
        // 800 gives 100.
        iv1.setLayoutParams(new LinearLayout.LayoutParams(listener.width, listener.height / 8));
        iv1.setPadding(0, 0, 0, padding);

        tabListItemLayout1.addView(iv1);

        ColorPreviewView tabListItemLayout2 = new ColorPreviewView(this.listener.launcher, listener.themeColor);
        tabListItemLayout2.setBackgroundColor(Color.TRANSPARENT);

        pagerAdapter.getTabAt(1).setCustomView(tabListItemLayout2);

        ImageView iv2 = new ImageView(this.listener.launcher);
        iv2.setImageResource(R.drawable.ic_font_size);
        iv2.setLayoutParams(new LinearLayout.LayoutParams(listener.width, listener.height / 8));
        iv2.setPadding(0, 0, 0, padding);

        tabListItemLayout2.addView(iv2);

        // White marks the unselected icon; the switch below recolors only the selected one.
        iv1.setColorFilter(Color.parseColor("#ffffff"));
        iv2.setColorFilter(Color.parseColor("#ffffff"));

        // Any position other than 0 or 1 leaves both icons white and adds no header.
        switch (position)
        {
            case 0:
                ViewUtils.applyColorFilter(new StringBuilder("#"), this.listener.themeColor, iv1);
                listener.addHeader(this.listener.launcher.getResources().getString(R.string.font_type));
                break;
            case 1:
                ViewUtils.applyColorFilter(new StringBuilder("#"), this.listener.themeColor, iv2);
                listener.addHeader(this.listener.launcher.getResources().getString(R.string.font_size));
                break;
        }
    }
}
