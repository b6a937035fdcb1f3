// Stand-in for material3's sheet defaults object (renamed; the value LazyFactory kind 4 provides): it holds no setting the app reads.
package app.render;

public final class SheetDefaults {
    public static final SheetDefaults shared = new SheetDefaults();

    private SheetDefaults() {
    }
}
