// Stand-in for a Compose value type restored by a Saver (ValueMapper case 0: [Boolean, AuxState] -> SwitchState).
package app.render;

public final class SwitchState {
    public final boolean value;

    public SwitchState(boolean value) {
        this.value = value;
    }
}
