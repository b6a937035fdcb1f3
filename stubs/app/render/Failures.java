// Stand-in for the throw of an exhaustive Kotlin when (renamed; the same as WhenGuard.noBranch): always throws NoWhenBranchMatchedException.
package app.render;

public final class Failures {
    private Failures() {
    }

    /** A branch the compiler proved unreachable was reached. */
    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    public static void noBranchMatched() {
        WhenGuard.noBranch();
    }

    /** The exhaustive when of a sealed type met another subclass. */
    public static void fail() {
        noBranchMatched();
    }
}
