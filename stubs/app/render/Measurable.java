// Stand-in for androidx.compose.ui.layout.Measurable (renamed; also MeasureContext, MeasurableNode): something a layout can measure once into a Placeable.
package app.render;

public interface Measurable {
    Placeable measure(long constraints);

    /** What the parent-data elements of the child's chain say (weight, alignment, layout id...). */
    Object getParentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);
}
