// Stand-in for androidx.compose.runtime.CompositionImpl as RecomposeScopeOwner (renamed): takes invalidations from its recompose scopes.
package app.render;

import java.util.ArrayList;
import java.util.HashSet;

public class CompositionOwner {
    /** Set when a scope was released, so the pending invalid scopes are looked at again. */
    public boolean pendingInvalidScopes;
    /** The state objects the scopes were invalidated for. */
    public final HashSet<Object> observations = new HashSet<>();
    /** Scopes waiting to be recomposed, in the order they were invalidated. */
    public final ArrayList<LayoutNodeState> invalidations = new ArrayList<>();

    /** Schedules scope for recomposition (instance is the state that changed, or null); a dead scope is ignored. */
    public InvalidationResult invalidate(LayoutNodeState scope, Object instance) {
        if (!scope.isActive()) {
            return InvalidationResult.IGNORED;
        }
        if (instance != null) {
            observations.add(instance);
        }
        if (!invalidations.contains(scope)) {
            invalidations.add(scope);
        }
        return InvalidationResult.SCHEDULED;
    }
}
