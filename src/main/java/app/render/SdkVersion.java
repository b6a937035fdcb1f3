/*
 * Holds the Android SDK level, read by reflection when the class loads; it is null when
 * Build.VERSION cannot be reached or reports a value that is not positive.
 */
package app.render;

public abstract class SdkVersion {
    public static final Integer sdkInt;

    static {
        Integer num = null;
        Integer num2 = null;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (!(obj instanceof Integer)) {
                obj = null;
            }
            num = (Integer) obj;
        } catch (Throwable unused) {
        }
        if (num != null && num.intValue() > 0) {
            num2 = num;
        }
        sdkInt = num2;
    }
}
