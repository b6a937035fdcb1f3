/*
 * Holds the result of a fling as a value type: initial velocity, distance and duration, with
 * equality, hashing and text built from all three fields.
 */
package app.render;

public final class FlingInfo {
    public final float distance;
    public final float initialVelocity;
    public final long duration;

    /**
     * Arguments come in velocity, distance, duration order, which differs from the field
     * declaration order.
     */
    public FlingInfo(final float initialVelocity, final float distance, final long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlingInfo)) {
            return false;
        }
        final FlingInfo flingInfo = (FlingInfo)o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.duration) + MathUtils.mixHash(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
    }

    @Override
    public final String toString() {
        final float initialVelocity = this.initialVelocity;
        final float distance = this.distance;
        return "FlingInfo(initialVelocity=" + initialVelocity + ", distance=" + distance + ", duration=" + this.duration + ")";
    }
}
