// Stand-in for androidx.compose.foundation.BorderKt (renamed): Modifier.border.
package app.render;

public final class ModifierBorders {
    private ModifierBorders() {
    }

    /** border(width dp, brush, shape). */
    public static Modifier border(Modifier modifier, float width, Brush brush, Shape shape) {
        return modifier.then(new BorderElement(width, brush, shape));
    }

    /** border(width dp, color, shape). */
    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return modifier.then(new BorderElement(width, new SolidBrush(color), shape));
    }
}
