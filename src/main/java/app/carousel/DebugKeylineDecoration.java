/*
 * Draws one line per entry of keylines over a RecyclerView whose layout manager must be a
 * CarouselLayoutManager. On each draw it reads the stroke width from a dimension resource.
 * Depending on the manager's G0 check, the line runs vertically at x 0 or horizontally at y 0,
 * with its ends taken from the manager's KeylineSpec q and the manager that spec holds. The spec's
 * type picks which of those values bounds each end.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.alvaria.advancedlauncher.R;

import i1.p0_2;
import i1.s0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DebugKeylineDecoration extends p0_2 {
    public final Paint linePaint = new Paint();
    /**
     * The list is unmodifiable, so no entries can be added through this field.
     */
    public final List keylines = Collections.unmodifiableList(new ArrayList());

    public DebugKeylineDecoration() {
        linePaint.setStrokeWidth(5.0f);
        linePaint.setColor(-65281);
    }

    @Override
    public final void c(Canvas canvas, RecyclerView parent) {
        float width = parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        linePaint.setStrokeWidth(width);
        for (KeylineItem keyline : (List<KeylineItem>) this.keylines) {
            // magenta blended toward blue by a ratio of zero
            float inverseRatio = 1.0f - 0.0f;
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverseRatio;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * inverseRatio;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * inverseRatio;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverseRatio;
            this.linePaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            if (((CarouselLayoutManager) parent.getLayoutManager()).G0()) {
                KeylineSpec startSpec = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                // In this vertical branch a nonzero type moves the start to I() and the end to o
                // minus F(); type 0 spans 0 to o.
                float startOffset = (float) (startSpec.type != 0 ? startSpec.manager.I() : 0);
                CarouselLayoutManager cl = ((CarouselLayoutManager) parent.getLayoutManager());
                KeylineSpec ks = cl.q;
                s0_2 lm = ks.manager;
                float endOffset = (float) (ks.type != 0 ? lm.o - lm.F() : lm.o);
                canvas.drawLine(0.0f, startOffset, 0.0f, endOffset, this.linePaint);
            } else {
                CarouselLayoutManager cl = ((CarouselLayoutManager) parent.getLayoutManager());
                KeylineSpec ks = cl.q;
                // This mirrors the vertical case but turns the rule around: type 0 starts at G()
                // and ends at n minus H(), and other types span 0 to n.
                float startOffset = (float) (ks.type == 0 ? ks.manager.G() : 0);
                cl = ((CarouselLayoutManager) parent.getLayoutManager());
                ks = cl.q;
                s0_2 lm = ks.manager;
                float endOffset = (float) (ks.type != 0 ? lm.n : lm.n - lm.H());
                canvas.drawLine(startOffset, 0.0f, endOffset, 0.0f, this.linePaint);
            }
        }
    }
}
