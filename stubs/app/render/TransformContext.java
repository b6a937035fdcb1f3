// Stand-in for androidx.compose.animation.core.TwoWayConverter (renamed, as IntMapCopier names it): mapper turns a value
// into its animation vector (convertToVector).
package app.render;

public class TransformContext {
    public final ComposableContent mapper;

    public TransformContext(ComposableContent mapper) {
        this.mapper = mapper;
    }
}
