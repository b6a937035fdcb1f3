// Stand-in for androidx.compose.animation.core.VectorizedKeyframesSpec (renamed): the keyframe times, sorted and
// including 0 and the duration, the vectorized keyframes by time, the duration and the arc mode.
package app.render;

public final class TransformResult implements Output {
    public final IntList timestamps;
    public final IntObjectMap keyframes;
    public final int durationMillis;
    public final ChangeKind arcMode;

    public TransformResult(IntList timestamps, IntObjectMap keyframes, int durationMillis, ChangeKind arcMode) {
        this.timestamps = timestamps;
        this.keyframes = keyframes;
        this.durationMillis = durationMillis;
        this.arcMode = arcMode;
    }
}
