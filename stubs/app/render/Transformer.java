// Stand-in for androidx.compose.animation.core.AnimationSpec (renamed, as TransformFactory names it; CombinedFunction's
// Transformer is the Saver, StateSaver): create is vectorize.
package app.render;

public interface Transformer {
    Output create(Input input);
}
