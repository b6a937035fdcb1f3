package app.render;

import java.util.List;

/** Text tone of a look ("theme" in the look JSON): picked from the backdrop, or fixed. */
public enum GlassTextMode {
    AUTO("auto"),
    LIGHT("light"),
    DARK("dark");

    public static final List<GlassTextMode> entries = List.of(values());

    public final String key;

    GlassTextMode(String key) {
        this.key = key;
    }
}
