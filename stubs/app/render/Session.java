// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (renamed): opens, and creates or upgrades, one database.
package app.render;

import android.database.sqlite.SQLiteDatabase;

public interface Session {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();

    void close();
}
