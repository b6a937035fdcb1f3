// Stand-in for androidx.compose.animation.AnimatedVisibilityKt (renamed a): AnimatedVisibility, whose enter and exit jump to their end.
package androidx.compose.animation;

import app.render.AnimationState2;
import app.render.Composer;
import app.render.ComposableContent;
import app.render.EmptyModifier;
import app.render.Layouts;
import app.render.Link;
import app.render.Modifier;

public final class a {
    private a() {
    }

    /**
     * AnimatedVisibility(visibleState, modifier, enter, exit, content): the content, in a node with
     * modifier, while the state's target is visible; enter and exit run no frames, the state
     * settles on its target straight away.
     */
    public static void b(AnimationState2 visibleState, Modifier modifier, ComposableContent enter, ComposableContent exit,
            final Link content, Composer composer, int changed) {
        composer.startRestartGroup(1708394312);
        visibleState.settle();
        boolean visible = visibleState.getCurrentState();
        composer.startReplaceGroup(visible ? 1 : 2);
        if (visible) {
            Layouts.emit(composer, null, modifier != null ? modifier : EmptyModifier.INSTANCE, (c, f) -> {
                content.invoke(AnimatedVisibilityScope.INSTANCE, c, 0);
                return kotlin.Unit.INSTANCE;
            });
        }
        composer.endReplaceGroup();
        app.render.RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block is the first-commit AnimatedContentLambda.
            scope.updateScope(new app.render.AnimatedContentLambda(visibleState, modifier, enter, exit, content, changed));
        }
    }

    /** AnimatedVisibilityScope: nothing the stand-in's content reads. */
    public static final class AnimatedVisibilityScope {
        public static final AnimatedVisibilityScope INSTANCE = new AnimatedVisibilityScope();
    }
}
