package app.render;

/** One path of a FontIcon: its commands in icon units and its opacity weight (1 = full alpha). */
public final class IconPathEntry {
    public final PathSink path;
    public final float weight;

    public IconPathEntry(PathSink path, float weight) {
        this.path = path;
        this.weight = weight;
    }
}
