/*
 * Draws an 87-degree gauge of internal storage: a thick arc split into a used part and a free
 * part, thin framing arcs with tick marks, two marker dots with leader lines to labels near the
 * bottom, and a title along an inner arc. refreshStorage reads the data partition through StatFs
 * and stores the byte counts, sweep angles and labels; onDraw only reads those fields.
 * onAttachedToWindow runs refreshStorage 350 ms after attachment and then invalidates, so the
 * sweeps stay zero until then. Every arc is centred at (centerX, 0) on the top edge, so the gauge
 * hangs below it.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.config.LauncherHelper;

import java.io.File;

/**
 * Renders a circular storage usage gauge for internal storage, drawn on a
 * Canvas with used and free arc segments. The sizes are read through the
 * Android StatFs API.
 */
public final class StorageGaugeView extends RelativeLayout {

	static final int ZERO_VALUE = 0x00000000;

	public Context context;
	public String colorCode;
	public int width;
	public int height;

	public Paint paint;
	public TextPaint textPaint;
	public Path path;
	public RectF arcBounds;
	public Typeface typeface;

	public boolean attached;

	public int radius;
	public int strokeWidth;
	public int centerX;
	public int arcRadius;

	public double angleRad;
	public float pointX;
	public float pointY;
	public float pointEndX;

	public float gaugeScale;
	public float freeSweep;
	public float usedSweep;
	public float totalGb;
	public long totalCapacity;
	public long availableCapacity;
	public long usedBytes;
	public long freeBytes;
	public long totalBytes;
	public String titleText;
	public String usedPrefix;
	public String freePrefix;
	public String usedLabel;
	public String freeLabel;

	public final void refreshStorage() {

		// Each StatFs read queries Environment.getDataDirectory() and multiplies a block count by
		// the block size. totalBytes and totalCapacity therefore hold the same total, and
		// freeBytes and availableCapacity the same free space counted from blocks available to
		// apps.
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		totalBytes = totalBlocks * blockSize;

		File path1 = Environment.getDataDirectory();
		StatFs stat1 = new StatFs(path1.getPath());
		long blockSize1 = stat1.getBlockSize();
		long availableBlocks1 = stat1.getAvailableBlocks();
		freeBytes = availableBlocks1 * blockSize1;

		usedBytes = totalBytes - freeBytes;

		File path2 = Environment.getDataDirectory();
		StatFs statFs = new StatFs(path2.getPath());

		long blockSiz = statFs.getBlockSize();
		long totalBloc = statFs.getBlockCount();
		totalCapacity = totalBloc * blockSiz;

		File path3 = Environment.getDataDirectory();
		StatFs statFs1 = new StatFs(path3.getPath());

		long blockSiz1 = statFs1.getBlockSize();
		long freeBlocks = statFs1.getAvailableBlocks();
		availableCapacity = freeBlocks * blockSiz1;

		this.totalGb = (float) (totalCapacity / Math.pow(1024, 3));
		float freeGb = (float) (availableCapacity / Math.pow(1024, 3));
		float usedGb = this.totalGb - freeGb;

		// Both sweeps together span the 87 degrees between 92 and 179
		double scale = this.totalGb / 100.0F;
		// Each sweep is that part's share of the total times 87 degrees. With 64 GB total and 48
		// GB used, scale is 0.64, usedSweep = 48 * 0.87 / 0.64 = 65.25 and freeSweep = 16 * 0.87 /
		// 0.64 = 21.75. A zero total makes the division yield NaN.
		this.usedSweep = (float) (usedGb * 0.87 / scale);
		this.freeSweep = (float) (freeGb * 0.87 / scale);
		this.usedLabel = usedPrefix + " " + ":" + " " + LauncherHelper.formatFileSize(freeBytes);
		this.freeLabel = freePrefix + " " + ":" + " " + LauncherHelper.formatFileSize(usedBytes);

		// TextUtils.ellipsize measures with textPaint at its current text size, which onDraw sets
		// to width / 15. It cuts the first label to half the width, and the second gets three
		// stroke widths less.
		this.usedLabel = (String) TextUtils.ellipsize(this.usedLabel, this.textPaint, this.width / 2, TextUtils.TruncateAt.END);

		this.freeLabel = (String) TextUtils.ellipsize(this.freeLabel, this.textPaint, (this.width / 2) - (3 * strokeWidth), TextUtils.TruncateAt.END);

	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		new Handler().postDelayed(() -> {
			refreshStorage();
			invalidate();
		}, 350);
	}

	@Override
	public final void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3 * strokeWidth);
		paint.setColor(Color.parseColor("#80" + this.colorCode));
		// For example, radius 120 and strokeWidth 6 give baseRadius 180 and arcRadius 190, drawn
		// 18 px thick; ir1 below is then 80 and ir2 is 200.
		int baseRadius = radius * 3 / 2;
		this.arcRadius = baseRadius + (radius / 12);
		arcBounds.set(centerX - this.arcRadius, (ZERO_VALUE) - this.arcRadius, centerX + this.arcRadius, (ZERO_VALUE) + this.arcRadius);
		// Android measures angles clockwise from the positive x axis with y pointing down.
		// Starting at 92 degrees, the used arc therefore runs from just left of straight down
		// toward the left, and the free arc continues from where it ends.
		canvas.drawArc(arcBounds, 92, usedSweep, false, paint);

		paint.setColor(Color.parseColor("#4D" + this.colorCode));
		arcBounds.set(centerX - this.arcRadius, (ZERO_VALUE) - this.arcRadius, centerX + this.arcRadius, (ZERO_VALUE) + this.arcRadius);
		canvas.drawArc(arcBounds, 92 + usedSweep, freeSweep, false, paint);

		paint.setStrokeWidth(strokeWidth / 3);
		paint.setColor(Color.parseColor("#" + this.colorCode));
		int ir1 = radius - radius / 3;
		arcBounds.set(centerX - ir1, (ZERO_VALUE) - ir1, centerX + ir1, (ZERO_VALUE) + ir1);
		// Three thin frame arcs, at ir1, ir2 and baseRadius, cover the same span, drawn from 179
		// degrees back to 92.
		canvas.drawArc(arcBounds, 179, -87, false, paint);

		int ir2 = baseRadius + radius / 6;
		arcBounds.set(centerX - ir2, (ZERO_VALUE) - ir2, centerX + ir2, (ZERO_VALUE) + ir2);
		canvas.drawArc(arcBounds, 179, -87, false, paint);

		arcBounds.set(centerX - baseRadius, (ZERO_VALUE) - baseRadius, centerX + baseRadius, (ZERO_VALUE) + baseRadius);
		canvas.drawArc(arcBounds, 179, -87, false, paint);

		// Two straight lines close the frame at 179 and 92 degrees, each running from ir1 out to
		// ir2. Each point is centerX + r * cos for x and 0 + r * sin for y.
		angleRad = (179 * (Math.PI)) / 180;
		pointX = (float) (centerX + (ir1 * Math.cos(angleRad)));
		pointY = (float) ((ZERO_VALUE) + (ir1 * Math.sin(angleRad)));
		pointEndX = (float) (centerX + (ir2 * Math.cos(angleRad)));
		float pointEndY = (float) ((ZERO_VALUE) + (ir2 * Math.sin(angleRad)));
		canvas.drawLine(pointX, pointY, pointEndX, pointEndY, paint);

		angleRad = (92 * (Math.PI)) / 180;
		pointX = (float) (centerX + (ir1 * Math.cos(angleRad)));
		pointY = (float) ((ZERO_VALUE) + (ir1 * Math.sin(angleRad)));
		pointEndX = (float) (centerX + (ir2 * Math.cos(angleRad)));
		pointEndY = (float) ((ZERO_VALUE) + (ir2 * Math.sin(angleRad)));
		canvas.drawLine(pointX, pointY, pointEndX, pointEndY, paint);
		paint.setStrokeWidth(strokeWidth / 6);
		// Major ticks fall at 92, 114, 136 and 158 degrees and start radius / 10 inside
		// baseRadius. The inner loop draws minor ticks every 2 degrees from 92 to 178, between
		// baseRadius + radius / 8 and ir2.
		for (int i = 92; i < 179; i = i + 22) {
			angleRad = (i * Math.PI) / 180;
			pointX = (float) (centerX + ((baseRadius - radius / 10) * Math.cos(angleRad)));
			pointY = (float) ((ZERO_VALUE) + ((baseRadius - radius / 10) * Math.sin(angleRad)));
			pointEndX = (float) (centerX + (ir2 * Math.cos(angleRad)));
			pointEndY = (float) ((ZERO_VALUE) + (ir2 * Math.sin(angleRad)));
			canvas.drawLine(pointX, pointY, pointEndX, pointEndY, paint);
			for (int y = 92; y < 179; y = y + 2) {
				angleRad = (y * Math.PI) / 180;
				pointX = (float) (centerX + ((baseRadius + radius / 8) * Math.cos(angleRad)));
				pointY = (float) ((ZERO_VALUE) + ((baseRadius + radius / 8) * Math.sin(angleRad)));
				pointEndX = (float) (centerX + (ir2 * Math.cos(angleRad)));
				pointEndY = (float) ((ZERO_VALUE) + (ir2 * Math.sin(angleRad)));
				canvas.drawLine(pointX, pointY, pointEndX, pointEndY, paint);
			}
		}

		paint.setStrokeWidth(strokeWidth / 3);
		paint.setColor(Color.parseColor("#80" + this.colorCode));
		paint.setStyle(Paint.Style.FILL);
		// The first marker sits on radius at 105 degrees, filled half-transparent and then
		// outlined. Its leader runs to two thirds of the width near the bottom, then left to width
		// / 5, where a small dot ends it.
		angleRad = (105 * (Math.PI)) / 180;
		pointX = (float) (centerX + (radius * Math.cos(angleRad)));
		pointY = (float) ((ZERO_VALUE) + (radius * Math.sin(angleRad)));
		canvas.drawCircle(pointX, pointY, strokeWidth, paint);
		paint.setColor(Color.parseColor("#" + this.colorCode));
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(pointX, pointY, strokeWidth, paint);
		path.moveTo(pointX, pointY);
		path.lineTo(this.width - (this.width / 3), this.height - strokeWidth);
		path.lineTo(this.width / 5, this.height - strokeWidth);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(this.width / 5, this.height - strokeWidth, strokeWidth / 2, paint);

		paint.setColor(Color.parseColor("#4D" + this.colorCode));
		// The second marker, at 120 degrees, uses the fainter alpha. Its leader runs to a line at
		// five sixths of the height that ends at width / 12.
		angleRad = (120 * (Math.PI)) / 180;
		pointX = (float) (centerX + (radius * Math.cos(angleRad)));
		pointY = (float) ((ZERO_VALUE) + (radius * Math.sin(angleRad)));
		canvas.drawCircle(pointX, pointY, strokeWidth, paint);
		paint.setColor(Color.parseColor("#" + this.colorCode));
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(pointX, pointY, strokeWidth, paint);
		path.reset();
		path.moveTo(pointX, pointY);
		path.lineTo((this.width / 2) + (this.width / 14), this.height - this.height / 6);
		path.lineTo(this.width / 12, this.height - this.height / 6);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(this.width / 12, this.height - this.height / 6, strokeWidth / 2, paint);

		this.textPaint.setTextSize(this.width / 15);
		this.textPaint.setStrokeWidth(strokeWidth / 3);
		this.textPaint.setStyle(Paint.Style.FILL);
		this.textPaint.setColor(Color.WHITE);
		this.textPaint.setTextAlign(Paint.Align.CENTER);
		this.textPaint.setTypeface(this.typeface);
		int ir3 = radius - radius / 5;
		arcBounds.set(centerX - ir3, (ZERO_VALUE) - ir3, centerX + ir3, (ZERO_VALUE) + ir3);
		this.textPaint.setStrokeWidth(strokeWidth / 3);
		path.reset();
		// The title follows an arc of radius ir3 = radius - radius / 5, from 179 degrees back 88
		// degrees, and Align.CENTER centres it along that arc.
		path.addArc(arcBounds, 179, -88);
		canvas.drawTextOnPath(titleText, path, 0, 0, this.textPaint);
		path.reset();
		path.moveTo(this.width / 12, this.height - this.height / 6);
		path.lineTo(this.width / 2, this.height - this.height / 6);
		// A vOffset of -strokeWidth lifts each label above its leader line. usedLabel sits on the
		// line ending at width / 12, and freeLabel on the one ending at width / 5.
		canvas.drawTextOnPath(this.usedLabel, path, 0, -strokeWidth, this.textPaint);

		path.reset();
		path.moveTo(this.width / 5, this.height - strokeWidth);
		path.lineTo((this.width / 2) + (4 * strokeWidth), this.height - strokeWidth);
		canvas.drawTextOnPath(this.freeLabel, path, 0, -strokeWidth, this.textPaint);

	}

	public StorageGaugeView(Context context) {
		super(context);
	}

}
