/*
 * Bridges a two-argument callback to one of two calls, chosen by kind. The four-argument
 * constructor sets kind 0, which goes to ActionRunner.run. The three-argument constructor sets
 * kind 1, which goes to CoroutineUtils.launch. Both calls get the stored host and scope and the
 * composer passed to invoke.
 */
package app.render;

public final class ActionInvoker implements Lambda2 {
    public final int kind;
    public final int flags;
    public final HostSpec host;
    public final ComposableContent scope;

    /**
     * The trailing int only picks this overload and is never stored.
     */
    public ActionInvoker(int flags, HostSpec host, ComposableContent scope,
                         @SuppressWarnings("unused") int notRemoved){

        kind = 0;
        this.flags = flags;
        this.host = host;
        this.scope = scope;
    }

    public ActionInvoker(HostSpec host, ComposableContent scope, int flags){
        kind = 1;
        this.host = host;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        UnitValue unit = UnitValue.INSTANCE;
        int changed = flags;
        ComposableContent scope = this.scope;
        HostSpec host = this.host;
        // The second argument must be a non-null Integer. The cast and getClass enforce that, but
        // its value is never read.
        Composer composer = (Composer)obj;
        ((Integer)changedObj).getClass();
        switch (kind){
            case 0:
                ActionRunner.run(changed, host, scope, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            default:
                // Here the stored flags go through updateChangedFlags with bit 0 set, so flags 6
                // become 7. Kind 0 passes the flags unchanged and updates only the constant 1.
                CoroutineUtils.launch(host, scope, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
