/*
 * Shows a drawable icon centred in a square view of side size and runs an Android view animation
 * on it while animating is true. setAnimating records the flag and starts or clears the animation
 * at once. onAttachedToWindow applies the flag again, so a state set before attachment takes
 * effect once the view is shown. The paint, animation, size and icon fields are public and the
 * constructor leaves them unset, so they must be assigned before use.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import app.widget.BooleanCallback;

/**
 * Animated icon widget that draws an icon centered in the view and starts
 * or clears its animation depending on the animating state, also when
 * attached to the window.
 */
public final class AnimatedIconView extends RelativeLayout
		implements BooleanCallback {

	public Paint paint;
	public Animation animation;
	public int size;
	public Drawable icon;
	public boolean animating;
	public int strokeBase;

	@Override
	public final void setAnimating(boolean active) {
		this.animating = active;
		if (active) {
			this.startAnimation(animation);
		} else {
			clearAnimation();
		}
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (animating) {
			this.startAnimation(animation);
		} else {
			clearAnimation();
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStrokeWidth(strokeBase / 4);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		float centerX = (size / 2);
		float centerY = (size / 2);
		// The icon square reaches 60% of size on each side of the centre, so it is larger than the
		// view itself: with size 100 the centre is 50 and the bounds are (-10, -10, 110, 110).
		int iconRadius = size * 60 / 100;
		if (icon != null) {
			int iconLeft = (int) centerX - iconRadius;
			int iconTop = (int) centerY - iconRadius;
			int iconRight = (int) centerX + iconRadius;
			int iconBottom = (int) centerY + iconRadius;
			icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
			icon.draw(canvas);
		}
	}

	public AnimatedIconView(Context context) {
		super(context);
	}

}
