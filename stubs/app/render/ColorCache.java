// Stand-in for kotlin.collections.EmptyMap (renamed; the name collides with other meanings): the read-only empty map under the field names the callers use.
package app.render;

public final class ColorCache extends EmptyMap {
    public static final ColorCache INSTANCE = new ColorCache();
    public static final ColorCache EMPTY = INSTANCE;
    public static final ColorCache empty = INSTANCE;
    /** What WidgetUpdater gives FaceRenderer.colorResolver: the same empty map. */
    public static final ColorCache defaultCache = INSTANCE;

    private ColorCache() {
    }
}
