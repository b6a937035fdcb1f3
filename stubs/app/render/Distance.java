// Stand-in for Compose ui-unit's Dp (value class), boxed.
package app.render;

public final class Distance {
    public final float value;

    public Distance(float value) {
        this.value = value;
    }
}
