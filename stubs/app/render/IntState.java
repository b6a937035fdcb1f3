// Stand-in for androidx.compose.runtime.MutableIntState (renamed; also e01): a mutable state holding an int.
package app.render;

public interface IntState extends MutableState {
    int getIntValue();

    void setIntValue(int value);
}
