// Stand-in for a renamed library type known only by use: Holder keeps one, ViewModelAction and the content lambdas pass
// it around as a composition local's value. Nothing calls a member on it; a plain type tag.
package app.render;

public interface Source {
}
