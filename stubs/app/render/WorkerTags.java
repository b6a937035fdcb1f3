// Stand-in for the WorkManager log tags of the worker factory (renamed): the "WM-" tag WorkerFactory logs under.
package app.render;

public final class WorkerTags {
    public static final String FACTORY = Logger.tagWithPrefix("WorkerFactory");

    private WorkerTags() {
    }
}
