// Stand-in for androidx.work.impl.StartStopToken (renamed): the token of one run of a work spec generation.
package app.render;

public final class WorkRun {
    public final WorkGenerationalId id;

    public WorkRun(WorkGenerationalId id) {
        this.id = id;
    }
}
