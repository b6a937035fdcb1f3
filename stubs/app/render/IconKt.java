// Stand-in for androidx.compose.material3.IconKt (renamed; also qb0, IconKit, IconView, Icons): Icon(imageVector), tinted.
package app.render;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class IconKt {
    /** The size of an icon whose painter has no intrinsic size (24dp). */
    public static final float DEFAULT_SIZE = 24.0F;

    private IconKt() {
    }

    /**
     * Icon(imageVector, contentDescription, modifier, tint) with defaults: a set bit of defaults
     * (4 modifier, 8 tint) means the argument was left out; the tint is then LocalContentColor.
     * The icon takes its vector's default size unless the modifier sizes it; an unspecified tint
     * draws the vector's own colours.
     */
    public static void icon(VectorIcon imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-126890956);
        if ((defaults & 4) != 0 || modifier == null) {
            modifier = EmptyModifier.INSTANCE;
        }
        if ((defaults & 8) != 0) {
            tint = ColorLocals.current(composer);
        }
        Density density = (Density) composer.consume(CompositionLocals.Density);
        boolean changedImage = composer.changed(imageVector) | composer.changed(density);
        Object remembered = composer.rememberedValue();
        if (changedImage || remembered == ComposeUtils.empty) {
            // rememberVectorPainter: the first-commit vector painter, sized to the image's default size, mirrored
            // in right-to-left layouts when the image asks for it.
            AnimatedPainter painter = new AnimatedPainter(imageVector);
            painter.time.setValue(new PackedSize(Painter.packSize(density.toPx(imageVector.defaultWidth),
                    density.toPx(imageVector.defaultHeight))));
            painter.visible.setValue(imageVector.autoMirror);
            remembered = painter;
            composer.updateRememberedValue(remembered);
        }
        icon((Painter) remembered, modifier, tint, composer);
        composer.endReplaceGroup();
    }

    /** Icon(painter, modifier, tint): the painter drawn with a SrcIn tint, 24dp where it has no size. */
    public static void icon(Painter painter, Modifier modifier, long tint, Composer composer) {
        ColorFilterHolder filter = Colors.isSpecified(tint)
                ? new ColorFilterHolder(new PorterDuffColorFilter(Colors.toArgb(tint), PorterDuff.Mode.SRC_IN)) : null;
        Modifier sized = modifier;
        if (!Painter.isSpecified(painter.getIntrinsicSize())) {
            sized = androidx.compose.foundation.layout.d.g(modifier, DEFAULT_SIZE);
        }
        Layouts.emit(composer, BoxLayout.EMPTY_POLICY,
                sized.then(new PainterElement(painter, true, Alignments.Center, null, 1.0F, filter)), null);
    }
}
