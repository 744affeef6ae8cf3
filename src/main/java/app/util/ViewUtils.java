/*
 * Static helpers for custom drawing and theming. Most path helpers add one segment with
 * Path.lineTo or moveTo and return a value computed from their other arguments, so a caller can
 * add a point and get its next coordinate in one expression. The colour helpers finish a colour
 * string in a caller's StringBuilder and pass it to Color.parseColor. The builder is mutated in
 * place, so later appends continue from its text. Polar helpers give points on a circle, and two
 * lookups turn small int codes into names.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

import app.config.LauncherHelper;
import shapes.PathBuilder;

public abstract class ViewUtils {

    /**
     * Codes 1 and 2 have names; any other value returns the four-letter text "null", never a Java
     * null.
     */
    public static String interpolatorName(int type) {
        switch (type) {
            case 1:
                return "EXPONENTIAL";
            case 2:
                return "LINEAR";
            default:
                return "null";
        }
    }

    public static String workResultName(int result) {
        switch (result) {
            case 1:
                return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
            case 2:
                return "DROP_WORK_REQUEST";
            default:
                return "null";
        }
    }

    /**
     * Point and result are independent: value 100, offset 20 puts the point at y 80, and total 50
     * with delta 5 returns 45.
     */
    public static float lineToAndSubtract(float value, float offset, Path path, float x, float total, float delta) {
        path.lineTo(x, value - offset);
        return total - delta;
    }

    /**
     * y is base minus a float ratio: numerator 30, denominator 2 and base 100 give y 85. A zero
     * denominator gives an infinite or NaN y.
     */
    public static void moveToRatioOffset(float numerator, float denominator, float base, Path path, float x) {
        path.moveTo(x, base - numerator / denominator);
    }

    public static float lineToSumAndAdd(float first, float second, Path path, float y, float total, float delta) {
        path.lineTo(first + second, y);
        return total + delta;
    }

    /**
     * The returned factorA * factorB + addend does not depend on the point: 2 * 3 + 1 returns 7.
     */
    public static float lineToSumAndMultiplyAdd(float value, float offset, Path path, float x, float factorA, float factorB, float addend) {
        path.lineTo(x, value + offset);
        return factorA * factorB + addend;
    }

    /**
     * The path is reset right after drawing, so the caller can reuse it for the next shape;
     * without the reset the next draw would paint these segments again.
     */
    public static float drawPathAddSum(Canvas canvas, Path path, Paint paint, float sum, float delta) {
        canvas.drawPath(path, paint);
        path.reset();
        return sum + delta;
    }

    /**
     * The ratio is float math: value 200, factor 30 and divisor 100 return 60.
     */
    public static float lineToScaledRatio(Path path, float x, float y, float value, float factor, float divisor) {
        path.lineTo(x, y);
        return (value * factor) / divisor;
    }

    public static int lineToTwiceDiff(Path path, float x1, float y1, float x2, float y2, int minuend, int subtrahend) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        return minuend - subtrahend;
    }

    /**
     * Int math, so a large product wraps around silently.
     */
    public static int lineToAndSubProduct(Path path, float x, float y, int factorA, int factorB, int total) {
        path.lineTo(x, y);
        return total - factorA * factorB;
    }

    /**
     * Degrees are converted to radians first: 60 degrees and radius 10 give 5.
     */
    public static double cosDegrees(double degrees, double radius) {
        return radius * Math.cos(Math.toRadians(degrees));
    }

    /**
     * Appends the text LauncherHelper.percentToHexAlpha returns for value, then the suffix, and
     * returns the whole builder, including anything appended earlier.
     */
    public static String appendValueText(int value, StringBuilder builder, String suffix) {
        builder.append(LauncherHelper.percentToHexAlpha(value));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * ("w", 3, "x", 4) returns "w3x4".
     */
    public static String concatMixed(String prefix, int value, String middle, int second) {
        return new StringBuilder(prefix).append(value).append(middle).append(second).toString();
    }

    public static float lineToDiffAndAdd(float value, float offset, Path path, float x, float total, float delta) {
        path.lineTo(x, value - offset);
        return total + delta;
    }

    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * total 10, delta 4 and extra 1 return 7.
     */
    public static float lineToDiffAndAddSub(float value, float offset, Path path, float x, float total, float delta, float extra) {
        path.lineTo(x, value - offset);
        return total - delta + extra;
    }

    public static float drawPathAndDiff(Canvas canvas, Path path, Paint paint, float sum, float delta) {
        canvas.drawPath(path, paint);
        path.reset();
        return sum - delta;
    }

    public static float moveToScaledRatio(Path path, float x, float y, float value, float factor, float divisor) {
        path.moveTo(x, y);
        return (value * factor) / divisor;
    }

    /**
     * Multiplies before dividing and truncates: value 7, factor 3 and divisor 2 return 10, not
     * 10.5.
     */
    public static int lineToIntRatio(Path path, float x, float y, int value, int factor, int divisor) {
        path.lineTo(x, y);
        return (value * factor) / divisor;
    }

    public static double sinDegrees(double degrees, double radius) {
        return radius * Math.sin(Math.toRadians(degrees));
    }

    /**
     * Color.parseColor throws IllegalArgumentException when the text is not a colour it can parse.
     */
    public static void applyPaintColor(String color, Paint paint, float width) {
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(width);
    }

    /**
     * The difference value - base is converted, so value 80 and base 30 convert 50.
     */
    public static void appendDifference(int value, int base, StringBuilder builder) {
        builder.append(LauncherHelper.percentToHexAlpha(value - base));
    }

    public static void lineToRatioOffset(float numerator, float denominator, float base, Path path, float x) {
        path.lineTo(x, base - numerator / denominator);
    }

    /**
     * The builder keeps the appended value after the colour is set.
     */
    public static void applyTextColor(StringBuilder prefix, String value, TextView view) {
        prefix.append(value);
        view.setTextColor(Color.parseColor(prefix.toString()));
    }

    /**
     * value 50, multiplier 40 and divisor 100 put the point at y 20.
     */
    public static void lineToRatioY(float numerator, float multiplier, float divisor, Path path, float x) {
        path.lineTo(x, (numerator * multiplier) / divisor);
    }

    public static String appendDifferenceText(int value, int base, StringBuilder builder, String suffix) {
        builder.append(LauncherHelper.percentToHexAlpha(value - base));
        builder.append(suffix);
        return builder.toString();
    }

    public static void closeTriangle(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        // close joins the last point back to the start of the current subpath, so after a moveTo
        // the three points form a filled triangle.
        path.close();
    }

    public static String appendRandomInt(Random random, int bound, StringBuilder builder) {
        // nextInt returns 0 up to bound - 1 and throws IllegalArgumentException unless bound is
        // positive.
        builder.append(random.nextInt(bound));
        return builder.toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static boolean textEquals(TextView view, String expected) {
        // Compares the view text with expected, ignoring case; KeypadClickListener uses it to test
        // whether a digit box still shows "_".
        return view.getText().toString().equalsIgnoreCase(expected);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Completes the colour text in the builder and sets it on the paint.
     */
    public static void appendPaintColor(StringBuilder builder, String suffix, Paint paint) {
        builder.append(suffix);
        // The finished text must be a colour Color.parseColor accepts, such as a # followed by hex
        // digits.
        paint.setColor(Color.parseColor(builder.toString()));
    }

    public static int appendParseColor(StringBuilder builder, String suffix) {
        builder.append(suffix);
        return Color.parseColor(builder.toString());
    }

    public static void applyColorFilter(StringBuilder builder, String suffix, ImageView view) {
        builder.append(suffix);
        view.setColorFilter(Color.parseColor(builder.toString()));
    }

    /**
     * Sets the paint's style, then returns a builder seeded with start for the next colour.
     */
    public static StringBuilder styleAndStartBuilder(Paint paint, Paint.Style style, String start) {
        paint.setStyle(style);
        return new StringBuilder(start);
    }

    /**
     * The returned Paint starts only with the given flags; the style set here stays on the paint
     * that was passed in.
     */
    public static Paint styleAndNewPaint(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        return new Paint(flags);
    }

    public static CornerPathEffect styleAndCornerEffect(Paint paint, Paint.Style style, float radius) {
        paint.setStyle(style);
        return new CornerPathEffect(radius);
    }

    /**
     * Sets the paint colour from the builder text, then returns a new polygon builder.
     */
    public static PathBuilder colorAndPathBuilder(StringBuilder builder, String suffix, Paint paint) {
        // Goes through appendPaintColor, so the colour follows the same parsing rule and the
        // builder keeps the suffix.
        appendPaintColor(builder, suffix, paint);
        return new PathBuilder();
    }

    /**
     * Text size as a fraction of a length: value * numerator / denominator.
     */
    public static void setScaledTextSize(float value, float numerator, float denominator, TextPaint paint) {
        // A value of 1080 with 5 over 100 gives a text size of 54.
        paint.setTextSize(value * numerator / denominator);
    }

    public static void setLayoutSize(int width, int height, RelativeLayout view) {
        // New params replace the old ones, so any rules and margins the view had are dropped.
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void setTextRes(Context context, int resId, TextView view) {
        view.setText(context.getString(resId));
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Integer math: value * factor / divisor truncates before offset is added.
     */
    public static int mulDivAdd(int value, int factor, int divisor, int offset) {
        // value 7, factor 3, divisor 2 and offset 1 return 11.
        return value * factor / divisor + offset;
    }

    public static float mulDivAdd(float value, float factor, float divisor, float offset) {
        // Without truncation the same inputs return 11.5.
        return value * factor / divisor + offset;
    }

    /**
     * base - value * factor / divisor, e.g. the height minus a percentage of it.
     */
    public static int subtractMulDiv(int value, int factor, int divisor, int base) {
        // value 1000, factor 10, divisor 100 and base 1000 return 900; the int form truncates the
        // subtracted part.
        return base - value * factor / divisor;
    }

    public static float subtractMulDiv(float value, float factor, float divisor, float base) {
        return base - value * factor / divisor;
    }

    public static int addProduct(int value, int factor, int first, int second) {
        // value 3, factor 4, first 1 and second 2 return 15.
        return value * factor + first + second;
    }

    /**
     * The x of a point on a circle; the angle is in radians.
     */
    public static double polarX(double angle, double radius, double center) {
        // Angle 0, radius 10 and center 50 return 60.
        return center + radius * Math.cos(angle);
    }

    public static double polarY(double angle, double radius, double center) {
        // Angle pi / 2 returns center plus radius.
        return center + radius * Math.sin(angle);
    }

    /**
     * As polarX, with the angle in degrees.
     */
    public static double polarXDegrees(double degrees, double radius, double center) {
        // Delegates to cosDegrees: 90 degrees returns about the center, since cosine is near zero
        // there.
        return center + cosDegrees(degrees, radius);
    }

    public static double polarYDegrees(double degrees, double radius, double center) {
        return center + sinDegrees(degrees, radius);
    }

    /**
     * Two segments like closeTriangle, but the subpath is left open.
     */
    public static void lineToTwice(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
    }

}
