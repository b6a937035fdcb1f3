/*
 * Holds defaultSpec, set once from SpecLambdas.DEFAULT_SPEC after ColorUtils.checkArity checks it
 * with arity 3.
 */
package app.render;

public abstract class AnimationDefaults {
    public static final TriFunction defaultSpec;

    static {
        SpecLambdas spec = SpecLambdas.DEFAULT_SPEC;
        ColorUtils.checkArity(3, spec);
        defaultSpec = spec;
    }
}
