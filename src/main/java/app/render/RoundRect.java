/*
 * Immutable rounded rectangle made of four float edges and four corner radii. Each radius packs
 * two floats into a long, the high 32 bits and the low 32 bits. Equality compares edges with
 * Float.compare and radii with PackedLongs.isSame. toString prints the shortest form the radii
 * allow.
 */
package app.render;

public final class RoundRect {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /**
     * RoundRect.toString prints the high 32 bits of each radius as x and the low 32 bits as y.
     */
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    static {
        Widgets.zeroRoundRect(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RoundRect) {
                RoundRect rect = (RoundRect) obj;
                // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==.
                if (Float.compare(this.left, rect.left) != 0 || Float.compare(this.top, rect.top) != 0 || Float.compare(this.right, rect.right) != 0 || Float.compare(this.bottom, rect.bottom) != 0 || !PackedLongs.isSame(this.topLeftRadius, rect.topLeftRadius) || !PackedLongs.isSame(this.topRightRadius, rect.topRightRadius) || !PackedLongs.isSame(this.bottomRightRadius, rect.bottomRightRadius) || !PackedLongs.isSame(this.bottomLeftRadius, rect.bottomLeftRadius)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds left, top, right and bottom, then the topLeft, topRight and bottomRight radii,
        // through the MathUtils combine helpers with multiplier 31. Long.hashCode of
        // bottomLeftRadius is added last.
        return Long.hashCode(this.bottomLeftRadius) + MathUtils.combineLong(MathUtils.combineLong(MathUtils.combineLong(MathUtils.combineFloat(this.bottom, MathUtils.combineFloat(this.right, MathUtils.combineFloat(this.top, Float.hashCode(this.left) * 31, 31), 31), 31), 31, this.topLeftRadius), 31, this.topRightRadius), 31, this.bottomRightRadius);
    }

    @Override
    public final String toString() {
        String str = NumberFormats.format(this.left) + ", " + NumberFormats.format(this.top) + ", " + NumberFormats.format(this.right) + ", " + NumberFormats.format(this.bottom);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        // When all four corners are equal, one radius is printed if its x equals its y, and
        // separate x and y values otherwise. Unequal corners are each printed with
        // PackedLongs.describe.
        if (PackedLongs.isSame(topLeft, topRight) && PackedLongs.isSame(topRight, this.bottomRightRadius) && PackedLongs.isSame(this.bottomRightRadius, this.bottomLeftRadius)) {
            // Compares the high half, x, with the low half, y.
            if (Float.intBitsToFloat((int) (topLeft >> 32)) == Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL))) {
                return "RoundRect(rect=" + str + ", radius=" + NumberFormats.format(Float.intBitsToFloat((int) (topLeft >> 32))) + ")";
            }
            return "RoundRect(rect=" + str + ", x=" + NumberFormats.format(Float.intBitsToFloat((int) (topLeft >> 32))) + ", y=" + NumberFormats.format(Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL))) + ')';
        }
        return "RoundRect(rect=" + str + ", topLeft=" + PackedLongs.describe(topLeft) + ", topRight=" + PackedLongs.describe(topRight) + ", bottomRight=" + PackedLongs.describe(this.bottomRightRadius) + ", bottomLeft=" + PackedLongs.describe(this.bottomLeftRadius) + ')';
    }
}
