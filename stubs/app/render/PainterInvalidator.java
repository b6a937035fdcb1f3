// Stand-in for the renamed lambda that a vector painter gives its VectorComponent as invalidateCallback (also x7 kind 19).
package app.render;

public final class PainterInvalidator implements ChoiceCallback {
    public final AnimatedPainter painter;

    public PainterInvalidator(AnimatedPainter painter) {
        this.painter = painter;
    }

    /** Bumps the painter's invalidation count once per drawn frame, so whoever read it draws the painter again. */
    @Override
    public Object invoke() {
        IntState clock = painter.clock;
        if (painter.lastFrame == clock.getIntValue()) {
            clock.setIntValue(clock.getIntValue() + 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
