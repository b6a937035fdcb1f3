// Stand-in for androidx.work.impl.ExecutionListener (renamed): told when a work run ends.
package app.render;

public interface ExecutionListener {
    void onExecutionCompleted(WorkGenerationalId generationalId, boolean needsReschedule);
}
