/*
 * Declares an interface with no members, so implementing it only adds a type.
 */
package app.render;

public interface EmptyMarker2 {
}
