// Stand-in for kotlin.ResultKt (renamed): result helpers of compiled coroutines.
package app.render;

import kotlin.ResultKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    /**
     * Throws the exception a failed kotlin.Result carries; does nothing for a plain value.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
