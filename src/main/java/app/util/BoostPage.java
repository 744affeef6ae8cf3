/*
 * Builds one of two full-screen launcher pages, chosen by mode, and handles that page's back and
 * leave hooks. Mode 0 assembles a header with back and menu icons over a one-column RecyclerView,
 * fills an AppGridConfig and hands the page to AppLoadTask. When RsaUtils.requestInFlight is set
 * as the page is left, saveLockedApps rewrites the locked-app table from the AppInfo list in items
 * and reloads RsaUtils.lockedAppKeys. Any other mode draws the memory-boost animation: rotating
 * and zooming rings, six app bubbles that fly toward the middle and fade, and an invisible result
 * overlay stacked above them, then starts BoostTask. The untyped fields items, appInfos and
 * mainView hold different kinds of object in each mode, so every read casts them to the type its
 * mode puts there.
 */
package app.util;

import android.database.DatabaseUtils;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.actions.DecorIconView;
import app.actions.GlyphView;
import app.actions.LineIconView;
import app.actions.ThemedScreen;
import app.appfilter.AppInfo;
import app.config.AppGridConfig;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.config.RsaUtils;
import app.config.ToggleState;
import app.database.LauncherDatabase;
import app.layout.AppLayoutSaver;
import app.load.AppLoadTask;
import app.ui.action.ActionClickListener;
import app.ui.action.BoostTask;
import app.ui.anim.CircleView;
import app.ui.anim.PulseView;
import app.ui.anim.RingView;
import app.ui.anim.SweepView;
import app.ui.anim.WaveView;

/**
 * Screen whose layout and back/leave behaviour depend on mode; the ToggleState overrides save
 * locked apps only in mode 0, while in other modes isLocked does nothing and isActive resets to
 * the home screen.
 */
public final class BoostPage extends ThemedScreen implements ToggleState {
    /**
     * Fixed by the constructor: 0 builds the locked-app list page, and any other value builds the
     * memory-boost animation page.
     */
    public final int mode;
    /**
     * Container that buildView adds the page content to; in the boost mode it stacks the animation
     * layer at index 0 under the result overlay at index 1, and isLocked removes the overlay from
     * it.
     */
    public RelativeLayout contentLayout;
    /**
     * In the boost mode, the RelativeLayout holding the rings and app bubbles; saveLockedApps
     * instead reads it as an ArrayList of AppInfo, so it must hold that list whenever mode 0
     * saves.
     */
    public Object items;
    /**
     * In mode 0, the AppGridConfig built by buildView; in other modes, the list from
     * AppLayoutSaver.loadApps, which may be null or hold fewer than six entries.
     */
    public Object appInfos;
    /**
     * Set by createFreedOverlay and set back to null by isLocked once it has been detached from
     * contentLayout.
     */
    public RelativeLayout freedOverlay;
    /**
     * The value TextView of the result overlay, or the RecyclerView in mode 0; whichever builder
     * ran last decides its type, so each use casts it.
     */
    public View mainView;

    public BoostPage(int mode) {
        this.mode = mode;
    }

    /**
     * Moves v by the given pixel deltas, relative to its laid-out position, while fading it out
     * over one second after offset milliseconds. Arguments come x then x, y then y, as
     * TranslateAnimation takes them. startAnimation replaces any animation the view is running, so
     * the set started last governs v.
     */
    public static void animateLayout(int fromX, int toX, int fromY, int toY, RelativeLayout v, int offset) {
        Animation d1 = new TranslateAnimation(fromX, toX, fromY, toY);
        d1.setDuration(1000);
        Animation a1 = new AlphaAnimation(1, 0); // Change alpha from fully visible - invisible
        a1.setDuration(1000); // duration - 1 second

        v.startAnimation(a1);
        // true makes the move and the fade share the set's interpolator.
        AnimationSet ani = new AnimationSet(true);
        // Keeps v transparent at its end point once the set finishes, instead of snapping back to
        // full view.
        ani.setFillAfter(true);
        ani.addAnimation(d1);
        // The offset delays both the move and the fade, which lets callers stagger several views
        // that share one duration.
        ani.setStartOffset(offset);
        ani.addAnimation(a1);
        v.startAnimation(ani);
    }

    /**
     * Decodes the asset file named s into a Drawable; returns null when the asset can't be opened,
     * and also when createFromStream can't decode its bytes.
     */
    public static Drawable loadAssetDrawable(Launcher launcher, String s) {
        try {
            InputStream ims = launcher.getAssets().open(s);
            Drawable d = Drawable.createFromStream(ims, null);
            ims.close();
            return d;
        } catch (IOException ignored) {
        }

        return null;
    }

    /**
     * Builds the hidden result card: a transparent full-size layer holding a scrolling, centred
     * column of a tick in a circle, a caption, the value line mainView, a second caption and a
     * done button. It also stores the layer in freedOverlay; buildView places it above the
     * animation layer.
     */
    public final RelativeLayout createFreedOverlay() {
        // Main overlay layout
        freedOverlay = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams freedLayoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        freedOverlay.setLayoutParams(freedLayoutParam);
        freedOverlay.setBackgroundColor(Color.TRANSPARENT);
        // Starts invisible so the animation beneath shows first; isLocked treats the overlay as
        // present while it is still a child of contentLayout, whether visible or not.
        freedOverlay.setVisibility(View.INVISIBLE);

        // Scroll view
        ScrollView sl = new ScrollView(launcher);
        sl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        freedOverlay.addView(sl);

        // Main linear layout
        LinearLayout mainLayout = new LinearLayout(launcher);
        LinearLayout.LayoutParams mainLayy = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(mainLayy);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setPadding(0, smallUnit * 2, 0, smallUnit * 2);
        // Gravity.CENTER is what centres the children in this column; the CENTER_IN_PARENT rules
        // added to RelativeLayout params below take no part here, because LinearLayout swaps
        // params of another type for its own when a child is added.
        mainLayout.setGravity(Gravity.CENTER);
        sl.addView(mainLayout);


        // Tick mark circle layout
        DecorIconView h = new DecorIconView(width / 3, width / 3, launcher, themeColor);
        RelativeLayout.LayoutParams hei = new RelativeLayout.LayoutParams(width / 3, width / 3);
        h.setLayoutParams(hei);
        h.setBackgroundColor(Color.TRANSPARENT);
        hei.addRule(RelativeLayout.CENTER_IN_PARENT);
        h.setPadding(0, smallUnit * 2, 0, smallUnit * 2);
        mainLayout.addView(h);

        // Tick mark in circle
        ImageView il = new ImageView(launcher);
        RelativeLayout.LayoutParams ill = new RelativeLayout.LayoutParams(width / 5, width / 5);
        ill.addRule(RelativeLayout.CENTER_IN_PARENT);
        il.setLayoutParams(ill);
        il.setImageResource(R.drawable.right);
        // Colour settings are hex strings without '#', so one is prefixed before parsing;
        // Color.parseColor throws IllegalArgumentException on a malformed value.
        il.setColorFilter(Color.parseColor("#" + textColor));
        h.addView(il);

        TextView t1 = new TextView(launcher);
        RelativeLayout.LayoutParams tt1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        t1.setLayoutParams(tt1);
        tt1.addRule(RelativeLayout.CENTER_IN_PARENT);
        ViewUtils.setTextRes(launcher, R.string.freed, t1);
        t1.setPadding(0, smallUnit, 0, smallUnit);
        LauncherHelper.styleText(t1, fontStyle, 14, textColor, typeface, Typeface.NORMAL);
        mainLayout.addView(t1);

        // Kept in mainView rather than a local so it can be reached after the overlay is built; it
        // is created here with no text.
        mainView = new TextView(launcher);
        RelativeLayout.LayoutParams mm1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainView.setLayoutParams(mm1);
        mm1.addRule(RelativeLayout.CENTER_IN_PARENT);
        ((TextView) mainView).setPadding(0, smallUnit, 0, smallUnit);
        LauncherHelper.styleText(((TextView) mainView), fontStyle, 16, textColor, typeface, Typeface.NORMAL);
        mainLayout.addView(((TextView) mainView));

        TextView t2 = new TextView(launcher);
        RelativeLayout.LayoutParams tt2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        t2.setLayoutParams(tt2);
        tt2.addRule(RelativeLayout.CENTER_IN_PARENT);
        ViewUtils.setTextRes(launcher, R.string.memory, t2);
        t2.setPadding(0, smallUnit, 0, smallUnit * 3);
        LauncherHelper.styleText(t2, fontStyle, 14, textColor, typeface, Typeface.NORMAL);
        mainLayout.addView(t2);

        // Okay Button Layout
        GlyphView butt = new GlyphView(width * 40 / 100, height * 8 / 100, launcher, themeColor);
        RelativeLayout.LayoutParams bb = new RelativeLayout.LayoutParams(width * 40 / 100, height * 8 / 100);
        butt.setLayoutParams(bb);
        bb.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bb.addRule(RelativeLayout.CENTER_HORIZONTAL);
        butt.setPadding(smallUnit * 3, smallUnit, smallUnit * 3, smallUnit);
        butt.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.addView(butt);

        // Okay text
        TextView ok = new TextView(launcher);
        RelativeLayout.LayoutParams ok1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ok.setLayoutParams(ok1);
        ok1.addRule(RelativeLayout.CENTER_IN_PARENT);
        ViewUtils.setTextRes(launcher, R.string.done, ok);
        LauncherHelper.styleText(ok, fontStyle, 16, textColor, typeface, Typeface.NORMAL);
        butt.addView(ok);
        // Code 1 serves the done tap; the header's back button in the boost mode uses code 0.
        butt.setOnClickListener(new ActionClickListener(1));


        return freedOverlay;

    }

    /**
     * Builds the page for mode, adds it under rootLayout and returns rootLayout rather than the
     * content view. Each branch calls initialize before reading any inherited size, colour or
     * rootLayout, and starts its background task only after every view it builds is in place.
     */
    public final View buildView() {
        switch (mode) {
            case 0: {
                initialize();
                String label = "";
                boolean clipped = true;
                boolean selectable = false;
                int shape = 0;

                // label ends up in config.backgroundKey; the empty string it starts with is always
                // replaced here.
                label = this.theme.getBackgroundKey();
                int iconWidth = this.theme.getInt2(R.string.pref_key__icon_base_width_per, 100);
                int iconHeight = this.theme.getInt2(R.string.pref_key__icon_base_height_per, 100);

                int screenWidth = Launcher.instance.screenWidth;
                // These locals shadow the inherited width and height for the rest of this case.
                // width is a percentage of screen width: a 1080 px screen with iconWidth 25 gives
                // 270.
                int width = screenWidth * iconWidth / 100;
                int height = screenWidth * iconHeight / 100;
                // The return value is dropped; rules below is fixed at CENTER_VERTICAL whatever this
                // preference holds.
                this.theme.getInt2(R.string.pref_key__icon_shape_number, 1);

                int[] rules = new int[]{RelativeLayout.CENTER_VERTICAL};

                AppGridConfig appGridConfig = new AppGridConfig();
                appInfos = appGridConfig;
                // Cells are square, with both sides taken from the width-based size.
                appGridConfig.cellWidth = width;
                appGridConfig.cellHeight = width;
                appGridConfig.gridUnit = smallUnit;
                appGridConfig.iconWidthPercent = 90;
                appGridConfig.iconHeightPercent = (90);
                appGridConfig.imageWidthPercent = (LauncherInstance.getInstance().preferences.getIconImageWidthPercent());
                appGridConfig.imageHeightPercent = (LauncherInstance.getInstance().preferences.getIconImageHeightPercent());

                // The same object as appGridConfig, read back through the field, so the settings
                // split across the two names all land on one config.
                AppGridConfig config = (AppGridConfig) this.appInfos;
                config.fontSize = this.fontStyle;
                config.typeface = this.typeface;
                config.backgroundKey = (label);
                config.showLabel = (true);
                config.offsetX = 0;
                config.offsetY = 0;
                config.layoutMode = (shape);
                config.rules = rules;
                config.clickable = (clipped);
                config.longClickable = (selectable);
                config.fontColor = (textColor);

                contentLayout = new RelativeLayout(Launcher.instance);
                contentLayout.setLayoutParams(rootLayout.getLayoutParams());
                rootLayout.addView(contentLayout);
                Launcher.instance.activeDialog = (this);

                LinearLayout ll = new LinearLayout(Launcher.instance);
                ll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                ll.setBackgroundColor(Color.parseColor("#" + primaryColor));
                ll.setOrientation(LinearLayout.VERTICAL);
                contentLayout.addView(ll);

                // Header height and icon box size, a sixth of screen width: 180 px on a 1080 px
                // screen, where the iconh/4 padding of 45 px leaves a 90 px glyph.
                int iconh = Launcher.instance.screenWidth / 6;

                LineIconView headerView = new LineIconView(Launcher.instance, (Launcher.instance.screenWidth), iconh, themeColor, theme);
                headerView.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, iconh));
                headerView.setOrientation(LinearLayout.HORIZONTAL);
                headerView.setBackgroundColor(Color.parseColor("#" + primaryColor));
                ll.addView(headerView);


                ImageView closeImageView = new ImageView(Launcher.instance);
                closeImageView.setLayoutParams(new LinearLayout.LayoutParams(iconh, iconh));
                closeImageView.setPadding(iconh / 4, iconh / 4, iconh / 4, iconh / 4);
                closeImageView.setImageResource(R.drawable.ic_back);
                closeImageView.setColorFilter(Color.parseColor("#" + dividerColor));
                headerView.addView(closeImageView);
                // Code 0 is wired to the back icon and code 1 to the menu icon below.
                closeImageView.setOnClickListener(new ItemClickListener(this, 0));


                TextView headerText = new TextView(Launcher.instance);
                // Weight 1 lets the LinearLayout grow or shrink the title to fit the row beside
                // the two icons.
                LinearLayout.LayoutParams headerTextLayout = new LinearLayout.LayoutParams(Launcher.instance.screenWidth - Launcher.instance.screenWidth / 12, iconh, 1);
                headerTextLayout.setMargins(0, 0, iconh, 0);
                headerText.setLayoutParams(headerTextLayout);
                ViewUtils.setTextRes(launcher, R.string.locked_app, headerText);
                LauncherHelper.styleText(headerText, 18,  fontStyle, textColor, typeface, Typeface.BOLD);
                headerText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                headerView.addView(headerText);


                ImageView menuImageView = new ImageView(Launcher.instance);
                menuImageView.setLayoutParams(new LinearLayout.LayoutParams(iconh, iconh));
                menuImageView.setPadding(iconh / 4, iconh / 4, iconh / 4, iconh / 4);
                menuImageView.setImageResource(R.drawable.dots_vertical);
                menuImageView.setColorFilter(Color.parseColor("#" + dividerColor));
                headerView.addView(menuImageView);
                menuImageView.setOnClickListener(new ItemClickListener(this, 1));

                RelativeLayout divider = new RelativeLayout(Launcher.instance);
                // A one-pixel line in backgroundColor between the header and the list.
                divider.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
                divider.setBackgroundColor(Color.parseColor("#" + backgroundColor));
                ll.addView(divider);

                mainView = new RecyclerView(Launcher.instance, null);
                // Height 0 with weight 1 makes the list fill whatever height the column has left
                // below the header and divider.
                LinearLayout.LayoutParams ldiv = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0, 1);
                mainView.setLayoutParams(ldiv);
                // Set before layout, while the view's top is still 0, so this acts as a
                // translation: the list is drawn rowHeight*10/100 px below its laid-out place,
                // e.g. 20 px for a rowHeight of 200.
                mainView.setY(rowHeight * 10 / 100.0F);
                ll.addView(mainView);

                // A GridLayoutManager with one span lays the items out as a single vertical
                // column.
                LinearLayoutManager mLayoutManager = new GridLayoutManager(Launcher.instance, 1);
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ((RecyclerView) mainView).setLayoutManager(mLayoutManager);


                // Started only after the RecyclerView and its manager exist.
                new AppLoadTask(this).execute();
                return rootLayout;
            }
            default: {
                initialize();
                // May return null or fewer than six apps; each bubble below checks the size before
                // using an entry.
                appInfos = AppLayoutSaver.loadApps(this.theme);

                LinearLayout layout = new LinearLayout(launcher);
                layout.setLayoutParams(rootLayout.getLayoutParams());
                layout.setOrientation(LinearLayout.VERTICAL);
                // Before layout this shifts the whole column down by rowHeight pixels.
                layout.setY(rowHeight);
                layout.setBackgroundColor(Color.parseColor("#" + primaryColor));
                rootLayout.addView(layout);
                String title = launcher.getResources().getString(R.string.memory_boost);
                addHeader(title);


                contentLayout = new RelativeLayout(launcher);
                contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                layout.addView(contentLayout);
                // Code 0 on the header's back button; the done button in the overlay uses code 1.
                backButton.setOnClickListener(new ActionClickListener(0));


                // Root of the animation stack; views added later draw above earlier ones, so the
                // order of the addView calls below sets the layering.
                items = new RelativeLayout(launcher);
                RelativeLayout.LayoutParams mainLayy = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                ((RelativeLayout) items).setLayoutParams(mainLayy);

                // The pivot is absolute, in the rotated view's own pixels: (width/2, width/2) is
                // the centre of the padd by padd RingView, since padd equals width.
                Animation ani = new RotateAnimation(0.0f, 360.0f,
                        Animation.ABSOLUTE, (float) width / 2,
                        Animation.ABSOLUTE, (float) width / 2);

                ani.setInterpolator(new LinearInterpolator());
                // -1 is Animation.INFINITE, so the ring turns once every 2000 ms without end, and
                // the linear interpolator keeps the speed even through each turn.
                ani.setRepeatCount(-1);
                ani.setDuration(2000);

                int padd = width * 100 / 100;

                RingView r = new RingView(launcher);
                new Paint(Paint.ANTI_ALIAS_FLAG);
                r.color = themeColor;
                r.viewWidth = padd;
                r.viewHeight = padd;
                r.path = new Path();
                r.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                r.rect = new RectF();
                // 10 px dashes with 10 px gaps, and 2 px dots with 2 px gaps; the last argument is
                // the phase into each pattern.
                r.dashEffect = new DashPathEffect(new float[]{10.0f, 10.0f}, 10.0f);
                r.dotEffect = new DashPathEffect(new float[]{2.0f, 2.0f}, 5.0f);
                int blurUnit = padd / 30;
                // The blur radius is two and a half blur units, truncated by integer division:
                // padd 1080 gives blurUnit 36 and a radius of 18 + 72 = 90.
                r.blurFilter = new BlurMaskFilter(blurUnit / 2 + blurUnit * 2, BlurMaskFilter.Blur.NORMAL);
                r.glowFilter = new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(padd, padd);
                r.setLayoutParams(params);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                r.setBackgroundColor(Color.TRANSPARENT);
                ((RelativeLayout) items).addView(r);
                r.startAnimation(ani);

                PulseView v = new PulseView(launcher);
                v.color = themeColor;
                v.rect = new RectF();
                new RectF();
                v.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                v.path = new Path();
                v.viewWidth = padd;
                v.viewHeight = padd;
                RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(padd, padd);
                v.setLayoutParams(par);
                v.setBackgroundColor(Color.TRANSPARENT);
                par.addRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout) items).addView(v);


                // One Animation instance is started on the pulse, wave, circle and sweep views, so
                // all four share its timing; setInterpolator replaces whatever interpolator the
                // XML resource declares.
                Animation ani2 = AnimationUtils.loadAnimation(launcher,
                        R.anim.zoomin_rotate);
                ani2.setInterpolator(new LinearInterpolator());

                v.startAnimation(ani2);


                WaveView v1 = new WaveView(launcher);
                v1.color = themeColor;
                v1.rect = new RectF();
                new RectF();
                v1.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                v1.path = new Path();
                v1.viewWidth = padd;
                v1.viewHeight = padd;
                RelativeLayout.LayoutParams par2 = new RelativeLayout.LayoutParams(padd, padd);
                v1.setLayoutParams(par2);
                v1.setBackgroundColor(Color.TRANSPARENT);
                par2.addRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout) items).addView(v1);
                v1.startAnimation(ani2);

                CircleView c = new CircleView(launcher);
                c.color = themeColor;
                c.rect = new RectF();
                new RectF();
                c.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                c.path = new Path();
                c.viewWidth = padd;
                c.viewHeight = padd;
                RelativeLayout.LayoutParams par3 = new RelativeLayout.LayoutParams(padd, padd);
                c.setLayoutParams(par3);
                c.setBackgroundColor(Color.TRANSPARENT);
                par3.addRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout) items).addView(c);
                c.startAnimation(ani2);


                SweepView sw = new SweepView(launcher);
                new Paint(Paint.ANTI_ALIAS_FLAG);
                sw.color = themeColor;
                sw.rect = new RectF();
                new RectF();
                sw.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                sw.path = new Path();
                RelativeLayout.LayoutParams par4 = new RelativeLayout.LayoutParams(padd, padd);
                sw.setLayoutParams(par4);
                sw.setBackgroundColor(Color.TRANSPARENT);
                par4.addRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout) items).addView(sw);


                sw.startAnimation(ani2);
                RelativeLayout contact = new RelativeLayout(launcher);
                // Each bubble is a square a tenth of width on each side. paramss and pim are the
                // same objects for all six bubbles and icons, so editing one edits them all. With
                // no rules set, each bubble sits at the top-left of items, and only its
                // translation places it.
                RelativeLayout.LayoutParams paramss = new RelativeLayout.LayoutParams(width / 10, width / 10);
                contact.setLayoutParams(paramss);
                LauncherHelper.setOvalBackground(contact, "000000", textColor, 0);

                ImageView im = new ImageView(launcher);
                RelativeLayout.LayoutParams pim = new RelativeLayout.LayoutParams(width / 10, width / 10);
                im.setLayoutParams(pim);
                // Bubble n shows the icon of app n when appInfos has more than n entries, and
                // otherwise a bundled asset; the same pattern repeats for all six bubbles.
                if (appInfos != null && ((List) appInfos).size() > 0) {
                    im.setImageDrawable(LauncherInstance.getInstance().appLoader.getCachedIcon(((AppInfo) ((List) appInfos).get(0)).packageName, ((AppInfo) ((List) appInfos).get(0)).activityName));
                } else {
                    // loadAssetDrawable returns null for a missing asset, which leaves this bubble
                    // showing only its oval background.
                    im.setImageDrawable(loadAssetDrawable(launcher, "phone"));
                }

                contact.addView(im);
                ((RelativeLayout) items).addView(contact);

                // On a 1080 by 1920 size this bubble starts at (0, -96) and ends at (453, 844),
                // since -height*5/100 truncates toward zero.
                animateLayout(0, width * 42 / 100, -height * 5 / 100, height * 44 / 100, contact, 100);

                RelativeLayout contact2 = new RelativeLayout(launcher);
                contact2.setLayoutParams(paramss);
                LauncherHelper.setOvalBackground(contact2, "000000", textColor, smallUnit / 5);

                ImageView im2 = new ImageView(launcher);
                im2.setLayoutParams(pim);
                if (appInfos != null && ((List) appInfos).size() > 1) {
                    im2.setImageDrawable(LauncherInstance.getInstance().appLoader.getCachedIcon(((AppInfo) ((List) appInfos).get(1)).packageName, ((AppInfo) ((List) appInfos).get(1)).activityName));
                } else {
                    im2.setImageDrawable(loadAssetDrawable(launcher, "messaging"));
                }

                contact2.addView(im2);
                ((RelativeLayout) items).addView(contact2);


                // The offsets of 100, 600, 1100, 1500, 1800 and 2100 ms send the bubbles off one
                // after another; with each flight lasting 1000 ms, the last ends 3100 ms after the
                // start.
                animateLayout(width * 40 / 100, width * 45 / 100, -height * 5 / 100, height * 45 / 100, contact2, 600);

                RelativeLayout contact3 = new RelativeLayout(launcher);
                contact3.setLayoutParams(paramss);
                LauncherHelper.setOvalBackground(contact3, "000000", textColor, smallUnit / 5);

                ImageView im3 = new ImageView(launcher);
                im3.setLayoutParams(pim);
                if (appInfos != null && ((List) appInfos).size() > 2) {
                    im3.setImageDrawable(LauncherInstance.getInstance().appLoader.getCachedIcon(((AppInfo) ((List) appInfos).get(2)).packageName, ((AppInfo) ((List) appInfos).get(2)).activityName));
                } else {
                    im3.setImageDrawable(loadAssetDrawable(launcher, "com_android_chrome"));
                }
                contact3.addView(im3);

                ((RelativeLayout) items).addView(contact3);


                animateLayout(width * 80 / 100, width * 45 / 100, -height * 5 / 100, height * 45 / 100, contact3, 2100);

                RelativeLayout contact4 = new RelativeLayout(launcher);
                contact4.setLayoutParams(paramss);
                LauncherHelper.setOvalBackground(contact4, "000000", textColor, smallUnit / 5);

                ImageView im4 = new ImageView(launcher);
                im4.setLayoutParams(pim);
                if (appInfos != null && ((List) appInfos).size() > 3) {
                    im4.setImageDrawable(LauncherInstance.getInstance().appLoader.getCachedIcon(((AppInfo) ((List) appInfos).get(3)).packageName, ((AppInfo) ((List) appInfos).get(3)).activityName));
                } else {
                    im4.setImageDrawable(loadAssetDrawable(launcher, "com_whatsapp"));
                }
                contact4.addView(im4);
                ((RelativeLayout) items).addView(contact4);
                // This bubble and the next two start at 95% of height, near the bottom edge, while
                // the first three start just above the top; all six end near the middle.
                animateLayout(width * 80 / 100, width * 45 / 100, height * 95 / 100, height * 45 / 100, contact4, 1500);


                RelativeLayout contact5 = new RelativeLayout(launcher);
                contact5.setLayoutParams(paramss);
                LauncherHelper.setOvalBackground(contact5, "000000", textColor, smallUnit / 5);

                ImageView im5 = new ImageView(launcher);
                im5.setLayoutParams(pim);
                if (appInfos != null && ((List) appInfos).size() > 4) {
                    im5.setImageDrawable(LauncherInstance.getInstance().appLoader.getCachedIcon(((AppInfo) ((List) appInfos).get(4)).packageName, ((AppInfo) ((List) appInfos).get(4)).activityName));
                } else {
                    im5.setImageDrawable(loadAssetDrawable(launcher, "com_facebook_katana"));
                }
                contact5.addView(im5);
                ((RelativeLayout) items).addView(contact5);
                animateLayout(width * 40 / 100, width * 45 / 100, height * 95 / 100, height * 45 / 100, contact5, 1800);


                RelativeLayout contact6 = new RelativeLayout(launcher);
                contact6.setLayoutParams(paramss);
                LauncherHelper.setOvalBackground(contact6, "000000", textColor, smallUnit / 5);

                ImageView im6 = new ImageView(launcher);
                im6.setLayoutParams(pim);
                if (appInfos != null && ((List) appInfos).size() > 5) {
                    im6.setImageDrawable(LauncherInstance.getInstance().appLoader.getCachedIcon(((AppInfo) ((List) appInfos).get(5)).packageName, ((AppInfo) ((List) appInfos).get(5)).activityName));
                } else {
                    im6.setImageDrawable(loadAssetDrawable(launcher, "com_instagram_android"));
                }
                contact6.addView(im6);
                ((RelativeLayout) items).addView(contact6);
                // Ends at half of height, slightly lower than the other five bubbles.
                animateLayout(0, width * 45 / 100, height * 95 / 100, height * 50 / 100, contact6, 1100);


                // Index 0 puts the animation layer under the overlay added at index 1;
                // createFreedOverlay also sets freedOverlay while it runs.
                contentLayout.addView(((RelativeLayout) items), 0);
                contentLayout.addView(createFreedOverlay(), 1);
                // Started only after both layers exist.
                new BoostTask(this).execute();
                return rootLayout;
            }
        }
    }

    /**
     * In mode 0 the overlay is handled first: while freedOverlay is still a child of
     * contentLayout, it is removed and nulled, the bars are reset to white, and true is returned.
     * Otherwise, a save flagged by RsaUtils.requestInFlight is written and the cache is refreshed,
     * and false is returned; other modes always return false.
     */
    @Override
    public final boolean isLocked(){
        switch (mode) {
            case 0:
                if (freedOverlay != null && freedOverlay.getParent() == contentLayout) {
                    contentLayout.removeView(freedOverlay);
                    freedOverlay = null;
                    LauncherHelper.setSystemBarColors("ffffff","ffffff");
                    return true;
                }else if (RsaUtils.requestInFlight) {
                    // The flag is cleared before saving, so a repeated call does not save again.
                    RsaUtils.requestInFlight = false;
                    saveLockedApps();
                    Launcher.instance.refreshCache();
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Mode 0 saves and goes home only when a save is pending, and returns true either way; other
     * modes always go home and return false.
     */
    @Override
    public final boolean isActive() {
        switch (mode) {
            case 0:
                if (RsaUtils.requestInFlight) {
                    // Cleared before saving, as in isLocked, so the save runs once per request.
                    RsaUtils.requestInFlight = false;
                    saveLockedApps();
                    LauncherHelper.resetToHomeScreen();
                }
                return true;
            default:
                LauncherHelper.resetToHomeScreen();
                return false;
        }
    }

    /**
     * Rewrites TAB_LOCKED_APPS to hold exactly the AppInfo entries in items whose locked flag is
     * set, then reloads RsaUtils.lockedAppKeys. items must be an ArrayList of AppInfo: anything
     * else throws ClassCastException, and null throws NullPointerException. An empty list returns
     * without touching the table or the keys.
     */
    public final void saveLockedApps() {
        if (((ArrayList) items).size() > 0) {
            ArrayList<AppInfo> lockedApp = new ArrayList<>();
            for (int i = 0; i < ((ArrayList) items).size(); i++) {
                if (((AppInfo) ((ArrayList) items).get(i)).locked) {
                    lockedApp.add(((AppInfo) ((ArrayList) items).get(i)));
                }
            }
            LauncherDatabase lm = LauncherDatabase.instance;
            // Every row is deleted first, so the table ends up matching the current list; the
            // delete and the insert are separate statements, so an insert that throws leaves the
            // table empty.
            lm.writableDatabase.execSQL("delete from "+ "TAB_LOCKED_APPS");
            if (lockedApp.size() > 0) {
                // One multi-row INSERT covers all locked apps; for two it reads INSERT INTO
                // TAB_LOCKED_APPS(COL_HIDDEN_APP_NAME,COL_ALL_APPS_PACKG,COL_ALL_APPS_ACTIVITY)
                // VALUES ('A','a.x','a.x.M'), then a newline, then ('B','b.y','b.y.M');
                StringBuilder qry = new StringBuilder().append("INSERT INTO " + "TAB_LOCKED_APPS" + "(" + "COL_HIDDEN_APP_NAME" + "," + "COL_ALL_APPS_PACKG" + "," + "COL_ALL_APPS_ACTIVITY" + ")" + " VALUES ");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < lockedApp.size(); i++) {
                    // sqlEscapeString wraps each value in single quotes and doubles any quote
                    // inside it, so a label It's becomes 'It''s'.
                    String appName = DatabaseUtils.sqlEscapeString(lockedApp.get(i).label);
                    String p = DatabaseUtils.sqlEscapeString(lockedApp.get(i).packageName);
                    String a = DatabaseUtils.sqlEscapeString(lockedApp.get(i).activityName);
                    sb.append("(");
                    sb.append(appName);
                    sb.append(",");
                    sb.append(p).append(",").append(a).append(")");
                    // Rows are separated by a comma and a newline, and only the last row ends with
                    // a semicolon.
                    if (i == lockedApp.size() - 1) {
                        sb.append(";");
                    } else {
                        sb.append(",\n");
                    }
                }
                qry.append(sb);
                lm.writableDatabase.execSQL(qry.toString());
            }
            // Runs after both statements, so it reads the table as just rewritten, including when
            // no app is locked and the table is now empty.
            RsaUtils.lockedAppKeys = lm.getLockedAppKeys();
        }
    }
}
