/*
 * Runs two functions on the same argument, first and then second, and returns Unit; both variants
 * behave the same.
 */
package app.render;

public final class SequentialAction implements UnaryFunction {
    public final int variant;
    public final UnaryFunction first;
    public final UnaryFunction second;

    public SequentialAction(UnaryFunction first, UnaryFunction second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        int variant = this.variant;
        Object unit = Unit.INSTANCE;
        UnaryFunction second = this.second;
        UnaryFunction first = this.first;
        switch (variant) {
            case 0:
                // If first throws, second never runs and the exception propagates.
                first.invoke(p1);
                second.invoke(p1);
                return unit;
            default:
                first.invoke(p1);
                second.invoke(p1);
                return unit;
        }
    }
}
