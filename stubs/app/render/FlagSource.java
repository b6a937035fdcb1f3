// Stand-in for the renamed interface Flagged implements (a holder of one boolean state; no caller); a plain type tag.
package app.render;

public interface FlagSource {
}
