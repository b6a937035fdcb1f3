// Stand-in for androidx.compose.runtime.ProvidedValue (renamed): one local and the value provided for it.
package app.render;

public final class ProvidedToken {
    public final LocalKey local;
    public final Object value;
    /** The value is an explicit null (not "nothing provided"). */
    public final boolean explicitNull;
    /** When set, the provided value is read from this state each time. */
    public final State state;
    /** Provided with providesDefault: kept only where the local has no value yet. */
    public final boolean isDefault;

    public ProvidedToken(LocalKey local, Object value, boolean explicitNull, State state, boolean isDefault) {
        this.local = local;
        this.value = value;
        this.explicitNull = explicitNull;
        this.state = state;
        this.isDefault = isDefault;
    }

    /** The value this token provides now. */
    public Object getValue() {
        return state != null ? state.getValue() : value;
    }
}
