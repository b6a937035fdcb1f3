package app.render;

/**
 * Design categories ("cat" in specs.json). The declaration order matters: WidgetCatalog.categoryInfo
 * switches on the ordinal, and its titles are the display names here.
 */
public enum WidgetCategory {
    CLOCK("clock", "Clock"),
    WEATHER("weather", "Weather"),
    CALENDAR("calendar", "Calendar"),
    MUSIC("music", "Music"),
    BATTERY("battery", "Battery"),
    EXTRAS("extras", "Shortcuts"),
    SYSTEM("system", "System"),
    HEALTH("health", "Health"),
    COMBO("combo", "Information"),
    GOOGLE("google", "Search & AI"),
    MATERIAL("material", "Material You"),
    ANIMATED("animated", "Animated"),
    SHAPES("shapes", "Shapes"),
    ORIGINAL("original", "Originals"),
    CLASSIC("classic", "Classic");

    /** The "cat" value in specs.json and the category chip value. */
    public final String key;
    private final String displayName;

    WidgetCategory(String key, String displayName) {
        this.key = key;
        this.displayName = displayName;
    }

    public String displayName() {
        return displayName;
    }
}
