/*
 * Runs work specs in-process. configure gives each untracked spec a run time that includes a retry
 * backoff. If that time lies ahead, it posts a delayed runnable on the alarm scheduler's handler;
 * due constrained specs go to constraint jobs, and due unconstrained specs start at once. Started
 * work always passes through the tracker, which creates a WorkRun per generational id, then the
 * start/stop processor, which records it, then the launcher. onConstraintChanged starts or stops
 * runs, log(id) cancels delayed posts and stops every run for an id, and onExecutionCompleted
 * clears tracking; after construction, pendingWork and attemptTimes are read and written under
 * lock.
 */
package app.render;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class GreedyScheduler implements Emitter, ExecutionListener, ConstraintListener {
    public final Context context;
    public final Configuration configuration;
    public final WorkLauncher workLauncher;
    public final PathSink workTracker;
    public final TrackerFactory trackerFactory;
    public final TaskHolder startStopProcessor;
    public final AlarmScheduler alarmScheduler;
    /**
     * Cached result of Availability.isAvailable; it is null until the first log or configure call
     * and is reused after that, so availability is checked once.
     */
    public Boolean enabled;
    /**
     * Constraint jobs keyed by generational id, with at most one job per id, guarded by lock.
     */
    public final HashMap pendingWork = new HashMap();
    /**
     * Set on the first enabled log or configure call, so this scheduler registers itself with the
     * listener registry only once.
     */
    public boolean started;
    public final TaskHolder processorTaskConfig;
    public final Object lock = new Object();
    /**
     * An AttemptRecord per generational id holds the attempt count and the time at which configure
     * first saw the id; the backoff in configure is measured from this record.
     */
    public final HashMap attemptTimes;
    public final ListenerRegistry listenerRegistry;

    static {
        Logger.tagWithPrefix("GreedyScheduler");
    }

    /**
     * Builds the run tracker, the alarm scheduler and a fresh start/stop processor that shares the
     * configuration's key maps and the given launcher. The clock argument is kept as
     * processorTaskConfig, and its value must be a TaskConfig by the time constraint jobs are
     * made.
     */
    public GreedyScheduler(Context context, Configuration configuration, ConstraintTrackers taskConfig, ListenerRegistry listenerRegistry, WorkLauncher workLauncher, TaskHolder clock) {
        this.context = context;
        IndexedStore cache = new IndexedStore(3);
        this.workTracker = new PathSink(cache);
        this.attemptTimes = new HashMap();
        KeyMapHolder keyMaps = configuration.keyMaps;
        AlarmScheduler alarmScheduler = new AlarmScheduler(this, keyMaps, configuration.clock);
        this.alarmScheduler = alarmScheduler;
        keyMaps.getClass();
        TaskHolder processor = new TaskHolder();
        processor.owner = keyMaps;
        processor.value = workLauncher;
        processor.lock = new Object();
        processor.entries = new LinkedHashMap();
        this.startStopProcessor = processor;
        this.processorTaskConfig = clock;
        this.trackerFactory = new TrackerFactory(taskConfig);
        this.configuration = configuration;
        this.listenerRegistry = listenerRegistry;
        this.workLauncher = workLauncher;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void log(String id) {
        // enabled is computed on the first call only; if availability is false, this call and
        // every later call return before doing anything.
        Boolean bool = this.enabled;
        Configuration configuration = this.configuration;
        if (bool == null) {
            this.enabled = Availability.isAvailable(this.context, configuration);
        }
        if (!this.enabled) {
            Logger.get().getClass();
            return;
        }
        if (!this.started) {
            this.listenerRegistry.addListener(this);
            this.started = true;
        }
        Logger.get().getClass();
        AlarmScheduler alarmScheduler = this.alarmScheduler;
        if (alarmScheduler != null) {
            // Removing the runnable from both the map and the handler keeps a delayed start from
            // firing after the cancel.
            Object token = alarmScheduler.runnables.remove(id);
            if (token != null) {
                ((Handler) alarmScheduler.handlerHolder.value).removeCallbacks((Runnable) token);
            }
        }
        // Every run tracked for the id is removed, dropped from the processor and stopped through
        // the launcher with reason -512.
        List<WorkRun> runs = this.workTracker.removeAllFor(id);
        Iterator iterator = runs.iterator();
        while (iterator.hasNext()) {
            WorkRun run = (WorkRun) iterator.next();
            this.startStopProcessor.remove(run);
            WorkLauncher launcher = this.workLauncher;
            launcher.getClass();
            launcher.stopWork(run, -512);
        }
    }

    @Override
    public final void onExecutionCompleted(WorkGenerationalId generationalId, boolean needsReschedule) {
        // The run leaves the tracker and the processor first. Then any pending constraint job for
        // the id is removed under lock and cancelled with null.
        WorkRun run = this.workTracker.removeFor(generationalId);
        if (run != null) {
            this.startStopProcessor.remove(run);
        }
        TrackedJob removed;
        synchronized (this.lock) {
            removed = (TrackedJob) this.pendingWork.remove(generationalId);
        }
        if (removed != null) {
            Logger logger = Logger.get();
            Objects.toString(generationalId);
            logger.getClass();
            removed.cancel(null);
        }
        // The attempt record survives only when the work needs rescheduling, so the next configure
        // call measures backoff from the original record; finished work forgets it.
        if (!needsReschedule) {
            synchronized (this.lock) {
                this.attemptTimes.remove(generationalId);
            }
        }
    }

    @Override
    public final void configure(WorkSpec... workSpecs) {
        Boolean bool = this.enabled;
        Configuration configuration = this.configuration;
        if (bool == null) {
            this.enabled = Availability.isAvailable(this.context, configuration);
        }
        if (!this.enabled) {
            Logger.get().getClass();
            return;
        }
        if (!this.started) {
            this.listenerRegistry.addListener(this);
            this.started = true;
        }
        HashSet eligible = new HashSet();
        HashSet eligibleIds = new HashSet();
        for (WorkSpec workSpec : workSpecs) {
            WorkGenerationalId generationalId = WorkSpecIds.generationalIdOf(workSpec);
            // Specs whose generational id already has a run are skipped entirely, and no backoff
            // is computed for them.
            boolean alreadyTracked = this.workTracker.contains(generationalId);
            if (!alreadyTracked) {
                long offsetMillis;
                long nextRunAt;
                synchronized (this.lock) {
                    // Record creation and the backoff math share one lock section, so two callers
                    // cannot create two records for the same id.
                    WorkGenerationalId generationalId2 = WorkSpecIds.generationalIdOf(workSpec);
                    AttemptRecord record = (AttemptRecord) this.attemptTimes.get(generationalId2);
                    if (record == null) {
                        int attempts = workSpec.runAttemptCount;
                        this.configuration.clock.getClass();
                        AttemptRecord newRecord = new AttemptRecord(attempts, System.currentTimeMillis());
                        this.attemptTimes.put(generationalId2, newRecord);
                        record = newRecord;
                    }
                    long timestampMillis = record.timestamp;
                    // each attempt beyond the fifth since the work was first seen delays it by 30 seconds
                    offsetMillis = Math.max(workSpec.runAttemptCount - record.attempts - 5, 0) * 30000L;
                    // Worked example: record.attempts 2 and runAttemptCount 9 give 9 - 2 - 5 = 2,
                    // so the offset is 60000 ms and nextRunAt falls 60 s after the record's
                    // timestamp; 7 or fewer attempts give an offset of 0.
                    nextRunAt = timestampMillis + offsetMillis;
                }
                // The later of the spec's own next run time and the backoff time wins; e.g. a spec
                // that is due now but backed off 60 s waits 60 s.
                long availableAt = Math.max(workSpec.calculateNextRunTime(), nextRunAt);
                this.configuration.clock.getClass();
                long now2 = System.currentTimeMillis();
                // Only specs whose state equals 1 go further; specs in any other state are passed
                // over without logging.
                if (workSpec.state == 1) {
                    if (now2 < availableAt) {
                        AlarmScheduler alarmScheduler = this.alarmScheduler;
                        if (alarmScheduler != null) {
                            KeyMapHolder handlerHolder = alarmScheduler.handlerHolder;
                            HashMap map = alarmScheduler.runnables;
                            // Any earlier post for the same id is removed first, so each id has at
                            // most one pending runnable in the map and on the handler.
                            Object token = map.remove(workSpec.id);
                            if (token != null) {
                                ((Handler) handlerHolder.value).removeCallbacks((Runnable) token);
                            }
                            DelayedRunnable task = new DelayedRunnable(1, alarmScheduler, workSpec, false);
                            map.put(workSpec.id, task);
                            Key key = (Key) alarmScheduler.key;
                            key.getClass();
                            // The delay is recomputed against the current time, so time spent
                            // since availableAt was computed is subtracted from it.
                            long delayMillis2 = availableAt - System.currentTimeMillis();
                            ((Handler) handlerHolder.value).postDelayed(task, delayMillis2);
                        }
                    } else if (workSpec.hasConstraints()) {
                        WorkConstraints constraints = workSpec.constraints;
                        // A spec with a device-idle constraint, or with content triggers, is only
                        // logged and not scheduled here; only other constrained specs become
                        // eligible.
                        if (constraints.deviceIdle) {
                            Logger logger = Logger.get();
                            workSpec.toString();
                            logger.getClass();
                        } else if (((Collection) constraints.contentTriggers).isEmpty()) {
                            eligible.add(workSpec);
                            eligibleIds.add(workSpec.id);
                        } else {
                            Logger logger = Logger.get();
                            workSpec.toString();
                            logger.getClass();
                        }
                    } else {
                        // The tracker is checked again before a run is created, so an id that
                        // gained a run in the meantime is not started a second time.
                        boolean alreadyTracked2 = this.workTracker.contains(WorkSpecIds.generationalIdOf(workSpec));
                        if (!alreadyTracked2) {
                            Logger.get().getClass();
                            PathSink sink = this.workTracker;
                            sink.getClass();
                            WorkRun run = sink.createFor(WorkSpecIds.generationalIdOf(workSpec));
                            this.startStopProcessor.start(run);
                            WorkLauncher launcher = this.workLauncher;
                            launcher.getClass();
                            launcher.startWork(run, null);
                        }
                    }
                }
            }
        }
        // Constraint jobs are created in one lock section after the loop. An id that already has a
        // job keeps it, so repeated configure calls do not duplicate jobs.
        synchronized (this.lock) {
            if (!eligible.isEmpty()) {
                TextUtils.join(",", eligibleIds);
                Logger.get().getClass();
                Iterator iterator = eligible.iterator();
                while (iterator.hasNext()) {
                    WorkSpec workSpec = (WorkSpec) iterator.next();
                    WorkGenerationalId generationalId = WorkSpecIds.generationalIdOf(workSpec);
                    boolean containsKey = this.pendingWork.containsKey(generationalId);
                    if (!containsKey) {
                        TaskHolder taskConfig = this.processorTaskConfig;
                        TaskConfig config = (TaskConfig) taskConfig.value;
                        TrackerFactory factory = this.trackerFactory;
                        ConstraintJob job = JobFactory.create(factory, workSpec, config, this);
                        this.pendingWork.put(generationalId, job);
                    }
                }
            }
        }
    }

    @Override
    public final void onConstraintChanged(WorkSpec workSpec, ConstraintState state) {
        WorkGenerationalId generationalId = WorkSpecIds.generationalIdOf(workSpec);
        // Any state that is not ConstraintMet is treated as unmet and is cast to ConstraintUnmet
        // to read its stop reason.
        boolean isAllowed = state instanceof ConstraintMet;
        WorkLauncher launcher = this.workLauncher;
        TaskHolder processor = this.startStopProcessor;
        PathSink tracker = this.workTracker;
        if (isAllowed) {
            // A met constraint starts work only if no run exists for the id, so a repeated met
            // event is ignored.
            if (!tracker.contains(generationalId)) {
                Logger logger = Logger.get();
                generationalId.toString();
                logger.getClass();
                WorkRun run = tracker.createFor(generationalId);
                processor.start(run);
                launcher.getClass();
                launcher.startWork(run, null);
                return;
            }
            return;
        }
        Logger logger = Logger.get();
        generationalId.toString();
        logger.getClass();
        // An unmet constraint stops only an id that has a run; if nothing is tracked, nothing
        // happens.
        WorkRun run = tracker.removeFor(generationalId);
        if (run != null) {
            processor.remove(run);
            int stopReason = ((ConstraintUnmet) state).reason;
            launcher.getClass();
            launcher.stopWork(run, stopReason);
        }
    }
}
