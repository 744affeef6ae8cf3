package fontsize;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.ui.font.FontSizeCheckListener;

/**
 * Font size page of the font settings: a preview text and three sizes (stored levels 0, 2, 4);
 * FontSizeCheckListener stores the pick and restyles the preview.
 */
public final class FontSizePage extends ThemedScreen {
    public Object content;
    public int textSize;

    public final View buildView() {
        initialize();
        this.textSize = Launcher.instance.getFontSize();
        LinearLayout layout = new LinearLayout(this.launcher);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#" + this.primaryColor));
        TextView preview = new TextView(this.launcher);
        preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.height * 15 / 100));
        preview.setPadding(this.smallUnit * 2, this.smallUnit * 3, this.smallUnit * 2, this.smallUnit * 2);
        preview.setGravity(Gravity.CENTER);
        preview.setText(R.string.sample_text);
        LauncherHelper.styleText(preview, 22, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        this.content = preview;
        layout.addView(preview);
        AppCompatRadioButton small = createRadio(layout, R.string.small);
        AppCompatRadioButton medium = createRadio(layout, R.string.medium);
        AppCompatRadioButton large = createRadio(layout, R.string.large);
        small.setChecked(this.textSize < 2);
        medium.setChecked(this.textSize == 2);
        large.setChecked(this.textSize > 2);
        small.setOnCheckedChangeListener(new FontSizeCheckListener(this, medium, large, 0));
        medium.setOnCheckedChangeListener(new FontSizeCheckListener(this, small, large, 1));
        large.setOnCheckedChangeListener(new FontSizeCheckListener(this, small, medium, 2));
        return layout;
    }

    public final AppCompatRadioButton createRadio(LinearLayout layout, int textResId) {
        AppCompatRadioButton radio = new AppCompatRadioButton(this.launcher);
        radio.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.rowHeight));
        radio.setPadding(this.smallUnit * 2, 0, 0, 0);
        radio.setText(textResId);
        LauncherHelper.styleText(radio, 16, this.fontStyle, this.textColor, this.typeface, Typeface.NORMAL);
        layout.addView(radio);
        return radio;
    }
}
