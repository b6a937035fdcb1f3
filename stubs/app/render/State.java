// Stand-in for androidx.compose.runtime.State (renamed; also bl1, ObservedState, ReadableValue): a value read by composition.
package app.render;

/** Reading value inside a restart scope records that scope; a write to the state recomposes it. */
public interface State {
    Object getValue();
}
