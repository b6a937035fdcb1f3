// Stand-in for kotlin.Unit (renamed). Callers declare locals of type Unit, so this is its own one-instance type (not kotlin.Unit.INSTANCE), printed as kotlin.Unit prints.
package app.render;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
