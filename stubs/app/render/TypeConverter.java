// Stand-in for androidx.compose.animation.core.TwoWayConverter (renamed; also aw1): turns a value into an animation vector and back.
package app.render;

import kotlin.jvm.functions.Function1;

public final class TypeConverter {
    /** Value to a ValueAnimator (convertToVector). */
    public final Function1 toVector;
    /** ValueAnimator back to a value (convertFromVector). */
    public final Function1 fromVector;

    public TypeConverter(Function1 toVector, Function1 fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
