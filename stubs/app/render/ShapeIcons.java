// Stand-in for material-icons' CategoryKt (renamed): the icon's cache, which WidgetCatalog fills on first use.
package app.render;

public final class ShapeIcons {
    /** Outlined.Category, built and stored by WidgetCatalog. */
    public static VectorIcon categoryIcon;

    private ShapeIcons() {
    }
}
