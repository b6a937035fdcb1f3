// Stand-in for kotlin.random.Random.Default (renamed holder): the shared random source.
package app.render;

public final class RandomHolder {
    public static final kotlin.random.Random random = kotlin.random.Random.Default;

    private RandomHolder() {
    }
}
