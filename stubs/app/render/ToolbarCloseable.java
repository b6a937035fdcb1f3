// Stand-in for the handle a floating text toolbar request holds (renamed): released when the toolbar goes away or never starts.
package app.render;

public interface ToolbarCloseable {
    void close();
}
