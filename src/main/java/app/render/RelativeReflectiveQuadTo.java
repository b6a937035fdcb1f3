/*
 * An immutable path command holding a relative dx and dy offset, with value-based equality,
 * hashing and a readable toString.
 */
package app.render;

public final class RelativeReflectiveQuadTo extends PathNode {

    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo other = (RelativeReflectiveQuadTo) obj;
        // Float.compare counts NaN as equal to itself and 0.0f as different from -0.0f. This
        // matches Float.hashCode below, so equal nodes always hash alike.
        return Float.compare(this.dx, other.dx) == 0 && Float.compare(this.dy, other.dy) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return MathUtils.appendFloatAndClose(sb, this.dy, ')');
    }
}
