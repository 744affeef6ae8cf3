/*
 * Exposes the platform API level as a nullable Integer, read once when the class loads.
 */
package version;

public abstract class BuildVersion {
    public static final Integer SDK_INT;

    static {
        Integer value;
        try {
            // Build.VERSION.SDK_INT is read reflectively; any failure leaves the value null.
            final var field = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
            final var fieldValue = field.get(null);
            value = fieldValue instanceof Integer ? (Integer) fieldValue : null;
        } catch (Throwable unused) {
            value = null;
        }
        // A missing, non-Integer, zero or negative value becomes null; 34 stays 34.
        SDK_INT = value == null ? null : value > 0 ? value : null;
    }

}
