// Stand-in for material-icons' holders (renamed) of Memory (cache WidgetCatalog fills), MusicNote and Search, the last two plain placeholder shapes.
package app.render;

public final class MediaIcons {
    /** Outlined.Memory, built and stored by WidgetCatalog. */
    public static VectorIcon memoryIcon;
    private static VectorIcon music;
    private static VectorIcon search;

    /** A placeholder: a three-pointed star. */
    public static VectorIcon musicIcon() {
        if (music == null) {
            music = VectorIconBuilder.placeholder("Outlined.MusicNote", new IconPathBuilder().star(12.0F, 13.0F, 10.0F, 4.0F, 3));
        }
        return music;
    }

    /** A placeholder: a thin ring. */
    public static VectorIcon searchIcon() {
        if (search == null) {
            search = VectorIconBuilder.placeholder("Outlined.Search", new IconPathBuilder().ring(12.0F, 12.0F, 9.0F, 7.0F));
        }
        return search;
    }

    private MediaIcons() {
    }
}
