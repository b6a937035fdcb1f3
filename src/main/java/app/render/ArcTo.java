/*
 * Immutable path node for an elliptical arc segment. It holds the two ellipse radii, a rotation
 * angle theta, the flags isMoreThanHalf and isPositiveArc, and an (arcStartX, arcStartY) point.
 * Instances act as values: equals compares every field, hashCode combines the same seven fields,
 * and toString lists them by name in declaration order.
 */
package app.render;

public final class ArcTo extends PathNode {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartX;
    public final float arcStartY;

    public ArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArcTo)) {
            return false;
        }
        ArcTo arc = (ArcTo) other;
        // Floats are compared with Float.compare rather than ==, so two NaN values count as equal
        // and 0.0f differs from -0.0f. This agrees with Float.hashCode, so equal arcs get equal
        // hashes.
        if (Float.compare(this.horizontalEllipseRadius, arc.horizontalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(this.verticalEllipseRadius, arc.verticalEllipseRadius) != 0) {
            return false;
        }
        if (Float.compare(this.theta, arc.theta) != 0) {
            return false;
        }
        if (this.isMoreThanHalf != arc.isMoreThanHalf) {
            return false;
        }
        if (this.isPositiveArc != arc.isPositiveArc) {
            return false;
        }
        if (Float.compare(this.arcStartX, arc.arcStartX) != 0) {
            return false;
        }
        return Float.compare(this.arcStartY, arc.arcStartY) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals checks them, passing 31 to each mixFloat
        // or mixBoolean step; arcStartY is added last with a plain +.
        int radiiHash = MathUtils.mixFloat(this.verticalEllipseRadius, Float.hashCode(this.horizontalEllipseRadius) * 31, 31);
        int flagsHash = MathUtils.mixBoolean(MathUtils.mixBoolean(MathUtils.mixFloat(this.theta, radiiHash, 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc);
        return Float.hashCode(this.arcStartY) + MathUtils.mixFloat(this.arcStartX, flagsHash, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ArcTo(horizontalEllipseRadius=");
        sb.append(this.horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(this.verticalEllipseRadius);
        sb.append(", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append(", arcStartX=");
        sb.append(this.arcStartX);
        sb.append(", arcStartY=");
        return MathUtils.appendAndClose(sb, this.arcStartY, ')');
    }
}
