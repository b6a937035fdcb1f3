// Stand-in for the renamed owner type of a Cell (origin unclear; Cell only keeps it); a plain type tag.
package app.render;

public interface Segment {
}
