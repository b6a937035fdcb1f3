// Stand-in for material-icons' PaletteKt (renamed): the icon's cache, which WidgetCatalog fills on first use.
package app.render;

public final class PaletteIcons {
    /** Outlined.Palette, built and stored by WidgetCatalog. */
    public static VectorIcon paletteIcon;

    private PaletteIcons() {
    }
}
