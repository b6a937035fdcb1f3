// Stand-in for androidx.work.impl.WorkDatabase: WorkManager's Room database (no DAO is called by code that compiles).
package androidx.work.impl;

import android.database.sqlite.SQLiteOpenHelper;

import app.render.RoomDatabase;
import app.render.WorkSpecDao;

public abstract class WorkDatabase extends RoomDatabase {
    protected WorkDatabase(SQLiteOpenHelper openHelper) {
        super(openHelper);
    }

    private WorkSpecDao workSpecDao;

    /** The DAO of the workspec table, made on first use. */
    public synchronized WorkSpecDao workSpecDao() {
        if (this.workSpecDao == null) {
            this.workSpecDao = new WorkSpecDao(this);
        }
        return this.workSpecDao;
    }
}
