package app.render;

import android.content.SharedPreferences;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

/**
 * A lazily run loader (kind 20): the stored open-meteo response from glass_prefs "weather_json",
 * or null when none is stored or it does not parse.
 */
public final class IndexedLoader implements Function0<Object> {
    public final int kind;

    public IndexedLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SharedPreferences prefs = GlassPrefs.sp;
        String json = prefs != null ? prefs.getString("weather_json", null) : null;
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }
}
