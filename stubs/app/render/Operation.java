// Stand-in for androidx.compose.runtime.changelist.Operation (renamed): one recorded change to apply to the slot table, with the number of int and object arguments it takes.
package app.render;

public abstract class Operation {
    public final int ints;
    public final int objects;

    /** mask bit 0 means ints 0, bit 1 objects 0 (Kotlin's default arguments). */
    public Operation(int ints, int objects, int mask) {
        this.ints = (mask & 1) != 0 ? 0 : ints;
        this.objects = (mask & 2) != 0 ? 0 : objects;
    }

    /** execute: applies the change with its arguments, the applier, the slots and the remember manager. */
    public abstract void a(OperationArgContainer arguments, Applier applier, SlotWriter slots, RememberManager rememberManager,
            OperationErrorContext errorContext);
}
