// Stand-in for the marker symbols of kotlinx.coroutines' EventLoop.common.kt (renamed, R8-merged holder): DISPOSED_TASK
// marks a delayed task that was disposed and may never join a queue again.
package app.render;

import kotlinx.coroutines.internal.Symbol;

public final class EventLoopSymbols {
    public static final Symbol DISPOSED_TASK = new Symbol("REMOVED_TASK");

    private EventLoopSymbols() {
    }
}
