// Stand-in for an R8-merged suspend lambda of Compose foundation text (renamed), as a Function2 (scope, continuation) that
// LaunchedEffect runs. Kind 11: the text-field cursor's effect, CursorAnimationState.snapToVisibleAndAnimate().
package app.render;

import kotlin.jvm.functions.Function2;

public final class EffectLambda implements Function2<Object, Object, Object> {
    public final Object capture;
    public final int kind;

    public EffectLambda(Object capture, kotlin.coroutines.Continuation completion, int kind) {
        this.capture = capture;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 11) {
            return ((DarkFlag) capture).snapToVisibleAndAnimate();
        }
        throw new IllegalStateException("EffectLambda kind " + kind);
    }
}
