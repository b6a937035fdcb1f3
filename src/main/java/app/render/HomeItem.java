/*
 * Holds one saved preset and turns it into the JSON object that is stored for it.
 */
package app.render;

import org.json.JSONException;
import org.json.JSONObject;

/** A saved preset: a named look, stored in the "presets" array of glass_prefs. */
public final class HomeItem {
    public final String id;
    public final String title;
    public final LookConfig look;

    public HomeItem(String id, String title, LookConfig look) {
        this.id = id;
        this.title = title;
        this.look = look;
    }

    /**
     * The title is written under "name" and the look as its own nested object; a JSONException is
     * rethrown unchecked.
     */
    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("name", title);
            json.put("look", look.toJson());
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
