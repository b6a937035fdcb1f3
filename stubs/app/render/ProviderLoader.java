// Stand-in for an R8-merged Function0 (renamed); kind 5 is androidx.lifecycle's savedStateHandlesVM lookup: the owner's
// SavedStateHandlesVM, made and kept in its ViewModelStore on first use.
package app.render;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ProviderLoader implements Function0<Object> {
    public static final String KEY = "androidx.lifecycle.internal.SavedStateHandlesVM";

    public final SavedStateOwner owner;
    public final int kind;

    public ProviderLoader(SavedStateOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Map<String, Object> store = this.owner.getViewModelStore();
        Object model = store.get(KEY);
        if (!(model instanceof ProviderMap)) {
            model = new ProviderMap();
            store.put(KEY, model);
        }
        return model;
    }
}
