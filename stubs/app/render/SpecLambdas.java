// Stand-in for a renamed Compose animation lambda singleton: the default transitionSpec of Transition.animateFloat/animateValue,
// the composable `{ spring() }` on a Transition.Segment.
package app.render;

public final class SpecLambdas implements TriFunction {
    public static final SpecLambdas DEFAULT_SPEC = new SpecLambdas();

    private SpecLambdas() {
    }

    /** (segment, composer, changed flags): spring() with its defaults, damping ratio 1, stiffness 1500, no threshold. */
    @Override
    public Object invoke(Object segment, Object composer, Object changed) {
        return new SpringSpec((Object) null);
    }
}
