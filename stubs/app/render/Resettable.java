// Stand-in for androidx.compose.ui.node.ObserverModifierNode (renamed): reset() is onObservedReadsChanged, run when state read under observeReads changes.
package app.render;

public interface Resettable {
    void reset();
}
