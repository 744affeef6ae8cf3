/*
 * Builds, entirely in code, a screen for choosing one of fifteen live-wallpaper options, stored
 * under LauncherSettings.liveWallpaperKey as the values 16 to 30. onCreate measures the screen
 * into static size fields, then stacks five children in one root RelativeLayout in a fixed index
 * order: header, preview, option row, apply button and loading overlay. Tapping a numbered cell
 * replaces the preview at index 1, moves the highlight through updateOptionVisibility and records
 * the pending value in static fields. The apply button writes that value, sets
 * LauncherSettings.wallpaperChanged, hides LauncherSettings.overlayLayout and finishes the
 * activity after a delay. All views and state live in static fields, so each onCreate rebuilds and
 * overwrites them.
 */
package com.alvaria.advancedlauncher.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.LauncherHelper;
import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.LauncherUtils;
import com.alvaria.advancedlauncher.R;

/**
 * LiveWallpaperSetting — a settings activity for choosing the live
 * wallpaper option.  Shows a header bar, a horizontal row of numbered option
 * cells at the bottom, and a large preview area in the center.
 */
public class LiveWallpaperSetting extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Selection marks for the fifteen cells. The number in each name is the stored value its cell
     * stands for, so optionMark16 sits over the cell labelled 1 and optionMark30 over the cell
     * labelled 15. Each field is reassigned when its cell is built in buildOptionRow.
     * updateOptionVisibility dereferences all fifteen, so it must not run before the row has been
     * built.
     */
    public static LinearLayout optionMark16;
    public static LinearLayout optionMark17;
    public static LinearLayout optionMark18;
    public static LinearLayout optionMark19;
    public static LinearLayout optionMark20;
    public static LinearLayout optionMark21;
    public static LinearLayout optionMark22;
    public static LinearLayout optionMark23;
    public static LinearLayout optionMark24;
    public static LinearLayout optionMark25;
    public static LinearLayout optionMark26;
    public static LinearLayout optionMark27;
    public static LinearLayout optionMark28;
    public static LinearLayout optionMark29;
    public static LinearLayout optionMark30;
    /**
     * Screen size in pixels from LauncherUtils, set in onCreate before any builder runs. Every
     * cell, preview and offset size below is a fraction of these two values, so they must be
     * filled first or the views get zero sizes.
     */
    static int screenWidth;
    static int screenHeight;
    /**
     * One thirtieth of the screen width, set in onCreate; 36 for a 1080-pixel-wide screen. The
     * preview uses it as its gap under the header, each cell uses half of it as a side margin, and
     * the mark styling call receives an eighth of it.
     */
    static int margin;
    /**
     * Holds the overlay from the most recent buildLoadingOverlay call. The apply handler reads it
     * through this static field rather than holding its own reference, and guards against null.
     */
    private static RelativeLayout loadingOverlay;
    /**
     * Set true by any cell tap and reset to false in onCreate. While it is false the apply button
     * does nothing, so opening the screen and tapping apply without choosing a cell leaves the
     * stored value untouched.
     */
    private static boolean selectionMade;
    /**
     * Pending stored value, 16 to 30, written by the cell handlers and saved by the apply button.
     * It is 0 after onCreate, but it is read only once selectionMade is true, which happens only
     * after a cell has set it, so that 0 is never written.
     */
    private static int selectedIndex;
    /**
     * Theme color string from LauncherUtils.getThemeColor, passed to every builder. buildHeader
     * prefixes it with '#' for Color.parseColor, so it is expected as hex digits without the hash.
     */
    private static String accentColor;

    // -------------------------------------------------------------------------
    // Root layout
    // -------------------------------------------------------------------------

    /** Full-screen parent that holds all child views (built once in onCreate). */
    private static RelativeLayout previewContainer;

    // -------------------------------------------------------------------------
    // Header
    // -------------------------------------------------------------------------

    /**
     * Builds the header bar: back arrow + title, using accent-color background.
     */
    private static LinearLayout buildHeader(Context context, int scale, String color, Typeface typeface, Activity activity) {
        // The scale argument is the screen width from onCreate, and every header size is a
        // fraction of it. The bar is scale/8 tall, 135 pixels on a 1080-wide screen, and
        // buildPreview offsets the preview by the same screenWidth/8 plus margin so it starts just
        // below this bar.
        LinearLayout headerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                                                     LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                     scale / 8
        );
        headerLayout.setLayoutParams(layoutParams);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed theme color stops the screen from being built at this point.
        headerLayout.setBackgroundColor(Color.parseColor("#" + color));

        // Back-arrow image view — rotated 180° to point left
        ImageView backArrow = new ImageView(context);
        // A square as tall as the bar, so the arrow fills the full header height at the left edge,
        // with the title following it in the horizontal row.
        LinearLayout.LayoutParams arrowLayoutParams = new LinearLayout.LayoutParams(scale / 8, scale / 8);
        backArrow.setLayoutParams(arrowLayoutParams);
        backArrow.setImageResource(R.drawable.arrow);
        backArrow.setColorFilter(Color.BLACK);
        backArrow.setRotation(180);
        // Horizontal padding only, scale/60 on each side (18 pixels at a width of 1080). This
        // shrinks the drawn arrow inside its square without changing the bar's height.
        int arrowPad = scale / 60;
        backArrow.setPadding(arrowPad, 0, arrowPad, 0);
        headerLayout.addView(backArrow);

        // Back: return to previous activity
        backArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // If an apply tap on this or an earlier screen has set
                // LauncherSettings.wallpaperChanged, the shared overlayLayout is hidden before
                // leaving, the same step the apply handler takes. Without that flag the layout is
                // left as it is.
                if (LauncherSettings.wallpaperChanged) {
                    RelativeLayout previewLayout = LauncherSettings.overlayLayout;
                    if (previewLayout != null) {
                        previewLayout.setVisibility(View.GONE);
                    }
                }
                // Finishes the Activity passed in, which onCreate passes as this screen itself. No
                // pending selection is saved on this path.
                activity.finish();
            }
        });

        // Title — "Live Wallpaper"
        TextView headerTitle = new TextView(context);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                                                                                           LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                                           scale / 8
        );
        headerTitle.setLayoutParams(titleLayoutParams);
        // The title is the live and wallpaper string resources joined by one space. Its height
        // matches the bar, so the CENTER_VERTICAL gravity below centers the text within the
        // header.
        headerTitle.setText(context.getResources().getString(R.string.live) + " " + context.getResources().getString(R.string.wallpaper));
        // Text size scale/18 (60 for a 1080-pixel width) with style flag 1. These are the same
        // values the apply button label passes to LauncherUtils.applyTextStyle.
        LauncherUtils.applyTextStyle(headerTitle, scale / 18, typeface, 1);
        headerTitle.setGravity(Gravity.CENTER_VERTICAL);
        headerTitle.setTextColor(Color.BLACK);
        headerLayout.addView(headerTitle);

        return headerLayout;
    }

    // -------------------------------------------------------------------------
    // Preview area
    // -------------------------------------------------------------------------

    /**
     * Builds the wallpaper preview RelativeLayout.  The wallpaper is rendered
     * inside a {@link WallPaperView} inset inside the 4/7-screen-sized container.
     */
    private RelativeLayout buildPreview(Context context, String color, int option) {
        // Returns a new preview on every call. Callers place it at index 1 of previewContainer,
        // replacing the old one on each cell tap, so nothing from the previous preview is reused.
        RelativeLayout previewLayout = new RelativeLayout(context);
        // Worked size for a 1080 by 1920 screen: width 1080*4/7 = 617 minus 1080/40 = 27 gives
        // 590, and height 1920*4/7 = 1097 minus 1920/40 = 48 gives 1049. Integer division
        // truncates each term before the subtraction.
        RelativeLayout.LayoutParams previewLayoutParams = new RelativeLayout.LayoutParams(
                                                                                                 screenWidth * 4 / 7 - screenWidth / 40,
                                                                                                 screenHeight * 4 / 7 - screenHeight / 40
        );
        previewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The vertical offset matches the header height of screenWidth/8 plus one margin. With
        // 1080 pixels the preview starts at 135 + 36 = 171, one margin under the bar; the
        // CENTER_HORIZONTAL rule handles the horizontal position.
        previewLayout.setY(screenWidth / 8 + margin);
        previewLayout.setLayoutParams(previewLayoutParams);
        LauncherHelper.setRoundedFill(previewLayout, "00000000", "00" + color, 1, 0);

        // The actual wallpaper render view
        WallPaperView wallPaperView = new WallPaperView(context);
        // The render view fills the inset container, so it takes the container's size, 590 by 1049
        // in the example above.
        RelativeLayout.LayoutParams wallPaperLayoutParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        wallPaperLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        wallPaperView.setLayoutParams(wallPaperLayoutParams);
        wallPaperView.setBackgroundColor(Color.BLACK);
        LauncherHelper.setRoundedFill(wallPaperView, "000000", "00" + color, 1, 0);
        // The view is added to the container before setWallPaper is called on it. setWallPaper
        // receives the full 4/7 size, 617 by 1097 in the example, not the smaller inset size the
        // container actually has.
        previewLayout.addView(wallPaperView);

        // Render the selected option
        wallPaperView.setWallPaper(option, color, screenWidth * 4 / 7, screenHeight * 4 / 7, true);
        return previewLayout;
    }

    // -------------------------------------------------------------------------
    // Loading overlay
    // -------------------------------------------------------------------------

    /**
     * Builds a semi-transparent loading overlay shown while the option is being
     * applied.  Starts as GONE.
     */
    private RelativeLayout buildLoadingOverlay(Context context) {
        // Stores the new overlay in the static field before returning it. This lets the apply
        // handler, which reads the field, see the same instance that onCreate adds at index 4.
        loadingOverlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayLayoutParams = new RelativeLayout.LayoutParams(
                                                                                                 LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                                 LinearLayout.LayoutParams.MATCH_PARENT
        );
        loadingOverlay.setLayoutParams(overlayLayoutParams);
        loadingOverlay.setGravity(Gravity.CENTER);
        // Android ARGB notation with alpha 0x59, about 35 percent opaque black. The screen stays
        // visible behind the spinner but is dimmed.
        loadingOverlay.setBackgroundColor(Color.parseColor("#59000000"));
        // Hidden at first. Only the apply handler makes it visible, and nothing in this class
        // hides it again, because the activity finishes 1.5 seconds after it appears.
        loadingOverlay.setVisibility(View.GONE);
        // Swallows taps so the views underneath stay untouchable
        loadingOverlay.setOnClickListener(new View.OnClickListener() {
            // Because onCreate adds the overlay last, it lies above the apply button. A second tap
            // during the 1.5-second delay lands here instead, so it cannot write the value again
            // or post another finish.
            public void onClick(View view) {
            }
        });

        // Inner container: progress bar + label
        LinearLayout loadingOverlayLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams loadingOverlayLayoutParams = new RelativeLayout.LayoutParams(
                                                                                                           LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                                                           LinearLayout.LayoutParams.WRAP_CONTENT
        );
        overlayLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingOverlayLayout.setLayoutParams(loadingOverlayLayoutParams);
        loadingOverlayLayout.setGravity(Gravity.CENTER);
        loadingOverlayLayout.setOrientation(LinearLayout.VERTICAL);
        // The inner column is the overlay's only child, so the overlay's CENTER gravity centers
        // the spinner and label together.
        loadingOverlay.addView(loadingOverlayLayout);

        // Spinner
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        // The spinner shows no progress value; it only spins until the activity closes.
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        // A fixed size of 100 by 100 pixels, not scaled to the screen like the other views in this
        // class.
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(100, 100);
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingOverlayLayout.addView(progressBar, progressBarParams);

        // Status label
        TextView loadingTextView = new TextView(context);
        LinearLayout.LayoutParams loadingLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        loadingTextView.setLayoutParams(loadingLayoutParams);
        // Label text from the applying string resource, in white so it stands out on the dimmed
        // background.
        loadingTextView.setText(context.getResources().getString(R.string.applying));
        loadingTextView.setGravity(Gravity.CENTER);
        loadingTextView.setTextColor(Color.WHITE);
        loadingOverlayLayout.addView(loadingTextView);
        // Returned for onCreate to add last, at index 4, which places it above every other child
        // of previewContainer.
        return loadingOverlay;
    }

    // -------------------------------------------------------------------------
    // Option cell helpers
    // -------------------------------------------------------------------------

    /**
     * Builds the horizontal scroll view containing all 15 option cells.
     */
    private HorizontalScrollView buildOptionRow(Context context, String color, SharedPreferences sharedPreferences, Typeface typeface) {
        // Fifteen fixed-size cells are wider in total than the screen, so a horizontal scroll view
        // holds them. At width 1080 each cell is 234 pixels plus 18 on each side, 270 per cell and
        // 4050 for the whole row.
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
        horizontalScrollView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        horizontalScrollView.setSmoothScrollingEnabled(true);
        // The scroll bar is hidden, but the cells can still be scrolled by dragging.
        horizontalScrollView.setHorizontalScrollBarEnabled(false);

        // The cells run 1 to 15 from left to right, in the order of the addView calls below.
        LinearLayout optionRowLayout = new LinearLayout(context);
        optionRowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        optionRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        horizontalScrollView.addView(optionRowLayout);
        // Each builder reassigns one static optionMark field, so all fifteen must run before any
        // cell can be tapped and call updateOptionVisibility. They run here inside onCreate,
        // before the screen is shown.
        optionRowLayout.addView(buildOptionOne(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionTwo(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionThree(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionFour(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionFive(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionSix(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionSeven(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionEight(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionNine(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionTen(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionEleven(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionTwelve(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionThirteen(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionFourteen(context, typeface, color, sharedPreferences));
        optionRowLayout.addView(buildOptionFifteen(context, typeface, color, sharedPreferences));
        // Returns the scroll view. onCreate places it in a bottom-aligned holder sized to one cell
        // height.
        return horizontalScrollView;
    }

    // -------------------------------------------------------------------------
    // Individual option cell builders (options 1-15)
    // Each builder creates one numbered cell with a selection checkmark overlay.
    // Tapping a cell swaps the preview wallpaper and records the selection.
    // -------------------------------------------------------------------------

    /** Build the cell for live wallpaper option 1. */
    private LinearLayout buildOptionOne(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        // The outer cell is 1080/4 - 1080/30 = 270 - 36 = 234 wide and 1920/4 - 1920/30 = 480 - 64
        // = 416 tall on a 1080 by 1920 screen. That is the same height onCreate gives the row
        // holder.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        // The margins are set on the params object after it has been attached. The view keeps that
        // same object, so the 18-pixel side gaps still apply at layout time.
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        // A black inner square filling the cell. The number and the mark stack inside it in the
        // order they are added.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        // The number view gets the same MATCH_PARENT params object as the black square, so it
        // covers the cell and the whole cell acts as the tap target.
        textView.setLayoutParams(relativeLayoutParams);
        // The label is 1, while everything this cell writes or compares uses 16. The shown number
        // is the stored value minus 15.
        textView.setText(String.valueOf(1));
        // Text size screenWidth/15 (72 at width 1080) with style flag 0, where the header and
        // apply label use flag 1.
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        // A fresh LinearLayout replaces whatever optionMark16 held before. Only the marks of the
        // most recently built row are reached by updateOptionVisibility.
        optionMark16 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark16.setLayoutParams(layoutParams);
        // Added after the number, so it draws above it. It has no listener of its own, so taps
        // reach the number underneath.
        relativeLayout.addView(optionMark16);
        // Styled through LauncherHelper.setRoundedFill with the accent color as the second
        // argument and margin/8 (4 at width 1080) as the third.
        LauncherHelper.setRoundedFill(optionMark16, "00000000", color, margin / 8, 0);
        // The starting mark state comes from the stored value, with a fallback of 7. Since 7
        // matches none of 16 to 30, this cell starts unmarked when no value is stored or when the
        // stored value is outside that range.
        if (16 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark16.setVisibility(View.VISIBLE);
        } else {
            optionMark16.setVisibility(View.GONE);
        }
        // The listener is on the number view, the cell's full-size child, so a tap anywhere in the
        // cell reaches it.
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Index 1 holds the preview only because onCreate adds header, preview, row,
                // button and overlay at indices 0 to 4. The checks skip the swap when the root is
                // missing or has fewer than two children.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    // Removing first shifts the later children down; adding at 1 then puts the new
                    // preview back in the same slot. This keeps the row, button and overlay at
                    // indices 2 to 4, drawn above the preview.
                    previewContainer.removeViewAt(1);
                    // A brand-new preview is built for option 16 on every tap, even when 16 is
                    // already shown.
                    previewContainer.addView(buildPreview(context, color, 16), 1);
                    // This runs only inside the guard, so when no preview is in place the
                    // highlight does not move.
                    updateOptionVisibility(16);
                }
                // Set outside the guard, so the choice is recorded even when the preview swap was
                // skipped, and apply will then write 16.
                selectionMade = true;
                selectedIndex = 16;
            }
        });
        // Returns the outer cell; the mark reference is already stored in optionMark16.
        return linearLayout;
    }

    /**
     * The cell labelled 2 for stored value 17, built exactly like the cell for option 1 with 17 in
     * place of 16 and optionMark17 as its mark.
     */
    private LinearLayout buildOptionTwo(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(2));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark17 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark17.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark17);
        LauncherHelper.setRoundedFill(optionMark17, "00000000", color, margin / 8, 0);
        // Marked at start only when the stored value is exactly 17; the fallback 7 leaves it
        // unmarked.
        if (17 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark17.setVisibility(View.VISIBLE);
        } else {
            optionMark17.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A tap swaps in a preview for 17 at index 1 and highlights optionMark17, provided
                // the root and its preview slot exist.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 17), 1);
                    updateOptionVisibility(17);
                }
                // The pending value becomes 17 whether or not the swap above ran.
                selectionMade = true;
                selectedIndex = 17;
            }
        });
        return linearLayout;
    }

    /**
     * The cell labelled 3 for stored value 18. Every step matches the first cell, with 18 and
     * optionMark18 substituted.
     */
    private LinearLayout buildOptionThree(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(3));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark18 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark18.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark18);
        LauncherHelper.setRoundedFill(optionMark18, "00000000", color, margin / 8, 0);
        // Shows its mark at start only if the stored value is 18.
        if (18 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark18.setVisibility(View.VISIBLE);
        } else {
            optionMark18.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The same guarded swap at index 1, building the preview for 18 and moving the
                // highlight to this cell.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 18), 1);
                    updateOptionVisibility(18);
                }
                // Recorded even if the guard failed, so a later apply would still save 18.
                selectionMade = true;
                selectedIndex = 18;
            }
        });
        return linearLayout;
    }

    /**
     * The cell labelled 4 for stored value 19 (4 + 15). Its sizes, mark and listener follow the
     * first cell.
     */
    private LinearLayout buildOptionFour(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(4));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark19 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark19.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark19);
        LauncherHelper.setRoundedFill(optionMark19, "00000000", color, margin / 8, 0);
        // Compares the stored value, or 7 when nothing is stored, against 19 to decide the
        // starting mark.
        if (19 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark19.setVisibility(View.VISIBLE);
        } else {
            optionMark19.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Replaces the preview with option 19 and marks only optionMark19 when the swap is
                // possible.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 19), 1);
                    updateOptionVisibility(19);
                }
                // Sets the pending choice to 19 for the apply button.
                selectionMade = true;
                selectedIndex = 19;
            }
        });
        return linearLayout;
    }

    /**
     * The cell labelled 5 for stored value 20, laid out like the other cells at 234 by 416 pixels
     * on a 1080 by 1920 screen.
     */
    private LinearLayout buildOptionFive(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(5));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark20 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark20.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark20);
        LauncherHelper.setRoundedFill(optionMark20, "00000000", color, margin / 8, 0);
        // Starts marked only when 20 is the stored value.
        if (20 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark20.setVisibility(View.VISIBLE);
        } else {
            optionMark20.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A guarded swap to a new preview for 20, followed by the highlight update.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 20), 1);
                    updateOptionVisibility(20);
                }
                // The pending value is 20 even if the swap was skipped.
                selectionMade = true;
                selectedIndex = 20;
            }
        });
        return linearLayout;
    }

    /**
     * The cell labelled 6 for stored value 21, with optionMark21 as its mark.
     */
    private LinearLayout buildOptionSix(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(6));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark21 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark21.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark21);
        LauncherHelper.setRoundedFill(optionMark21, "00000000", color, margin / 8, 0);
        // Starts marked only for a stored 21.
        if (21 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark21.setVisibility(View.VISIBLE);
        } else {
            optionMark21.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Rebuilds the preview at index 1 for option 21 and highlights this cell alone.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 21), 1);
                    updateOptionVisibility(21);
                }
                // Records 21 as the value the apply button will save.
                selectionMade = true;
                selectedIndex = 21;
            }
        });
        return linearLayout;
    }

    /**
     * The cell labelled 7 stands for stored value 22. The fallback 7 in its check is compared
     * against 22, not against this label, so it does not mark this cell.
     */
    private LinearLayout buildOptionSeven(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(7));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark22 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark22.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark22);
        LauncherHelper.setRoundedFill(optionMark22, "00000000", color, margin / 8, 0);
        // Marked at start only if the stored value equals 22.
        if (22 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark22.setVisibility(View.VISIBLE);
        } else {
            optionMark22.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Swaps in the preview for 22 and highlights optionMark22 when the root has a
                // preview slot.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 22), 1);
                    updateOptionVisibility(22);
                }
                // Records 22 as the pending value regardless of the swap.
                selectionMade = true;
                selectedIndex = 22;
            }
        });
        return linearLayout;
    }

    /**
     * The cell labelled 8 for stored value 23, with optionMark23 as its mark.
     */
    private LinearLayout buildOptionEight(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(8));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark23 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark23.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark23);
        LauncherHelper.setRoundedFill(optionMark23, "00000000", color, margin / 8, 0);
        // Starts marked only when 23 is stored.
        if (23 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark23.setVisibility(View.VISIBLE);
        } else {
            optionMark23.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Builds a fresh preview for 23 at index 1 and moves the highlight here.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 23), 1);
                    updateOptionVisibility(23);
                }
                // 23 becomes the pending value for apply.
                selectionMade = true;
                selectedIndex = 23;
            }
        });
        return linearLayout;
    }

    /**
     * The cell labelled 9 for stored value 24; sizes and listener as in the first cell.
     */
    private LinearLayout buildOptionNine(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(9));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark24 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark24.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark24);
        LauncherHelper.setRoundedFill(optionMark24, "00000000", color, margin / 8, 0);
        // Marked at start only for a stored 24.
        if (24 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark24.setVisibility(View.VISIBLE);
        } else {
            optionMark24.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A guarded preview swap to option 24, then updateOptionVisibility(24), which
                // shows optionMark24 and hides the other fourteen.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 24), 1);
                    updateOptionVisibility(24);
                }
                // Records 24 for the apply button.
                selectionMade = true;
                selectedIndex = 24;
            }
        });
        return linearLayout;
    }

    /**
     * The cell labelled 10 for stored value 25, the first two-digit label, drawn at the same
     * screenWidth/15 text size as the rest.
     */
    private LinearLayout buildOptionTen(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(10));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark25 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark25.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark25);
        LauncherHelper.setRoundedFill(optionMark25, "00000000", color, margin / 8, 0);
        // Starts marked only when the stored value is 25.
        if (25 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark25.setVisibility(View.VISIBLE);
        } else {
            optionMark25.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Replaces the preview with option 25 and highlights this cell when the swap is
                // possible.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 25), 1);
                    updateOptionVisibility(25);
                }
                // Sets 25 as the pending choice even if no swap happened.
                selectionMade = true;
                selectedIndex = 25;
            }
        });
        return linearLayout;
    }

    /**
     * The cell labelled 11 for stored value 26, with optionMark26 as its mark.
     */
    private LinearLayout buildOptionEleven(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(11));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark26 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark26.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark26);
        LauncherHelper.setRoundedFill(optionMark26, "00000000", color, margin / 8, 0);
        // Marked at start only for a stored 26.
        if (26 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark26.setVisibility(View.VISIBLE);
        } else {
            optionMark26.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Swaps in a preview for 26 at index 1 and highlights optionMark26.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 26), 1);
                    updateOptionVisibility(26);
                }
                // 26 becomes the value apply will save.
                selectionMade = true;
                selectedIndex = 26;
            }
        });
        return linearLayout;
    }

    /**
     * The cell labelled 12 for stored value 27, built like the other cells.
     */
    private LinearLayout buildOptionTwelve(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(12));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark27 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark27.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark27);
        LauncherHelper.setRoundedFill(optionMark27, "00000000", color, margin / 8, 0);
        // Starts marked only when 27 is stored.
        if (27 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark27.setVisibility(View.VISIBLE);
        } else {
            optionMark27.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A guarded swap to a preview for 27, followed by the highlight update.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 27), 1);
                    updateOptionVisibility(27);
                }
                // Records 27 as the pending value.
                selectionMade = true;
                selectedIndex = 27;
            }
        });
        return linearLayout;
    }

    /**
     * The cell labelled 13 for stored value 28, with optionMark28 as its mark.
     */
    private LinearLayout buildOptionThirteen(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(13));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark28 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark28.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark28);
        LauncherHelper.setRoundedFill(optionMark28, "00000000", color, margin / 8, 0);
        // Marked at start only for a stored 28.
        if (28 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark28.setVisibility(View.VISIBLE);
        } else {
            optionMark28.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Builds a new preview for 28 at index 1 and moves the highlight to this cell.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 28), 1);
                    updateOptionVisibility(28);
                }
                // 28 is recorded for the apply button regardless of the swap.
                selectionMade = true;
                selectedIndex = 28;
            }
        });
        return linearLayout;
    }

    /**
     * The cell labelled 14 for stored value 29; layout and listener as in the first cell.
     */
    private LinearLayout buildOptionFourteen(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(14));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark29 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark29.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark29);
        LauncherHelper.setRoundedFill(optionMark29, "00000000", color, margin / 8, 0);
        // Starts marked only when the stored value is 29.
        if (29 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark29.setVisibility(View.VISIBLE);
        } else {
            optionMark29.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Replaces the preview with option 29 and highlights only optionMark29.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 29), 1);
                    updateOptionVisibility(29);
                }
                // Sets 29 as the pending choice.
                selectionMade = true;
                selectedIndex = 29;
            }
        });
        return linearLayout;
    }

    /**
     * The last cell, labelled 15 for stored value 30, the top of the range updateOptionVisibility
     * handles. Its layout matches the other cells.
     */
    private LinearLayout buildOptionFifteen(Context context, Typeface typeface, String color, SharedPreferences sharedPreferences) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                                                                          (screenWidth / 4) - (screenWidth / 30),
                                                                                          (screenHeight / 4) - (screenHeight / 30)
        );
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayoutParams.setMargins(margin / 2, 0, margin / 2, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                                                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundColor(Color.BLACK);
        linearLayout.addView(relativeLayout);
        TextView textView = new TextView(context);
        textView.setLayoutParams(relativeLayoutParams);
        textView.setText(String.valueOf(15));
        LauncherUtils.applyTextStyle(textView, screenWidth / 15, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        relativeLayout.addView(textView);
        optionMark30 = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        optionMark30.setLayoutParams(layoutParams);
        relativeLayout.addView(optionMark30);
        LauncherHelper.setRoundedFill(optionMark30, "00000000", color, margin / 8, 0);
        // Marked at start only for a stored 30.
        if (30 == sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 7)) {
            optionMark30.setVisibility(View.VISIBLE);
        } else {
            optionMark30.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A guarded swap to a preview for 30, then the highlight moves to optionMark30.
                if (previewContainer != null && previewContainer.getChildAt(1) != null) {
                    previewContainer.removeViewAt(1);
                    previewContainer.addView(buildPreview(context, color, 30), 1);
                    updateOptionVisibility(30);
                }
                // Records 30 for the apply button even if the swap was skipped.
                selectionMade = true;
                selectedIndex = 30;
            }
        });
        // Returns the rightmost cell; buildOptionRow adds it last.
        return linearLayout;
    }

    /**
     * Highlights the selected option cell and hides selection marks on all others.
     * @param selectedOption The option number (16-30) that is now active
     */
    private static void updateOptionVisibility(int selectedOption) {
        // Only the selected option gets a visible overlay mark; all others are hidden.
        optionMark30.setVisibility(selectedOption == 30 ? View.VISIBLE : View.GONE);
        // Each remaining mark gets the same test, so exactly one mark is VISIBLE when
        // selectedOption is between 16 and 30, and a value outside that range, such as 7, leaves
        // all fifteen hidden. The first access above throws NullPointerException if the row has
        // not been built.
        optionMark29.setVisibility(selectedOption == 29 ? View.VISIBLE : View.GONE);
        optionMark28.setVisibility(selectedOption == 28 ? View.VISIBLE : View.GONE);
        optionMark27.setVisibility(selectedOption == 27 ? View.VISIBLE : View.GONE);
        optionMark26.setVisibility(selectedOption == 26 ? View.VISIBLE : View.GONE);
        optionMark25.setVisibility(selectedOption == 25 ? View.VISIBLE : View.GONE);
        optionMark24.setVisibility(selectedOption == 24 ? View.VISIBLE : View.GONE);
        optionMark23.setVisibility(selectedOption == 23 ? View.VISIBLE : View.GONE);
        optionMark22.setVisibility(selectedOption == 22 ? View.VISIBLE : View.GONE);
        optionMark21.setVisibility(selectedOption == 21 ? View.VISIBLE : View.GONE);
        optionMark20.setVisibility(selectedOption == 20 ? View.VISIBLE : View.GONE);
        optionMark19.setVisibility(selectedOption == 19 ? View.VISIBLE : View.GONE);
        optionMark18.setVisibility(selectedOption == 18 ? View.VISIBLE : View.GONE);
        optionMark17.setVisibility(selectedOption == 17 ? View.VISIBLE : View.GONE);
        // The order from 30 down to 16 does not matter, since each call depends only on
        // selectedOption.
        optionMark16.setVisibility(selectedOption == 16 ? View.VISIBLE : View.GONE);
    }

    /**
     * System back runs the default handling and then finish(). Unlike the header's back arrow, it
     * does not check LauncherSettings.wallpaperChanged or hide overlayLayout.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Creates the settings screen layout, builds the preview area and option
     * selector row.
     */
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the size fields and the accent color are filled before any
        // builder runs, because every builder reads them.
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which comes further down;
        // requesting one after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Each new screen starts with no pending choice.
        selectionMade = false;
        // The static fields outlive each activity instance. Without this reset, a choice made on a
        // closed screen could be saved by the apply button of a new one.
        selectedIndex = 0;
        // One preferences object is read here and passed to the option row and the apply button,
        // so the initial reads and the final write use the same store.
        SharedPreferences sharedPreferences = LauncherUtils.getPrefs(this);
        accentColor = LauncherUtils.getThemeColor(sharedPreferences);
        Typeface typeface = LauncherUtils.getTypeface(this, sharedPreferences);
        // Pixel sizes from LauncherUtils; the worked numbers in this class assume 1080 by 1920.
        screenWidth = LauncherUtils.getScreenWidth(this);
        screenHeight = LauncherUtils.getScreenHeight(this);
        // screenWidth/30, which is 36 for a 1080 width.
        margin = screenWidth / 30;
        LauncherUtils.setupWindow(this);

        // Root container
        previewContainer = new RelativeLayout(this);
        // The root is stored in the static previewContainer, which the cell handlers use to find
        // the preview at index 1.
        RelativeLayout.LayoutParams previewContainerParams = new RelativeLayout.LayoutParams(
                                                                                                     ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                     ViewGroup.LayoutParams.MATCH_PARENT
        );
        previewContainer.setLayoutParams(previewContainerParams);
        previewContainer.setBackgroundColor(Color.parseColor("#B2BABB"));
        setContentView(previewContainer);
        // The header goes at index 0, with screenWidth as its scale and this activity as the one
        // the back arrow finishes.
        previewContainer.addView(buildHeader(this, screenWidth, accentColor, typeface, this), 0);

        // Show the saved option, or option 16 when the saved value is 15 or below
        int savedOption = sharedPreferences.getInt(LauncherSettings.liveWallpaperKey, 16);
        // For example, a stored 22 shows option 22 (cell 7). A stored 7, or nothing stored so that
        // the default 16 applies, shows 16. Any value above 15 is passed through unchanged.
        if (savedOption > 15) {
            previewContainer.addView(buildPreview(this, accentColor, savedOption), 1);
        } else {
            // In this fallback no cell starts marked, because the cells compare against the stored
            // value, with their own fallback of 7, rather than against this 16.
            previewContainer.addView(buildPreview(this, accentColor, 16), 1);
        }

        // Bottom option row (offset upward above the apply button)
        RelativeLayout relativeLayout = new RelativeLayout(this);
        // The holder is full width and one cell tall, 416 pixels at height 1920, so the scroll row
        // fits it exactly.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                                                                                                   screenWidth,
                                                                                                   (screenHeight / 4) - (screenHeight / 30)
        );
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        // Moved up by screenWidth/7, 154 pixels at width 1080, which equals the apply bar's height
        // from buildApplyButton, so the row sits directly above that bar.
        relativeLayout.setY(-(screenWidth / 7));
        // Added at index 2 before it is filled. The 0 to 4 index order is what the cell handlers
        // rely on when they replace child 1.
        previewContainer.addView(relativeLayout, 2);
        relativeLayout.addView(buildOptionRow(this, accentColor, sharedPreferences, typeface));
        // The apply bar goes at index 3, bottom-aligned, with screenWidth as its scale.
        previewContainer.addView(buildApplyButton(this, screenWidth, accentColor, typeface, sharedPreferences, this), 3);
        // Added last, at index 4, so once shown it draws over everything else and takes every tap.
        previewContainer.addView(buildLoadingOverlay(this), 4);
    }

    /**
     * Only delegates to the superclass; nothing of this screen is read back from the Bundle.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Only delegates: selectionMade and selectedIndex are not put into outState, and onCreate
     * resets them anyway.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the bottom bar holding the apply label. The listener captures the preferences and
     * activity passed in, but reads the pending choice from the static fields at tap time rather
     * than at build time.
     */
    private static RelativeLayout buildApplyButton(Context context, int scale, String color, Typeface typeface, SharedPreferences sharedPreferences, Activity activity) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The bar height is scale/7, 154 pixels at width 1080, the amount by which onCreate raises
        // the option row.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                                                                                                   LinearLayout.LayoutParams.MATCH_PARENT,
                                                                                                   scale / 7
        );
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setGravity(Gravity.CENTER);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                                                       LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                                       LinearLayout.LayoutParams.WRAP_CONTENT
        );
        textView.setLayoutParams(layoutParams);
        textView.setText(context.getResources().getString(R.string.apply));
        LauncherUtils.applyTextStyle(textView, scale / 18, typeface, 1);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        LauncherHelper.setRoundedFill(textView, color, "00000000", 0, 15);
        // Horizontal padding of scale/5 (216 pixels at width 1080) widens the label; the vertical
        // padding is a fixed 10 pixels.
        int padding = scale / 5;
        textView.setPadding(padding, 10, padding, 10);
        relativeLayout.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Without a tapped cell the tap is ignored entirely: no overlay, no write, and the
                // screen stays open.
                if (selectionMade) {
                    // Show loading overlay while the choice is applied
                    if (loadingOverlay != null) {
                        // The overlay is shown first, so the screen is covered before the write
                        // and the delayed finish are scheduled.
                        loadingOverlay.setVisibility(View.VISIBLE);
                    }
                    // SharedPreferences.apply updates the in-memory value at once and writes to
                    // disk in the background, so later reads through these preferences see the new
                    // value immediately.
                    sharedPreferences.edit().putInt(LauncherSettings.liveWallpaperKey, selectedIndex).apply();
                    // The header back arrow reads this flag. Nothing in this class sets it back to
                    // false.
                    LauncherSettings.wallpaperChanged = true;
                    // The same hide step the header back arrow takes, skipped when the shared
                    // layout has not been set.
                    RelativeLayout previewLayout = LauncherSettings.overlayLayout;
                    if (previewLayout != null) {
                        previewLayout.setVisibility(View.GONE);
                    }
                    // The Handler is created on the click's thread, the main thread, so finish
                    // runs there 1500 milliseconds later while the overlay is showing.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Finishes the activity captured when the button was built, the one
                            // onCreate passed in.
                            activity.finish();
                        }
                    }, 1500L);
                }
            }
        });
        // Returned for onCreate to place at index 3.
        return relativeLayout;
    }
}
