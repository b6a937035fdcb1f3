// Stand-in for kotlin.Pair (renamed): the same pair as KeyValue, so the map and list helpers take it too.
package app.render;

public final class KeyedPair extends KeyValue {
    public KeyedPair(Object first, Object second) {
        super(first, second);
    }
}
