// Stand-in for the element type of RequestQueue's mode 1 (renamed; which library type it is was not recovered): only
// its array is made.
package app.render;

public interface QueuedNode {
}
