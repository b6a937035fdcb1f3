// Stand-in for androidx.work.impl.WorkManagerImpl (renamed): what a cancel reaches: the database, the processor and the schedulers.
package app.render;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkManagerImpl {
    public final WorkDatabase workDatabase;
    /** The Processor that runs the work. */
    public final ListenerRegistry processor;
    public final List<Emitter> schedulers;

    public WorkManagerImpl(WorkDatabase workDatabase, ListenerRegistry processor, List<Emitter> schedulers) {
        this.workDatabase = workDatabase;
        this.processor = processor;
        this.schedulers = schedulers;
    }
}
