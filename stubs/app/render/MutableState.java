// Stand-in for androidx.compose.runtime.MutableState (renamed; also dt0, StringState, MutableValue): a State that can be written.
package app.render;

/** Writing a different value (per the state's policy) invalidates every scope that read it. */
public interface MutableState extends State {
    void setValue(Object value);
}
