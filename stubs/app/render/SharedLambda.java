// Stand-in for an R8-merged class of one-argument lambdas (renamed; a Function1 with a kind switch).
package app.render;

public final class SharedLambda implements UnaryFunction {
    /** 21: the text field state's first onValueChange, "{ }", which ignores the value. */
    public final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 21:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SharedLambda kind " + kind + " has no body here");
        }
    }
}
