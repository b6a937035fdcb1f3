// Stand-in for androidx.compose.material3.ExposedDropdownMenuBoxScope (renamed xe): the scope of a menu box, which composes its menu while it is open.
package app.render;

/** menu is the box's menu content, a composable SlotFunction3 of this scope; null composes nothing. */
public final class MenuBoxScope {
    public final MutableState expanded;
    public final SlotFunction3 menu;

    public MenuBoxScope(MutableState expanded, SlotFunction3 menu) {
        this.expanded = expanded;
        this.menu = menu;
    }

    /**
     * Composes the menu while expanded is true; back closes it through onDismissRequest. (The
     * renamed b(content, composer, changed).)
     */
    public void content(ChoiceCallback onDismissRequest, Composer composer, int changed) {
        boolean open = expanded == null || Boolean.TRUE.equals(expanded.getValue());
        composer.startReplaceGroup(open ? 1 : 2);
        if (open && menu != null) {
            ArrayUtil.backHandler(onDismissRequest != null, onDismissRequest, composer, 0, 0);
            menu.invoke(this, composer, 0);
        }
        composer.endReplaceGroup();
    }
}
