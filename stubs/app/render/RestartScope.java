// Stand-in for androidx.compose.runtime.RecomposeScopeImpl (renamed; also e71): the scope of one restart group.
package app.render;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Kept by the restart group it belongs to. block is the update block the generated code sets after
 * endRestartGroup: block(composer, 1) calls the function again with the same arguments. Invalidating
 * the scope (a State it read was written) asks the composer to run block on the main looper.
 */
public final class RestartScope {
    /** The update block: re-invokes the function of this group with the composer and forced flags. */
    public Function2 block;

    final Composer composer;
    final Composer.Group group;
    final ArrayList<StateObjectBase> reads = new ArrayList<>();
    int depth;
    long parentKeyHash;
    LayoutNodeLike parentNode;
    CompositionLocal locals;
    boolean invalid;
    boolean requiresRecompose;
    boolean released;

    RestartScope(Composer composer, Composer.Group group) {
        this.composer = composer;
        this.group = group;
    }

    /** Sets the update block, as Compose's ScopeUpdateScope.updateScope. */
    public void updateScope(Function2 block) {
        this.block = block;
    }

    /** Asks for this scope to be composed again. */
    public void invalidate() {
        if (!released) {
            composer.invalidate(this);
        }
    }

    /** True once the group of this scope left the composition. */
    public boolean isReleased() {
        return released;
    }

    void release() {
        released = true;
        invalid = false;
        for (StateObjectBase state : reads) {
            state.removeReader(this);
        }
        reads.clear();
    }
}
