// Stand-in for Compose foundation's Orientation.
package app.render;

public enum AxisOrientation {
    Vertical,
    Horizontal
}
