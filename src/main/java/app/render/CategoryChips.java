package app.render;

import java.util.ArrayList;

/**
 * The content of the search screen's chip row (kind 0): one OptionItemContent chip per entry,
 * null standing for "All"; a click sets the category state.
 */
public final class CategoryChips implements ComposableContent {
    public final ArrayList chips;
    public final MutableState selection;
    public final int kind;

    public CategoryChips(ArrayList chips, MutableState selection, int kind) {
        this.chips = chips;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((LazyListScope) scope).items(chips.size(), null, null, new OptionItemContent(chips, selection, kind));
        return Unit.INSTANCE;
    }
}
