/*
 * Wraps an int input-source code; instances are equal, and hash alike, exactly when their ints
 * match, and toString maps the code to a name.
 */
package app.render;

public final class InputSource {
    public final int value;

    public InputSource(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof InputSource) && this.value == ((InputSource) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        // Code 1 prints as "Touch" and 2 as "Keyboard"; any other int, such as 0 or 3, prints as
        // "Error".
        return i == 1 ? "Touch" : i == 2 ? "Keyboard" : "Error";
    }
}
