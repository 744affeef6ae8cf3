/*
 * Binds one icon in the hidden-apps grid. A click builds an AppInfo from the adapter's list entry
 * at the tagged position and launches it through the lock-checking launcher helper. A long click
 * closes transient views, then adds a dimmed full-screen overlay to a root layout and stores it on
 * the panel as confirmOverlay. The overlay holds a centred square card with a snapshot of the
 * icon, the app label, and two action rows, unhide and app info, styled with the panel's colours
 * and font. Taps on the dim backdrop go to the panel's click listener with code 4.
 */
package app.hidden;

import app.util.ViewUtils;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;


import androidx.recyclerview.widget.RecyclerView;

import app.actions.DecorIconView;

import app.adapter.ShortcutAdapter;

import app.allapps.ActionClickListener;
import app.allapps.ActionClickListener2;

import app.appfilter.AppInfo;

import app.config.LauncherHelper;
import app.config.RsaUtils;

import app.hiddenapps.HiddenAppsClickListener;
import app.hiddenapps.HiddenAppsPanel;

import app.icon.AppIconView;

import java.util.List;

public final class HiddenAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final ShortcutAdapter adapter;
    public final AppIconView appItemView;

    public HiddenAppHolder(ShortcutAdapter adapter, AppIconView itemView) {
        super(itemView);
        this.adapter = adapter;
        this.appItemView = itemView;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The label comes from the view's name tag, while the package and activity come from
        // adapter.list at the tagged position. A missing tag makes the int cast throw.
        int position = (int) v.getTag(R.string.TAG_HIDEAPP_POSITION);
        String appName = (String) v.getTag(R.string.TAG_APP_NAME);
        String activityName = ((AppInfo) ((List) adapter.list).get(position)).activityName;
        String packageName = ((AppInfo) ((List) adapter.list).get(position)).packageName;
        AppInfo launchViewComponent = new AppInfo();
        launchViewComponent.label = appName;
        launchViewComponent.packageName = packageName;
        launchViewComponent.activityName = activityName;
        launchViewComponent.hidden = true;
        RsaUtils.rationaleShown = true;
        LauncherHelper.launchItemWithLockCheck(launchViewComponent, null);
    }

    @Override
    public boolean onLongClick(View v) {
        int position = (int) v.getTag(R.string.TAG_HIDEAPP_POSITION);
        String appLabel = ((AppInfo) ((List) adapter.list).get(position)).label;
        String activityName = ((AppInfo) ((List) adapter.list).get(position)).activityName;
        String packageName = ((AppInfo) ((List) adapter.list).get(position)).packageName;
        // The adapter's typeface field is used as the root RelativeLayout that receives the
        // overlay, and its listener field as the panel that owns it. Either cast throws if the
        // object has another type.
        ViewGroup rootView = (RelativeLayout) adapter.typeface;
        HiddenAppsPanel panel2 = (HiddenAppsPanel) adapter.listener;
        View clickedView = (AppIconView) v;
        LauncherHelper.closeTransientViews();
        // All sizes derive from the item width. An itemWidth of 600 gives a padding of 15, a 500
        // by 500 card, an item view size of 400 and an action row of 71.
        int outerPadding = adapter.itemWidth / 40;
        int overlayWidth = adapter.itemWidth - adapter.itemWidth / 6;
        int overlayHeight = overlayWidth * 100 / 100;
        int itemViewSize = overlayWidth - overlayWidth / 5;
        int actionRowHeight = overlayWidth / 7;

        panel2.confirmOverlay = new RelativeLayout(panel2.launcher);
        ViewUtils.setLayoutSize(-1, -1, panel2.confirmOverlay);
        panel2.confirmOverlay.setBackgroundColor(Color.parseColor("#A9000000"));
        panel2.confirmOverlay.setOnClickListener(new HiddenAppsClickListener(panel2, 4));

        DecorIconView overlayParent = new DecorIconView(panel2.launcher, overlayWidth, overlayHeight, panel2.themeColor);
        RelativeLayout.LayoutParams container_params = new RelativeLayout.LayoutParams(overlayWidth, overlayHeight);
        container_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        overlayParent.setLayoutParams(container_params);
        overlayParent.setBackgroundColor(Color.WHITE);
        // Being clickable, the card consumes its own taps, so they do not reach the backdrop's
        // listener behind it.
        overlayParent.setClickable(true);
        LauncherHelper.setRoundedFill(overlayParent, panel2.primaryColor, "FFFFFF", outerPadding / 5, 0);
        panel2.confirmOverlay.addView(overlayParent);

        ImageView appIcon = new ImageView(panel2.launcher);
        int iconSize = adapter.textSize + outerPadding;
        RelativeLayout.LayoutParams args2 = new RelativeLayout.LayoutParams(iconSize, iconSize);
        args2.setMargins(0, outerPadding * 4, 0, 0);
        args2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appIcon.setLayoutParams(args2);

        // The pressed view's drawing cache is copied into a new bitmap before caching is turned
        // off again, so the copy outlives the cache.
        clickedView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(clickedView.getDrawingCache());
        clickedView.setDrawingCacheEnabled(false);

        appIcon.setImageBitmap(bitmap);
        overlayParent.addView(appIcon);

        TextView appName = new TextView(panel2.launcher);
        RelativeLayout.LayoutParams args5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The icon ends at 4 paddings plus its size (textSize plus one padding), so this margin
        // leaves a gap of one padding. For example, with textSize 40 and padding 15 the icon ends
        // at 115 and the label starts at 130.
        int marginBottom = (adapter.textSize + outerPadding * 6);
        args5.setMargins(outerPadding, marginBottom, outerPadding, outerPadding);
        appName.setLayoutParams(args5);
        // The rule is added after setLayoutParams but to the same params object, so it still
        // applies at the next layout.
        args5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appName.setText(appLabel);
        appName.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(appName, 16, panel2.fontStyle, panel2.textColor, panel2.typeface, Typeface.BOLD);
        overlayParent.addView(appName);

        // The action text is 130% of the row height, so a row of 71 gives 92.
        int smallTextSize = actionRowHeight * 130 / 100;

        Resources resources = panel2.launcher.getResources();
        String unHideLbl = resources.getString((R.string.unHideApp));
        View item4 = panel2.createItemView(outerPadding, overlayWidth, itemViewSize, smallTextSize, R.drawable.set_hideapp, unHideLbl);
        // Both rows are placed by absolute Y from the card's bottom. With a 500 card, a 71 row and
        // a 15 padding, unhide sits at 216 and app info at 339.
        item4.setY(overlayHeight - actionRowHeight * 4);
        overlayParent.addView(item4);
        View item1 = panel2.createItemView(outerPadding, overlayWidth, itemViewSize, smallTextSize, R.drawable.ic_appinfo, panel2.launcher.getResources().getString(R.string.appInfo));
        item1.setY(overlayHeight - actionRowHeight - (outerPadding * 6));
        overlayParent.addView(item1);

        item4.setOnClickListener(new ActionClickListener(panel2, packageName, activityName, 4));
        item1.setOnClickListener(new ActionClickListener2( 5, panel2, packageName));
        // The overlay is attached only after it is fully built. It is appended last, so it draws
        // above the root's other children.
        rootView.addView(panel2.confirmOverlay);
        return true;
    }
}
