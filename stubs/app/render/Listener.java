// Stand-in for a renamed listener type: something registered with a set of listeners (e.g. a frame awaiter of a ListenerSet) and removed again.
package app.render;

public interface Listener {
}
