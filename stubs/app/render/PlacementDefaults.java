// Stand-in for the default-argument mask of PlacementScope.placeRelativeWithLayer (renamed): no argument given, all defaults.
package app.render;

public final class PlacementDefaults {
    /** Bits of the defaulted arguments: zIndex (4) and layerBlock (8). */
    public static final int flags = 12;

    private PlacementDefaults() {
    }
}
