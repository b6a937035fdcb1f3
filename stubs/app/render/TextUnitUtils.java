// Stand-in for androidx.compose.ui.unit.TextUnit's companion (renamed): the packed Unspecified value, the unit kinds and equality of packed TextUnits.
package app.render;

public final class TextUnitUtils {
    /** The unit kinds in packed order (TextUnitTypes). */
    public static final TextUnitType[] TYPES = TextUnitType.values();
    public static final long UNSPECIFIED = Units.UNSPECIFIED;

    private TextUnitUtils() {
    }

    /** TextUnit.equals-impl0: packed TextUnits are equal when their bits are. */
    public static boolean equal(long first, long second) {
        return first == second;
    }
}
