// Stand-in for kotlinx.coroutines.internal.ContextScope, what CoroutineScope(context) makes (renamed): a scope over one coroutine context.
package app.render;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class WorkScope implements CoroutineScope {
    private final CoroutineContext context;

    public WorkScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
