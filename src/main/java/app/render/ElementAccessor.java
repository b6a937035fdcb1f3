/*
 * Content lambda whose behaviour is fixed by the constructor chosen. The int-only form unboxes its
 * argument and always throws IndexOutOfBoundsException naming the index. The ListOwner form
 * restores the current snapshot scope through Key and returns UnitValue.
 */
package app.render;

public final class ElementAccessor implements ComposableContent {
    public final int kind;
    public final int index;

    public ElementAccessor(int i) {
        this.kind = 0;
        this.index = i;
    }

    public ElementAccessor(ListOwner owner, int i) {
        this.kind = 1;
        this.index = i;
    }

    @Override // app.render.ComposableContent
    public final Object invoke(Object element) {
        switch (this.kind) {
            case 0:
                ((Integer) element).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + '.');
            default:
                Snapshot currentScope = Key.currentScope();
                // With no current scope, null content is passed on to Key.restore.
                ComposableContent content = currentScope != null ? currentScope.content() : null;
                Key.restore(currentScope, Key.getNode(currentScope), content);
                return UnitValue.INSTANCE;
        }
    }
}
