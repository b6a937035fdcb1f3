// Stand-in for Compose text's DeleteSurroundingTextCommand: lengths before and after the cursor.
package app.render;

public final class EditDelta {
    public final int lengthBefore;
    public final int lengthAfter;

    public EditDelta(int lengthBefore, int lengthAfter) {
        this.lengthBefore = lengthBefore;
        this.lengthAfter = lengthAfter;
    }
}
