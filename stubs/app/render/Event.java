// Stand-in for the event type a Callback is given (renamed d51; which library type it is was not recovered): callers
// only pass it on.
package app.render;

public interface Event {
}
