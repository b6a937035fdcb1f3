// Stand-in for androidx.compose.runtime.ProduceStateScopeImpl (renamed): the receiver of a produceState block, a state and a coroutine scope.
package app.render;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ProduceStateScope implements MutableState, CoroutineScope {
    private final MutableState state;
    private final CoroutineContext context;

    public ProduceStateScope(MutableState state, CoroutineContext context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
