// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler: the suspend block of Modifier.pointerInput, run with a PointerInputScope.
package androidx.compose.ui.input.pointer;

/**
 * invoke(scope, continuation) is the block's body. In this stand-in the block sets up its
 * gesture detectors on the scope (PointerInputScope.detectTapGestures / detectDragGestures), which
 * then get the touches; it returns once they are set up.
 */
public interface PointerInputEventHandler {
    Object invoke(PointerInputScope scope, kotlin.coroutines.Continuation continuation);
}
