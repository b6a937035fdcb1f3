// The read observer lambda of androidx.compose.runtime.snapshots.SnapshotStateObserver (renamed, kind 28), bound to the
// R8-merged WidgetDataProvider in its observer mode: a state read inside observeRead is recorded for the current scope.
package app.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadListener implements Function1<Object, Unit> {
    public final int kind;
    public final WidgetDataProvider owner;

    public ReadListener(int kind, WidgetDataProvider owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Object state) {
        WidgetDataProvider observer = this.owner;
        synchronized (observer.batteryCache) {
            // preview is the observer's paused flag; dateFormat holds the record being observed.
            if (!observer.preview && observer.dateFormat instanceof SnapshotRecord) {
                ((SnapshotRecord) observer.dateFormat).recordRead(state);
            }
        }
        return Unit.INSTANCE;
    }
}
