/*
 * Bridges Choreographer frame callbacks to a result consumer. Each frame time in nanoseconds goes
 * to the producer. The producer's result, or a FailureResult wrapping whatever it threw, is passed
 * to the consumer.
 */
package app.render;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final ResultConsumer consumer;
    public final ComposableContent producer;

    public FrameCallbackAdapter(ResultConsumer consumer, FrameClock frameClock, ComposableContent composableContent) {
        this.consumer = consumer;
        this.producer = composableContent;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        Object value;
        try {
            value = this.producer.invoke(Long.valueOf(frameTimeNanos));
        } catch (Throwable th) {
            // Catching Throwable means the consumer is called on every frame, even when the
            // producer fails.
            value = new FailureResult(th);
        }
        this.consumer.accept(value);
    }
}
