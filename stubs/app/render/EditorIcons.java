// Stand-in for material-icons' Kt holders (renamed; IconCache's icon members in other files) the editor and screens use; plain placeholder shapes where the art is not available.
package app.render;

public final class EditorIcons {
    /** Caches that their callers fill with the icon they build on first use. */
    public static VectorIcon darkMode;
    public static VectorIcon accessTime;
    public static VectorIcon arrowForward;
    private static VectorIcon android;
    private static VectorIcon close;
    private static VectorIcon lightMode;
    private static VectorIcon dragIndicator;
    private static VectorIcon person;
    private static VectorIcon clear;

    /** A placeholder: a hexagon. */
    public static VectorIcon android() {
        if (android == null) {
            android = VectorIconBuilder.placeholder("Filled.Android", new IconPathBuilder().polygon(12.0F, 12.0F, 9.0F, 6, 0.0F));
        }
        return android;
    }

    /** A placeholder: a diamond. */
    public static VectorIcon close() {
        if (close == null) {
            close = VectorIconBuilder.placeholder("Filled.Close", new IconPathBuilder().polygon(12.0F, 12.0F, 9.0F, 4, 0.0F));
        }
        return close;
    }

    /** A placeholder: a disc. */
    public static VectorIcon lightMode() {
        if (lightMode == null) {
            lightMode = VectorIconBuilder.placeholder("Filled.LightMode", new IconPathBuilder().circle(12.0F, 12.0F, 8.0F, false));
        }
        return lightMode;
    }

    /** A placeholder: a vertical bar. */
    public static VectorIcon dragIndicator() {
        if (dragIndicator == null) {
            dragIndicator = VectorIconBuilder.placeholder("Filled.DragIndicator", new IconPathBuilder().rect(9.0F, 3.0F, 15.0F, 21.0F));
        }
        return dragIndicator;
    }

    /** A placeholder: a pentagon. */
    public static VectorIcon person() {
        if (person == null) {
            person = VectorIconBuilder.placeholder("Filled.Person", new IconPathBuilder().polygon(12.0F, 12.5F, 9.0F, 5, -90.0F));
        }
        return person;
    }

    /** A placeholder: a ring. */
    public static VectorIcon clear() {
        if (clear == null) {
            clear = VectorIconBuilder.placeholder("Filled.Clear", new IconPathBuilder().ring(12.0F, 12.0F, 9.0F, 5.0F));
        }
        return clear;
    }

    private EditorIcons() {
    }
}
