// Stand-in for the renamed thing a ReleaseHandler clears.
package app.render;

public interface Clearable {
    void clear();
}
