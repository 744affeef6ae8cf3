/*
 * Builds the icon-pack picker screen: a preview row of color circles, a grid of three built-in
 * packs, and a grid of packs installed on the device. The installed packs are found by asking the
 * package manager for activities that answer three theme intents. Tapping a grid cell hands its
 * package and xml name to IconPackClickListener, and applyIconPack stores that choice in the theme
 * prefs and reloads the app loader. applyIconPack sets packChanged, which decides whether isActive
 * and isLocked return true. Otherwise those two methods detach the secondary callback from the app
 * loader.
 */
package app.launcher.ui;

import app.util.ViewUtils;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.actions.ThemedScreen;
import app.appfilter.AppInfo;
import app.config.AppListLoader;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.config.ToggleState;

import views.ColorCircle;


import dialogs.AnimationHolder;

import listeners.ColorClickListener;



import iconpack.IconPackResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/* -------------------------------------------------------------------------
 * Icon-pack picker
 * ---------------------------------------------------------------------- */

public final class IconPackPicker extends ThemedScreen implements ToggleState {

  /**
   * Its animator is cancelled by isActive when the screen is left without a pack change.
   */
  public AnimationHolder loadTask;
  /**
   * Made visible by applyIconPack when a pack is chosen, before the icon reload starts.
   */
  public RelativeLayout container;
  /**
   * Read by getPreviewIcons, where each element is cast to AppInfo; while it is null the preview
   * list stays empty.
   */
  public ArrayList items;
  /**
   * buildPreviewRow passes entries 0 to 3 to setOvalBackground, so the list must hold at least
   * four strings before that method runs.
   */
  public final ArrayList iconNames = new ArrayList<>();
  public IconStripView iconLoader;
  public LinearLayout listLayout;
  /**
   * Set only by applyIconPack. Once true, isActive and isLocked return true and skip their
   * cleanup.
   */
  public boolean packChanged = false;

  // ----------------------------------------------------------------- helpers

  public static void applyIconPack(IconPackPicker self, String pkg, String cls) {
    // Shows the container, sets packChanged and clears the resolver's loaded flag. This happens
    // even when pkg or cls is null, so the reload below still runs without a new pack being saved.
    self.container.setVisibility(View.VISIBLE);
    self.packChanged = true;
    IconPackResolver.packLoaded = false;
    // The pack name and xml name are stored as a pair, so a half-filled choice never reaches the
    // prefs.
    if (pkg != null && cls != null) {
      IconPackResolver.packName = pkg;
      self.theme.setString(R.string.pref_key__icon_pack_name, pkg);
      self.theme.setString(R.string.pref_key__iconpack_xml_name, cls);
    }
    // The icon cache is emptied before reload, so the reload that follows starts with no cached
    // icons.
    LauncherInstance.getInstance().appLoader.iconCache.clear();
    LauncherInstance.getInstance().appLoader.reload();
  }

  /**
   * The version argument ends up in the category field; buildInstalledPacks later reads it back as
   * the fourth IconPackClickListener argument.
   */
  public static void addPackEntry(
      ArrayList list, String label, String pkg, String cls, Drawable icon, String version) {
    AppItem item = new AppItem();
    item.label = label;
    item.packageName = pkg;
    item.className = cls;
    item.icon = icon;
    item.category = version;
    list.add(item);
  }

  // --------------------------------------------------------------- previews

  public final ArrayList getPreviewIcons() {
    // Collects at most eight icons in list order. Items with no resolvable icon are skipped, so
    // the result can be shorter than eight even when items is longer.
    ArrayList icons = new ArrayList<>();
    if (items == null)
      return icons;
    for (int i = 0; i < items.size() && icons.size() < 8; i++) {
      Drawable icon = null;
      // A folder entry shows the cached icon of its first tagged app. Any other entry uses its own
      // package and activity, and both must be non-null.
      if (((AppInfo) items.get(i)).iconPath.equals("FOLDER")) {
        if (((AppInfo) items.get(i)).tags != null &&
            ((AppInfo) items.get(i)).tags.get(0) != null &&
            ((AppInfo) ((AppInfo) items.get(i)).tags.get(0)).packageName != null &&
            ((AppInfo) ((AppInfo) items.get(i)).tags.get(0)).activityName != null) {
          icon = LauncherInstance.getInstance().appLoader.getCachedIcon(
              ((AppInfo) ((AppInfo) items.get(i)).tags.get(0)).packageName,
              ((AppInfo) ((AppInfo) items.get(i)).tags.get(0)).activityName);
        }
      } else if (((AppInfo) items.get(i)).packageName != null &&
          ((AppInfo) items.get(i)).activityName != null) {
        icon = LauncherInstance.getInstance().appLoader.getCachedIcon(
            ((AppInfo) items.get(i)).packageName, ((AppInfo) items.get(i)).activityName);
      }
      if (icon != null) {
        icons.add(icon);
      }
    }
    return icons;
  }

  // -------------------------------------------------------------- layouts

  public final LinearLayout buildPreviewRow() {
    // Worked example with width 1080 and smallUnit 10: rowSize = (1080 - 100) / 5 = 196, iconSize
    // = 196 - 30 = 166, padding 20, and the left margin is 50.
    int margin = smallUnit * 5;
    LinearLayout row = new LinearLayout(launcher);
    int width = this.width;
    int rowSize = (width - smallUnit * 10) / 5;
    int iconSize = rowSize - smallUnit * 3;
    int padding = smallUnit * 2;
    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(width - smallUnit * 10, rowSize);
    row.setLayoutParams(rowParams);
    row.setBackgroundColor(Color.TRANSPARENT);
    rowParams.setMargins(margin, 0, 0, 0);
    // The row is shown only while the launcher's own package is the selected icon pack; otherwise
    // it is GONE and takes no space.
    if (theme.getIconPackName().equals("com.alvaria.advancedlauncher")) {
      row.setVisibility(View.VISIBLE);
    } else {
      row.setVisibility(View.GONE);
    }
    // Five cells of rowSize by rowSize, each holding a centered circle of iconSize.
    for (int i = 0; i < 5; i++) {
      RelativeLayout cell = new RelativeLayout(launcher);
      cell.setLayoutParams(new RelativeLayout.LayoutParams(rowSize, rowSize));
      cell.setBackgroundColor(Color.TRANSPARENT);
      ColorCircle circle = new ColorCircle(launcher, iconSize, iconSize, themeColor, theme);
      RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
      circleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      circle.setLayoutParams(circleParams);
      circle.setBackgroundColor(Color.TRANSPARENT);
      cell.addView(circle);
      // Cells 0 to 3 are color circles whose listener gets the cell index. Cell 4 instead holds
      // the padded add image and calls ActionClickListener with code 1.
      if (i < 4) {
        LauncherHelper.setOvalBackground(circle, (String) iconNames.get(i), "00000000", smallUnit);
        circle.setOnClickListener(new ColorClickListener(i, 1, this));
      } else {
        ImageView addIcon = new ImageView(launcher);
        RelativeLayout.LayoutParams addParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addIcon.setLayoutParams(addParams);
        addIcon.setPadding(padding, padding, padding, padding);
        addParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addIcon.setImageResource(R.drawable.add);
        circle.addView(addIcon);
        circle.setOnClickListener(new ActionClickListener(this, 1));
      }
      row.addView(cell);
    }
    return row;
  }

  /**
   * Returns true once a pack was applied. Otherwise it cancels any running load animation,
   * detaches the loader's secondary callback and resets to the home screen before returning false.
   */
  @Override public final boolean isActive() {
    if (packChanged)
      return true;
    AnimationHolder task = loadTask;
    if (task != null)
      task.animator.cancel();
    LauncherInstance.getInstance().appLoader.secondaryCallback = null;
    LauncherHelper.resetToHomeScreen();
    return false;
  }

  /**
   * Two entries use the launcher's own package with different xml names, white_appfilter and
   * line_appfilter. The third uses the package string "SYSTEM" with appfilter.xml.
   */
  public final RelativeLayout buildDefaultPacks() {
    ArrayList list = new ArrayList<>();
    String pkg = Launcher.instance.packageName;
    addPackEntry(list, launcher.getResources().getString(R.string.default_icon), pkg,
        "white_appfilter", launcher.getResources().getDrawable(R.drawable.ic_icon_pack_white), "");
    String pkg2 = Launcher.instance.packageName;
    addPackEntry(list, launcher.getResources().getString(R.string.line_icon), pkg2, "line_appfilter",
        launcher.getResources().getDrawable(R.drawable.icon_lineiconpack), "");

    addPackEntry(list, launcher.getResources().getString(R.string.system_icon), "SYSTEM", "appfilter.xml",
        launcher.getResources().getDrawable(R.drawable.ic_default_icon_pack), "");
    RelativeLayout layout = new RelativeLayout(launcher);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
    int i = 0;
    layout.setBackgroundColor(Color.TRANSPARENT);
    layoutParams.setMargins(0, smallUnit * 3, 0, 0);
    layout.setLayoutParams(layoutParams);
    // With width 1080: iconSize = 108, titleSize = 75, each cell is 360 wide and 216 + 2 *
    // smallUnit tall.
    int iconSize = width / 10;

    int titleSize = iconSize * 70 / 100;
    int k = 0;
    // With three entries the outer loop runs twice. The first row holds all three cells because k
    // covers 0 to 2. In the second row k runs from 3 to 5, so every column fails the size check
    // and the row is added empty.
    while (i < list.size() - 1) {
      LinearLayout row = new LinearLayout(launcher);
      row.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
      row.setBackgroundColor(Color.TRANSPARENT);
      row.setOrientation(LinearLayout.HORIZONTAL);
      layout.addView(row);
      int itemWidth = width / 3;
      int itemHeight = width / 5;

      for (int col = 0; col < 3; col++) {
        if (k < list.size()) {
          String pkgName = ((AppItem) list.get(k)).packageName;
          String className = ((AppItem) list.get(k)).className;

          RelativeLayout itemLayout = new RelativeLayout(launcher);
          itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, smallUnit * 2 + itemHeight));
          row.addView(itemLayout);
          itemLayout.setBackgroundColor(Color.TRANSPARENT);

          ImageView iconView = new ImageView(launcher);
          RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
          iconView.setLayoutParams(iconParams);
          iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
          iconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
          iconView.setImageDrawable(((AppItem) list.get(k)).icon);
          itemLayout.addView(iconView);

          TextView nameView = new TextView(launcher);
          RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(itemWidth, titleSize);
          nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
          nameParams.setMargins(0, iconSize + (smallUnit / 2), 0, 0);
          nameView.setLayoutParams(nameParams);
          nameView.setText(((AppItem) list.get(k)).label);
          nameView.setGravity(Gravity.CENTER);
          itemLayout.addView(nameView);
          LauncherHelper.styleText(nameView, 11, fontStyle, textColor, typeface, Typeface.NORMAL);

          int checkSize = iconSize / 2;
          ImageView checkView = new ImageView(launcher);
          RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(checkSize, checkSize);
          checkParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
          // The check sits half an icon below the label's top margin. With iconSize 108 and
          // smallUnit 10 that is 108 + 5 + 54 = 167.
          int checkMargin = iconSize + (smallUnit / 2) + checkSize;
          checkParams.setMargins(0, checkMargin, 0, 0);
          checkView.setLayoutParams(checkParams);
          checkView.setImageResource(R.drawable.right_check);
          ViewUtils.applyColorFilter(new StringBuilder("#"), textColor, checkView);
          // A built-in pack is marked only when both its package and its xml name match the theme,
          // because two entries share the launcher package.
          if (pkgName.equals(theme.getIconPackName()) && className.equals(theme.getIconPackXmlName())) {
            checkView.setVisibility(View.VISIBLE);
          } else {
            checkView.setVisibility(View.INVISIBLE);
          }
          itemLayout.addView(checkView);

          // Built-in cells always pass 5 as the last listener argument, where installed cells pass
          // the activity name.
          itemLayout.setOnClickListener(new IconPackClickListener(this, pkgName, className, 5));


        }
        k++;
      }
      i++;
    }
    return layout;
  }

  /**
   * refreshCache runs on every call. The callback is cleared only when no pack was applied,
   * mirroring isActive but without the home-screen reset.
   */
  @Override public final boolean isLocked() {
    Launcher current = Launcher.instance;
    Launcher.instance.refreshCache();
    if (packChanged) {
      return true;
    } else {
      LauncherInstance.getInstance().appLoader.secondaryCallback = null;
      return false;
    }
  }

  public final RelativeLayout buildInstalledPacks() {
    RelativeLayout layout = new RelativeLayout(launcher);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layout.setBackgroundColor(Color.TRANSPARENT);
    layout.setLayoutParams(layoutParams);
    ArrayList tags = new ArrayList<>();
    Context ctx = launcher;
    HashMap result = new HashMap<>();
    PackageManager pm = ctx.getPackageManager();
    // Each of the three theme intents is queried with metadata, and the results are concatenated
    // in a fixed order: the first intent, then the second, then the third.
    Intent lineIconIntent = new Intent("org.adw.launcher.THEMES");
    List<ResolveInfo> adwList = pm.queryIntentActivities(lineIconIntent, PackageManager.GET_META_DATA);
    List<ResolveInfo> go2List = pm.queryIntentActivities(new Intent("com.gau.go.launcherex.themeObject"), PackageManager.GET_META_DATA);
    List<ResolveInfo> teslaList = pm.queryIntentActivities(new Intent("com.teslacoilsw.launcher.THEME"), PackageManager.GET_META_DATA);

    ArrayList combined = new ArrayList<>(adwList);
    combined.addAll(go2List);
    combined.addAll(teslaList);
    Iterator lineIconIt = combined.iterator();
    while (lineIconIt.hasNext()) {
      ResolveInfo resolveInfo = (ResolveInfo) lineIconIt.next();
      IconPackResolver resolver = new IconPackResolver();

      try {

        ApplicationInfo appInfo = pm.getApplicationInfo(resolveInfo.activityInfo.packageName, PackageManager.GET_META_DATA);
        ctx.getPackageManager().getApplicationLabel(appInfo).toString();
        // Keyed as "package##activity".
        result.put(resolveInfo.activityInfo.packageName + "##" + resolveInfo.activityInfo.name, resolver);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }
    // HashMap iteration order is unspecified, so the order of installed packs in the grid is not
    // fixed between runs.
    Iterator lineIconIt1 = result.entrySet().iterator();
    PackageManager pm2 = launcher.getPackageManager();
    while (lineIconIt1.hasNext()) {
      Map.Entry entry = (Map.Entry) lineIconIt1.next();
      String[] parts = entry.getKey().toString().split("##");
      if (parts.length >= 2) {
        String pkg3 = parts[0];
        String cls = parts[1];
        ApplicationInfo appInfo2 = null;
        try {
          appInfo2 = pm2.getApplicationInfo(pkg3.split("##")[0], 0);
        } catch (PackageManager.NameNotFoundException e2) {
          appInfo2 = null;
        }
        // Falls back to "(unknown)" when the application lookup throws NameNotFoundException.
        String label = (String) (appInfo2 != null ? pm2.getApplicationLabel(appInfo2) : "(unknown)");
        // The loader cache is tried first; AppListLoader.loadIcon runs only when the cache has no
        // icon for this package and activity.
        Drawable icon = LauncherInstance.getInstance().appLoader.getCachedIcon(pkg3, cls);
        if (icon == null) {
          icon = AppListLoader.loadIcon(launcher, cls, pkg3);
        }
        // Every installed pack gets appfilter.xml as its xml name, and its activity name is stored
        // in the category field.
        addPackEntry(tags, label, pkg3, "appfilter.xml", icon, cls);
      }
    }
    final int itemCount = tags.size();

    int j = 0;
    LinearLayout gridContainer = new LinearLayout(launcher);
    gridContainer.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
    gridContainer.setOrientation(LinearLayout.VERTICAL);
    gridContainer.setBackgroundColor(Color.TRANSPARENT);
    layout.addView(gridContainer);
    int iconSize = width / 10;
    int titleSize = iconSize * 70 / 100;
    // The outer loop runs once per pack, but each pass steps j forward by three. With 4 packs the
    // first row holds 3 cells, the second holds 1, and rows three and four are added empty.
    for (int rowIndex = 0; rowIndex < itemCount; rowIndex++) {
      LinearLayout row1 = new LinearLayout(launcher);
      row1.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
      row1.setBackgroundColor(Color.TRANSPARENT);
      row1.setOrientation(LinearLayout.HORIZONTAL);
      gridContainer.addView(row1);
      int j3 = j;
      for (int i2 = 0; i2 < 3; i2++) {
        if (j3 < itemCount) {
          RelativeLayout layout5 = new RelativeLayout(launcher);
          layout5.setLayoutParams(new RelativeLayout.LayoutParams(width / 3, smallUnit * 2 + (width / 5)));
          row1.addView(layout5);
          layout5.setBackgroundColor(Color.TRANSPARENT);
          ImageView app2 = new ImageView(launcher);
          RelativeLayout.LayoutParams iconlayout1 = new RelativeLayout.LayoutParams(iconSize, iconSize);
          app2.setLayoutParams(iconlayout1);
          iconlayout1.addRule(RelativeLayout.CENTER_HORIZONTAL);
          iconlayout1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
          app2.setImageDrawable(((AppItem) tags.get(j3)).icon);
          layout5.addView(app2);
          TextView won2 = new TextView(launcher);
          RelativeLayout.LayoutParams wonlayout2 = new RelativeLayout.LayoutParams(width / 3, titleSize);
          wonlayout2.addRule(RelativeLayout.CENTER_HORIZONTAL);
          wonlayout2.setMargins(0, iconSize + (smallUnit / 2), 0, 0);
          won2.setLayoutParams(wonlayout2);
          won2.setText(((AppItem) tags.get(j3)).label);
          won2.setGravity(Gravity.CENTER);
          layout5.addView(won2);
          LauncherHelper.styleText(won2, 11, fontStyle, textColor, typeface, Typeface.NORMAL);
          ImageView wonlayout3 = new ImageView(launcher);
          RelativeLayout.LayoutParams lastParams = new RelativeLayout.LayoutParams(iconSize / 2, iconSize / 2);
          lastParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
          lastParams.setMargins(0, iconSize + (smallUnit / 2) + iconSize / 2, 0, 0);
          wonlayout3.setLayoutParams(lastParams);
          wonlayout3.setImageResource(R.drawable.right_check);
          ViewUtils.applyColorFilter(new StringBuilder("#"), textColor, wonlayout3);
          // The check compares only the package name, unlike the built-in grid, so any selected
          // xml name inside that package marks the cell.
          if (((AppItem) tags.get(j3)).packageName.equals(theme.getIconPackName())) {
            wonlayout3.setVisibility(View.VISIBLE);
          } else {
            wonlayout3.setVisibility(View.INVISIBLE);
          }
          layout5.addView(wonlayout3);
          int currentIndex = j3;
          // currentIndex holds this cell's index, so the listener gets the package, xml name and
          // activity stored for that entry.
          layout5.setOnClickListener(new IconPackClickListener(this, ((AppItem) tags.get(currentIndex)).packageName,
              ((AppItem) tags.get(currentIndex)).className, ((AppItem) tags.get(currentIndex)).category));


        }
        j3++;
      }
      j = j3;
    }
    // With no packs found, the grid shows a notice text and, below it, a bold underlined line that
    // calls ActionClickListener with code 2.
    if (tags.size() == 0) {
      TextView txtnotfound = new TextView(launcher);
      RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
      txtnotfound.setLayoutParams(textParams);
      // With width 1080 the side and top padding is 72, and the second line's top padding is 43.
      int noCornerSpace = width / 15;
      txtnotfound.setPadding(noCornerSpace, noCornerSpace, noCornerSpace, 0);
      ViewUtils.setTextRes(launcher, R.string.no_iconpack, txtnotfound);
      // The added line spacing of 10 dp is converted to pixels through the display metrics, and
      // 0.8 is the line-spacing multiplier.
      txtnotfound.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, launcher.getResources().getDisplayMetrics()), 0.8f);
      // textColor is a hex string without the leading '#', so the prefix is added before parsing,
      // as in the applyColorFilter calls.
      txtnotfound.setTextColor(Color.parseColor("#" + textColor));
      txtnotfound.setBackgroundColor(Color.TRANSPARENT);
      txtnotfound.setEllipsize(TextUtils.TruncateAt.END);
      txtnotfound.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
      gridContainer.addView(txtnotfound);
      LauncherHelper.styleText(txtnotfound, 12, fontStyle, textColor, typeface, Typeface.NORMAL);
      // The notice may wrap to any number of lines, while the line below it is held to one line
      // and cut with an ellipsis at the end.
      txtnotfound.setMaxLines(Integer.MAX_VALUE);

      TextView noTextView = new TextView(launcher);
      noTextView.setLayoutParams(textParams);
      int smallNoCornerSpace = width / 25;
      noTextView.setPadding(noCornerSpace, smallNoCornerSpace, noCornerSpace, 0);
      noTextView.setText(launcher.getResources().getString(R.string.iconpack));
      noTextView.setBackgroundColor(Color.TRANSPARENT);
      noTextView.setEllipsize(TextUtils.TruncateAt.END);
      noTextView.setMaxLines(1);
      noTextView.setPaintFlags(noTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      noTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
      gridContainer.addView(noTextView);
      LauncherHelper.styleText(noTextView, 12, fontStyle, textColor, typeface, Typeface.BOLD);
      noTextView.setOnClickListener(new ActionClickListener(this, 2));

    }

    return layout;

  }

}
