// Stand-in for kotlin.jvm.internal.Lambda (renamed): base class of compiled lambdas, which knows its arity.
package app.render;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
