// Stand-in for kotlin.jvm.functions.Function1 (renamed; also n70 / ValueCallback): a one-argument function.
package app.render;

import kotlin.jvm.functions.Function1;

public interface ComposableContent extends Function1<Object, Object>, ContentBase {
    @Override
    Object invoke(Object p1);
}
