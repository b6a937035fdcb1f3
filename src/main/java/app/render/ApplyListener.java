// The apply observer lambda of androidx.compose.runtime.snapshots.SnapshotStateObserver (renamed, kind 10), bound to
// the R8-merged WidgetDataProvider in its observer mode: applied changes are queued, and when they touch an observed
// scope the records' callbacks run through the observer's executor.
package app.render;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ApplyListener implements Function2<Object, Object, Unit> {
    public final int kind;
    public final WidgetDataProvider owner;

    public ApplyListener(int kind, WidgetDataProvider owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Object applied, Object snapshot) {
        WidgetDataProvider observer = this.owner;
        addChanges((AtomicReference) observer.source, (Set) applied);
        if (observer.drainNotifications()) {
            // context is the executor the observer was made with: it runs the notification block.
            ((Function1) observer.context).invoke((Function0<Unit>) () -> {
                sendNotifications(observer);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }

    /** Appends set to the queue: empty becomes the set, a set becomes [old, set], a list gets set added. */
    public static void addChanges(AtomicReference queue, Set set) {
        while (true) {
            Object old = queue.get();
            Object next;
            if (old == null) {
                next = set;
            } else if (old instanceof Set) {
                List list = new ArrayList();
                list.add(old);
                list.add(set);
                next = list;
            } else if (old instanceof List) {
                List list = new ArrayList((List) old);
                list.add(set);
                next = list;
            } else {
                RuntimeErrors.raise("Unexpected notification");
                return;
            }
            if (queue.compareAndSet(old, next)) {
                return;
            }
        }
    }

    /** Runs each record's callback for the scopes it has marked invalid. */
    public static void sendNotifications(WidgetDataProvider observer) {
        synchronized (observer.batteryCache) {
            RecordVector records = (RecordVector) observer.weatherCache;
            for (int i = 0; i < records.size; i++) {
                ((SnapshotRecord) records.content[i]).notifyInvalidatedScopes();
            }
        }
    }
}
