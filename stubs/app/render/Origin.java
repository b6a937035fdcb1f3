// Stand-in for the object that a DataPair ties to a producer coroutine (renamed; which library type it is was not
// recovered): DataPair only holds it.
package app.render;

public interface Origin {
}
