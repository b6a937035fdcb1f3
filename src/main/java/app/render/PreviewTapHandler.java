package app.render;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Taps on the live preview (kind 2): the text or app under the finger becomes the selected item;
 * a tap on no item selects "all" again.
 */
public final class PreviewTapHandler implements PointerInputEventHandler {
    private final int kind;
    private final ComposableContent onSelectItem;
    private final State itemsState;

    public PreviewTapHandler(int kind, ComposableContent onSelectItem, State itemsState) {
        this.kind = kind;
        this.onSelectItem = onSelectItem;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        return scope.detectTapGestures(offset -> {
            String id = WidgetEditorKt.hitTestItem((List) itemsState.getValue(), (Long) offset);
            onSelectItem.invoke(id != null ? id : "all");
            return Unit.INSTANCE;
        });
    }
}
