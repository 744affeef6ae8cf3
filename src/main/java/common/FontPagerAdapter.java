package common;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.actions.SettingsPage;
import fontsize.FontSizePage;

/**
 * The two pages of the font settings: 0 the font type list with its preview, 1 the font size
 * choice.
 */
public final class FontPagerAdapter extends PagerAdapter {
    public final SettingsPage page;

    public FontPagerAdapter(SettingsPage page) {
        this.page = page;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = position == 0 ? new SettingsPage(1).buildPage() : new FontSizePage().buildView();
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
