// Stand-in for material-icons' ArrowBackKt (renamed): Icons.Filled.ArrowBack, here a plain placeholder shape (a left-pointing triangle).
package app.render;

public final class BackArrow {
    private static VectorIcon arrowBack;

    public static VectorIcon arrowBack() {
        if (arrowBack == null) {
            arrowBack = VectorIconBuilder.placeholder("Filled.ArrowBack", new IconPathBuilder().polygon(12.0F, 12.0F, 9.0F, 3, 180.0F));
        }
        return arrowBack;
    }

    private BackArrow() {
    }
}
