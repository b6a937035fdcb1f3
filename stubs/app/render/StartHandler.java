// Stand-in for a renamed one-method handler merged into Critter (renamed): hands a Startable its start.
package app.render;

public interface StartHandler {
    void handle(Startable starter);
}
