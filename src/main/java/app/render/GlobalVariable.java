package app.render;

/** One entry of a template node's globals_list: its name as written, its type (TEXT, NUMBER, SWITCH, COLOR...) and its raw value. */
public final class GlobalVariable {
    public final String name;
    public final String type;
    public final Object value;

    public GlobalVariable(String name, String type, Object value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }
}
