// R8-merged Function0 (renamed): the data provider's lazy loaders (kind 0 battery, kind 1 calendar) merged with
// androidx.lifecycle's savedStateHandlesVM lookup (kind 5).
package app.render;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ProviderLoader implements Function0<Object> {
    public static final String KEY = "androidx.lifecycle.internal.SavedStateHandlesVM";
    /** How far ahead the calendar loader looks for events: seven days. */
    public static final long CALENDAR_RANGE_MS = 7L * 86400000L;

    /** A WidgetDataProvider for kinds 0 and 1, a SavedStateOwner for kind 5. */
    public final Object owner;
    public final int kind;

    public ProviderLoader(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                // The sticky battery broadcast: level, scale, status, temperature... Null if the
                // system has none.
                WidgetDataProvider provider = (WidgetDataProvider) this.owner;
                try {
                    return ((Context) provider.context).registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                } catch (RuntimeException e) {
                    return null;
                }
            }
            case 1: {
                // Events that have not ended at the provider's time, up to a week ahead, in start
                // order; an empty list without the calendar permission.
                WidgetDataProvider provider = (WidgetDataProvider) this.owner;
                return CalendarEvent.loadUpcoming((Context) provider.context, provider.timestamp, CALENDAR_RANGE_MS);
            }
            default: {
                // The owner's SavedStateHandlesVM, made and kept in its ViewModelStore on first use.
                Map<String, Object> store = ((SavedStateOwner) this.owner).getViewModelStore();
                Object model = store.get(KEY);
                if (!(model instanceof ProviderMap)) {
                    model = new ProviderMap();
                    store.put(KEY, model);
                }
                return model;
            }
        }
    }
}
