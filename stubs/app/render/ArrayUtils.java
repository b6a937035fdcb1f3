// Stand-in for kotlin.collections.ArraysKt.getOrNull (renamed), plus the small array helpers of androidx.collection (ContainerHelpers) and Room (CursorUtil.getColumnIndex);
// R8-merged with foundation's ImageKt (also s22): Image(painter) and Image(bitmap); RectangleShape and the back-arrow icon (also UiDefaults).
package app.render;

import android.database.Cursor;
import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private ArrayUtils() {
    }

    public static <T> T getOrNull(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    /**
     * Binary search over the first size entries of a sorted array: the index of value, or the
     * bitwise complement of the index where it would be inserted.
     */
    public static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /** The column's index, also tried with the name in backticks; -1 when absent. */
    public static int getColumnIndex(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndex("`" + name + "`");
    }

    // ---- Image (foundation ImageKt, merged here by the renaming) ----

    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha) with
     * defaults: a set bit of defaults (4 modifier, 8 alignment, 16 contentScale, 32 alpha) leaves
     * the argument out (Center, Fit, 1). The image takes the painter's size where the modifier
     * leaves room, and clips to its bounds.
     */
    public static void swatchButton(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScaling contentScale, float alpha, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1142754848);
        if ((defaults & 4) != 0 || modifier == null) {
            modifier = EmptyModifier.INSTANCE;
        }
        if ((defaults & 8) != 0) {
            alignment = null;
        }
        if ((defaults & 16) != 0) {
            contentScale = null;
        }
        if ((defaults & 32) != 0) {
            alpha = 1.0F;
        }
        Layouts.emit(composer, BoxLayout.EMPTY_POLICY,
                modifier.then(new PainterElement(painter, true, alignment, contentScale, alpha, null)), null);
        composer.endReplaceGroup();
    }

    /**
     * Image(bitmap, contentDescription, modifier): the bitmap through a BitmapPainter, centred. A set
     * bit 4 of defaults leaves the modifier out; a set bit 16 leaves the content scale out (Fit), and
     * a clear one is the Crop that the call site passed (R8 folded the constant into the call).
     */
    public static void image(ImageBitmap bitmap, String contentDescription, Modifier modifier, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(-2123228673);
        boolean changedBitmap = composer.changed(bitmap);
        Object remembered = composer.rememberedValue();
        if (changedBitmap || remembered == ComposeUtils.empty) {
            remembered = new BitmapPainter(bitmap, (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xFFFFFFFFL);
            composer.updateRememberedValue(remembered);
        }
        swatchButton((Painter) remembered, contentDescription, modifier, null, ContentScales.CROP, 1.0F, composer, changed,
                0x28 | defaults & (4 | 16));
        composer.endReplaceGroup();
    }

    /** RectangleShape under the names some screens read (also s22.i). */
    public static final Shape rectangleShape = Shapes.RECTANGLE;
    public static final Shape defaultShape = Shapes.RECTANGLE;
    public static final Shape FLAT_SHAPE = Shapes.RECTANGLE;

    /** Icons.AutoMirrored.Filled.ArrowBack as the editor's top bar takes it. */
    public static VectorIcon backIcon() {
        return BackArrow.arrowBack();
    }

    /** CompositionLocalProvider(value, content) under the name TextFieldKt calls. */
    public static void invoke(ProvidedToken value, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        CompositionLocalProvider.provide(value, content, composer, changed);
    }

    /**
     * A one-line label in the palette's primary text colour, faded to 38% when not enabled
     * (ContentBinder restarts it). defaults bit 2 leaves modifier out, bit 4 enabled (true).
     */
    public static void drawLabel(String label, Modifier modifier, boolean enabled, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1716254219);
        Modifier useModifier = (defaults & 2) != 0 ? null : modifier;
        boolean useEnabled = (defaults & 4) != 0 || enabled;
        ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.localPalette);
        long color = useEnabled ? palette.textPrimary : ColorValue.withAlpha(palette.textPrimary, 0.38F);
        ColorConverter.text(label, useModifier, color, Units.sp(14.0F), null, null, 0L, null, 0L,
                TextLayoutElement.OVERFLOW_ELLIPSIS, true, 1, 1, null, composer, 0, 0,
                0x1D7F0 | (useModifier == null ? 0x2 : 0));
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentBinder(label, modifier, enabled, changed, defaults);
        }
    }

    /**
     * A design's thumbnail (WallpaperScreens.loadThumbnail) width dp wide in modifier, tapped to call
     * onClick. The two null arguments ChartPanelContent passes are not used. defaults bit 8 leaves
     * modifier out.
     */
    public static void renderLayout(ComplicationLayout layout, LookConfig look, ShapeBounds model, Modifier modifier,
            ChoiceCallback onClick, Object unused, float width, Object unused2, Composer composer, int changed,
            int defaults) {
        composer.startReplaceGroup(-2040175641);
        Modifier base = (defaults & 8) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        Modifier clickable = onClick != null ? androidx.compose.foundation.a.d(15, null, onClick, base, false) : base;
        WallpaperScreens.loadThumbnail(layout, look, model, width, clickable, null, null, null, composer, 0, 0xE0);
        composer.endReplaceGroup();
    }
}

