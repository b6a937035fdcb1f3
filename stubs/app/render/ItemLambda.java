// Stand-in for a renamed one-argument lambda (Function1) that MultiFunction applies to an element of a list.
package app.render;

public interface ItemLambda extends ComposableContent {
}
