/*
 * A text view that draws its text as usual and then strokes a thin white outline with rounded
 * corners just inside its edges, recomputed from the current size on each draw.
 */
package com.alvaria.advancedlauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CustomPreview extends AppCompatTextView {
    private Paint paint;
    private Path path;

    private float width, height, borderHeight, borderWidth;
    private CornerPathEffect cornerPathEffect;
    private Context context;

    public CustomPreview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(12);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The outline is drawn after super.onDraw, so it lies on top of the text and background.
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        borderWidth = width / 60;
        borderHeight = height / 60;

        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(height/60);

        path.reset();
        // These are float coordinates: a 300x120 view gives borderHeight 2, a 2 px stroke, and a
        // path from (2, 1) to (298, 118).
        path.moveTo(borderHeight, borderHeight/2);
        path.lineTo(width-borderHeight, borderHeight/2);
        path.lineTo(width - borderHeight, height- borderHeight);
        path.lineTo(borderHeight, height-borderHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    public CustomPreview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // This constructor leaves cornerPathEffect null, so onDraw's setPathEffect(null) gives
        // square corners.
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }
}
