// Stand-in for androidx.room.RoomDatabase (the members WorkManager's DAOs call): runs Room queries on an open SQLite database.
package app.render;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

public abstract class RoomDatabase {
    public final SQLiteOpenHelper openHelper;
    /** Set on a thread while a suspending (coroutine) transaction holds the database there. */
    public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();

    protected RoomDatabase(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /** A blocking call may not run inside a transaction that a suspending transaction opened. */
    public void assertNotSuspendingTransaction() {
        if (this.openHelper.getWritableDatabase().inTransaction() && this.suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    /** Runs query with its bound arguments; signal may be null. */
    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return this.openHelper.getWritableDatabase().rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null, signal);
    }
}
