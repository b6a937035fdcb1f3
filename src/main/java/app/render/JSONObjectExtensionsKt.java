package app.render;

import org.json.JSONArray;
import org.json.JSONObject;

/** The spec readers' lenient JSONObject getters: a missing key or a value of the wrong type gives the default. */
public final class JSONObjectExtensionsKt {
    private JSONObjectExtensionsKt() {
    }

    /** The value as a float; a missing, null or non-numeric value gives def. */
    public static float optFloat(JSONObject o, String key, float def) {
        if (!o.has(key) || o.isNull(key)) {
            return def;
        }
        return (float) o.optDouble(key, def);
    }

    /** The value as text, or null when the key is missing or holds JSON null. */
    public static String optStringOrNull(JSONObject o, String key) {
        if (!o.has(key) || o.isNull(key)) {
            return null;
        }
        return o.optString(key);
    }

    /**
     * A flag given as true, a non-zero number, or the text "true", "1", "yes" or "on" (any case).
     * Anything else, or a missing key, is false.
     */
    public static boolean optFlag(JSONObject o, String key) {
        Object value = o.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d != 0.0d && !Double.isNaN(d);
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            return text.equalsIgnoreCase("true") || text.equals("1") || text.equalsIgnoreCase("yes")
                    || text.equalsIgnoreCase("on");
        }
        return false;
    }

    /** A numeric array as floats (entries that are not numbers read as 0), or null when the key holds no array. */
    public static float[] optFloatArray(JSONObject o, String key) {
        JSONArray array = o.optJSONArray(key);
        if (array == null) {
            return null;
        }
        float[] out = new float[array.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = (float) array.optDouble(i, 0.0d);
        }
        return out;
    }
}
