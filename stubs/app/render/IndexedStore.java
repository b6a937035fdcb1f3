// Stand-in for an R8-merged map holder (renamed): kind 2 is androidx.room's RoomDatabase.MigrationContainer
// (migrations by start version, then end version); kind 3 is WorkManager's StartStopTokens store, handed to PathSink.
package app.render;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class IndexedStore {
    public final int kind;
    public final Map<Object, Object> map = new LinkedHashMap<>();

    public IndexedStore(int kind) {
        this.kind = kind;
    }

    /** Kind 2: files each migration under its start and end version; a later one for the same pair replaces the earlier. */
    public void addMigrations(Migration[] migrations) {
        for (Migration migration : migrations) {
            @SuppressWarnings("unchecked")
            TreeMap<Integer, Migration> targets = (TreeMap<Integer, Migration>) this.map.get(migration.startVersion);
            if (targets == null) {
                targets = new TreeMap<>();
                this.map.put(migration.startVersion, targets);
            }
            targets.put(migration.endVersion, migration);
        }
    }

    /** Kind 3: whether a run token is held for id. */
    public boolean contains(WorkGenerationalId id) {
        return this.map.containsKey(id);
    }

    /** Kind 3: the run token for id, made on first use. */
    public WorkRun tokenFor(WorkGenerationalId id) {
        WorkRun run = (WorkRun) this.map.get(id);
        if (run == null) {
            run = new WorkRun(id);
            this.map.put(id, run);
        }
        return run;
    }

    /** Kind 3: removes and gives the run token for id, or null. */
    public WorkRun remove(WorkGenerationalId id) {
        return (WorkRun) this.map.remove(id);
    }

    /** Kind 3: removes and gives the run tokens of every generation of the work spec workSpecId. */
    public List<WorkRun> removeAll(String workSpecId) {
        List<WorkRun> removed = new ArrayList<>();
        Iterator<Map.Entry<Object, Object>> iterator = this.map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, Object> entry = iterator.next();
            if (entry.getKey() instanceof WorkGenerationalId && ((WorkGenerationalId) entry.getKey()).workSpecId.equals(workSpecId)) {
                removed.add((WorkRun) entry.getValue());
                iterator.remove();
            }
        }
        return removed;
    }
}
