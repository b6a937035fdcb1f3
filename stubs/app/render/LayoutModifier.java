// Stand-in for androidx.compose.ui.layout.LayoutModifier (renamed; also MeasureModifier): a modifier element that measures and places what it wraps.
package app.render;

public interface LayoutModifier {
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
