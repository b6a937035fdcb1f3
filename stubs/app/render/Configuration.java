// Stand-in for androidx.work.Configuration (renamed): the runnable scheduler (a holder of its Handler), the clock, and
// the name of the process WorkManager runs in (null: the application's own).
package app.render;

public final class Configuration {
    public final KeyMapHolder keyMaps;
    public final Object clock;
    public final String defaultProcessName;

    public Configuration(KeyMapHolder keyMaps, Object clock, String defaultProcessName) {
        this.keyMaps = keyMaps;
        this.clock = clock;
        this.defaultProcessName = defaultProcessName;
    }
}
