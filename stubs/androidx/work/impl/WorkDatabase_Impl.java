// Stand-in for androidx.work.impl.WorkDatabase_Impl: the generated implementation of WorkDatabase.
package androidx.work.impl;

import android.database.sqlite.SQLiteOpenHelper;

public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl(SQLiteOpenHelper openHelper) {
        super(openHelper);
    }
}
