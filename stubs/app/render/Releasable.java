// Stand-in for a renamed release handle (which library type was not recovered): release frees what it holds.
package app.render;

public interface Releasable {
    void release();
}
