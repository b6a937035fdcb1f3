package app.render;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

/**
 * The ids of the designs that are free without Pro: the entries of assets/specs.json whose "free"
 * flag is true, in file order. An unreadable file gives an empty set.
 */
public final class FreePackages {
    private FreePackages() {
    }

    public static Set<String> load(Context context) {
        try (InputStream in = context.getAssets().open("specs.json");
             Reader reader = new InputStreamReader(in, Charsets.UTF_8)) {
            return parse(TextStreamsKt.readText(reader));
        } catch (IOException | JSONException e) {
            return Collections.emptySet();
        }
    }

    public static Set<String> parse(String json) throws JSONException {
        JSONArray specs = new JSONArray(json);
        LinkedHashSet<String> free = new LinkedHashSet<>();
        for (int i = 0; i < specs.length(); i++) {
            JSONObject spec = specs.optJSONObject(i);
            if (spec != null && spec.optBoolean("free", false)) {
                String id = spec.optString("id", "");
                if (!id.isEmpty()) {
                    free.add(id);
                }
            }
        }
        return Collections.unmodifiableSet(free);
    }
}
