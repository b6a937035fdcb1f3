// Stand-in for an R8-merged Function0 class of Compose runtime (renamed); kind picks the body. Kind 6 is the trace
// lambda LaunchedEffectImpl hands to attachComposeStackTrace: the composition trace of the effect.
package app.render;

public final class ReportAction implements ChoiceCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ReportAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 6:
                // first is the context's ErrorReporter, second the effect that failed.
                return ((ErrorReporter) this.first).traceOf(this.second);
            default:
                throw new IllegalStateException("ReportAction kind " + this.kind + " is not known");
        }
    }
}
