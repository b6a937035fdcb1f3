// Stand-in for an R8-merged kotlin lazy initializer lambda (renamed; Function0 with a kind switch): what GlassPrefs' lazy values start from.
package app.render;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class LazyInitializer implements ChoiceCallback {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2:
                // GlassPrefs.sharedChanges: a stream of change events that keeps only the newest one
                // for slow collectors and replays nothing to new ones.
                return SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
            default:
                throw new IllegalStateException("No lazy initializer of kind " + this.kind);
        }
    }
}
