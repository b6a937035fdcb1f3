/*
 * Each call builds a fresh PackedOffset holding the packed long currently in the source State.
 * Index 0 and every other index give the same copy, and the state is read again on every call.
 */
package app.render;

/** Supplies a new [PackedOffset] carrying the value currently held by a [State]. */
public final class SizeValueSupplier implements ChoiceCallback {

    public final int index;
    public final State source;

    public SizeValueSupplier(State state, int i) {
        this.index = i;
        this.source = state;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        State state = this.source;
        switch (i) {
            case 0:
                return new PackedOffset(((PackedOffset) state.getValue()).packedValue);
            default:
                Marker marker = OffsetDefaults.DEFAULT;
                // The state's value must be a PackedOffset, or the cast fails with a
                // ClassCastException.
                long j = ((PackedOffset) state.getValue()).packedValue;
                return new PackedOffset(j);
        }
    }
}
