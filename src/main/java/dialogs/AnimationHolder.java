package dialogs;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import colorpicker.ColorPickerListener;

/**
 * The "more colours" dialog: a hue slider over a preview swatch whose colour eases to the picked
 * hue, and an OK button that hands the colour to the listener. The animator is the running swatch
 * transition; screens cancel it when they close.
 */
public final class AnimationHolder {
    public final Dialog dialog;
    public final ValueAnimator animator;
    public final LinearLayout swatch;
    public final float[] hsv = {0f, 1f, 1f};

    public AnimationHolder(Context context, ColorPickerListener listener) {
        this.dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int unit = context.getResources().getDisplayMetrics().widthPixels / 40;
        layout.setPadding(unit * 2, unit * 2, unit * 2, unit * 2);
        this.swatch = new LinearLayout(context);
        this.swatch.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, unit * 8));
        this.swatch.setBackgroundColor(Color.HSVToColor(this.hsv));
        layout.addView(this.swatch);
        SeekBar hue = new SeekBar(context);
        hue.setMax(359);
        hue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(hue);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        layout.addView(ok);
        this.animator = ValueAnimator.ofFloat(0f, 0f);
        this.animator.setDuration(250);
        this.animator.addUpdateListener(a -> {
            this.hsv[0] = (Float) a.getAnimatedValue();
            this.swatch.setBackgroundColor(Color.HSVToColor(this.hsv));
        });
        hue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                animator.cancel();
                animator.setFloatValues(hsv[0], progress);
                animator.start();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ok.setOnClickListener(v -> {
            this.animator.cancel();
            this.hsv[0] = hue.getProgress();
            this.dialog.dismiss();
            listener.onColorSelected(Color.HSVToColor(this.hsv));
        });
        this.dialog.setContentView(layout);
    }
}
