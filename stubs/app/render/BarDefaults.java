// Stand-in for material3's bar defaults object (renamed; the value LazyFactory kind 5 provides): it holds no setting the app reads.
package app.render;

public final class BarDefaults {
    public static final BarDefaults shared = new BarDefaults();

    private BarDefaults() {
    }
}
