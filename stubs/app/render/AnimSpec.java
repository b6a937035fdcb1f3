// Stand-in for androidx.compose.animation.core.AnimationSpec (renamed; the name AnimationSpec went to Modifier): how a value animates; the stand-in jumps to the target.
package app.render;

public class AnimSpec {
    public final int durationMillis;
    public final int delayMillis;
    public final Object easing;

    public AnimSpec(int durationMillis, int delayMillis, Object easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }
}
