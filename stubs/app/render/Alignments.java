// Stand-in for androidx.compose.ui.Alignment.Companion (renamed; also g3, and the alignment fields merged into Critter): the nine box alignments, the vertical and the horizontal ones.
package app.render;

/**
 * Compose's Alignment.Companion has none of the alias fields after End (CENTER, boxTopStart, START
 * and the rest); they belong to this stub only.
 */
public final class Alignments {
    public static final BiasAlignment TopStart = new BiasAlignment(-1.0F, -1.0F);
    public static final BiasAlignment TopCenter = new BiasAlignment(0.0F, -1.0F);
    public static final BiasAlignment TopEnd = new BiasAlignment(1.0F, -1.0F);
    public static final BiasAlignment CenterStart = new BiasAlignment(-1.0F, 0.0F);
    public static final BiasAlignment Center = new BiasAlignment(0.0F, 0.0F);
    public static final BiasAlignment CenterEnd = new BiasAlignment(1.0F, 0.0F);
    public static final BiasAlignment BottomStart = new BiasAlignment(-1.0F, 1.0F);
    public static final BiasAlignment BottomCenter = new BiasAlignment(0.0F, 1.0F);
    public static final BiasAlignment BottomEnd = new BiasAlignment(1.0F, 1.0F);
    public static final VerticalBias Top = new VerticalBias(-1.0F);
    public static final VerticalBias CenterVertically = new VerticalBias(0.0F);
    public static final VerticalBias Bottom = new VerticalBias(1.0F);
    public static final HorizontalBias Start = new HorizontalBias(-1.0F);
    public static final HorizontalBias CenterHorizontally = new HorizontalBias(0.0F);
    public static final HorizontalBias End = new HorizontalBias(1.0F);

    /** The same alignments under the names some screens read. */
    public static final BiasAlignment CENTER = Center;
    public static final BiasAlignment boxTopStart = TopStart;
    public static final HorizontalBias START = Start;
    public static final HorizontalBias columnStart = Start;
    public static final HorizontalBias CENTER_HORIZONTALLY = CenterHorizontally;
    public static final VerticalBias rowCenter = CenterVertically;
    public static final VerticalBias rowTop = Top;

    private Alignments() {
    }
}
