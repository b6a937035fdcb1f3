// Stand-in for a material-icons Kt file (renamed) whose art is not available: a plain placeholder shape (an upward triangle).
package app.render;

public final class HeroIcon {
    private static VectorIcon vector;

    public static VectorIcon vector() {
        if (vector == null) {
            vector = VectorIconBuilder.placeholder("Filled.Widgets", new IconPathBuilder().polygon(12.0F, 13.0F, 9.0F, 3, -90.0F));
        }
        return vector;
    }

    private HeroIcon() {
    }
}
