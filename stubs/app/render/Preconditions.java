// Stand-in for Kotlin's precondition throws (renamed): require, check, error, NoSuchElement and NoWhenBranchMatched.
package app.render;

import java.util.NoSuchElementException;

public final class Preconditions {
    private Preconditions() {
    }

    /** A failed require: IllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed check: IllegalStateException. */
    public static void check(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
