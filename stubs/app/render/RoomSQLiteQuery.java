// Stand-in for androidx.room.RoomSQLiteQuery (renamed): an SQL string with its bound arguments, 1-based.
package app.render;

import android.database.sqlite.SQLiteProgram;

public final class RoomSQLiteQuery {
    public String sql;
    public Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    /** Value first, then the 1-based index, as the callers pass them. */
    public void bindString(String value, int index) {
        this.args[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        this.args[index - 1] = value;
    }

    /** Binds every argument onto program; an unset one binds as NULL. */
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < this.args.length; i++) {
            Object arg = this.args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Long) {
                program.bindLong(i + 1, (Long) arg);
            } else {
                program.bindString(i + 1, (String) arg);
            }
        }
    }

    /** Drops the bound arguments; the query is not used again. */
    public void release() {
        this.args = new Object[0];
    }
}
