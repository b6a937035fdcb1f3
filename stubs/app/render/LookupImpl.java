// Stand-in for androidx.work.impl.model.SystemIdInfoDao_Impl (renamed): the DAO whose database SystemIdInfoLookup queries.
package app.render;

import androidx.work.impl.WorkDatabase_Impl;

public final class LookupImpl implements SystemIdInfoLookup {
    public final RoomDatabase db;

    public LookupImpl(WorkDatabase_Impl db) {
        this.db = db;
    }
}
