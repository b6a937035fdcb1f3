// Stand-in for the second saved entry beside a SwitchState (ValueMapper case 0); only its presence is checked.
package app.render;

public final class AuxState {
}
