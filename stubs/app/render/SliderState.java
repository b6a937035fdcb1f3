// Stand-in for androidx.compose.material3.SliderState (renamed; Source in ContentLambda3 and StitchSlotContent): a slider's value within its range, held in a state.
package app.render;

import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderState {
    public final ClosedFloatingPointRange<Float> valueRange;
    /** Discrete values between the ends; 0 means continuous. */
    public final int steps;
    /** Called with the new value (a Float) when a touch moves the thumb; null means the state keeps it. */
    public ComposableContent onValueChange;
    private final MutableState value;

    public SliderState(float value, int steps, ClosedFloatingPointRange<Float> valueRange) {
        this.valueRange = valueRange != null ? valueRange : kotlin.ranges.RangesKt.rangeTo(0.0F, 1.0F);
        this.steps = Math.max(0, steps);
        this.value = StateFactory.mutableStateOf(coerce(value));
    }

    public float getValue() {
        return (Float) value.getValue();
    }

    public void setValue(float newValue) {
        value.setValue(coerce(newValue));
    }

    /** The value as a fraction 0..1 of the range. */
    public float getFraction() {
        float start = valueRange.getStart();
        float end = valueRange.getEndInclusive();
        return end == start ? 0.0F : MathUtils2.clamp((getValue() - start) / (end - start), 0.0F, 1.0F);
    }

    /** A touch at fraction 0..1 of the track: the value there, snapped to a step, goes to onValueChange or the state. */
    public void dragTo(float fraction) {
        float start = valueRange.getStart();
        float end = valueRange.getEndInclusive();
        float target = coerce(start + (end - start) * MathUtils2.clamp(fraction, 0.0F, 1.0F));
        if (onValueChange != null) {
            onValueChange.invoke(target);
        } else {
            setValue(target);
        }
    }

    private float coerce(float v) {
        float start = valueRange.getStart();
        float end = valueRange.getEndInclusive();
        float clamped = MathUtils2.clamp(v, Math.min(start, end), Math.max(start, end));
        if (steps > 0 && end != start) {
            float stepSize = (end - start) / (steps + 1);
            clamped = start + Math.round((clamped - start) / stepSize) * stepSize;
        }
        return clamped;
    }
}
