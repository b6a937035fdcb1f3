// Stand-in for androidx.compose.runtime.MutableIntState as LocaleManager uses it (renamed): the language tables' version.
package app.render;

public final class VersionCounter {
    private volatile int version;

    public VersionCounter(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
