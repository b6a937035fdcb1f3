// Stand-in for kotlinx.coroutines.channels.SendChannel (renamed), as far as its callers use it: send, under the name
// invoke, the form a `channel::send` reference takes.
package app.render;

public interface ReceiveBase {
    /** send: adds element to the channel, suspending while it has no room. */
    Object invoke(Object element, Continuation continuation);
}
