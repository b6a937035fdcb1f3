// Stand-in for androidx.compose.ui.geometry.Offset.Companion (renamed) as SizeValueSupplier reads it: the companion object.
package app.render;

public final class OffsetDefaults {
    public static final Marker DEFAULT = new Marker() {
    };

    private OffsetDefaults() {
    }
}
