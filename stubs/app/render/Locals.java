// Stand-in for two composition locals of Compose that the text-field cursor reads (renamed): IsDark is
// LocalCursorBlinkEnabled (foundation text), Interactive is LocalWindowInfo (ui.platform). The host provides neither,
// so both give their defaults.
package app.render;

public final class Locals {
    /** LocalCursorBlinkEnabled: a Boolean, true unless a test turns the blink off. */
    public static final LocalProvider IsDark = new LocalProvider(() -> Boolean.TRUE);
    /** LocalWindowInfo: a BooleanHolder (WindowInfo) whose window has focus. */
    public static final LocalProvider Interactive = new LocalProvider(() -> new BooleanHolder(true));

    private Locals() {
    }
}
