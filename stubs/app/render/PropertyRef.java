// Stand-in for kotlin.reflect.KProperty as a $$delegatedProperties entry (renamed): the name of a delegated property.
package app.render;

public final class PropertyRef {
    public final String name;

    public PropertyRef(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "property " + name;
    }
}
