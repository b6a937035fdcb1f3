// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (renamed): a Session over the platform
// SQLiteOpenHelper, created lazily, optionally in the no-backup directory, and able to start over from an empty
// database when opening fails and data loss is allowed.
package app.render;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public final class ProfileSession implements Session {
    private final Context context;
    private final String name;
    private final SessionParams.Callback callback;
    private final boolean useNoBackupDirectory;
    private final boolean allowDataLossOnRecovery;
    private final Object lock = new Object();
    private SQLiteOpenHelper delegate;
    private boolean writeAheadLoggingEnabled;

    public ProfileSession(Context context, String name, SessionParams.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    private SQLiteOpenHelper helper() {
        synchronized (lock) {
            if (delegate == null) {
                String path = name;
                if (name != null && useNoBackupDirectory) {
                    path = new File(context.getNoBackupFilesDir(), name).getAbsolutePath();
                }
                final SessionParams.Callback cb = callback;
                // No DatabaseErrorHandler is passed, so SQLite's corruption reports never reach
                // the callback here, unlike the library, which hands them to its callback.
                delegate = new SQLiteOpenHelper(context, path, null, cb.version) {
                    @Override
                    public void onConfigure(SQLiteDatabase db) {
                        cb.onConfigure(db);
                    }

                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        cb.onCreate(db);
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        cb.onUpgrade(db, oldVersion, newVersion);
                    }

                    @Override
                    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        cb.onDowngrade(db, oldVersion, newVersion);
                    }

                    @Override
                    public void onOpen(SQLiteDatabase db) {
                        cb.onOpen(db);
                    }
                };
                delegate.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
            }
            return delegate;
        }
    }

    @Override
    public String getDatabaseName() {
        return name;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (lock) {
            writeAheadLoggingEnabled = enabled;
            if (delegate != null) {
                delegate.setWriteAheadLoggingEnabled(enabled);
            }
        }
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return open(true);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return open(false);
    }

    private SQLiteDatabase open(boolean writable) {
        SQLiteOpenHelper helper = helper();
        try {
            return writable ? helper.getWritableDatabase() : helper.getReadableDatabase();
        } catch (RuntimeException e) {
            // A corrupt or unreadable file: start over with an empty database when that is allowed.
            if (!allowDataLossOnRecovery || name == null) {
                throw e;
            }
            // Any RuntimeException here leads to deleting the file and one more open, including
            // one thrown by a callback such as onUpgrade; the library rethrows callback failures
            // and deletes only after other SQLite errors.
            helper.close();
            String path = helper.getDatabaseName();
            File file = new File(path);
            SQLiteDatabase.deleteDatabase(file.isAbsolute() ? file : context.getDatabasePath(path));
            return writable ? helper.getWritableDatabase() : helper.getReadableDatabase();
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (delegate != null) {
                delegate.close();
            }
        }
    }
}
