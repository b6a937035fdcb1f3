// Stand-in for the throw of an exhaustive Kotlin when (renamed; the same as WhenGuard.noBranch): always throws NoWhenBranchMatchedException.
package app.render;

public final class Failures {
    private Failures() {
    }

    public static void noBranchMatched() {
        WhenGuard.noBranch();
    }
}
