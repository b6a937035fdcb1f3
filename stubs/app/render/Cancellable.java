// Stand-in for a renamed cancel/reset handle (the no-op ones are merged into Critter).
package app.render;

public interface Cancellable {
    void cancel();

    void reset();
}
