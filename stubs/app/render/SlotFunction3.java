// Stand-in for kotlin.jvm.functions.Function3 (renamed; also on): a three-argument function.
package app.render;

import kotlin.jvm.functions.Function3;

public interface SlotFunction3 extends Function3<Object, Object, Object, Object> {
    @Override
    Object invoke(Object p1, Object p2, Object p3);
}
