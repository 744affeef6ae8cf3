package listeners;

import android.view.View;

import app.config.LauncherHelper;
import app.launcher.ui.IconPackPicker;
import app.pager.animation.PagerAnimationSettings;
import app.settings.ApplyColorTask;
import app.settings.ColorPicker;

import com.alvaria.advancedlauncher.R;

/**
 * Click on a swatch or tile, by kind: 1 an icon colour of the icon-pack screen, 2 a notification
 * colour and 4 a theme colour of ColorPicker (applied by ApplyColorTask), 3 a page-animation
 * effect of PagerAnimationSettings (stored, highlighted and shown on the preview pager).
 */
public final class ColorClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final Object screen;

    public ColorClickListener(int index, int kind, Object screen) {
        this.index = index;
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                IconPackPicker picker = (IconPackPicker) this.screen;
                picker.theme.setString(R.string.pref_key__icon_shape_color, (String) picker.iconNames.get(this.index));
                IconPackPicker.applyIconPack(picker, null, null);
                break;
            }
            case 2: {
                ColorPicker picker = (ColorPicker) this.screen;
                new ApplyColorTask(picker, (String) picker.colors.get(this.index), 0).execute(new Void[0]);
                break;
            }
            case 3: {
                PagerAnimationSettings settings = (PagerAnimationSettings) this.screen;
                settings.selectedIndex = this.index;
                settings.dirty = true;
                settings.theme.setInt(R.string.pref_key__pager_animation_number, this.index);
                settings.highlightEffect(this.index);
                PagerAnimationSettings.pager.setPageTransformer(false, LauncherHelper.createSortStrategy(this.index));
                settings.playPreview();
                break;
            }
            default: {
                ColorPicker picker = (ColorPicker) this.screen;
                new ApplyColorTask(picker, (String) picker.colors.get(this.index), 1).execute(new Void[0]);
                break;
            }
        }
    }
}
