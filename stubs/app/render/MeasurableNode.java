// Stand-in for androidx.compose.ui.layout.Measurable (renamed in WidgetLambda; the same type as Measurable, measuring into a PlacedItem).
package app.render;

public interface MeasurableNode extends Measurable {
    @Override
    PlacedItem measure(long constraints);
}
