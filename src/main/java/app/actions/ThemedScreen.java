/*
 * Base for full-screen launcher pages: initialize() reads the launcher, screen size, preferences
 * and theme from shared singletons, picks a dark or light palette and builds the root layout.
 * createDivider and addHeader then build views from those fields, so initialize must run before
 * either; until it does, launcher, rowHeight and the colors are unset. Colors are kept as six hex
 * digits without "#", and every use prepends it before Color.parseColor.
 */
package app.actions;

import app.util.ViewUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.config.AppPreferences;
import app.config.LabelComparator;
import app.config.LauncherHelper;
import app.config.NoOpClickListener;
import app.config.PollScheduler;

public abstract class ThemedScreen {

    //region Fields
    public Launcher launcher;
    public Launcher homeLauncher;
    public AppPreferences theme;
    public PollScheduler styleConfig;
    public int width;
    public int height;
    public int smallUnit;
    public int rowHeight;
    public RelativeLayout rootLayout;
    public ImageView backButton;
    public LinearLayout headerView;
    public Typeface typeface;
    public int fontStyle;
    public String themeColor;
    public String primaryColor;
    public String dividerColor;
    public String textColor;
    public String backgroundColor;
    //endregion

    public ThemedScreen() {
    }

    /**
     * Requires Launcher.instance and AppPreferences.instance to be set. Sizes come from the screen
     * width: at 1080 px, smallUnit is 18 and rowHeight 180.
     */
    public final void initialize() {
        launcher = Launcher.instance;
        homeLauncher = launcher;
        width = launcher.screenWidth;
        height = launcher.screenHeight;
        smallUnit = width / 60;
        rowHeight = width / 6;
        theme = AppPreferences.instance;
        typeface = Launcher.instance.getTypeface();
        fontStyle = Launcher.instance.getFontSize();
        themeColor = Launcher.instance.getThemeColor();
        // Dark mode gives a black page, white text and light grey dividers; light mode swaps page
        // and text to white and black.
        if (theme.isDarkMode()) {
            primaryColor = "000000";
            textColor = "FFFFFF";
            dividerColor = "D3D3D3";
            backgroundColor = "282828";
        } else {
            primaryColor = "FFFFFF";
            textColor = "000000";
            dividerColor = "000000";
            backgroundColor = "E8E8E8";
        }
        rootLayout = new RelativeLayout(launcher);
        // -1 is the value of MATCH_PARENT, passed for both arguments so the root fills its parent.
        ViewUtils.setLayoutSize(-1, -1, rootLayout);
        rootLayout.setBackgroundColor(Color.parseColor("#" + primaryColor));
        LabelComparator labelComparator = LauncherHelper.helper;
        // A click listener makes the root clickable, so taps on empty space stop here instead of
        // reaching views underneath.
        rootLayout.setOnClickListener(new NoOpClickListener());
        styleConfig = PollScheduler.instance;
        LauncherHelper.applyLocale();
        Launcher.instance.refreshCache();
    }

    public final RelativeLayout createDivider() {
        RelativeLayout lineView = new RelativeLayout(launcher);

        // Full width and 1 px high; the color comes from backgroundColor, not dividerColor.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);

        lineView.setLayoutParams(layoutParams);
        lineView.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        return lineView;
    }

    public final void addHeader(String title) {
        // The header takes 96% of the width and is shifted 2% in, leaving equal margins: at 1080
        // px it is 1036 px wide at x = 21.6.
        LineIconView shapeViewExtended = new LineIconView(launcher, width * 96 / 100, rowHeight, themeColor, theme);
        shapeViewExtended.setLayoutParams(new LinearLayout.LayoutParams(width * 96 / 100, rowHeight));
        shapeViewExtended.setX(width * 2 / 100.0f);
        shapeViewExtended.setOrientation(LinearLayout.HORIZONTAL);
        shapeViewExtended.setBackgroundColor(Color.parseColor("#" + primaryColor));
        rootLayout.addView(shapeViewExtended);
        headerView = shapeViewExtended;

        // A quarter of rowHeight on each side leaves half the row for the icon: 45 px padding and
        // a 90 px icon at rowHeight 180.
        int paddingPx = rowHeight / 4;

        // Back Button
        backButton = new ImageView(launcher);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
        backButton.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        backButton.setImageResource(R.drawable.ic_back);
        // The icon is tinted white whatever the palette.
        backButton.setColorFilter(Color.parseColor("#ffffff"));
        shapeViewExtended.addView(backButton);

        // HeaderTitle
        TextView headerTitle = new TextView(launcher);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width - (width / 12), rowHeight, 1.0f);
        // The right margin equals the back button's width, so the centered title lines up with the
        // middle of the row; weight 1 lets it shrink to fit the space left.
        params.setMargins(0, 0, rowHeight, 0);
        headerTitle.setLayoutParams(params);
        headerTitle.setText(title);
        LauncherHelper.styleText(headerTitle, 18, fontStyle, textColor, typeface, Typeface.BOLD);
        headerTitle.setGravity(Gravity.CENTER);
        shapeViewExtended.addView(headerTitle);

        // Divider
        RelativeLayout lineView = createDivider();
        // Placed just below the header row, since the root is a RelativeLayout and the divider has
        // no layout rules.
        lineView.setY(rowHeight);
        rootLayout.addView(lineView);
    }

    /** The header row added by addHeader, or null before it runs. */
    public final LinearLayout getHeaderView() {
        return headerView;
    }
}
