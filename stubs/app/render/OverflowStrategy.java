// Stand-in for kotlinx.coroutines.channels.BufferOverflow (renamed): what a full buffer does with a new value.
package app.render;

import kotlinx.coroutines.channels.BufferOverflow;

public final class OverflowStrategy {
    /** The new value is dropped. */
    public static final BufferOverflow DROP_LATEST = BufferOverflow.DROP_LATEST;

    private OverflowStrategy() {
    }
}
