// Stand-in for the dispatcher an EventProcessor is given with each event (renamed; which library type it is was not
// recovered): EventProcessor only passes it on.
package app.render;

public interface Dispatcher {
}
