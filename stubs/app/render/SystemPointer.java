// Stand-in for androidx.compose.ui.input.pointer.AndroidPointerIconType (renamed): a pointer given by an android.view.PointerIcon type.
package app.render;

public final class SystemPointer implements PointerType {
    /** A PointerIcon.TYPE_* value. */
    public final int iconType;

    public SystemPointer(int iconType) {
        this.iconType = iconType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SystemPointer && ((SystemPointer) other).iconType == iconType;
    }

    @Override
    public int hashCode() {
        return iconType;
    }

    @Override
    public String toString() {
        return "SystemPointer(type=" + iconType + ')';
    }
}
