/*
 * Holds a WorkManager database reference. Mode 1 stores it as given, and any other mode first
 * rejects null through getClass.
 */
package app.render;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
    public final WorkDatabase workDatabase;

    public WorkDatabaseHolder(WorkDatabase workDatabase, int mode) {
        switch (mode) {
            case 1:
                this.workDatabase = workDatabase;
                return;
            default:
                workDatabase.getClass();
                this.workDatabase = workDatabase;
                return;
        }
    }
}
