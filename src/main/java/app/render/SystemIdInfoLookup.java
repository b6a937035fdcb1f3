/*
 * Default lookup that reads at most one SystemIdInfo row for a work spec id and generation from
 * the Room-backed work database. It returns null when no row matches.
 */
package app.render;

import android.database.Cursor;

import java.util.Objects;

import androidx.work.impl.WorkDatabase_Impl;

public interface SystemIdInfoLookup {
    default SystemIdInfo findSystemIdInfo(WorkGenerationId id) {
        Objects.requireNonNull(id);
        String workSpecId = id.workSpecId;
        int generation = id.generation;
        // Implementations must be LookupImpl, or this cast fails.
        LookupImpl lookup = (LookupImpl) this;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2);
        acquire.bindString(workSpecId, 1);
        acquire.bindLong(2, generation);
        final RoomDatabase roomDatabase = (WorkDatabase_Impl) lookup.db;
        roomDatabase.assertNotSuspendingTransaction();
        SystemIdInfo systemIdInfo = null;
        Cursor query = roomDatabase.query(acquire, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; only the
            // first row is read.
            int columnIndex = ArrayUtils.getColumnIndex(query, "work_spec_id");
            int columnIndex2 = ArrayUtils.getColumnIndex(query, "generation");
            int columnIndex3 = ArrayUtils.getColumnIndex(query, "system_id");
            if (query.moveToFirst()) {
                systemIdInfo = new SystemIdInfo(query.getInt(columnIndex2), query.getInt(columnIndex3), query.getString(columnIndex));
            }
            return systemIdInfo;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
