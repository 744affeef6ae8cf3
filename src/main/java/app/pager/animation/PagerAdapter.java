package app.pager.animation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import pages.PageFactory;

import java.util.ArrayList;

public final class PagerAdapter extends u1.a_2 {

  public final ArrayList<ViewGroup> pages;

  /**
   * The two pages are built once and reused; count, add and remove must stay in step with this
   * list.
   */
  public PagerAdapter() {
    pages = new ArrayList<>();
    pages.clear();
    pages.add((RelativeLayout) new PageFactory(3).create());
    pages.add((RelativeLayout) new PageFactory(4).create());
  }

  /**
   * Fixed at 2 to match the two pages added in the constructor.
   */
  @Override
  public final int b() {
    return 2;
  }

  @Override
  public final RelativeLayout d(ViewGroup parent, int position) {
    RelativeLayout page = (RelativeLayout) pages.get(position);
    // The cached page is attached each time; it must have been removed from its previous parent
    // first, which the removal callback below does.
    parent.addView(page);
    return page;
  }

  @Override
  public final boolean e(View view, Object object) {
    return view == object;
  }

  @Override
  public final void c() {
    // This method intentionally left blank.
  }

  @Override
  public final void a(ViewGroup parent, Object view) {
    parent.removeView((View) view);
  }
}
