// Stand-in for kotlin.Unit (renamed). Callers declare locals of type UnitValue, so this is its own one-instance type, printed as kotlin.Unit prints.
package app.render;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
