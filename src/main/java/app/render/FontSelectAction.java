/*
 * A no-argument callback for one font tile: invoking it passes the stored font name to onSelect
 * and returns Unit.
 */
package app.render;

/** A font tile of fontGrid: reports its font name. */
public final class FontSelectAction implements ChoiceCallback {
    private final ComposableContent onSelect;
    private final String fontName;
    private final int kind;

    public FontSelectAction(ComposableContent onSelect, String fontName, int kind) {
        this.onSelect = onSelect;
        this.fontName = fontName;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The name goes out exactly as it was given at construction.
        onSelect.invoke(fontName);
        return kotlin.Unit.INSTANCE;
    }
}
