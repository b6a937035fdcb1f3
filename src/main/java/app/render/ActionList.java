/*
 * Declares a marker interface combining the raw List type with MappedMarker, adding no members.
 */
package app.render;

import java.util.List;

public interface ActionList extends List, MappedMarker {
}
