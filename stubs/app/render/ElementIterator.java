// Stand-in for kotlinx.coroutines.channels.BufferedChannel.BufferedChannelIterator (renamed): the iterator over the
// elements of a channel. It hands on to the channel's own iterator.
package app.render;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;

public final class ElementIterator implements ChannelIterator<Object> {
    private final ChannelIterator<Object> iterator;

    @SuppressWarnings("unchecked")
    public ElementIterator(BufferedChannel channel) {
        this.iterator = channel.iterator();
    }

    /** Suspends until there is a next element (true) or the channel is closed (false). */
    @Override
    public Object hasNext(Continuation<? super Boolean> continuation) {
        return this.iterator.hasNext(continuation);
    }

    /** The element hasNext found. */
    @Override
    public Object next() {
        return this.iterator.next();
    }
}
