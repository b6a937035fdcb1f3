/*
 * Wraps the result object of an async typeface load; equality, hash and text form all come from
 * that object, which may be null.
 */
package app.render;

/** Result of an asynchronous typeface load. */
public final class TypefaceResult {

    public final Object value;

    public TypefaceResult(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypefaceResult)) {
            return false;
        }
        return Objects2.equal(this.value, ((TypefaceResult) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            // A null value hashes to 0 instead of throwing.
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "AsyncTypefaceResult(result=" + this.value + ")";
    }
}
