// Stand-in for androidx.compose.animation.core.AnimationSpec (renamed, as IntMapCopier, the keyframes spec, names it):
// apply is vectorize, for one converter.
package app.render;

public interface ChangeTransform {
    TransformResult apply(TransformContext converter);
}
