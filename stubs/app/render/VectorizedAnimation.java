// Stand-in for androidx.compose.animation.core.VectorizedAnimationSpec (renamed; also zx1): an AnimationSpec made concrete for
// ValueAnimator vectors. Nothing here plays one: an animation jumps to its target.
package app.render;

public interface VectorizedAnimation {
}
