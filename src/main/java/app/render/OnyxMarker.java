/*
 * Interface with no members; implementing it adds only the type itself.
 */
package app.render;

public interface OnyxMarker {
}
