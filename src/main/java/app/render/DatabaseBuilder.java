/*
 * Collects settings for opening a database for one context and name. The constructor fixes the
 * defaults and creates empty lists. addMigrations records migration versions and hands the
 * migrations to the shared container. Executors and the open-helper factory stay null until they
 * are set from outside.
 */
package app.render;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public final Context context;
    public final String name;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public OpenHelperFactory openHelperFactory;
    public final ArrayList callbacks;
    public final ArrayList typeConverters;
    public final ArrayList autoMigrationSpecs;
    public boolean fallbackToDestructiveMigration;
    public boolean requireMigrateTempDatabase;
    public boolean allowMainThreadQueries;
    public final int journalMode;
    public final long autoCloseTimeout;
    public HashSet requiredMigrationVersions;
    public final IndexedStore migrationContainer;
    public final LinkedHashSet droppedVersions;

    public DatabaseBuilder(Context context, String name) {
        // getClass() on the context throws NullPointerException for a null context before any
        // field is set; name is not checked.
        context.getClass();
        this.context = context;
        this.name = name;
        this.callbacks = new ArrayList();
        this.typeConverters = new ArrayList();
        this.autoMigrationSpecs = new ArrayList();
        this.journalMode = 1;
        this.fallbackToDestructiveMigration = true;
        this.autoCloseTimeout = -1L;
        this.migrationContainer = new IndexedStore(2);
        this.droppedVersions = new LinkedHashSet();
    }

    public final void addMigrations(Migration... migrations) {
        // The version set is created on the first call and then reused, so versions from every
        // call build up; e.g. migrations 1→2 and 2→3 leave {1, 2, 3}, with the shared 2 kept once.
        if (this.requiredMigrationVersions == null) {
            this.requiredMigrationVersions = new HashSet();
        }
        for (Migration migration : migrations) {
            HashSet versions = this.requiredMigrationVersions;
            versions.getClass();
            versions.add(migration.startVersion);
            HashSet versions2 = this.requiredMigrationVersions;
            versions2.getClass();
            versions2.add(migration.endVersion);
        }
        // The container receives a copy of the array, so later writes by the caller into its own
        // array do not reach it.
        Migration[] copy = Arrays.copyOf(migrations, migrations.length);
        this.migrationContainer.addMigrations(copy);
    }
}
