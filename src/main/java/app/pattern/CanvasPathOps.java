/*
 * Static helpers that each perform one side effect on an Android Path, Canvas, Paint or LogoView
 * and then return a small arithmetic result. This lets a drawing step sit inside an argument list
 * or an assignment, as RadialDialView does when its tick path needs both a lineTo and the next x
 * coordinate. In every method the side effect runs before the value is computed. The class is
 * abstract, has only static members and keeps no state; the objects passed in stay the caller's.
 */
package app.pattern;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public abstract class CanvasPathOps {
    /**
     * Integer math runs left to right: value * factor is formed first, then the division truncates
     * toward zero, so 7 * 3 / 2 returns 10. The product must fit in an int, and a zero divisor
     * throws ArithmeticException; the other int helpers here follow the same order.
     */
    public static int moveToAndMulDiv(Path path, float x, float y, int value, int factor, int divisor) {
        path.moveTo(x, y);
        return value * factor / divisor;
    }

    public static void lineToQuotientMinus(float dividend, float divisor, float offset, Path path, float x) {
        path.lineTo(x, dividend / divisor - offset);
    }

    public static float subtractQuotient(float dividend, float divisor, float base, float offset) {
        return base - dividend / divisor - offset;
    }

    /**
     * RadialDialView calls this inside its own lineTo argument list, so the lineTo to (x, y + dy)
     * is added first and the returned sum becomes the caller's next x.
     */
    public static float lineToAndAdd(float y, float dy, Path path, float x, float first, float second) {
        path.lineTo(x, y + dy);
        return first + second;
    }

    public static int lineToQuotientAndMultiply(float dividend, float divisor, Path path, float x, int value, int factor) {
        path.lineTo(x, dividend / divisor);
        return value * factor;
    }

    public static int skipTest(float dividend, float divisor, LogoView view, Canvas canvas, float x, int value, int factor) {
        view.drawDot(canvas, x, dividend / divisor);
        return value * factor;
    }

    public static int mulDivSubtract(int value, int factor, int divisor, int offset) {
        return value * factor / divisor - offset;
    }

    /**
     * Drawing before the reset matters: the current contents are rendered and then cleared, so the
     * caller can start the next shape on the same Path. Integer division truncates, so value 7
     * with divisor 2 returns 3.
     */
    public static int drawResetAndDivide(Canvas canvas, Path path, Paint paint, int value, int divisor) {
        canvas.drawPath(path, paint);
        path.reset();
        return value / divisor;
    }

    public static int drawAndMulDiv(Canvas canvas, Path path, Paint paint, int value, int factor, int divisor) {
        canvas.drawPath(path, paint);
        return value * factor / divisor;
    }

    public static int lineToAndDivAdd(Path path, float x, float y, int value, int divisor, int offset) {
        path.lineTo(x, y);
        return value / divisor + offset;
    }

    public static int resetAndMulDiv(Path path, int value, int factor, int divisor) {
        path.reset();
        return value * factor / divisor;
    }

    public static int drawMarkResetAndMultiply(LogoView view, Canvas canvas, float x, float y, Path path, int value, int factor) {
        view.drawStyledDot(canvas, x, y);
        path.reset();
        return value * factor;
    }

    public static StringBuilder drawAndStartBuilder(Canvas canvas, Path path, Paint paint, String start) {
        canvas.drawPath(path, paint);
        return new StringBuilder(start);
    }

    /**
     * The closed path and the drawn path are separate arguments; the closing segment only shows in
     * this draw when the caller passes the same Path for both. The returned builder begins with
     * the given text, ready for appends such as appendColorAndReset's suffix.
     */
    public static StringBuilder closeDrawAndStartBuilder(Path closedPath, Canvas canvas, Path drawnPath, Paint paint, String start) {
        closedPath.close();
        canvas.drawPath(drawnPath, paint);
        return new StringBuilder(start);
    }

    public static void lineToQuotientPlus(float dividend, float divisor, float offset, Path path, float x) {
        path.lineTo(x, dividend / divisor + offset);
    }

    /**
     * The parsed colour goes to colorPaint while the draw uses paint, so the new colour shows here
     * only when both are the same Paint. Color.parseColor throws IllegalArgumentException on a
     * string it cannot parse, and then nothing is drawn.
     */
    public static void setPaint(String paintColour, Paint colorPaint, Canvas canvas, Path path, Paint paint) {
        colorPaint.setColor(Color.parseColor(paintColour));
        canvas.drawPath(path, paint);
    }

    /**
     * The suffix stays in the caller's builder, and the whole builder text is parsed, so it must
     * form a complete colour string after the append; the path is cleared after the colour change.
     */
    public static void appendColorAndReset(StringBuilder builder, String suffix, Paint paint, Path path) {
        builder.append(suffix);
        paint.setColor(Color.parseColor(builder.toString()));
        path.reset();
    }

    public static float lineToAndSubtract(float y, float dy, Path path, float x, float first, float second) {
        path.lineTo(x, y + dy);
        return first - second;
    }

    public static int moveToQuotientAndMultiply(float dividend, float divisor, Path path, float x, int value, int factor) {
        path.moveTo(x, dividend / divisor);
        return value * factor;
    }

    public static int drawResetAndMultiply(Canvas canvas, Path path, Paint paint, int value, int factor) {
        canvas.drawPath(path, paint);
        path.reset();
        return value * factor;
    }

    public static int drawResetAndSubtractProduct(Canvas canvas, Path path, Paint paint, int value, int factor, int base) {
        canvas.drawPath(path, paint);
        path.reset();
        return base - value * factor;
    }

    public static int lineToAndDivSubtract(Path path, float x, float y, int value, int divisor, int offset) {
        path.lineTo(x, y);
        return value / divisor - offset;
    }

    public static int drawDotResetAndMultiply(LogoView view, Canvas canvas, float x, float y, Path path, int value, int factor) {
        view.drawDot(canvas, x, y);
        path.reset();
        return value * factor;
    }

    public static void moveToQuotientPlus(float dividend, float divisor, float offset, Path path, float x) {
        path.moveTo(x, dividend / divisor + offset);
    }

    public static int lineToAndSubtractQuotient(Path path, float x, float y, int value, int divisor, int base) {
        path.lineTo(x, y);
        return base - value / divisor;
    }

    public static void moveToProductPlus(float value, float factor, float offset, Path path, float x) {
        path.moveTo(x, value * factor + offset);
    }

    public static int moveToAndSubtractProduct(Path path, float x, float y, int value, int factor, int base) {
        path.moveTo(x, y);
        return base - value * factor;
    }

    public static void moveToMinusProduct(float value, float factor, float base, Path path, float x) {
        path.moveTo(x, base - value * factor);
    }

    public static void lineToMinusProduct(float value, float factor, float base, Path path, float x) {
        path.lineTo(x, base - value * factor);
    }

    public static void lineToProductPlus(float value, float factor, float offset, Path path, float x) {
        path.lineTo(x, value * factor + offset);
    }
}
