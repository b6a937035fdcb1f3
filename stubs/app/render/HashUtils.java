// Stand-in for a hashCode step of a Kotlin data class (outlined): folds a long field into the running hash.
package app.render;

public final class HashUtils {
    private HashUtils() {
    }

    /** (hash + value.hashCode()) * multiplier. */
    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
