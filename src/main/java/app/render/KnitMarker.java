/*
 * Empty marker interface with no methods of its own.
 */
package app.render;

public interface KnitMarker {
}
