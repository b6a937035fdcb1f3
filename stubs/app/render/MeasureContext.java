// Stand-in for androidx.compose.ui.layout.Measurable (renamed in HorizontalScrollModifier; the same type as Measurable).
package app.render;

public interface MeasureContext extends Measurable {
    /** measurable as a MeasureContext: itself, or a view that hands every call on to it. */
    static MeasureContext of(final Measurable measurable) {
        if (measurable instanceof MeasureContext) {
            return (MeasureContext) measurable;
        }
        return new MeasureContext() {
            @Override
            public Placeable measure(long constraints) {
                return measurable.measure(constraints);
            }

            @Override
            public Object getParentData() {
                return measurable.getParentData();
            }

            @Override
            public int minIntrinsicWidth(int height) {
                return measurable.minIntrinsicWidth(height);
            }

            @Override
            public int maxIntrinsicWidth(int height) {
                return measurable.maxIntrinsicWidth(height);
            }

            @Override
            public int minIntrinsicHeight(int width) {
                return measurable.minIntrinsicHeight(width);
            }

            @Override
            public int maxIntrinsicHeight(int width) {
                return measurable.maxIntrinsicHeight(width);
            }
        };
    }
}
