/*
 * Captures five values and a flags word; when invoked with a Composer, it forwards them, that
 * composer and recomputed flags to androidx.compose.animation.a.b, then returns Unit.
 */
package app.render;

public final class AnimatedContentLambda extends Lambda implements Function2 {
    public final AnimationState2 animationState;
    public final Modifier animationSpec;
    public final ComposableContent exitContent;
    public final Link modifier;
    public final ComposableContent enterContent;
    public final int changedFlags;

    public AnimatedContentLambda(AnimationState2 animationState, Modifier animationSpec, ComposableContent enterContent, ComposableContent exitContent, Link modifier, int changedFlags) {
        // The 2 matches the two arguments that invoke receives.
        super(2);
        this.animationState = animationState;
        this.animationSpec = animationSpec;
        this.enterContent = enterContent;
        this.exitContent = exitContent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before the update, so 6 becomes 7.
        int flags = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
        androidx.compose.animation.a.b(this.animationState, this.animationSpec, this.enterContent, this.exitContent, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
