// Stand-in for the renamed interface LazyProvider implements (a holder of one state cell; no caller); a plain type tag.
package app.render;

public interface LazySource {
}
