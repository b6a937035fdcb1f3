/*
 * Positions content horizontally by a single bias float, which also drives equality, hashing and
 * the text form.
 */
package app.render;

public final class HorizontalBias implements HorizontalAligner {
    public final float bias;

    public HorizontalBias(float f) {
        this.bias = f;
    }

    @Override
    public final int align(int i, int i2, LayoutDirection layoutDir) {
        return Math.round(((i2 - i) / 2.0f) * (1 + this.bias));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias)) {
            return false;
        }
        return Float.compare(this.bias, ((HorizontalBias) obj).bias) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    public final String toString() {
        return MathUtils.appendAndClose(new StringBuilder("Horizontal(bias="), this.bias, ')');
    }
}
