// Stand-in for Compose foundation's TextFieldScrollerPosition: orientation and offset, saved as [offset, vertical].
package app.render;

public final class ScrollAxisState {
    public static final Object saver = new ValueMapper(20);

    public final AxisOrientation orientation;
    public float offset;

    public ScrollAxisState(AxisOrientation orientation, float offset) {
        this.orientation = orientation;
        this.offset = offset;
    }
}
