package app.carousel;

/**
 * Holds a float range as public min and max, with no order between them enforced.
 */
public abstract class Extent {
    public float min;
    public float max;
}
