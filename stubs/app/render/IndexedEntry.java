// Stand-in for androidx.compose.animation.core.KeyframeBaseEntity (renamed): one keyframe's value and its easing (extra).
package app.render;

public class IndexedEntry {
    public final Object value;
    public final Object extra;

    public IndexedEntry(Object value, Object extra) {
        this.value = value;
        this.extra = extra;
    }
}
