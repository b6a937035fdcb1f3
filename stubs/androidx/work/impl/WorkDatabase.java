// Stand-in for androidx.work.impl.WorkDatabase: WorkManager's Room database (no DAO is called by code that compiles).
package androidx.work.impl;

import android.database.sqlite.SQLiteOpenHelper;

import app.render.RoomDatabase;

public abstract class WorkDatabase extends RoomDatabase {
    protected WorkDatabase(SQLiteOpenHelper openHelper) {
        super(openHelper);
    }
}
