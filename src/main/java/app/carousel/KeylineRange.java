/*
 * Changeable holder that pairs start and end offsets with two untyped references, keyline and
 * maskItem.
 */
package app.carousel;

public final class KeylineRange {
    public float startOffset;
    public float endOffset;

    public Object keyline;

    public Object maskItem;
}
