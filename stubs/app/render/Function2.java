// Stand-in for kotlin.jvm.functions.Function2 (renamed; also r70): a two-argument function.
package app.render;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    Object invoke(Object p1, Object p2);

    /** invoke under its R8 name d. */
    default Object d(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
