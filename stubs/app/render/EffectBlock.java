// Stand-in for a suspend lambda type, kotlin.jvm.functions.Function2<CoroutineScope, Continuation, Object> (renamed in WidgetScreens): a LaunchedEffect block.
package app.render;

public interface EffectBlock extends SuspendBlock {
}
