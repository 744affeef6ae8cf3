package app.gauge;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.R;

import app.gridsize.GridTouchHandler;

/**
 * Hexagon centers are offset from the widget center by multiples of unit, which is width / 60, so
 * the layout scales with width.
 */
public final class QuickTogglesWidget extends RelativeLayout {
	public static final int DEFAULT_FLAG = 0;
	public final int width;
	public final int unit;
	public final int centerX;
	public final int centerY;
	public final Paint paint;
	public final Path path;
	public final Context context;
	public float size;
	public float lastTouchX;
	public float lastTouchY;
	public boolean isAttached = false;
	public String colorSuffix;
	public Drawable wifiIcon;
	public Drawable bluetoothIcon;
	public Drawable dataIcon;
	public Drawable airplaneIcon;

	public QuickTogglesWidget(int width, int height,
							  Context context, String prefix) {
		super(context);
		this.context = context;
		this.width = width;
		this.colorSuffix = prefix;
		// With width 600 unit is 10; a width under 60 makes unit 0 and packs the hexagons
		// together.
		this.unit = width / 60;
		this.centerX = width / 2;
		this.centerY = height / 2;
		// Flag 1 turns on anti-aliasing.
		this.paint = new Paint(1);
		this.paint.setStyle(Paint.Style.STROKE);
		this.path = new Path();
		this.wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
		this.bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
		this.dataIcon = context.getResources().getDrawable(R.drawable.data);
		this.airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);
		// The 2 passed here goes to GridTouchHandler; its meaning is set there.
		this.setOnTouchListener(new GridTouchHandler(this, context, width, 2));
	}

	/**
	 * Draws the icon centered at the given point.
	 *
	 * @param cx The x coordinate of the center of the icon.
	 * @param cy The y coordinate of the center of the icon.
	 * @param size Half the width and height of the icon bounds.
	 * @param icon The drawable icon to draw.
	 * @param canvas The canvas to draw the icon on.
	 * */
	public static void drawIcon(float cx, float cy, int size,
								 Drawable icon, Canvas canvas) {
		// A missing drawable is skipped instead of drawn.
		if (icon != null) {
			// Bounds are whole pixels, so the center is truncated and not rounded.
			int cx2 = (int)cx;
			int cy2 = (int)cy;
			icon.setBounds(cx2 - size, cy2 - size,
					cx2 + size, cy2 + size);
			icon.draw(canvas);
		}
	}

	/**
	 * Draws a filled, translucent hexagon.
	 *
	 * @param canvas The canvas to draw the hexagon on.
	 * @param prefix The hex color to draw the hexagon in.
	 * @param x The x coordinate of the hexagon's center.
	 * @param y The y coordinate of the hexagon's center.
	 * @param size The radius of the hexagon.
	 * */
	public final void drawHexagon(Canvas canvas, String prefix,
							 int x, int y, float size) {
		this.paint.setStyle(Paint.Style.FILL);
		this.path.reset();
		double angle;
		// 30 degrees. Starting at 30 and stepping by 60 puts a flat edge at the top and bottom.
		angle = 0.5235987755982988;
		this.path.moveTo((float)ViewUtils.polarY(angle, size, x),
				(float)ViewUtils.polarX(angle, size, y));
		for (int i = 1;i < 6;i++) {
			angle = (i * 60 + 30) * Math.PI / 180;
			this.path.lineTo((float)ViewUtils.polarY(angle, size, x),
					(float)ViewUtils.polarX(angle, size, y));
		}
		this.path.close();
		// BF alpha is about 75% opaque, so prefix must be six hex digits; eight digits would make
		// an invalid color.
		this.paint.setColor(Color.parseColor("#BF" + prefix));
		canvas.drawPath(this.path, this.paint);
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.isAttached = true;
		// The view is drawn 350 ms after it is attached.
		new Handler().postDelayed(() -> invalidate(), 350);
	}

	@Override
	public final void onDetachedFromWindow() {
		this.isAttached = false;
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Four hexagons around the center, each holding a toggle icon
		this.size = width / 4.0F - 4 * unit;
		drawHexagon(canvas, colorSuffix, centerX, centerY / 2 + 5 * unit, size);
		drawHexagon(canvas, colorSuffix, centerX, 3 * centerY / 2 - 5 * unit, size);
		// unit / 4 is integer division, so it adds nothing while unit is under 4.
		drawHexagon(canvas, colorSuffix, centerX / 2 - 3 * unit - unit / 4, centerY, size);
		drawHexagon(canvas, colorSuffix, 3 * centerX / 2 + 3 * unit + unit / 4, centerY, size);
		size = width / 4.0F - 6 * unit;
		drawIcon(centerX, centerY - size, (int)size, wifiIcon, canvas);
		drawIcon(centerX, centerY + size, (int)size, bluetoothIcon, canvas);
		drawIcon(centerX - size - 9 * unit, centerY, (int)size, airplaneIcon, canvas);
		drawIcon(centerX + size + 9 * unit, centerY, (int)size, dataIcon, canvas);
	}

}
