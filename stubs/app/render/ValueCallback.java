// Stand-in for kotlin.jvm.functions.Function1 (renamed in WidgetConfigContent): the same type as ComposableContent.
package app.render;

public interface ValueCallback extends ComposableContent {
}
