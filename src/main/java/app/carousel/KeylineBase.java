/*
 * Abstract base that fixes an int index at construction for its subclasses.
 */
package app.carousel;

public abstract class KeylineBase {

    public final int index;

    public KeylineBase(int index) {
        this.index = index;
    }
}
