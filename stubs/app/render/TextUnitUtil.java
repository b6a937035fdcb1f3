// Stand-in for androidx.compose.ui.unit.TextUnit's value getter (renamed): the float value of a packed TextUnit.
package app.render;

public final class TextUnitUtil {
    private TextUnitUtil() {
    }

    public static float value(long unit) {
        return Units.value(unit);
    }
}
