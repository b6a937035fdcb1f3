// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateObserver.ObservedScopeMap (renamed): the states each scope read, and the scopes a change invalidated.
package app.render;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SnapshotRecord {
    /** Called with each invalidated scope. */
    public final Function1 callback;
    /** State to the scopes that read it. */
    public final HashMap<Object, Set<Object>> valueScopes = new HashMap<>();
    /** Scope to the states it read. */
    public final HashMap<Object, Set<Object>> scopeValues = new HashMap<>();
    /** Derived states read, to their last known value. */
    public final HashMap<Object, Object> derivedValues = new HashMap<>();
    /** Scopes whose states changed since the last notification. */
    public final LinkedHashSet<Object> invalidated = new LinkedHashSet<>();
    public Object currentScope;

    public SnapshotRecord(Function1 callback) {
        this.callback = callback;
    }

    /** Runs block with scope as the current scope, recording the states it reads through readObserver. */
    public void observe(Object scope, Function1 readObserver, Function0 block) {
        Object previousScope = this.currentScope;
        Function1<Object, ?> previousObserver = SnapshotGlobals.readObserver.get();
        this.currentScope = scope;
        clearScope(scope);
        SnapshotGlobals.readObserver.set(readObserver);
        try {
            block.invoke();
        } finally {
            SnapshotGlobals.readObserver.set(previousObserver);
            this.currentScope = previousScope;
        }
    }

    /** Records that the current scope read value. */
    public void recordRead(Object value) {
        Object scope = this.currentScope;
        if (scope == null) {
            return;
        }
        this.valueScopes.computeIfAbsent(value, k -> new HashSet<>()).add(scope);
        this.scopeValues.computeIfAbsent(scope, k -> new HashSet<>()).add(value);
    }

    /** Marks the scopes that read any of changes; true when at least one was marked. */
    public boolean recordChanges(Set changes) {
        boolean any = false;
        for (Object changed : changes) {
            Set<Object> scopes = this.valueScopes.get(changed);
            if (scopes != null && !scopes.isEmpty()) {
                this.invalidated.addAll(scopes);
                any = true;
            }
        }
        return any;
    }

    /** Calls the callback for every invalidated scope and forgets them. */
    public void notifyInvalidatedScopes() {
        Object[] scopes = this.invalidated.toArray();
        this.invalidated.clear();
        for (Object scope : scopes) {
            this.callback.invoke(scope);
        }
    }

    private void clearScope(Object scope) {
        Set<Object> values = this.scopeValues.remove(scope);
        if (values == null) {
            return;
        }
        for (Object value : values) {
            Set<Object> scopes = this.valueScopes.get(value);
            if (scopes != null) {
                scopes.remove(scope);
                if (scopes.isEmpty()) {
                    this.valueScopes.remove(value);
                    this.derivedValues.remove(value);
                }
            }
        }
    }
}
