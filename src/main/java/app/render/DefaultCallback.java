/*
 * An InsetsImpl subclass whose copyBounds does nothing and whose setInsets defers to the parent.
 */
package app.render;

public class DefaultCallback extends InsetsImpl {
    public DefaultCallback() {
    }

    public DefaultCallback(InsetsSnapshot insets) {
        super(insets);
        // Refreshes the snapshot's own impl after the parent constructor has taken the snapshot.
        insets.impl.refresh();
    }

    @Override
    public void copyBounds(InsetsSnapshot insets) {
    }

    @Override
    public void setInsets(int type, InsetValues insets) {
        super.setInsets(type, insets);
    }
}
