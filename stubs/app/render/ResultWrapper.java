// Stand-in for androidx.compose.animation.core.VectorizedInfiniteRepeatableSpec (renamed): repeats the vectorized spec it
// wraps without end, restarting each time (RepeatMode.Restart, no start offset).
package app.render;

public final class ResultWrapper implements Output {
    public final Output animation;
    public final RestartPolicy repeatMode;
    public final long initialStartOffset;

    public ResultWrapper(Output animation) {
        this.animation = animation;
        this.repeatMode = RestartPolicy.Restart;
        this.initialStartOffset = 0L;
    }
}
