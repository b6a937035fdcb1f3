// Stand-in for androidx.compose.runtime.changelist.OperationArgContainer (renamed): the int and object arguments of one Operation.
package app.render;

public final class OperationArgContainer {
    public final int[] ints;
    public final Object[] objects;

    public OperationArgContainer(int[] ints, Object[] objects) {
        this.ints = ints;
        this.objects = objects;
    }
}
