// Stand-in for androidx.compose.runtime.DisposableEffectScope (renamed): the receiver of a DisposableEffect block.
package app.render;

import kotlin.jvm.functions.Function0;

public final class DisposableEffectScope {
    public static final DisposableEffectScope INSTANCE = new DisposableEffectScope();

    private DisposableEffectScope() {
    }

    /** onDispose { }: the result that runs onDispose when the effect leaves the composition. */
    public DisposableEffectResult onDispose(final Function0 onDispose) {
        return onDispose::invoke;
    }
}
