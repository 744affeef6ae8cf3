/*
 * An Extent that adds nothing to the inherited min and max fields.
 */
package app.carousel;

public final class ExtentSpan extends Extent {
}
