// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt (renamed): the suspension marker.
package app.render;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineIntrinsics {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineIntrinsics() {
    }
}
