/*
 * Path node that holds a relative x and y offset, with equality, hashing and text form based on
 * both values.
 */
package app.render;

public final class RelativeMoveTo extends PathNode {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeMoveTo)) {
            return false;
        }
        RelativeMoveTo relativeMoveTo = (RelativeMoveTo) other;
        // Float.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which agrees with
        // Float.hashCode.
        return Float.compare(this.dx, relativeMoveTo.dx) == 0 && Float.compare(this.dy, relativeMoveTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // For example, a dx hash of 2 and a dy hash of 5 give 2 * 31 + 5 = 67.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("RelativeMoveTo(dx=").append(this.dx).append(", dy=");
        return MathUtils.wrapFloat(append, this.dy, ')');
    }
}
