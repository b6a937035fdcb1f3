// Stand-in for androidx.compose.foundation.layout.Arrangement (renamed; also yc, SpacedArrangement, ShapeStroke): the arrangements Row and Column take.
package app.render;

/** kind: 0 start/top, 1 end/bottom, 2 centre, 3 space between, 4 space evenly, 5 space around, 6 spaced by. */
public final class Arrangement implements HorizontalArrangement, VerticalArrangement {
    public static final Arrangement Start = new Arrangement(0, 0.0F, -1.0F);
    public static final Arrangement Top = Start;
    public static final Arrangement End = new Arrangement(1, 0.0F, 1.0F);
    public static final Arrangement Bottom = End;
    public static final Arrangement Center = new Arrangement(2, 0.0F, 0.0F);
    public static final Arrangement SpaceBetween = new Arrangement(3, 0.0F, 0.0F);
    public static final Arrangement SpaceEvenly = new Arrangement(4, 0.0F, 0.0F);
    public static final Arrangement SpaceAround = new Arrangement(5, 0.0F, 0.0F);
    /** Start and Top under the names some screens read. */
    public static final Arrangement start = Start;
    public static final Arrangement top = Start;
    public static final Arrangement TOP = Start;

    public final int kind;
    public final float spacing;
    public final float bias;

    public Arrangement(int kind, float spacing, float bias) {
        this.kind = kind;
        this.spacing = spacing;
        this.bias = bias;
    }

    /**
     * spacedBy(dp, alignment) as SpacedAligned takes it: alignment is the (size, direction) -> offset
     * lambda of an Alignment.Horizontal or Vertical; where it puts the group sets the bias.
     */
    public Arrangement(float spacing, kotlin.jvm.functions.Function2 alignment) {
        this(6, spacing, alignmentBias(alignment));
    }

    private static float alignmentBias(kotlin.jvm.functions.Function2 alignment) {
        if (alignment == null) {
            return -1.0F;
        }
        // The alignment is sampled once, at size 100 and in left-to-right, and turned into a bias.
        // For example, an offset of 50 gives 0.0 and an offset of 100 gives 1.0. Compose instead
        // calls the alignment at every arrange, with the real remaining space and the layout
        // direction.
        Object offset = alignment.invoke(Integer.valueOf(100), LayoutDirection.Ltr);
        return offset instanceof Number ? ((Number) offset).intValue() / 50.0F - 1.0F : -1.0F;
    }

    /** spacedBy(dp): children that far apart, packed at the start. */
    public static Arrangement spacedBy(float dp) {
        return new Arrangement(6, dp, -1.0F);
    }

    /** spacedBy(dp, alignment bias). */
    public static Arrangement spacedBy(float dp, float bias) {
        return new Arrangement(6, dp, bias);
    }

    @Override
    public float getSpacing() {
        return spacing;
    }

    private void arrange(Density density, int total, int[] sizes, int[] out, boolean reverse) {
        switch (kind) {
            case 0:
                ArrangementHelper.placeLeftOrTop(sizes, out, reverse);
                break;
            case 1:
                ArrangementHelper.placeRightOrBottom(total, sizes, out, reverse);
                break;
            case 2:
                ArrangementHelper.placeCenter(total, sizes, out, reverse);
                break;
            case 3:
                ArrangementHelper.placeSpaceBetween(total, sizes, out, reverse);
                break;
            case 4:
                ArrangementHelper.placeSpaceEvenly(total, sizes, out, reverse);
                break;
            case 5:
                ArrangementHelper.placeSpaceAround(total, sizes, out, reverse);
                break;
            default:
                ArrangementHelper.placeSpaced(total, sizes, out, reverse, density.roundToPx(spacing), bias);
                break;
        }
    }

    /**
     * In right-to-left this only reverses the child order, so Start still packs the group at the
     * left edge and End at the right. Compose's Start and End place the group on the opposite side
     * in right-to-left (Start at the right, End at the left).
     */
    @Override
    public void arrangeHorizontally(Density density, int totalSize, int[] sizes, LayoutDirection direction,
            int[] outPositions) {
        arrange(density, totalSize, sizes, outPositions, direction == LayoutDirection.Rtl);
    }

    @Override
    public void arrangeVertically(int totalSize, Density density, int[] sizes, int[] outPositions) {
        arrange(density, totalSize, sizes, outPositions, false);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Arrangement && ((Arrangement) other).kind == kind
                && ((Arrangement) other).spacing == spacing && ((Arrangement) other).bias == bias;
    }

    @Override
    public int hashCode() {
        return kind * 31 + Float.hashCode(spacing) * 7 + Float.hashCode(bias);
    }
}
