// Stand-in for kotlin.Pair (renamed): the same pair as KeyValue, so the map and list helpers take it too.
package app.render;

public final class ValuePair extends KeyValue {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
