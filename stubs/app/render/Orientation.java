// Stand-in for androidx.compose.foundation.gestures.Orientation: the axis a scroll or drag runs along.
package app.render;

public enum Orientation {
    Vertical,
    Horizontal
}
