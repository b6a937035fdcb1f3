// Stand-in for androidx.compose.ui.layout.LayoutModifier (renamed in HorizontalScrollModifier; the same type as LayoutModifier, measuring a MeasureContext).
package app.render;

public interface MeasureModifier extends LayoutModifier {
    MeasureResult measure(MeasureScope scope, MeasureContext measurable, long constraints);

    @Override
    default MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        return measure(scope, MeasureContext.of(measurable), constraints);
    }
}
