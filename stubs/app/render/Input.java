// Stand-in for androidx.compose.animation.core.TwoWayConverter (renamed, as TransformFactory names it): what an animation
// spec is vectorized for. No member is called.
package app.render;

public interface Input {
}
