// Stand-in for kotlin.jvm.functions.Function5 (renamed): a five-argument function.
package app.render;

public interface Function5 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    @Override
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
