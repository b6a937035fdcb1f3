// Stand-in for androidx.compose.animation.core.VectorConvertersKt (renamed): the converters animateValue takes; the stand-in animates by jumping, so they only name the type.
package app.render;

public final class Converters {
    public static final Object dpConverter = "Dp.VectorConverter";
    public static final Object floatConverter = "Float.VectorConverter";

    private Converters() {
    }
}
