/*
 * Holds a mutable three-component float vector, addressed by index 0 to 2, that the ValueAnimator
 * contract reads, writes, clears and sizes. Equality and hashing compare the three components.
 */
package app.render;

public final class AnimationVector3D extends ValueAnimator {
    public float x,y,z;

    public AnimationVector3D(float v1, float v2, float v3) {
        this.x = v1;
        this.y = v2;
        this.z = v3;
    }
    @Override
    public final float valueAt(int index) {
        switch (index) {
            case 0: return x;
            case 1: return y;
            case 2: return z;
            default: return 0.0f;
        }
    }
    @Override
    public final int size() {
        return 3;
    }
    @Override
    public final ValueAnimator copy() {
        return new AnimationVector3D(0f, 0f, 0f);
    }
    @Override
    public final void reset() {
        this.x = 0f;
        this.y = 0f;
        this.z = 0f;
    }
    @Override
    public final void update(float value, int index) {
        switch (index) {
            case 0:
                this.x = value;
                break;
            case 1:
                this.y = value;
                break;
            case 2:
                this.z = value;
                break;
        }
    }
    @Override
    public final boolean equals(Object o) {
        if (o instanceof AnimationVector3D) {
            AnimationVector3D v = (AnimationVector3D) o;
            // Float == makes a vector holding NaN unequal even to itself, while 0.0 and -0.0 count
            // as equal.
            if (v.x == this.x && v.y == this.y && v.z == this.z) {
                return true;
            }
            else return false;
        } else return false;
    }
    @Override
    public final int hashCode() {
        // Adding 0f folds -0.0 into 0.0 so hashing agrees with the float == used by equals.
        return Float.hashCode(this.z + 0f) + MathUtils.combineFloat(this.y + 0f, Float.hashCode(this.x + 0f) * 31, 31);
    }
    @Override
    public final String toString() {
        return "AnimationVector3D: v1 = " + this.x + ", v2 = " + this.y + ", v3 = " + this.z;
    }
}
