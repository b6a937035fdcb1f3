package app.render;

/**
 * The search screen's LaunchedEffect: the first time the screen opens ("opened" still true) it
 * focuses the query field, then clears the flag so a later return does not pop the keyboard.
 */
public final class SearchEffect implements EffectBlock {
    public final SearchState searchState;
    public final MutableState opened;
    public final int kind;

    public SearchEffect(SearchState searchState, MutableState opened, Object completion, int kind) {
        this.searchState = searchState;
        this.opened = opened;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (Boolean.TRUE.equals(opened.getValue())) {
            opened.setValue(Boolean.FALSE);
            searchState.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
