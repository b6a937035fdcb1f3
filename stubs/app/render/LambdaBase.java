// Stand-in for kotlin.jvm.internal.Lambda (renamed): the same base class as Lambda.
package app.render;

public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
