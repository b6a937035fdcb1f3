/*
 * Fills the editor's tab row with one chip per tab. A chip shows as selected when its tab is the
 * same object as the state's value. A tap writes that tab back into the same state.
 */
package app.render;

import java.util.List;

import kotlin.Unit;

/** LazyRow content of the editor's tab row (kind 21): one chip per tab; a tap selects that tab. */
public final class TabRowContent implements ValueCallback {
    private final int kind;
    private final List tabs;
    /**
     * Read for the selected check and written on tap, so it must really be a MutableState.
     */
    private final State selectedTab;

    public TabRowContent(int kind, List tabs, State selectedTab) {
        this.kind = kind;
        this.tabs = tabs;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        ((LazyListScope) scopeArg).items(tabs.size(), null, null, (itemScope, indexArg, composer, changed) -> {
            final EditorTab tab = (EditorTab) tabs.get((Integer) indexArg);
            // Compares by identity with ==, so the state must hold the same EditorTab instance
            // found in tabs.
            WidgetEditorKt.tagChip(tab.label, tab == selectedTab.getValue(), () -> {
                ((MutableState) selectedTab).setValue(tab);
                return Unit.INSTANCE;
            }, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
