// Stand-in for a preset entry keyed as "p" + id in lists (ValueMapper case 10).
package app.render;

public final class PresetRef {
    public final String id;

    public PresetRef(String id) {
        this.id = id;
    }
}
