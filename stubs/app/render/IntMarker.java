// Stand-in for a renamed boxed int marker held by Critter (markerZero, markerOne).
package app.render;

public final class IntMarker {
    public final int value;

    public IntMarker(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntMarker && ((IntMarker) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
