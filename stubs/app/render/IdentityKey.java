// Stand-in for the renamed parent type of StudioId (a key compared by value; nothing else is used); a plain type tag.
package app.render;

public interface IdentityKey {
}
