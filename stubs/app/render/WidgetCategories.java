// Stand-in for the renamed WidgetCategory lookup the spec store calls (merged into Key by the renaming): a category from its specs.json key.
package app.render;

public final class WidgetCategories {
    private WidgetCategories() {
    }

    /** The category whose key is key (any case); an unknown or missing key reads as CLOCK, the first. */
    public static WidgetCategory fromKey(String key) {
        for (WidgetCategory category : WidgetCategory.values()) {
            if (category.key.equalsIgnoreCase(key)) {
                return category;
            }
        }
        return WidgetCategory.values()[0];
    }
}
