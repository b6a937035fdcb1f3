// Stand-in for kotlin.jvm.functions.Function1 (renamed): the same type as ComposableContent.
package app.render;

public interface Func1 extends ComposableContent {
}
