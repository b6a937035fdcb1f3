package app.render;

import kotlin.Unit;

/** Box content of a preview tile (kind 6): hands the box scope on to the tile's own content. */
public final class SlotWrapper implements SlotFunction3 {
    private final int kind;
    private final SlotFunction3 content;

    public SlotWrapper(int kind, SlotFunction3 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        content.invoke(boxScope, composer, ((Number) changed).intValue() & 0xe);
        return Unit.INSTANCE;
    }
}
