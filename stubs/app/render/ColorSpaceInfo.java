// Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpace (renamed): a colour space with the id a packed Color carries in its low 6 bits, backed by android.graphics.ColorSpace.
package app.render;

public final class ColorSpaceInfo {
    /** The id packed into a Color long (0 is sRGB, 16 is Unspecified). */
    public final int id;
    public final String name;
    /** The platform space that converts components. */
    public final android.graphics.ColorSpace space;

    public ColorSpaceInfo(int id, String name, android.graphics.ColorSpace space) {
        this.id = id;
        this.name = name;
        this.space = space;
    }

    /** Only sRGB packs its colours as an ARGB int in the high 32 bits. */
    public boolean isSrgb() {
        return id == 0;
    }

    @Override
    public String toString() {
        return name + " (id=" + id + ")";
    }
}
