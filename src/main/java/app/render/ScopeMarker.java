/*
 * Adds no members to ScopeMarkerBase.
 */
package app.render;

public interface ScopeMarker extends ScopeMarkerBase {
}
