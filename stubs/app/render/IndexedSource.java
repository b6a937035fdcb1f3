// Stand-in for androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig (renamed): the keyframes by time in
// milliseconds (IndexedEntry values) and the duration (defaultIndex).
package app.render;

public class IndexedSource {
    public final IntObjectMapBase entries;
    public final int defaultIndex;

    public IndexedSource(IntObjectMapBase entries, int defaultIndex) {
        this.entries = entries;
        this.defaultIndex = defaultIndex;
    }
}
