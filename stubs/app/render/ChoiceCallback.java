// Stand-in for kotlin.jvm.functions.Function0 (renamed; also c70 / Func0 / Callback): a no-argument function.
package app.render;

import kotlin.jvm.functions.Function0;

public interface ChoiceCallback extends Function0<Object>, ContentBase {
    @Override
    Object invoke();

    /** The R8 name a() that some callers use for invoke(). */
    default Object a() {
        return invoke();
    }
}
