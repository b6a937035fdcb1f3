// Stand-in for androidx.compose.ui.layout.MeasureScope (renamed in WidgetLambda; the same type as MeasureScope).
package app.render;

public class MeasureReceiver extends MeasureScope {
    public MeasureReceiver(Density density, LayoutDirection layoutDirection) {
        super(density, layoutDirection);
    }
}
