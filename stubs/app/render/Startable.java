// Stand-in for the renamed callback a StartHandler starts.
package app.render;

public interface Startable {
    void start();
}
