package app.render;

/**
 * The editor's tabs. WidgetConfigContent opens a panel by ordinal: 0 design, 1 apps, 2 glass,
 * 3 colour, 4 fonts, 5 layout, 6 tap, 7 content (personal texts for layout designs), 8 reset. The
 * tab row shows DESIGN (a widget, or startOnDesign) and COLOR, FONTS, LAYOUT, TAP, CONTENT, MORE.
 */
public enum EditorTab {
    DESIGN("Design"),
    APPS("Apps"),
    GLASS("Glass"),
    COLOR("Colour"),
    FONTS("Fonts"),
    LAYOUT("Layout"),
    TAP("Tap"),
    CONTENT("Content"),
    MORE("More");

    /** The tab's title in the tab row. */
    public final String label;

    EditorTab(String label) {
        this.label = label;
    }
}
