// Stand-in for androidx.work.impl.model.WorkSpecKt (renamed): a work spec's id with its generation.
package app.render;

public final class WorkSpecIds {
    private WorkSpecIds() {
    }

    public static WorkGenerationalId generationalIdOf(WorkSpec workSpec) {
        return new WorkGenerationalId(workSpec.id, workSpec.generation);
    }
}
