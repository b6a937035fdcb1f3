// Stand-in for a renamed, R8-merged library class used as a plain keyed object: SettingsHelper.evict takes it as a map
// key and SavedStateViewModelFactory keeps a shared Key(24) instance. The kind selects the merged role.
package app.render;

import kotlin.jvm.functions.Function1;

public class Key {
    public static Key instance;

    public final int type;

    public Key(int type) {
        this.type = type;
    }

    /** The category whose "cat" key is name (R8 merged the category lookup in here). */
    public static WidgetCategory fromName(String name) {
        return WidgetCategories.fromKey(name);
    }

    /** fromName under the name OptionItemContent calls. */
    public static WidgetCategory fromId(String id) {
        return WidgetCategories.fromKey(id);
    }

    /** Snapshot.current: the thread's snapshot while it observes reads, else null. */
    public static Snapshot currentScope() {
        Function1<Object, ?> observer = SnapshotGlobals.readObserver.get();
        return observer != null ? new Snapshot(observer) : null;
    }

    /** Snapshot.makeCurrentNonObservable: stops read observation on this thread and returns that snapshot. */
    public static Snapshot getNode(Snapshot previous) {
        SnapshotGlobals.readObserver.set(null);
        return new Snapshot(null);
    }

    /** Snapshot.restoreNonObservable: ends nonObservable and puts back the read observer that previous had. */
    public static void restore(Snapshot previous, Snapshot nonObservable, Function1 observer) {
        SnapshotGlobals.readObserver.set(observer);
    }
}
