// Stand-in for androidx.compose.ui.MotionDurationScale.Key (renamed; R8 put it in Critter as VALUE_KEY): the context key of
// the animation duration scale (ValueKeyed).
package app.render;

public final class MotionDurationKey implements ContextItemKey {
    public static final MotionDurationKey INSTANCE = new MotionDurationKey();

    private MotionDurationKey() {
    }
}
