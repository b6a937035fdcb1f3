// Stand-in for the Compose Modifier.Node that ViewModelAction's lambdas belong to (renamed; not a lifecycle
// ViewModel, and which node it is was not recovered): a CompositionLocalConsumerModifierNode with a state and a reload.
package app.render;

public abstract class ViewModel {
    /** The node's state; ViewModelAction expects a MutableHolder here. */
    public Object state;

    /** Reloads the node from its current inputs. */
    public abstract void reload();

    /** currentValueOf: the value local has at this node's place in the composition. */
    public abstract Object currentValueOf(LocalProvider local);
}
