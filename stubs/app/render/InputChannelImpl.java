// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl (renamed): the buffer of a shared flow, counted in absolute indices.
package app.render;

import kotlinx.coroutines.channels.BufferOverflow;

/** Indices only grow: the buffer holds [head, head + bufferSize), and queueSize suspended emitters follow. */
public final class InputChannelImpl implements InputChannel {
    public final int capacity;
    public final BufferOverflow overflow;
    public long replayIndex;
    public long minCollectorIndex;
    public int bufferSize;
    public int queueSize;
    private final Object[] buffer;

    public InputChannelImpl(int capacity, BufferOverflow overflow) {
        this.capacity = capacity;
        this.overflow = overflow;
        this.buffer = new Object[Math.max(1, capacity)];
    }

    /** The oldest index still held: a replayed value or one a slow collector has yet to take. */
    public long head() {
        return Math.min(minCollectorIndex, replayIndex);
    }

    /** Moves the buffer's bounds; the slots that fall before the new head are freed. */
    public void updateBuffer(long newReplayIndex, long newMinCollectorIndex, long newBufferEndIndex, long newQueueEndIndex) {
        long newHead = Math.min(newMinCollectorIndex, newReplayIndex);
        for (long index = head(); index < newHead; index++) {
            buffer[(int) (index % buffer.length)] = null;
        }
        replayIndex = newReplayIndex;
        minCollectorIndex = newMinCollectorIndex;
        bufferSize = (int) (newBufferEndIndex - newHead);
        queueSize = (int) (newQueueEndIndex - newBufferEndIndex);
    }
}
