/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.render;

public interface Tag {
}
