// Stand-in for an R8-merged grab-bag of helpers (renamed); here androidx.core's bundleOf(pairs) and kotlin's
// TypeIntrinsics.beforeCheckcastToFunctionOfArity; colour text parsing and formatting (#ARGB).
package app.render;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** A Bundle of the pairs; a value of a type a Bundle cannot hold throws IllegalArgumentException. */
    public static Bundle bundleOf(KeyValue... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (KeyValue pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, (Byte) value);
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Short) {
                bundle.putShort(key, (Short) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }

    /**
     * An ARGB colour from "#RGB", "#ARGB", "#RRGGBB" (opaque) or "#AARRGGBB", surrounding
     * whitespace ignored; null for null or any other text.
     */
    public static Integer parseColor(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        if (!s.startsWith("#")) {
            return null;
        }
        s = s.substring(1);
        int length = s.length();
        if (length != 3 && length != 4 && length != 6 && length != 8) {
            return null;
        }
        long value = 0L;
        for (int i = 0; i < length; i++) {
            int digit = Character.digit(s.charAt(i), 16);
            if (digit < 0) {
                return null;
            }
            // Short forms double every digit, so "#F80" reads as "#FF8800".
            value = length <= 4 ? (value << 8) | (digit << 4) | digit : (value << 4) | digit;
        }
        if (length == 3 || length == 6) {
            value |= 0xFF000000L;
        }
        return Integer.valueOf((int) value);
    }

    /** The colour as "#AARRGGBB" in upper-case hex, the form parseColor reads back. */
    public static String toHexString(int color) {
        return String.format("#%08X", color);
    }

    /** Checks that block is a function of arity parameters (kotlin TypeIntrinsics) and gives it back. */
    public static Object castToFunction(int arity, SuspendBlock block) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    // ---- Modifier.clip (ClipKt, merged here by the renaming) ----

    /** Modifier.clip(shape). */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return modifier.then(new ClipElement(shape));
    }

    /** clip under the name androidx/compose/foundation/a.java calls. */
    public static Modifier v(Modifier modifier, Shape shape) {
        return clip(modifier, shape);
    }

    // ---- IntSize.toSize (merged here by the renaming) ----

    /** A packed IntSize (width high 32 bits, height low) as a packed Size of floats. */
    public static long unpackSize(long intSize) {
        return (long) Float.floatToRawIntBits((float) (int) (intSize >> 32)) << 32
                | Float.floatToRawIntBits((float) (int) intSize) & 0xFFFFFFFFL;
    }
}
