/*
 * Supplies exactly two GridBackgroundView pages that are built once in the constructor and reused.
 * instantiateItem attaches the cached view to the pager and returns it as the key, so
 * isViewFromObject can compare by identity, and destroyItem only detaches the view again.
 */
package app.pager.animation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;

import java.util.ArrayList;

public final class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

  public final ArrayList<ViewGroup> pages;

  public PagerAdapter() {
    pages = new ArrayList<>();
    pages.clear();
    pages.add(new GridBackgroundView(Launcher.instance));
    pages.add(new GridBackgroundView(Launcher.instance));
  }

  @Override
  public final int getCount() {
    // Hard-coded to match the two pages added in the constructor, so adding a page means changing
    // both places.
    return 2;
  }

  @Override
  public final RelativeLayout instantiateItem(ViewGroup parent, int position) {
    // A position outside 0-1 throws IndexOutOfBoundsException, and a page must be detached from
    // its old parent before it can be added again.
    RelativeLayout page = (RelativeLayout) pages.get(position);
    parent.addView(page);
    return page;
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public final void c() {
    // This method intentionally left blank.
  }

  @Override
  public final void destroyItem(ViewGroup parent, int position, Object view) {
    parent.removeView((View) view);
  }
}
