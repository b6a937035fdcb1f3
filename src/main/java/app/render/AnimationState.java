/*
 * Tracks one animated value, held in an observable mutable state, together with its velocity
 * vector, frame timestamps and a running flag. The type converter turns values into vectors and
 * vectors back into values, so the velocity is always stored in vector form.
 */
package app.render;

public final class AnimationState implements State {
    public final TypeConverter typeConverter;
    public final MutableState valueHolder;
    public ValueAnimator velocity;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState(TypeConverter converter, Object initialValue, ValueAnimator initialVelocity, int mask) {
        // When bit 4 of mask is set, the given velocity is ignored and passed on as null, so the
        // full constructor derives one from the initial value. Both timestamps start at
        // Long.MIN_VALUE and the state starts not running.
        this(converter, initialValue, (mask & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    @Override
    public final Object getValue() {
        return this.valueHolder.getValue();
    }

    @Override
    public final String toString() {
        // The velocity is turned back into value form through fromVector, so it prints in the same
        // units as the value.
        return "AnimationState(value=" + this.valueHolder.getValue() + ", velocity=" + this.typeConverter.fromVector.invoke(this.velocity) + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }

    public AnimationState(TypeConverter converter, Object initialValue, ValueAnimator initialVelocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.typeConverter = converter;
        this.valueHolder = StateFactory.mutableStateOf(initialValue);
        ValueAnimator vector;
        // A supplied velocity is copied, so later edits to the caller's vector do not reach this
        // state. Without one, the initial value is converted to a vector and then reset, so the
        // velocity matches the value's vector shape.
        if (initialVelocity != null) {
            vector = Objects2.copy(initialVelocity);
        } else {
            vector = (ValueAnimator) converter.toVector.invoke(initialValue);
            vector.reset();
        }
        this.velocity = vector;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }
}
