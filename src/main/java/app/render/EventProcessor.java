/*
 * A listener that handles an Event, given a dispatcher and a continuation object.
 */
package app.render;

public interface EventProcessor extends Listener {

    Object process(Event event, Dispatcher dispatcher, ProcessContinuation continuation);

}
