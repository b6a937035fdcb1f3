// Stand-in for androidx.compose.foundation.layout.BoxScopeInstance (renamed a): BoxScope.align and matchParentSize for a Box's children.
package androidx.compose.foundation.layout;

import app.render.Alignment;
import app.render.Alignments;
import app.render.BoxChildData;
import app.render.Modifier;

public final class a {
    /** The one BoxScope. */
    public static final a a = new a();

    private a() {
    }

    /** Modifier.align(alignment) inside a Box: this child takes its own alignment. */
    public Modifier align(Alignment alignment) {
        return new BoxChildData(alignment, false);
    }

    /** Modifier.matchParentSize(): this child is as big as the Box once the others are measured. */
    public Modifier matchParentSize() {
        return new BoxChildData(Alignments.Center, true);
    }
}
