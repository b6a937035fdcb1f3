// Stand-in for androidx.compose.ui.graphics.Outline.Generic (renamed): an outline of any path.
package app.render;

import android.graphics.Path;

public final class ImagePainter extends Outline {
    public final OutlinePath path;

    public ImagePainter(OutlinePath path) {
        this.path = path;
    }

    @Override
    public Path toPath() {
        return path.path;
    }
}
