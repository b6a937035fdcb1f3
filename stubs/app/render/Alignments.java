// Stand-in for androidx.compose.ui.Alignment.Companion (renamed; also g3, and the alignment fields merged into Critter): the nine box alignments and the vertical ones (the horizontal ones are the first-commit HorizontalBias, held by Critter).
package app.render;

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

    private Alignments() {
    }
}
