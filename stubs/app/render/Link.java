// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (renamed): a composable lambda that keeps its key and restarts itself.
package app.render;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * new Link(key, lambda, tracked). Invoking it opens a restart group under key, passes the changed
 * flags on (with its own "same instance" bits) to the wrapped lambda, and sets the group's update
 * block to invoke it again. update(lambda) swaps the wrapped lambda; when tracked, the scopes that
 * invoked the old one are invalidated so they run the new one.
 */
public final class Link implements SlotContent, SlotFunction3, Function4<Object, Object, Object, Object, Object> {
    public final int key;
    public final boolean tracked;
    private Object lambda;
    private final ArrayList<RestartScope> scopes = new ArrayList<>();

    public Link(int key, Object lambda, boolean tracked) {
        this.key = key;
        this.lambda = lambda;
        this.tracked = tracked;
    }

    /** Replaces the wrapped lambda (rememberComposableLambda on each pass). */
    public void update(Object newLambda) {
        if (lambda != newLambda) {
            boolean first = lambda == null;
            lambda = newLambda;
            if (!first && tracked) {
                ArrayList<RestartScope> list = new ArrayList<>(scopes);
                scopes.clear();
                for (RestartScope scope : list) {
                    scope.invalidate();
                }
            }
        }
    }

    public Object getLambda() {
        return lambda;
    }

    private void trackRead(Composer composer) {
        if (!tracked) {
            return;
        }
        RestartScope scope = composer.currentScope();
        if (scope != null && !scopes.contains(scope)) {
            scopes.removeIf(RestartScope::isReleased);
            scopes.add(scope);
        }
    }

    /** The changed bits for parameter slot: "same" (01) or "different" (10), as the compiler writes them. */
    private static int bits(boolean different, int slot) {
        return (different ? 2 : 1) << (slot * 3 + 1);
    }

    public Object invoke(final Composer composer, final int changed) {
        composer.startRestartGroup(key);
        trackRead(composer);
        int dirty = changed | bits(composer.changed(this), 0);
        Object result = ((kotlin.jvm.functions.Function2) lambda).invoke(composer, dirty);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new Function2() {
                @Override
                public Object invoke(Object nc, Object force) {
                    Link.this.invoke((Composer) nc, ComposeFlags.updateChangedFlags(changed) | 1);
                    return Unit.INSTANCE;
                }
            };
        }
        return result;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(final Object p1, Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = ((Number) changedArg).intValue();
        composer.startRestartGroup(key);
        trackRead(composer);
        int dirty = changed | bits(composer.changed(this), 1);
        Object result = ((Function3) lambda).invoke(p1, composer, dirty);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new Function2() {
                @Override
                public Object invoke(Object nc, Object force) {
                    Link.this.invoke(p1, nc, ComposeFlags.updateChangedFlags(changed) | 1);
                    return Unit.INSTANCE;
                }
            };
        }
        return result;
    }

    @Override
    public Object invoke(final Object p1, final Object p2, Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = ((Number) changedArg).intValue();
        composer.startRestartGroup(key);
        trackRead(composer);
        int dirty = changed | bits(composer.changed(this), 2);
        Object result = ((Function4) lambda).invoke(p1, p2, composer, dirty);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new Function2() {
                @Override
                public Object invoke(Object nc, Object force) {
                    Link.this.invoke(p1, p2, nc, ComposeFlags.updateChangedFlags(changed) | 1);
                    return Unit.INSTANCE;
                }
            };
        }
        return result;
    }

    /** Invokes a two-parameter composable lambda (p1, p2, composer, changed). */
    public Object render(Object p1, Object p2, Composer composer, int changed) {
        return invoke(p1, p2, composer, changed);
    }
}
