// Stand-in for androidx.compose.runtime.snapshots.Snapshot (renamed; ElementAccessor's Scope, a name that means other
// things elsewhere): here the thread's read-observation state, whose read observer is content().
package app.render;

import kotlin.jvm.functions.Function1;

public final class Snapshot {
    final Function1<Object, ?> readObserver;

    Snapshot(Function1<Object, ?> readObserver) {
        this.readObserver = readObserver;
    }

    /** The read observer of this snapshot, or null. */
    public ComposableContent content() {
        Function1<Object, ?> observer = this.readObserver;
        if (observer == null) {
            return null;
        }
        if (observer instanceof ComposableContent) {
            return (ComposableContent) observer;
        }
        return observer::invoke;
    }
}
