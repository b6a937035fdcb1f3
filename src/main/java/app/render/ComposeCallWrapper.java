/*
 * Stores every argument of a ChoiceContent.show call so the call can be replayed later as a
 * two-argument function of a composer. Invoking it ignores the passed changed value, rebuilds the
 * flags from the stored ones, forwards all captured arguments and returns Unit.
 */
package app.render;

public final class ComposeCallWrapper implements Function2 {
    public final SourceModel source;
    public final String title;
    public final String subtitle;
    public final long timeoutMs;
    public final boolean enabled;
    public final ChoiceCallback modifier;
    public final int flags;

    public ComposeCallWrapper(final SourceModel source, final String title, final String subtitle, final long timeoutMs, final boolean enabled, final ChoiceCallback modifier, final int flags) {
        this.source = source;
        this.title = title;
        this.subtitle = subtitle;
        this.timeoutMs = timeoutMs;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Bit 0 is forced on before ComposeFlags.updateChangedFlags processes the stored flags, so
        // stored flags 0x4 go in as 0x5.
        final int intValue = ComposeFlags.updateChangedFlags(this.flags | 0x1);
        ChoiceContent.show(this.source, this.title, this.subtitle, this.timeoutMs, this.enabled, this.modifier, (Composer)composer, intValue);
        return Unit.INSTANCE;
    }
}
