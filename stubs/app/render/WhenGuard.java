// Stand-in for the throw of an exhaustive Kotlin when (renamed): always throws NoWhenBranchMatchedException.
package app.render;

public final class WhenGuard {
    private WhenGuard() {
    }

    public static void noBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
