/*
 * Builds, entirely in code, a screen where the user picks one of fifteen numbered wallpaper
 * options and saves the choice as an int in shared preferences. onCreate measures the screen and
 * then adds five children to a static root RelativeLayout in a fixed order: header, large preview,
 * scrolling option strip, Apply bar and a hidden progress overlay. Tapping an option swaps the
 * preview at child index 1, moves the accent border to that option through updateOptionVisibility
 * and records the choice in static fields. Apply reads those fields, writes the preference, raises
 * LauncherSettings.wallpaperChanged, shows the overlay and finishes the activity after 1.5 s. The
 * static fields are shared by every instance of the screen, and onCreate resets the pending choice
 * each time it runs.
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

import androidx.appcompat.app.AppCompatActivity;

import app.config.LauncherHelper;
import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.LauncherUtils;
import com.alvaria.advancedlauncher.R;

/** Simple wallpaper picker: a horizontal strip of numbered wallpaper options, a preview and an Apply button. */
public class SimpleWallpaperSetting extends AppCompatActivity {
	/**
	 * Root of the whole screen, kept static so that click handlers and static helpers can reach
	 * it. Its children sit at fixed indices 0 to 4 (header, preview, option pane, Apply bar,
	 * overlay). Option clicks replace index 1, so adding another child before the preview would
	 * make them replace the wrong view.
	 */
	private static RelativeLayout rootLayout;
	/**
	 * Option number, 1 to 15, that was last tapped on this screen; Apply writes it under
	 * LauncherSettings.simpleWallpaperKey. onCreate resets it to 0.
	 */
	private static int selectedIndex;
	/**
	 * True once any option has been tapped since onCreate. Apply does nothing while it is false,
	 * so opening the screen and pressing Apply straight away leaves the saved preference as it
	 * was.
	 */
	private static boolean hasSelection;
	/**
	 * Assigned by createProgressOverlay and made visible by the Apply handler, which checks it for
	 * null first.
	 */
	private static RelativeLayout progressOverlay;
	/**
	 * Screen size in pixels, assigned in onCreate before any builder runs. Every size in this
	 * class is a fraction of these two values, so they must be set first.
	 */
	static int screenWidth;
	static int screenHeight;
	/**
	 * Base gap, screenWidth / 30, which is 36 px on a 1080-px-wide screen. Half of it is each
	 * strip entry's side margin, and an eighth of it is passed for the border layers.
	 */
	static int itemSpacing;

	// Option layouts (one per wallpaper thumbnail; visible only when selected)
	public static LinearLayout option1Layout, option2Layout, option3Layout, option4Layout, option5Layout, option6Layout,
	option7Layout, option8Layout, option9Layout, option10Layout, option11Layout, option12Layout, option13Layout,
	option14Layout, option15Layout;

	/**
	 * Builds the accent-colored top bar with a square back arrow and a bold title made from the
	 * simple and wallpaper strings joined by a space. The bar is screenWidth / 8 tall, 135 px at
	 * 1080 px wide. createThumbnail uses the same fraction as the preview's top offset, so the two
	 * must change together.
	 */
	private static LinearLayout createHeaderBar(Context ctx, int screenWidth, String accentColor, Typeface typeface, Activity activity) {
		LinearLayout header = new LinearLayout(ctx);
		int barHeight = screenWidth / 8;
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
		header.setLayoutParams(headerParams);
		header.setOrientation(LinearLayout.HORIZONTAL);
		// accentColor is expected as six hex digits without '#', since createThumbnail also puts
		// "00" in front of it. Color.parseColor throws IllegalArgumentException on a malformed
		// string.
		header.setBackgroundColor(Color.parseColor("#" + accentColor));

		ImageView backArrow = new ImageView(ctx);
		LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(barHeight, barHeight);
		backArrow.setLayoutParams(arrowParams);
		backArrow.setImageResource(R.drawable.arrow);
		backArrow.setColorFilter(Color.BLACK);
		backArrow.setRotation(180);
		// Horizontal padding of screenWidth / 60 (18 px at 1080 px) on each side shrinks the drawn
		// arrow inside its square and leaves a gap before the title.
		int pad = screenWidth/60;
		backArrow.setPadding(pad, 0, pad, 0);
		header.addView(backArrow);

		backArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving by the arrow hides LauncherSettings.wallpaperLayout only when a change
				// is already flagged; Apply sets this flag. A visit with no Apply and no earlier
				// flag closes without touching that layout.
				if(LauncherSettings.wallpaperChanged) {
					if(LauncherSettings.wallpaperLayout != null)
						LauncherSettings.wallpaperLayout.setVisibility(View.GONE);
				}
				activity.finish();
			}
		});

		TextView headerText = new TextView(ctx);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
		headerText.setLayoutParams(textParams);
		headerText.setText(ctx.getResources().getString(R.string.simple) + " " + ctx.getResources().getString(R.string.wallpaper));
		// Typeface and bold style come from the launcher's shared text helper. The size argument
		// scales with the screen width and is 60 at 1080 px.
		LauncherUtils.applyTextStyle(headerText, screenWidth/18, typeface, Typeface.BOLD);
		headerText.setGravity(Gravity.CENTER_VERTICAL);
		headerText.setTextColor(Color.BLACK);
		header.addView(headerText);

		return header;
	}

	/**
	 * Builds the large preview for option index, centered horizontally below the header. Its size
	 * is four sevenths of the screen minus a fortieth, with integer division at each step. At 1080
	 * x 1920 that is 617 - 27 = 590 px wide and 1097 - 48 = 1049 px tall. Each call creates new
	 * views; callers insert the result at root index 1 in place of the previous preview.
	 */
	private RelativeLayout createThumbnail(Context ctx, String accentColor, int index) {
		RelativeLayout thumbnailContainer = new RelativeLayout(ctx);
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
				screenWidth * 4 / 7 - screenWidth / 40, screenHeight * 4 / 7 - screenHeight / 40);
		containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// With no vertical layout rule the container starts at the parent's top, and setY moves it
		// below the header plus one gap: 135 + 36 = 171 px at 1080 px wide.
		thumbnailContainer.setY(screenWidth / 8 + itemSpacing);
		thumbnailContainer.setLayoutParams(containerParams);
		// Both color strings passed here have a zero alpha byte, so whatever the helper draws with
		// them on the container is fully transparent.
		LauncherHelper.setRoundedFill(thumbnailContainer, "00000000", "00" + accentColor, 1, 0);

		WallPaperView thumb = new WallPaperView(ctx);
		RelativeLayout.LayoutParams thumbParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		thumb.setLayoutParams(thumbParams);
		thumb.setBackgroundColor(Color.TRANSPARENT);
		thumbnailContainer.addView(thumb);
		LauncherHelper.setRoundedFill(thumb, "00000000", "FFFFFF", 0, 0);
		// Passes the option number and accent color to the WallPaperView. Strip entry n makes the
		// same bind call with its own number, so the preview for option n is set up exactly like
		// entry n.
		thumb.bind(index, accentColor);

		return thumbnailContainer;
	}

	/**
	 * Builds the full-screen dimmed layer: a large indeterminate spinner above an applying label.
	 * It starts hidden and is also stored in the static progressOverlay so the Apply handler can
	 * show it. onCreate adds it last, so while it is visible it is drawn above every other child.
	 */
	private RelativeLayout createProgressOverlay(Context ctx) {
		progressOverlay = new RelativeLayout(ctx);
		RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		progressOverlay.setLayoutParams(overlayParams);
		progressOverlay.setGravity(Gravity.CENTER);
		// #59000000 is black with alpha 0x59 (89 of 255, about 35 %), so the screen behind stays
		// visible but dimmed.
		progressOverlay.setBackgroundColor(Color.parseColor("#59000000"));
		progressOverlay.setVisibility(View.GONE);
		// The empty listener makes the overlay clickable. While it is visible, taps land on it and
		// never reach the strip or the Apply label below, including repeated Apply taps during the
		// delay.
		progressOverlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Block touches to views beneath
			}
		});

		// Centered column
		LinearLayout centeredCol = new LinearLayout(ctx);
		RelativeLayout.LayoutParams centeredParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		centeredCol.setLayoutParams(centeredParams);
		centeredCol.setGravity(Gravity.CENTER);
		centeredCol.setOrientation(LinearLayout.VERTICAL);
		progressOverlay.addView(centeredCol);

		// Indeterminate progress spinner
		ProgressBar progressSpinner = new ProgressBar(ctx, null, android.R.attr.progressBarStyleLarge);
		progressSpinner.setIndeterminate(true);
		progressSpinner.setVisibility(View.VISIBLE);
		// Fixed at 100 x 100 pixels, unlike the other sizes here, which scale with the screen.
		RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(100, 100);
		centeredCol.addView(progressSpinner, spinnerParams);

		// "Applying" label
		TextView applyingLabel = new TextView(ctx);
		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		applyingLabel.setLayoutParams(labelParams);
		applyingLabel.setText(ctx.getResources().getString(R.string.applying));
		applyingLabel.setGravity(Gravity.CENTER);
		applyingLabel.setTextColor(Color.WHITE);
		centeredCol.addView(applyingLabel);

		return progressOverlay;
	}

	/**
	 * Builds the bottom bar that holds the Apply label. The bar is screenWidth / 7 tall, 154 px at
	 * 1080 px wide, and onCreate lifts the option pane by the same amount so the pane sits just
	 * above it. The click listener is on the label rather than the bar, so only taps on the padded
	 * text trigger Apply.
	 */
	private static RelativeLayout createApplyButton(Context ctx, int screenWidth, String accentColor, Typeface typeface, SharedPreferences prefs, Activity activity) {
		RelativeLayout button = new RelativeLayout(ctx);
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, screenWidth/7);
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		button.setGravity(Gravity.CENTER);
		button.setLayoutParams(buttonParams);

		TextView applyText = new TextView(ctx);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		applyText.setLayoutParams(textParams);
		applyText.setText(ctx.getResources().getString(R.string.apply));
		LauncherUtils.applyTextStyle(applyText, screenWidth/18, typeface, Typeface.BOLD);
		applyText.setGravity(Gravity.CENTER);
		applyText.setTextColor(Color.BLACK);
		LauncherHelper.setRoundedFill(applyText, accentColor, "00000000", 0, 15);
		// Horizontal padding of screenWidth / 5 (216 px a side at 1080 px) widens the rounded
		// accent background well beyond the word itself; the vertical padding is a fixed 10 px.
		int pad = screenWidth/5;
		applyText.setPadding(pad,10,pad,10);
		button.addView(applyText);

		applyText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Until an option has been tapped since onCreate, this click does nothing and
				// gives no feedback.
				if(hasSelection) {
					if(progressOverlay != null)
						progressOverlay.setVisibility(View.VISIBLE);
					// apply() queues the preference write without blocking. The builders and
					// onCreate read this key back when the screen next opens, and all of them
					// default to 7 when it is missing.
					prefs.edit().putInt(LauncherSettings.simpleWallpaperKey, selectedIndex).apply();
					// Raises the shared flag that the back arrow also checks, then hides
					// LauncherSettings.wallpaperLayout when it exists.
					LauncherSettings.wallpaperChanged = true;
					if(LauncherSettings.wallpaperLayout != null)
						LauncherSettings.wallpaperLayout.setVisibility(View.GONE);

					// Finish after a short delay while the progress overlay is shown
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							activity.finish();
						}
					}, 1500);
				}
			}
		});

		return button;
	}

	/**
	 * Builds the horizontally scrolling row of all fifteen option entries, added left to right in
	 * numeric order with no visible scroll bar. Each buildOptionN call also assigns its static
	 * optionNLayout. This method must therefore run before any option is tapped or
	 * updateOptionVisibility is called.
	 */
	private HorizontalScrollView createPreviewStrip(Context ctx, String accentColor, SharedPreferences prefs, Typeface typeface) {
		HorizontalScrollView horizontalScroll = new HorizontalScrollView(ctx);
		horizontalScroll.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		horizontalScroll.setSmoothScrollingEnabled(true);
		horizontalScroll.setHorizontalScrollBarEnabled(false);

		LinearLayout thumbList = new LinearLayout(ctx);
		thumbList.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		thumbList.setOrientation(LinearLayout.HORIZONTAL);
		horizontalScroll.addView(thumbList);

		thumbList.addView(buildOption1(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption2(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption3(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption4(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption5(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption6(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption7(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption8(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption9(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption10(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption11(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption12(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption13(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption14(ctx, typeface, accentColor, prefs));
		thumbList.addView(buildOption15(ctx, typeface, accentColor, prefs));

		return horizontalScroll;
	}

	/**
	 * Shows the accent border of the one option numbered selected and hides the other fourteen.
	 * For example, selected = 4 makes option4Layout VISIBLE and the rest GONE, and a value outside
	 * 1 to 15 hides all of them. Every optionNLayout must already be built, which
	 * createPreviewStrip ensures; calling this earlier throws NullPointerException.
	 */
	private static void updateOptionVisibility(int selected){

		if(selected == 15)
			option15Layout.setVisibility(View.VISIBLE);
		else
			option15Layout.setVisibility(View.GONE);

		if(selected == 14)
			option14Layout.setVisibility(View.VISIBLE);
		else
			option14Layout.setVisibility(View.GONE);

		if(selected == 13)
			option13Layout.setVisibility(View.VISIBLE);
		else
			option13Layout.setVisibility(View.GONE);

		if(selected == 12)
			option12Layout.setVisibility(View.VISIBLE);
		else
			option12Layout.setVisibility(View.GONE);

		if(selected == 11)
			option11Layout.setVisibility(View.VISIBLE);
		else
			option11Layout.setVisibility(View.GONE);

		if(selected == 10)
			option10Layout.setVisibility(View.VISIBLE);
		else
			option10Layout.setVisibility(View.GONE);

		if(selected == 9)
			option9Layout.setVisibility(View.VISIBLE);
		else
			option9Layout.setVisibility(View.GONE);

		if(selected == 8)
			option8Layout.setVisibility(View.VISIBLE);
		else
			option8Layout.setVisibility(View.GONE);

		if(selected == 7)
			option7Layout.setVisibility(View.VISIBLE);
		else
			option7Layout.setVisibility(View.GONE);

		if(selected == 6)
			option6Layout.setVisibility(View.VISIBLE);
		else
			option6Layout.setVisibility(View.GONE);

		if(selected == 5)
			option5Layout.setVisibility(View.VISIBLE);
		else
			option5Layout.setVisibility(View.GONE);

		if(selected == 4)
			option4Layout.setVisibility(View.VISIBLE);
		else
			option4Layout.setVisibility(View.GONE);

		if(selected == 3)
			option3Layout.setVisibility(View.VISIBLE);
		else
			option3Layout.setVisibility(View.GONE);

		if(selected == 2)
			option2Layout.setVisibility(View.VISIBLE);
		else
			option2Layout.setVisibility(View.GONE);

		if(selected == 1)
			option1Layout.setVisibility(View.VISIBLE);
		else
			option1Layout.setVisibility(View.GONE);
	}

	/**
	 * Builds strip entry 1: a transparent wrapper holding a black WallPaperView bound to option 1,
	 * a white centered number label and an accent border layer stored in option1Layout. The
	 * wrapper is a quarter of the screen minus a thirtieth in each direction: 270 - 36 = 234 by
	 * 480 - 64 = 416 px at 1080 x 1920. The other fourteen builders repeat this with their own
	 * number.
	 */
	private LinearLayout buildOption1(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		// Side margins of itemSpacing / 2 (18 px at 1080 px) leave one full itemSpacing between
		// neighboring entries.
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(1, accentColor);

		// A tap replaces the preview at root index 1 with a new one for option 1 and moves the
		// border to this entry. The selection is recorded even when the root or its preview slot
		// is missing, so Apply can still save it.
		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					rootLayout.addView(createThumbnail(context, accentColor, 1), 1);
					updateOptionVisibility(1);
				}
				hasSelection = true;
				selectedIndex = 1;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(1));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		// The label and the border are children of the WallPaperView itself. The border is added
		// after the label, so it is drawn on top of it.
		thumbView.addView(indexLabel);

		option1Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option1Layout.setLayoutParams(borderParams);
		thumbView.addView(option1Layout);
		// The third argument, itemSpacing / 8, is 4 at 1080 px wide because 36 / 8 truncates 4.5.
		// The first color passed is fully transparent.
		LauncherHelper.setRoundedFill(option1Layout, "00000000", accentColor, itemSpacing/8, 0);

		// On opening, the border shows on the entry that matches the saved preference, or on entry
		// 7 when the key is absent. This only marks the entry: hasSelection stays false until an
		// actual tap.
		if(1 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option1Layout.setVisibility(View.VISIBLE);
		} else
			option1Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 10, built exactly like entry 1 but bound, labeled, selected and saved as 10; its
	 * border layer is stored in option10Layout.
	 */
	private LinearLayout buildOption10(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(10, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					// Each tap builds a whole new preview instead of rebinding the old one. Index
					// 1 is the preview slot only because onCreate adds the header at index 0
					// first.
					rootLayout.addView(createThumbnail(context, accentColor, 10), 1);
					updateOptionVisibility(10);
				}
				hasSelection = true;
				selectedIndex = 10;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(10));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option10Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option10Layout.setLayoutParams(borderParams);
		thumbView.addView(option10Layout);
		LauncherHelper.setRoundedFill(option10Layout, "00000000", accentColor, itemSpacing/8, 0);

		// The border is visible at start only when the stored value is 10. With no stored value
		// the default 7 fails this check, so it starts hidden.
		if(10 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option10Layout.setVisibility(View.VISIBLE);
		} else
			option10Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 11, in the same pattern and keyed to 11 throughout, with its border layer in
	 * option11Layout.
	 */
	private LinearLayout buildOption11(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(11, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					rootLayout.addView(createThumbnail(context, accentColor, 11), 1);
					updateOptionVisibility(11);
				}
				hasSelection = true;
				// selectedIndex is set after the view swap, so the value Apply saves is always the
				// last entry tapped, here 11.
				selectedIndex = 11;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(11));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option11Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option11Layout.setLayoutParams(borderParams);
		thumbView.addView(option11Layout);
		LauncherHelper.setRoundedFill(option11Layout, "00000000", accentColor, itemSpacing/8, 0);

		if(11 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option11Layout.setVisibility(View.VISIBLE);
		} else
			option11Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 12, keyed to 12 with its border in option12Layout. Its sizes match entry 1: 234
	 * x 416 px with 18-px side margins at 1080 x 1920.
	 */
	private LinearLayout buildOption12(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(12, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					// The new preview for option 12 goes into the same slot the startup preview
					// occupied, so the header and strip around it do not move.
					rootLayout.addView(createThumbnail(context, accentColor, 12), 1);
					updateOptionVisibility(12);
				}
				hasSelection = true;
				selectedIndex = 12;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(12));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option12Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option12Layout.setLayoutParams(borderParams);
		thumbView.addView(option12Layout);
		LauncherHelper.setRoundedFill(option12Layout, "00000000", accentColor, itemSpacing/8, 0);

		// This border starts visible only if 12 was saved by an earlier Apply.
		if(12 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option12Layout.setVisibility(View.VISIBLE);
		} else
			option12Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 13, keyed to 13 with its border in option13Layout.
	 */
	private LinearLayout buildOption13(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(13, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					// createThumbnail reads the current static screen sizes, so the preview for 13
					// is the same 590 x 1049 px at 1080 x 1920 as the one onCreate built.
					rootLayout.addView(createThumbnail(context, accentColor, 13), 1);
					updateOptionVisibility(13);
				}
				hasSelection = true;
				selectedIndex = 13;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(13));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option13Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option13Layout.setLayoutParams(borderParams);
		thumbView.addView(option13Layout);
		LauncherHelper.setRoundedFill(option13Layout, "00000000", accentColor, itemSpacing/8, 0);

		if(13 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option13Layout.setVisibility(View.VISIBLE);
		} else
			option13Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 14, keyed to 14 with its border in option14Layout.
	 */
	private LinearLayout buildOption14(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(14, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					rootLayout.addView(createThumbnail(context, accentColor, 14), 1);
					// updateOptionVisibility(14) hides whichever border was showing before,
					// including the one set from the preference at startup.
					updateOptionVisibility(14);
				}
				hasSelection = true;
				selectedIndex = 14;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(14));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option14Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option14Layout.setLayoutParams(borderParams);
		thumbView.addView(option14Layout);
		LauncherHelper.setRoundedFill(option14Layout, "00000000", accentColor, itemSpacing/8, 0);

		if(14 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option14Layout.setVisibility(View.VISIBLE);
		} else
			option14Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 15, the last in the row, keyed to 15 with its border in option15Layout. Here the
	 * click listener is attached after the border layer is built rather than before the label. The
	 * result is the same, since the listener only runs on a later tap.
	 */
	private LinearLayout buildOption15(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(15, accentColor);

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(15));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option15Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option15Layout.setLayoutParams(borderParams);
		thumbView.addView(option15Layout);
		LauncherHelper.setRoundedFill(option15Layout, "00000000", accentColor, itemSpacing/8, 0);

		if(15 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option15Layout.setVisibility(View.VISIBLE);
		} else
			option15Layout.setVisibility(View.GONE);

		// Same tap handling as the other entries, for option 15. Like every listener here, it
		// relies on all fifteen border layers already being assigned.
		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					rootLayout.addView(createThumbnail(context, accentColor, 15), 1);
					updateOptionVisibility(15);
				}
				hasSelection = true;
				selectedIndex = 15;
			}
		});

		return wrapper;
	}
	/**
	 * Strip entry 2: the same wrapper, picture, label and border layers as entry 1, all keyed to
	 * 2, with the border stored in option2Layout.
	 */
	private LinearLayout buildOption2(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(2, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// If the root has no child at index 1 when a tap arrives, only the static
				// selection changes and the visible preview and borders stay as they were.
				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					rootLayout.addView(createThumbnail(context, accentColor, 2), 1);
					updateOptionVisibility(2);
				}
				hasSelection = true;
				selectedIndex = 2;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(2));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option2Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option2Layout.setLayoutParams(borderParams);
		thumbView.addView(option2Layout);
		LauncherHelper.setRoundedFill(option2Layout, "00000000", accentColor, itemSpacing/8, 0);

		// Compares against the stored value using the shared default 7, so entry 2 starts
		// highlighted only when 2 was saved by an earlier Apply.
		if(2 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option2Layout.setVisibility(View.VISIBLE);
		} else
			option2Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 3, keyed to 3 throughout. Its border layer goes into option3Layout, which
	 * updateOptionVisibility toggles through that field.
	 */
	private LinearLayout buildOption3(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(3, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					rootLayout.addView(createThumbnail(context, accentColor, 3), 1);
					updateOptionVisibility(3);
				}
				// Setting hasSelection is what enables Apply; after this tap, Apply would save 3.
				hasSelection = true;
				selectedIndex = 3;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(3));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option3Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option3Layout.setLayoutParams(borderParams);
		thumbView.addView(option3Layout);
		LauncherHelper.setRoundedFill(option3Layout, "00000000", accentColor, itemSpacing/8, 0);

		if(3 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option3Layout.setVisibility(View.VISIBLE);
		} else
			option3Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 4, keyed to 4, with its border layer in option4Layout.
	 */
	private LinearLayout buildOption4(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(4, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					rootLayout.addView(createThumbnail(context, accentColor, 4), 1);
					// Moves the accent border: with selected = 4, only option4Layout becomes
					// VISIBLE.
					updateOptionVisibility(4);
				}
				hasSelection = true;
				selectedIndex = 4;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(4));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option4Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option4Layout.setLayoutParams(borderParams);
		thumbView.addView(option4Layout);
		LauncherHelper.setRoundedFill(option4Layout, "00000000", accentColor, itemSpacing/8, 0);

		if(4 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option4Layout.setVisibility(View.VISIBLE);
		} else
			option4Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 5, the fifth child of the row, keyed to 5 with its border in option5Layout.
	 */
	private LinearLayout buildOption5(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(5, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					rootLayout.addView(createThumbnail(context, accentColor, 5), 1);
					updateOptionVisibility(5);
				}
				hasSelection = true;
				selectedIndex = 5;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(5));
		// The number label's size argument is screenWidth / 15, which is 72 at 1080 px wide and
		// larger than the header's 60.
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option5Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option5Layout.setLayoutParams(borderParams);
		thumbView.addView(option5Layout);
		LauncherHelper.setRoundedFill(option5Layout, "00000000", accentColor, itemSpacing/8, 0);

		if(5 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option5Layout.setVisibility(View.VISIBLE);
		} else
			option5Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 6, keyed to 6, with its border in option6Layout.
	 */
	private LinearLayout buildOption6(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(6, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					rootLayout.addView(createThumbnail(context, accentColor, 6), 1);
					updateOptionVisibility(6);
				}
				hasSelection = true;
				selectedIndex = 6;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(6));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option6Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option6Layout.setLayoutParams(borderParams);
		thumbView.addView(option6Layout);
		LauncherHelper.setRoundedFill(option6Layout, "00000000", accentColor, itemSpacing/8, 0);

		// With no stored value the check is 6 == 7, which is false, so this border starts hidden.
		if(6 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option6Layout.setVisibility(View.VISIBLE);
		} else
			option6Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 7, keyed to 7, with its border in option7Layout.
	 */
	private LinearLayout buildOption7(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(7, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					rootLayout.addView(createThumbnail(context, accentColor, 7), 1);
					updateOptionVisibility(7);
				}
				hasSelection = true;
				selectedIndex = 7;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(7));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option7Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option7Layout.setLayoutParams(borderParams);
		thumbView.addView(option7Layout);
		LauncherHelper.setRoundedFill(option7Layout, "00000000", accentColor, itemSpacing/8, 0);

		// 7 is also the default. With no stored preference this is the border shown on opening,
		// and it matches the default preview that onCreate builds.
		if(7 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option7Layout.setVisibility(View.VISIBLE);
		} else
			option7Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 8, keyed to 8, with its border in option8Layout.
	 */
	private LinearLayout buildOption8(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		thumbView.bind(8, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					rootLayout.addView(createThumbnail(context, accentColor, 8), 1);
					updateOptionVisibility(8);
				}
				hasSelection = true;
				// Only the static fields change here. Nothing is written until Apply, so leaving
				// by the arrow or the back key after tapping 8 keeps the previously saved value.
				selectedIndex = 8;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(8));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option8Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option8Layout.setLayoutParams(borderParams);
		thumbView.addView(option8Layout);
		LauncherHelper.setRoundedFill(option8Layout, "00000000", accentColor, itemSpacing/8, 0);

		if(8 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option8Layout.setVisibility(View.VISIBLE);
		} else
			option8Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Strip entry 9, keyed to 9, with its border in option9Layout. It is added ninth, after entry
	 * 8, so the row reads 1 to 15 even though the builders are declared in a different order.
	 */
	private LinearLayout buildOption9(final Context context, Typeface typeface, final String accentColor, SharedPreferences prefs) {
		LinearLayout wrapper = new LinearLayout(context);
		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				screenWidth / 4 - screenWidth / 30, screenHeight / 4 - screenHeight / 30);
		wrapper.setLayoutParams(wrapperParams);
		wrapperParams.setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setBackgroundColor(Color.TRANSPARENT);
		wrapper.setGravity(Gravity.CENTER);

		final WallPaperView thumbView = new WallPaperView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		thumbView.setLayoutParams(thumbParams);
		thumbView.setBackgroundColor(Color.BLACK);
		wrapper.addView(thumbView);
		// Bound with the same number as the preview onCreate builds when 9 is stored, so on
		// opening the strip entry and the preview show the same option.
		thumbView.bind(9, accentColor);

		thumbView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(rootLayout!= null && rootLayout.getChildAt(1) != null) {
					rootLayout.removeViewAt(1);
					rootLayout.addView(createThumbnail(context, accentColor, 9), 1);
					updateOptionVisibility(9);
				}
				hasSelection = true;
				selectedIndex = 9;
			}
		});

		TextView indexLabel = new TextView(context);
		indexLabel.setLayoutParams(thumbParams);
		indexLabel.setText(String.valueOf(9));
		LauncherUtils.applyTextStyle(indexLabel, screenWidth/15, typeface, Typeface.NORMAL);
		indexLabel.setGravity(Gravity.CENTER);
		indexLabel.setTextColor(Color.WHITE);
		thumbView.addView(indexLabel);

		option9Layout = new LinearLayout(context);
		LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		option9Layout.setLayoutParams(borderParams);
		thumbView.addView(option9Layout);
		LauncherHelper.setRoundedFill(option9Layout, "00000000", accentColor, itemSpacing/8, 0);

		// A stored 9 makes both this border and the startup preview show option 9.
		if(9 == prefs.getInt(LauncherSettings.simpleWallpaperKey,7)) {
			option9Layout.setVisibility(View.VISIBLE);
		} else
			option9Layout.setVisibility(View.GONE);

		return wrapper;
	}
	/**
	 * Sets up the screen in a fixed order. It resets the pending choice, reads preferences, accent
	 * color and typeface, and measures the screen. It then adds the header, preview, option pane,
	 * Apply bar and overlay at root indices 0 to 4. The screen sizes must be assigned before any
	 * builder runs, and the strip is built before any option can be tapped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide the title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Each new screen starts with no pending choice.
		hasSelection = false;
		selectedIndex = 0;

		// Preferences are read once here, and the same object is passed to the strip builders and
		// to the Apply handler.
		SharedPreferences prefs = LauncherUtils.getPrefs(this);
		final String accentColor = LauncherUtils.getThemeColor(prefs);
		final Typeface typeface = LauncherUtils.getTypeface(this, prefs);

		final Context ctx = this;
		screenWidth = LauncherUtils.getScreenWidth(this);
		screenHeight = LauncherUtils.getScreenHeight(this);
		// itemSpacing is 1080 / 30 = 36 px on a 1080-px-wide screen; it must be set before the
		// builders, which divide it for margins and border arguments.
		itemSpacing = screenWidth / 30;

		LauncherUtils.setupWindow(this);

		// Root layout
		rootLayout = new RelativeLayout(ctx);
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rootParams);
		rootLayout.setBackgroundColor(Color.parseColor("#B2BABB"));
		setContentView(rootLayout);

		// Header bar
		rootLayout.addView(createHeaderBar(ctx, screenWidth, accentColor, typeface, this), 0);
		// The default of 7 matches the default in every strip builder, so the preview and the
		// highlighted entry agree when nothing is stored.
		int selectedIndexPref = prefs.getInt(LauncherSettings.simpleWallpaperKey, 7);

		// A stored value of 16 or more falls back to option 1 for the preview, and any smaller
		// value is used as it is. For example, a stored 9 shows preview 9. A stored 20 shows
		// preview 1, and because no builder matches 20, no strip border shows.
		if (selectedIndexPref < 16)
			rootLayout.addView(createThumbnail(ctx, accentColor, selectedIndexPref), 1);
		else
			rootLayout.addView(createThumbnail(ctx, accentColor, 1), 1);

		RelativeLayout optionPaneWrapper = new RelativeLayout(ctx);
		// The pane is as wide as the screen and as tall as one strip entry: screenHeight / 4 -
		// screenHeight / 30, which is 416 px at 1920 px tall.
		RelativeLayout.LayoutParams wrapperParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 4 - screenHeight / 30);
		wrapperParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		optionPaneWrapper.setLayoutParams(wrapperParams);
		// Aligned to the bottom and then lifted by screenWidth / 7, the Apply bar's height (154 px
		// at 1080 px wide), so the strip sits directly above the bar instead of under it.
		optionPaneWrapper.setY(-screenWidth/7);
		rootLayout.addView(optionPaneWrapper, 2);
		// Option preview panel (horizontal scroll)
		optionPaneWrapper.addView(createPreviewStrip(ctx, accentColor, prefs, typeface));

		// Apply button
		rootLayout.addView(createApplyButton(ctx, screenWidth, accentColor, typeface, prefs, this), 3);

		// Added last so it is the topmost child. It stays GONE, and takes no touches, until Apply
		// makes it visible.
		rootLayout.addView(createProgressOverlay(ctx), 4);
	}

	/**
	 * Only calls the framework. Nothing from this screen is put into the bundle, so a recreated
	 * screen has its pending choice reset by onCreate.
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * Finishes after the default back handling. Unlike the header arrow, this path neither checks
	 * wallpaperChanged nor hides wallpaperLayout.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
