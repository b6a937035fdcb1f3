// Stand-in for androidx.compose.animation.core.AnimationSpec (renamed; also fb): a spec that is made concrete for one converter's vector type.
package app.render;

public interface SpecProvider {
    /** AnimationSpec.vectorize(converter). */
    VectorizedAnimation toAnimationSpec(TypeConverter converter);
}
