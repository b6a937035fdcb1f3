// Stand-in for androidx.compose.runtime.PersistentCompositionLocalMap (renamed; also h21, LocalsMap, LocalMap, LocalValues): the locals in force at a point.
package app.render;

import java.util.HashMap;
import java.util.Map;

/** An immutable map from local to provided token. Nodes get it as their resolved locals. */
public final class CompositionLocal {
    public static final CompositionLocal EMPTY = new CompositionLocal(new HashMap<>());

    private final HashMap<LocalKey, ProvidedToken> values;

    private CompositionLocal(HashMap<LocalKey, ProvidedToken> values) {
        this.values = values;
    }

    /** The value of local here, or its default when none was provided. */
    public Object read(LocalKey local) {
        ProvidedToken token = values.get(local);
        return token != null ? token.getValue() : local.defaultValue();
    }

    public boolean contains(LocalKey local) {
        return values.containsKey(local);
    }

    /** A map with the tokens added over this one; a default token does not replace a provided value. */
    public CompositionLocal plus(ProvidedToken... tokens) {
        HashMap<LocalKey, ProvidedToken> next = new HashMap<>(values);
        for (ProvidedToken token : tokens) {
            if (token == null || token.isDefault && next.containsKey(token.local)) {
                continue;
            }
            next.put(token.local, token);
        }
        return new CompositionLocal(next);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompositionLocal)) {
            return false;
        }
        Map<LocalKey, ProvidedToken> theirs = ((CompositionLocal) other).values;
        if (theirs.size() != values.size()) {
            return false;
        }
        for (Map.Entry<LocalKey, ProvidedToken> entry : values.entrySet()) {
            ProvidedToken mine = entry.getValue();
            ProvidedToken their = theirs.get(entry.getKey());
            if (their == null || !kotlin.jvm.internal.Intrinsics.areEqual(mine.getValue(), their.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<LocalKey, ProvidedToken> entry : values.entrySet()) {
            Object value = entry.getValue().getValue();
            hash += entry.getKey().hashCode() ^ (value != null ? value.hashCode() : 0);
        }
        return hash;
    }
}
