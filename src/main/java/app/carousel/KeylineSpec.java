/*
 * Adds an int type and a CarouselLayoutManager to the base index; DebugKeylineDecoration reads the
 * type to pick which offsets bound its lines.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class KeylineSpec extends KeylineBase {

    public final int type;
    public final CarouselLayoutManager manager;

    public KeylineSpec(int index, CarouselLayoutManager manager, int mCase) {
        super(index);
        this.type = mCase;
        this.manager = manager;
    }


}
