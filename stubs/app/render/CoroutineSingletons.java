// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (renamed): the suspension marker.
package app.render;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {
    }
}
