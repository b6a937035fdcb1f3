package app.render;

public class DefaultCallback extends InsetsImpl {
    public DefaultCallback() {
    }

    /**
     * Refreshes the passed insets' impl after the superclass constructor; the no-argument
     * constructor does not refresh.
     */
    public DefaultCallback(WindowInsetsData insets) {
        super(insets);
        insets.impl.refresh();
    }

    @Override
    public void copyBounds(WindowInsetsData insets) {
    }

    @Override
    public void setInsets(int type, InsetsValue insets) {
        super.setInsets(type, insets);
    }
}
