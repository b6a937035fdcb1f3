// Stand-in for androidx.compose.ui.graphics.AndroidImageBitmap (renamed; also y6): an android Bitmap as an ImageBitmap.
package app.render;

import android.graphics.Bitmap;

public final class ImageBitmap {
    public final Bitmap bitmap;

    public ImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public String toString() {
        return "AndroidImageBitmap(" + bitmap.getWidth() + " x " + bitmap.getHeight() + ")";
    }
}
