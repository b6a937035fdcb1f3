// Stand-in for a renamed library holder class: one held object, which callers read as mapping (KeyMappings'
// key mapping) or as value (other holders, e.g. ShadowPainter's canvas scope). Both names hold the same object.
package app.render;

public class KeyMapHolder {
    public Object mapping;
    public Object value;

    public KeyMapHolder(Object held) {
        this.mapping = held;
        this.value = held;
    }
}
