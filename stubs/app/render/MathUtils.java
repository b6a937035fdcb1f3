// Stand-in for small Kotlin-compiled helpers (outlined): string + int concatenation, data-class hashCode and toString steps, float arithmetic, enum ordinal and coerceIn.
package app.render;

import kotlin.ranges.RangesKt;

public final class MathUtils {
    private MathUtils() {
    }

    // String + int, e.g. concat("w_", 5) gives "w_5".

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String j(String prefix, int value) {
        return prefix + value;
    }

    public static String joinInt(String prefix, int value) {
        return prefix + value;
    }

    public static String prefixedKey(String prefix, int value) {
        return prefix + value;
    }

    public static String indexedKey(String prefix, int value) {
        return prefix + value;
    }

    /** prefix + value + suffix, e.g. wrap(2, "{t", "}") gives "{t2}". */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** first + value + second + size, e.g. "index: 3, size: 2". */
    public static String formatRange(int value, int size, String first, String second) {
        return first + value + second + size;
    }

    // toString endings: append the last value and the closing character.

    public static String appendAndClose(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndClose(StringBuilder builder, String value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendFloatAndClose(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendValue(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String wrapFloat(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendTail(StringBuilder builder, String value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String wrapQuoted(StringBuilder builder, String value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String finish(StringBuilder builder, String value, char close) {
        return builder.append(value).append(close).toString();
    }

    // hashCode steps: (hash + field.hashCode()) * multiplier.

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineString(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    // Enums that R8 turned into ints hold ordinal + 1; 0 stands for null.

    public static int ordinal(int unboxedEnum) {
        if (unboxedEnum == 0) {
            throw new NullPointerException();
        }
        return unboxedEnum - 1;
    }

    /** hashCode of such an enum value: its ordinal. */
    public static int ordinalHash(int unboxedEnum) {
        return ordinal(unboxedEnum);
    }

    // Float arithmetic, named by use.

    /** (a - b) / c + d, e.g. centring content of width b in a box of width a starting at d. */
    public static float alignOffset(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }

    public static float centerOffset(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }

    public static float centerAlign(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }

    public static float centered(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }

    public static float interpolate(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }

    /** (a - b) * c + d: from b towards a by fraction c, offset by d. */
    public static float lerp(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static float anchorX(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /** (a * b + c) * d. */
    public static float stretch(float a, float b, float c, float d) {
        return (a * b + c) * d;
    }

    public static float scaledOffset(float a, float b, float c, float d) {
        return (a * b + c) * d;
    }

    public static float bottomEdge(float a, float b, float c, float d) {
        return (a * b + c) * d;
    }

    /** (c - a * b) * d. */
    public static float topEdge(float a, float b, float c, float d) {
        return (c - a * b) * d;
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** Updater.setCompositeKeyHash under the name GlassSettingsLambda calls. */
    public static void updateCompositeKeyHash(int key, Composer composer, int value, NodeSetter setter) {
        Updater.setCompositeKeyHash(key, composer, value, setter);
    }
}
