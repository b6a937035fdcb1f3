// Stand-in for kotlin.jvm.internal.Ref.IntRef (renamed): a mutable int. index (path parser position) and next
// (PresetLoader's id counter) are the names its callers use.
package app.render;

public final class PathCursor {
    public int index;
    public int next;
}
