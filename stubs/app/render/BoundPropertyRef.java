// Stand-in for kotlin.jvm.internal.PropertyReference0Impl (renamed): a bound getter, here of a State's value.
package app.render;

import kotlin.jvm.functions.Function0;

public final class BoundPropertyRef implements Function0<Object> {
    public final Object receiver;
    public final String name;
    public final String signature;

    public BoundPropertyRef(int flags, int arity, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }

    /** Reads the property: a State's value, else the receiver itself. */
    @Override
    public Object invoke() {
        return receiver instanceof State ? ((State) receiver).getValue() : receiver;
    }
}
