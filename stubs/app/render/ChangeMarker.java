// Stand-in for the renamed library interface EmptyMarker implements (origin unclear, no caller); a plain type tag.
package app.render;

public interface ChangeMarker {
}
