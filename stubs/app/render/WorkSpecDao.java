// Stand-in for androidx.work.impl.model.WorkSpecDao_Impl (renamed): the workspec table's DAO, over its Room database.
package app.render;

public final class WorkSpecDao {
    /** The database the DAO's queries run on (Room's __db). */
    public final RoomDatabase database;

    public WorkSpecDao(RoomDatabase database) {
        this.database = database;
    }
}
