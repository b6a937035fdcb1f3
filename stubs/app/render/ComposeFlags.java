// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt (renamed; also li0.B, NumberHelpers.updateFlags): the changed flags a restart passes on;
// R8-merged with foundation's SpacerKt (li0.c, Spacers): Spacer(modifier); and the Search, MusicNote and Palette icons.
package app.render;

public final class ComposeFlags {
    /** Bit 1 of each 3-bit parameter slot (bit 0 of the flags is the force bit). */
    private static final int LOW_BITS = 0x12492492;
    private static final int HIGH_BITS = LOW_BITS << 1;
    private static final int OTHER_BITS = ~(LOW_BITS | HIGH_BITS);

    private ComposeFlags() {
    }

    /**
     * The flags to use when a scope restarts itself: a parameter slot that said "same" or
     * "different" becomes "same" (the value is the one the scope last saw); static stays static.
     */
    public static int updateChangedFlags(int flags) {
        int lowBits = flags & LOW_BITS;
        int highBits = flags & HIGH_BITS;
        return flags & OTHER_BITS | (lowBits | highBits >>> 1) | (lowBits << 1 & highBits);
    }

    /** updateChangedFlags under the name FlagDispatcher calls. */
    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** updateChangedFlags under the name WidgetContentLambda calls. */
    public static int groupKey(int flags) {
        return updateChangedFlags(flags);
    }

    /** Spacer(modifier): an empty layout as big as its modifier makes it. */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerLayout.place(modifier, composer, 0);
    }

    // Material icons R8 merged in here; plain placeholder shapes, as their art is not available.

    private static VectorIcon search;
    private static VectorIcon music;
    private static VectorIcon colorScheme;

    /** Icons.Filled.Search: an octagon. */
    public static VectorIcon searchIcon() {
        if (search == null) {
            search = VectorIconBuilder.placeholder("Filled.Search", new IconPathBuilder().polygon(12.0F, 12.0F, 9.0F, 8, 22.5F));
        }
        return search;
    }

    /** Icons.Filled.MusicNote: a five-pointed star. */
    public static VectorIcon musicIcon() {
        if (music == null) {
            music = VectorIconBuilder.placeholder("Filled.MusicNote", new IconPathBuilder().star(12.0F, 12.5F, 10.0F, 4.5F, 5));
        }
        return music;
    }

    /** Icons.Filled.Palette (the theme item's icon): a four-pointed star. */
    public static VectorIcon colorScheme() {
        if (colorScheme == null) {
            colorScheme = VectorIconBuilder.placeholder("Filled.Palette", new IconPathBuilder().star(12.0F, 12.0F, 10.0F, 3.5F, 4));
        }
        return colorScheme;
    }
}
