package app.render;

import java.util.List;

/** The app's theme mode, stored under "appearance" in glass_prefs. */
public enum Appearance {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark");

    public static final Appearance Companion = SYSTEM;
    public static final List<Appearance> ENTRIES = List.of(values());
    public static final List<Appearance> entries = ENTRIES;

    public final String key;

    Appearance(String key) {
        this.key = key;
    }
}
