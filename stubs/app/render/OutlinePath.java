// Stand-in for androidx.compose.ui.graphics.AndroidPath (renamed; Compose's Path): an android.graphics.Path.
package app.render;

import android.graphics.Path;

public final class OutlinePath {
    public final Path path;

    public OutlinePath(Path path) {
        this.path = path;
    }

    public OutlinePath() {
        this(new Path());
    }
}
