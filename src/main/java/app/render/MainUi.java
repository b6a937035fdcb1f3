package app.render;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** Small layout helpers the app's root screens are written with: a node per Box/Row/Column, and plain text. */
public final class MainUi {
    private MainUi() {
    }

    public static void box(Modifier modifier, Alignment alignment, Composer composer, Function2 content) {
        Layouts.emit(composer, Boxes.boxMeasurePolicy(alignment, false), modifier, content);
    }

    public static void column(Modifier modifier, float spacing, Object horizontalAlignment, Composer composer, Function2 content) {
        Layouts.emit(composer, Columns.columnMeasurePolicy(spacing > 0 ? Arrangement.spacedBy(spacing) : Arrangement.Top,
                horizontalAlignment, composer, 0), modifier, content);
    }

    public static void row(Modifier modifier, float spacing, Composer composer, Function2 content) {
        Layouts.emit(composer, Rows.rowMeasurePolicy(spacing > 0 ? Arrangement.spacedBy(spacing) : Arrangement.Start,
                Alignments.CenterVertically, composer, 0), modifier, content);
    }

    /** Text, translated to the app's language, in color at sizeSp; bold when asked; maxLines 0 means no limit. */
    public static void text(String text, Modifier modifier, long color, float sizeSp, boolean bold, int maxLines, Composer composer) {
        int defaults = 0x40 | 0x80 | 0x100 | 0x400 | 0x800 | 0x1000 | 0x4000 | 0x10000;
        if (modifier == null) {
            defaults |= 0x2;
        }
        if (!bold) {
            defaults |= 0x20;
        }
        if (maxLines <= 0) {
            defaults |= 0x2000;
        }
        ColorConverter.text(LocaleManager.translate(text), modifier, color, Units.sp(sizeSp), bold ? FontDescriptor.BOLD : null, null, 0L, null, 0L,
                2, false, maxLines, 0, null, composer, 0, 0, defaults);
    }

    /** A weighted child of a Row or Column (weight with fill). */
    public static Modifier weight(Modifier modifier, float weight) {
        return modifier.then(new LayoutWeightElement(weight, true));
    }

    public static Modifier clickable(Modifier modifier, ChoiceCallback onClick) {
        return androidx.compose.foundation.a.d(15, null, onClick, modifier, false);
    }

    /** A rounded surface of the palette's glass colour. */
    public static Modifier card(Modifier modifier, long color, float radius) {
        return androidx.compose.foundation.a.b(ColorUtils.clip(modifier, Shapes.rounded(radius)), color, Shapes.RECTANGLE);
    }
}
