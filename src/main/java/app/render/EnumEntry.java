/*
 * A NamedEntry built from a name and an ordinal that adds nothing of its own.
 */
package app.render;

public final class EnumEntry extends NamedEntry {
    public EnumEntry(String name, int ordinal) {
        super(name, ordinal);
    }
}
