package header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import views.ThemedShapeView;

/**
 * The theme coloured bar behind the "All songs" title of the song list.
 */
public final class SongListHeaderView extends ThemedShapeView {
    public SongListHeaderView(Context context, int width, int height, String colorHex, Typeface typeface) {
        super(context, colorHex, width, height, typeface);
    }

    @Override
    public void drawShape(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color("FF"));
        canvas.drawRect(0, 0, w(), h(), paint);
    }
}
