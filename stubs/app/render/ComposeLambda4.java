// Stand-in for kotlin.jvm.functions.Function4 (renamed): the item content of a lazy list, invoked with (scope, index, composer, changed).
package app.render;

import kotlin.jvm.functions.Function4;

public interface ComposeLambda4 extends Function4<Object, Object, Object, Object, Object> {
    @Override
    Object invoke(Object scope, Object index, Object composer, Object changed);
}
