// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Factory (renamed): makes an open helper from its configuration.
package app.render;

public interface SessionFactory {
    Session createSession(SessionParams params);
}
