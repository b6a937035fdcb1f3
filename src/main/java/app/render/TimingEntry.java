package app.render;

import java.util.Map;

/**
 * One motion of KeyframeTable: the length of its cycle and, per property ("sx", "sy", "tx", "ty",
 * "rot", "s"), values sampled at evenly spaced phases from 0 to 1 inclusive.
 */
public final class TimingEntry {
    public final long duration;
    public final Map<String, float[]> tracks;

    public TimingEntry(long duration, Map<String, float[]> tracks) {
        this.duration = duration;
        this.tracks = tracks;
    }

    /**
     * The property's value at phase, interpolated linearly between the two nearest samples. A
     * phase outside 0..1 is wrapped into it, and a property without a track gives fallback.
     */
    public float valueAt(String property, float phase, float fallback) {
        float[] samples = tracks.get(property);
        if (samples == null || samples.length == 0) {
            return fallback;
        }
        if (samples.length == 1) {
            return samples[0];
        }
        float p = ((phase % 1.0F) + 1.0F) % 1.0F;
        float position = p * (samples.length - 1);
        int index = Math.min((int) position, samples.length - 2);
        float fraction = position - index;
        return samples[index] + (samples[index + 1] - samples[index]) * fraction;
    }
}
