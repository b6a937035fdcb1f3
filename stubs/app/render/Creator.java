// Stand-in for androidx.compose.animation.core.DurationBasedAnimationSpec (renamed): an AnimationSpec (Transformer) of a
// fixed duration, the kind an infinite repeat (TransformFactory) repeats.
package app.render;

public interface Creator extends Transformer {
}
