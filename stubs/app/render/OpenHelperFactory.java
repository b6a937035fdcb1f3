// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Factory (renamed): the type DatabaseBuilder keeps; no member is called.
package app.render;

public interface OpenHelperFactory {
}
