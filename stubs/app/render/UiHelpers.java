// Stand-in for an R8-merged grab-bag (renamed): Compose's Color(long) and material-icons' Apps icon, here a plain placeholder shape (a small dot).
package app.render;

public final class UiHelpers {
    private static VectorIcon shortcuts;

    /** Color(0xAARRGGBB as a long): the packed colour. */
    public static long color(long argb) {
        return ColorConverter.color(argb);
    }

    public static VectorIcon shortcutsIcon() {
        if (shortcuts == null) {
            shortcuts = VectorIconBuilder.placeholder("Outlined.Apps", new IconPathBuilder().circle(12.0F, 12.0F, 4.5F, false));
        }
        return shortcuts;
    }

    private UiHelpers() {
    }
}
