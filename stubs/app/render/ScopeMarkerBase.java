// Stand-in for the interface ScopeMarker extends (renamed z70; which library type it is was not recovered): like
// ScopeMarker it declares no members.
package app.render;

public interface ScopeMarkerBase {
}
