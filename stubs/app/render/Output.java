// Stand-in for androidx.compose.animation.core.VectorizedAnimationSpec (renamed, as TransformFactory names it): the spec
// made for one converter. No member is called.
package app.render;

public interface Output {
}
