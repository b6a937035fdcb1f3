// Stand-in for androidx.room.migration.Migration (renamed): moves a database from startVersion to endVersion.
package app.render;

public class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
