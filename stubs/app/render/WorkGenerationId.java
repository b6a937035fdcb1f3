// Stand-in for androidx.work.impl.model.WorkGenerationalId under the name SystemIdInfoLookup uses (same class as WorkGenerationalId).
package app.render;

public final class WorkGenerationId extends WorkGenerationalId {
    public WorkGenerationId(String workSpecId, int generation) {
        super(workSpecId, generation);
    }
}
