/*
 * A path node holding a relative vertical move dy. It passes 3 to PathNode and bases equality on
 * dy.
 */
package app.render;

public final class RelativeVerticalOffset extends PathNode {

    public final float dy;

    public RelativeVerticalOffset(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return o instanceof RelativeVerticalOffset && Float.compare(dy, ((RelativeVerticalOffset) o).dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(dy);
    }

    @Override
    public final String toString() {
        return MathUtils.appendValue(new StringBuilder("RelativeVerticalTo(dy="), dy, ')');
    }
}
