// Stand-in for a keyed collection of Compose runtime that DispatchTask's kind 0 cleans (renamed; which one was not
// recovered): remove drops what is kept under key.
package app.render;

public interface ItemCollection {
    Object remove(Object key);
}
