// Stand-in for androidx.compose.ui.layout.AlignmentLine (renamed): a named line (e.g. a text baseline) a layout can report.
package app.render;

public class AlignmentLine {
    /** How two values of the line are merged (min for FirstBaseline, max for LastBaseline). */
    public final boolean takeMax;

    public AlignmentLine(boolean takeMax) {
        this.takeMax = takeMax;
    }
}
