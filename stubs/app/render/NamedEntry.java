// Stand-in for the base of a renamed Kotlin enum whose constant with a body is EnumEntry: the constant's name and ordinal.
package app.render;

public abstract class NamedEntry {
    public final String name;
    public final int ordinal;

    public NamedEntry(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    public final String name() {
        return this.name;
    }

    public final int ordinal() {
        return this.ordinal;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
