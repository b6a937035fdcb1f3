// Stand-in for kotlin.ResultKt.throwOnFailure (renamed): rethrows the exception a failed Result holds.
package app.render;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
