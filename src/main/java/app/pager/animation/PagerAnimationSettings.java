/*
 * Builds a settings screen for picking the launcher's page-transition effect: a preview pager in
 * the upper area and a three-by-three grid of tappable effect tiles along the bottom. buildView
 * lays out the screen and creates the nine tiles through createEffectItem, which keeps each tile's
 * icon and label in fields. It then highlights the stored choice, read from theme preferences with
 * 9 as the default. highlightEffect dims every tile and brightens one, and playPreview drives the
 * shared static preview pager from a Timer. When dirty is set, the exit hooks isLocked and
 * isActive clear it, apply a transformer built from selectedIndex to the launcher's main pager and
 * recreate the activity.
 */
package app.pager.animation;


import app.util.ViewUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import java.lang.reflect.Field;
import java.util.Timer;

import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.config.ToggleState;
import app.ui.font.FontIconView;
import views.ColorCircle;
import listeners.ColorClickListener;
import compat.ClickHandler;
import androidx.viewpager.widget.ViewPager;

/**
 * Sizes, colors, theme, rootLayout, launcher, backButton and the header helper are inherited
 * rather than declared here. The ToggleState contract is met by isLocked and isActive.
 */
public final class PagerAnimationSettings extends ThemedScreen implements ToggleState{

    /**
     * Shared by all instances; the no-argument Handler constructor binds it to the looper of the
     * thread that initializes the class, so that thread must have one.
     */
    public static final Handler handler=new Handler();
    /**
     * Pending-change flag read by both exit hooks; either hook resets it to false before applying,
     * so one change is applied only once.
     */
    public boolean dirty=false;

    /**
     * Effect to install on the main pager, handed to LauncherHelper.createSortStrategy on exit; it
     * is read only when dirty is true.
     */
    public int selectedIndex;

    /**
     * Builds one black tile, colwidth by rowheight, placed offsetX from the left of its row: a
     * centered ColorCircle, then an icon and label chosen by num. Only num 1 to 9 fills a field
     * pair; any other num gives a tile with just the circle and leaves every icon and label field
     * as it was. Each tile gets a ColorClickListener carrying its own num.
     */
    public RelativeLayout createEffectItem(Launcher launcher,int colwidth,int rowheight, int offsetX,int unit,int num)
    {
        RelativeLayout colLayout=new RelativeLayout(launcher);
        colLayout.setLayoutParams(new RelativeLayout.LayoutParams(colwidth,rowheight));
        colLayout.setBackgroundColor(Color.BLACK);
        colLayout.setX(offsetX);
        colLayout.setY(0);

        int width=colwidth;
        int height=rowheight;

        // Label band is height/10 + height/3 in integer steps; for rowheight 256 that is 25 + 85 =
        // 110, leaving an effect area of 146.
        int textHeight=height/10+height/3;

        int effectHeight=height-textHeight;

        RelativeLayout effectLayout=new RelativeLayout(launcher);
        effectLayout.setLayoutParams(new RelativeLayout.LayoutParams(width,effectHeight));
        effectLayout.setBackgroundColor(Color.TRANSPARENT);

        colLayout.addView(effectLayout);

        // Half a unit pads the circle and icon; with unit 20 the padding is 10 and the circle is
        // 146 - 10 = 136 pixels square.
        int padding = unit/2;
        int size = effectHeight-padding;


        // The circle is square and slightly smaller than the effect area's height, so
        // CENTER_IN_PARENT leaves half a padding above and below it.
        ColorCircle circle=new ColorCircle(launcher,size,size,themeColor,theme);
        RelativeLayout.LayoutParams frameLayoutParams=new RelativeLayout.LayoutParams(size, size);
        circle.setLayoutParams(frameLayoutParams);
        circle.setBackgroundColor(Color.TRANSPARENT);
        frameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        effectLayout.addView(circle);



        // Each branch builds the same views and differs only in the fields it fills and the string
        // it shows. The num order must match the order of the arrays in highlightEffect, or the
        // wrong tile lights up.
        if(num==1)
        {
            zoomIcon=new ImageView(launcher);
            // Icon box is a third of the tile wide and half of it tall, centered in the effect
            // area; a 360-wide tile gives 120 by 180.
            RelativeLayout.LayoutParams iconTextViewParams=new RelativeLayout.LayoutParams(width/3,width/2);
            iconTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(iconTextViewParams);
            zoomIcon.setPadding(padding,padding,padding,padding);
            zoomIcon.setBackgroundColor(Color.TRANSPARENT);
            zoomIcon.setImageResource(R.drawable.ic_icon_pack);
            // This light-gray tint is temporary, because buildView ends by calling
            // highlightEffect, which recolors every icon and label.
            zoomIcon.setColorFilter(Color.LTGRAY);


            effectLayout.addView(zoomIcon);

            zoomLabel=new TextView(launcher);
            RelativeLayout.LayoutParams textLayoutParams=new RelativeLayout.LayoutParams(width,textHeight);
            zoomLabel.setLayoutParams(textLayoutParams);
            zoomLabel.setTextColor(Color.LTGRAY);
            zoomLabel.setPadding(padding,padding*4,padding,padding);
            zoomLabel.setGravity(Gravity.CENTER);
            // The label is shifted down by the label-band height inside the column, and its top
            // padding of four paddings lowers the text further; with the numbers above, that is
            // 110 down plus 40 of padding.
            zoomLabel.setY(textHeight);
            LauncherHelper.styleText(zoomLabel,12,fontStyle,"FFFFFF",typeface,Typeface.NORMAL);

            colLayout.addView(zoomLabel);
            ViewUtils.setTextRes(launcher, R.string.zoom_effect,zoomLabel);
        }
        else if (num==2)
        {
            gateIcon=new ImageView(launcher);
            RelativeLayout.LayoutParams iconTextViewParams=new RelativeLayout.LayoutParams(width/3,width/2);
            iconTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(iconTextViewParams);
            gateIcon.setPadding(padding,padding,padding,padding);
            gateIcon.setBackgroundColor(Color.TRANSPARENT);
            gateIcon.setImageResource(R.drawable.ic_icon_pack);
            gateIcon.setColorFilter(Color.LTGRAY);

            effectLayout.addView(gateIcon);

            gateLabel=new TextView(launcher);
            RelativeLayout.LayoutParams textLayoutParams=new RelativeLayout.LayoutParams(width,textHeight);
            gateLabel.setLayoutParams(textLayoutParams);
            gateLabel.setTextColor(Color.LTGRAY);
            gateLabel.setPadding(padding,padding*4,padding,padding);
            gateLabel.setGravity(Gravity.CENTER);
            gateLabel.setY(textHeight);
            LauncherHelper.styleText(gateLabel,12,fontStyle,"FFFFFF",typeface,Typeface.NORMAL);

            colLayout.addView(gateLabel);
            ViewUtils.setTextRes(launcher, R.string.gate_effect,gateLabel);
        }
        else if (num==3)
        {
            depthIcon=new ImageView(launcher);
            RelativeLayout.LayoutParams iconTextViewParams=new RelativeLayout.LayoutParams(width/3,width/2);
            iconTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(iconTextViewParams);
            depthIcon.setPadding(padding,padding,padding,padding);
            depthIcon.setBackgroundColor(Color.TRANSPARENT);
            depthIcon.setImageResource(R.drawable.ic_icon_pack);
            depthIcon.setColorFilter(Color.LTGRAY);



            effectLayout.addView(depthIcon);

            depthLabel=new TextView(launcher);
            RelativeLayout.LayoutParams textLayoutParams=new RelativeLayout.LayoutParams(width,textHeight);
            depthLabel.setLayoutParams(textLayoutParams);
            depthLabel.setTextColor(Color.LTGRAY);
            depthLabel.setPadding(padding,padding*4,padding,padding);
            depthLabel.setGravity(Gravity.CENTER);
            depthLabel.setY(textHeight);
            LauncherHelper.styleText(depthLabel,12,fontStyle,"FFFFFF",typeface,Typeface.NORMAL);

            colLayout.addView(depthLabel);
            ViewUtils.setTextRes(launcher, R.string.depth_effect,depthLabel);
        }
        else if (num==4)
        {
            popIcon=new ImageView(launcher);
            RelativeLayout.LayoutParams iconTextViewParams=new RelativeLayout.LayoutParams(width/3,width/2);
            iconTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(iconTextViewParams);
            popIcon.setPadding(padding,padding,padding,padding);
            popIcon.setBackgroundColor(Color.TRANSPARENT);
            popIcon.setImageResource(R.drawable.ic_icon_pack);
            popIcon.setColorFilter(Color.LTGRAY);


            effectLayout.addView(popIcon);

            popLabel=new TextView(launcher);
            RelativeLayout.LayoutParams textLayoutParams=new RelativeLayout.LayoutParams(width,textHeight);
            popLabel.setLayoutParams(textLayoutParams);
            popLabel.setTextColor(Color.LTGRAY);
            popLabel.setPadding(padding,padding*4,padding,padding);
            popLabel.setGravity(Gravity.CENTER);
            popLabel.setY(textHeight);
            LauncherHelper.styleText(popLabel,12,fontStyle,"FFFFFF",typeface,Typeface.NORMAL);

            colLayout.addView(popLabel);
            ViewUtils.setTextRes(launcher, R.string.pop_effect,popLabel);
        }
        else if (num==5)
        {
            verticalFlipIcon=new ImageView(launcher);
            RelativeLayout.LayoutParams iconTextViewParams=new RelativeLayout.LayoutParams(width/3,width/2);
            iconTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(iconTextViewParams);
            verticalFlipIcon.setPadding(padding,padding,padding,padding);
            verticalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            verticalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            verticalFlipIcon.setColorFilter(Color.LTGRAY);


            effectLayout.addView(verticalFlipIcon);

            verticalFlipLabel=new TextView(launcher);
            RelativeLayout.LayoutParams textLayoutParams=new RelativeLayout.LayoutParams(width,textHeight);
            verticalFlipLabel.setLayoutParams(textLayoutParams);
            verticalFlipLabel.setY(textHeight);
            verticalFlipLabel.setTextColor(Color.LTGRAY);
            verticalFlipLabel.setPadding(padding,padding*4,padding,padding);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(verticalFlipLabel,12,fontStyle,"FFFFFF",typeface,Typeface.NORMAL);

            colLayout.addView(verticalFlipLabel);
            ViewUtils.setTextRes(launcher, R.string.vertical_flip_effect,verticalFlipLabel);
        }
        else if (num==6)
        {
            horizontalFlipIcon=new ImageView(launcher);
            RelativeLayout.LayoutParams iconTextViewParams=new RelativeLayout.LayoutParams(width/3,width/2);
            iconTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(iconTextViewParams);
            horizontalFlipIcon.setPadding(padding,padding,padding,padding);
            horizontalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            horizontalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            horizontalFlipIcon.setColorFilter(Color.LTGRAY);


            effectLayout.addView(horizontalFlipIcon);

            horizontalFlipLabel=new TextView(launcher);
            RelativeLayout.LayoutParams textLayoutParams=new RelativeLayout.LayoutParams(width,textHeight);
            horizontalFlipLabel.setLayoutParams(textLayoutParams);
            horizontalFlipLabel.setY(textHeight);
            horizontalFlipLabel.setTextColor(Color.LTGRAY);
            horizontalFlipLabel.setPadding(padding,padding*4,padding,padding);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(horizontalFlipLabel,12,fontStyle,"FFFFFF",typeface,Typeface.NORMAL);

            colLayout.addView(horizontalFlipLabel);
            ViewUtils.setTextRes(launcher, R.string.horizontal_flip_effect,horizontalFlipLabel);
        }
        else if (num==7)
        {

            clockIcon=new ImageView(launcher);
            RelativeLayout.LayoutParams iconTextViewParams=new RelativeLayout.LayoutParams(width/3,width/2);
            iconTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            clockIcon.setLayoutParams(iconTextViewParams);
            clockIcon.setPadding(padding,padding,padding,padding);
            clockIcon.setBackgroundColor(Color.TRANSPARENT);
            clockIcon.setImageResource(R.drawable.ic_icon_pack);
            clockIcon.setColorFilter(Color.LTGRAY);


            effectLayout.addView(clockIcon);

            clockLabel=new TextView(launcher);
            RelativeLayout.LayoutParams textLayoutParams=new RelativeLayout.LayoutParams(width,textHeight);
            clockLabel.setLayoutParams(textLayoutParams);
            clockLabel.setY(textHeight);
            clockLabel.setTextColor(Color.LTGRAY);
            clockLabel.setPadding(padding,padding*4,padding,padding);
            clockLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(clockLabel,12,fontStyle,"FFFFFF",typeface,Typeface.NORMAL);

            colLayout.addView(clockLabel);
            ViewUtils.setTextRes(launcher, R.string.clock_effect,clockLabel);
        }

        else if (num==8)
        {
            cubeIcon=new ImageView(launcher);
            RelativeLayout.LayoutParams iconTextViewParams=new RelativeLayout.LayoutParams(width/3,width/2);
            iconTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(iconTextViewParams);
            cubeIcon.setPadding(padding,padding,padding,padding);
            cubeIcon.setBackgroundColor(Color.TRANSPARENT);
            cubeIcon.setImageResource(R.drawable.ic_icon_pack);
            cubeIcon.setColorFilter(Color.LTGRAY);


            effectLayout.addView(cubeIcon);

            cubeLabel=new TextView(launcher);
            RelativeLayout.LayoutParams textLayoutParams=new RelativeLayout.LayoutParams(width,textHeight);
            cubeLabel.setLayoutParams(textLayoutParams);
            cubeLabel.setY(textHeight);
            cubeLabel.setTextColor(Color.LTGRAY);
            cubeLabel.setPadding(padding,padding*4,padding,padding);
            cubeLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(cubeLabel,12,fontStyle,"FFFFFF",typeface,Typeface.NORMAL);

            colLayout.addView(cubeLabel);
            ViewUtils.setTextRes(launcher, R.string.cube_effect,cubeLabel);
        }
        else if (num==9)
        {
            noneIcon=new ImageView(launcher);
            RelativeLayout.LayoutParams iconTextViewParams=new RelativeLayout.LayoutParams(width/3,width/2);
            iconTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(iconTextViewParams);
            noneIcon.setPadding(padding,padding,padding,padding);
            noneIcon.setBackgroundColor(Color.TRANSPARENT);
            noneIcon.setImageResource(R.drawable.ic_icon_pack);
            noneIcon.setColorFilter(Color.LTGRAY);


            effectLayout.addView(noneIcon);

            noneLabel=new TextView(launcher);
            RelativeLayout.LayoutParams textLayoutParams=new RelativeLayout.LayoutParams(width,textHeight);
            noneLabel.setLayoutParams(textLayoutParams);
            noneLabel.setY(textHeight);
            noneLabel.setTextColor(Color.LTGRAY);
            noneLabel.setPadding(padding,padding*4,padding,padding);
            noneLabel.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(noneLabel,12,fontStyle,"FFFFFF",typeface,Typeface.NORMAL);

            colLayout.addView(noneLabel);
            ViewUtils.setTextRes(launcher, R.string.none,noneLabel);
        }

        // The tap is handled by ColorClickListener, which receives this tile's number and this
        // screen.
        colLayout.setOnClickListener(new ColorClickListener(num,3,this));

        return colLayout;
    }

    /**
     * Builds the whole screen on rootLayout and returns it. initialize() runs before any inherited
     * size, color or layout is read. The tiles must all exist before highlightEffect is called
     * near the end, because it uses all nine icon and label fields.
     */
    public View buildView() {

        initialize();

        // This is the dim color highlightEffect applies. It is parsed with a leading '#', so it
        // must stay six or eight hex digits.
        dividerColor="787878";

        // For a 1080 by 1920 screen: drawerWidth 720, y 1056 (55 percent) for the preview rows, k
        // 768 (40 percent) for the tile strip, and effectWidth 360 so three tiles fill a row.
        int drawerWidth=(width*2)/3;
        // x becomes the pager width; scaled to 110 percent, it is also the width of both rows and
        // the label strip.
        int x=(smallUnit/3)+ViewUtils.mulDivAdd(smallUnit, 3, 2, drawerWidth);
        int y=(height*55)/100;
        int k=height*40/100;
        int effectWidth=(width)/3;

        // Registers this screen as the launcher's active dialog before any view is built.
        Launcher.instance.activeDialog=this;

        RelativeLayout rowLayout=new RelativeLayout(launcher);
        // Integer math truncates: x of 705 gives 775, not 775.5.
        RelativeLayout.LayoutParams rowLayoutParams=new RelativeLayout.LayoutParams(x*110/100,y);
        rowLayout.setLayoutParams(rowLayoutParams);
        rowLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rowLayout.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(rowLayout);

        RelativeLayout rowLayout1=new RelativeLayout(launcher);
        RelativeLayout.LayoutParams rowLayoutParams1=new RelativeLayout.LayoutParams(x*110/100,y);
        rowLayout1.setLayoutParams(rowLayoutParams1);
        rowLayout1.setBackgroundColor(Color.TRANSPARENT);
        rowLayoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Shifts the inner row down by one rowHeight inside the outer row, which stays centered
        // horizontally.
        rowLayout1.setY(rowHeight);
        rowLayout.addView(rowLayout1);


        // pager is static, so each build replaces the pager that playPreview on any instance will
        // scroll.
        pager = new PagedScrollView(launcher);
        // Cleared first so that if the reflection below fails, pager.scroller is left null and
        // ViewPager keeps its own scroller.
        pager.scroller = null;
        pager.pagingEnabled = true;
        // Replace the pager's internal scroller through reflection so its scroll duration can be scaled
        try {
            // Reads ViewPager's private mScroller field and its static sInterpolator. The
            // DurationScroller reuses that interpolator, so only the timing of page changes
            // differs. Any exception, such as NoSuchFieldException, is swallowed.
            Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            Field i = ViewPager.class.getDeclaredField("sInterpolator");
            i.setAccessible(true);
            DurationScroller scroller = new DurationScroller(pager.getContext(), (Interpolator) i.get(null));
            scroller.durationFactor = 1.0;
            pager.scroller = scroller;
            // Installing the scroller in the pager's own field makes the pager's smooth scrolls
            // run through it; pager.scroller keeps a direct reference for later tuning.
            f.set(pager, scroller);
        } catch (Exception e) {
        }

        RelativeLayout.LayoutParams linearLayoutParams=new RelativeLayout.LayoutParams(x,y);
        pager.setLayoutParams(linearLayoutParams);
        linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Float division gives a quarter of rowHeight; for 160 the pager sits 40.0 pixels down.
        pager.setY((float)rowHeight/2/2);
        pager.setId(View.generateViewId());
        // Applied after the scroller swap, so the factor of 6 is set on the pager that now holds
        // the DurationScroller when the reflection succeeded.
        pager.setScrollDurationFactor(6);
        rowLayout1.addView(pager);

        adapter=new PagerAdapter();
        pager.setAdapter(adapter);

        // Label strip as wide as the rows, placed 1.1 rowHeights down inside the outer row.
        View labelSV=new FontIconView(launcher,x*110/100);
        RelativeLayout.LayoutParams labelTextViewParams=new RelativeLayout.LayoutParams(x*110/100,y);
        labelSV.setLayoutParams(labelTextViewParams);
        labelTextViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        labelSV.setBackgroundColor(Color.TRANSPARENT);
        labelSV.setY((float)rowHeight*110/100);
        rowLayout.addView(labelSV);


        RelativeLayout subLayout=new RelativeLayout(launcher);
        // Full-width strip k tall, pinned to the bottom of rootLayout, that holds the three tile
        // rows.
        RelativeLayout.LayoutParams subLayoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, k);
        subLayout.setLayoutParams(subLayoutParams);
        subLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        subLayout.setBackgroundColor(Color.parseColor("#"+primaryColor));
        subLayout.setBackgroundColor(Color.TRANSPARENT);
        subLayout.setGravity(Gravity.CENTER);
        rootLayout.addView(subLayout);

        RelativeLayout buttons1=new RelativeLayout(launcher);
        // Each of the three rows is k/3 tall: the first has no rule and sits at the top, the
        // second is centered vertically and the third is aligned to the bottom. For k 768 the rows
        // start at 0, 256 and 512.
        RelativeLayout.LayoutParams buttonsParams1=new RelativeLayout.LayoutParams(this.width,k/3);
        buttons1.setLayoutParams(buttonsParams1);
        subLayout.addView(buttons1);


        RelativeLayout linear2=new RelativeLayout(launcher);
        RelativeLayout.LayoutParams linear2Params=new RelativeLayout.LayoutParams(this.width, k/3);
        linear2.setLayoutParams(linear2Params);
        subLayout.addView(linear2);
        linear2.setBackgroundColor(Color.TRANSPARENT);
        linear2Params.addRule(RelativeLayout.CENTER_VERTICAL);


        RelativeLayout linear3=new RelativeLayout(launcher);
        RelativeLayout.LayoutParams linear3Params=new RelativeLayout.LayoutParams(this.width, k/3);
        linear3.setLayoutParams(linear3Params);
        subLayout.addView(linear3);
        linear3.setBackgroundColor(Color.TRANSPARENT);
        linear3Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Tiles are numbered 1 to 9 from left to right and top to bottom, at x offsets 0,
        // effectWidth and twice effectWidth in each row.
        RelativeLayout itm1=createEffectItem(launcher,effectWidth,k/3,0,smallUnit,1);
        buttons1.addView(itm1);
        RelativeLayout itm2=createEffectItem(launcher,effectWidth,k/3,effectWidth,smallUnit,2);
        buttons1.addView(itm2);
        RelativeLayout itm3=createEffectItem(launcher,effectWidth,k/3,effectWidth*2,smallUnit,3);
        buttons1.addView(itm3);

        RelativeLayout itm4=createEffectItem(launcher,effectWidth,k/3,0,smallUnit,4);
        linear2.addView(itm4);
        RelativeLayout itm5=createEffectItem(launcher,effectWidth,k/3,effectWidth,smallUnit,5);
        linear2.addView(itm5);
        RelativeLayout itm6=createEffectItem(launcher,effectWidth,k/3,effectWidth*2,smallUnit,6);
        linear2.addView(itm6);

        RelativeLayout itm7=createEffectItem(launcher,effectWidth,k/3,0,smallUnit,7);
        linear3.addView(itm7);
        RelativeLayout itm8=createEffectItem(launcher,effectWidth,k/3,effectWidth,smallUnit,8);
        linear3.addView(itm8);
        RelativeLayout itm9=createEffectItem(launcher,effectWidth,k/3,effectWidth*2,smallUnit,9);
        linear3.addView(itm9);

        // Stored effect number, or 9 (the last tile) when nothing is saved. highlightEffect runs
        // only after all nine tiles exist, because it dereferences every icon and label field.
        int effectNum = theme.getInt2(R.string.pref_key__pager_animation_number, 9);
        highlightEffect(effectNum);
        String screenName=launcher.getResources().getString(R.string.pager_animation);
        addHeader(screenName);
        // The back button is wired only after addHeader has built the header.
        backButton.setOnClickListener(new ClickHandler(this,16));

        // Cache refresh runs after the whole layout is built, just before the root is returned.
        Launcher.instance.refreshCache();

        return rootLayout;
    }


    /**
     * Recolors all nine tiles, then highlights tile num (counting from 1) in textColor. Any num
     * outside 1 to 9 leaves every tile dimmed. Both arrays list the tiles in createEffectItem's
     * numbering.
     */
    public void highlightEffect(int num)
    {
        ImageView[] iconArray={zoomIcon,gateIcon,depthIcon,popIcon,verticalFlipIcon,horizontalFlipIcon,clockIcon,cubeIcon,noneIcon};
        TextView[] labelArray={zoomLabel,gateLabel,depthLabel,popLabel,verticalFlipLabel,horizontalFlipLabel,clockLabel,cubeLabel,noneLabel};

        for (int i=0;i<iconArray.length;i++)
        {
            // Dimming everything first guarantees at most one tile is highlighted, whatever was
            // highlighted before.
            iconArray[i].setColorFilter(Color.parseColor("#"+dividerColor));
            labelArray[i].setTextColor(Color.parseColor("#"+dividerColor));
        }
        // Maps 1-based numbers to indexes: num 4 selects index 3, which is popIcon and popLabel.
        if (num>=1 && num<=iconArray.length)
        {
            iconArray[num-1].setColorFilter(Color.parseColor("#"+textColor));
            labelArray[num-1].setTextColor(Color.parseColor("#"+textColor));
        }
    }

    /**
     * Exit hook that always reports true. With a pending change it applies the effect and
     * recreates the activity; otherwise it pops the launcher's back stack.
     */
    @Override
    public boolean isLocked() {
        if (dirty) {
            dirty = false;
            LauncherHelper.resetToHomeScreen();
            final Launcher launcher = Launcher.instance;
            // Captured before the transformer is built, so the value passed is the one current
            // when the hook ran.
            final int selectedIndex = this.selectedIndex;
            // The first argument false asks ViewPager not to reverse its children's drawing order.
            Launcher.instance.mainPager.setPageTransformer(false, LauncherHelper.createSortStrategy(selectedIndex));
            // Recreating the activity rebuilds the launcher after the new transformer is set.
            launcher.recreateActivity();
        } else {
            Launcher.instance.popBackStack();
        }

        return true;
    }

    /**
     * Same apply path as isLocked when dirty, returning true. Without a change it only resets to
     * the home screen and returns false, and it does not pop the back stack.
     */
    @Override
    public boolean isActive() {
        if (dirty) {
            dirty = false;
            LauncherHelper.resetToHomeScreen();
            final Launcher launcher = Launcher.instance;
            final int selectedIndex = this.selectedIndex;
            Launcher.instance.mainPager.setPageTransformer(false, LauncherHelper.createSortStrategy(selectedIndex));
            launcher.recreateActivity();
            return true;
        } else {
            LauncherHelper.resetToHomeScreen();
            return false;
        }
    }


    /**
     * Filled by createEffectItem, one per tile number from 1 to 9, and read as a set by
     * highlightEffect; each is null until its tile is built.
     */
    public TextView zoomLabel,gateLabel,depthLabel,popLabel,verticalFlipLabel,horizontalFlipLabel,clockLabel,cubeLabel,noneLabel;
    public ImageView zoomIcon,gateIcon,depthIcon,popIcon,verticalFlipIcon,horizontalFlipIcon,clockIcon,cubeIcon,noneIcon;

    /**
     * Shared counter, reset to zero whenever playPreview starts a new preview.
     */
    public static int animationCount=0;

    /**
     * Static, so it is shared across instances and replaced on every buildView.
     */
    public static PagedScrollView pager;
    public PagerAdapter adapter;

    /** Shows the picked effect: the preview pager turns its page twice, one second apart. */
    public final void playPreview() {
        // The count is reset before the timer starts, so a new preview does not carry over a count
        // from an earlier one.
        animationCount = 0;
        // Every call creates a Timer with its own background thread; the timer is handed to the
        // task along with the scroll action.
        Timer timer = new Timer();
        // First tick after 500 ms, then every 1000 ms. Each tick flips between pages 0 and 1 with
        // a smooth scroll: 0 goes to 1, 1 goes to 0, and any higher page n goes to (n + 1) % 2.
        timer.schedule(new ScrollTimerTask(() -> pager.setCurrentItem((pager.getCurrentItem() + 1) % 2, true), timer), 500, 1000);
    }
}
