// Stand-in for androidx.compose.material3.ContentColorKt (renamed): LocalContentColor, the colour text and icons take when they name none.
package app.render;

public final class ColorLocals {
    /** LocalContentColor: a Color long (boxed), black where nothing is provided. */
    public static final LocalProvider localContent = new LocalProvider(() -> Long.valueOf(Colors.BLACK));

    private ColorLocals() {
    }

    /** The current content colour as a Color long. */
    public static long current(Composer composer) {
        return ColorValue.unbox(composer.consume(localContent));
    }
}
