// Stand-in for an R8-merged holder of androidx.compose functions (renamed; also ah0): material3 Text, LaunchedEffect, and Color(argb) of androidx.compose.ui.graphics.ColorKt.
package app.render;

import android.content.Context;
import android.graphics.Typeface;

public final class ColorConverter {
    private ColorConverter() {
    }

    // ---- Color(argb) ----

    /** Color(argb int): a Color long. */
    public static long color(int argb) {
        return Colors.fromArgb(argb);
    }

    /** Color(argb long), the low 32 bits being ARGB. */
    public static long color(long argb) {
        return Colors.fromArgb((int) argb);
    }

    /** color(long) under the name Color2 calls. */
    public static long fromArgb(long argb) {
        return color(argb);
    }

    /** color(int) under the name Color2 calls. */
    public static long fromInt(int argb) {
        return color(argb);
    }

    /**
     * Color(red, green, blue, alpha, colorSpace): sRGB packs as an ARGB int in the high 32 bits;
     * any other space packs half-float r, g, b at bits 48, 32, 16, a 10-bit alpha at bit 6 and the
     * space id in the low 6 bits.
     */
    public static long fromComponents(float red, float green, float blue, float alpha, ColorSpaceInfo colorSpace) {
        if (colorSpace.isSrgb()) {
            int argb = (int) (alpha * 255.0F + 0.5F) << 24 | (int) (red * 255.0F + 0.5F) << 16
                    | (int) (green * 255.0F + 0.5F) << 8 | (int) (blue * 255.0F + 0.5F);
            return (argb & 0xFFFFFFFFL) << 32;
        }
        long r = android.util.Half.toHalf(red) & 0xFFFFL;
        long g = android.util.Half.toHalf(green) & 0xFFFFL;
        long b = android.util.Half.toHalf(blue) & 0xFFFFL;
        long a = (int) (Math.max(0.0F, Math.min(alpha, 1.0F)) * 1023.0F + 0.5F) & 0x3FFL;
        return r << 48 | g << 32 | b << 16 | a << 6 | colorSpace.id & 0x3FL;
    }

    // ---- Text ----

    /**
     * material3 Text with its defaults ($default form). A set bit of defaults (Text's parameter
     * order: 1 modifier, 2 color, 3 fontSize, 5 fontWeight, 6 fontFamily, 7 letterSpacing, 8
     * textDecoration, 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines, 16
     * style) means that argument was left out. The colour is the argument's, else the style's,
     * else LocalContentColor; the style starts from LocalTextStyle.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontDescriptor fontWeight,
            TypeFace fontFamily, long letterSpacing, Object textDecoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        composer.startReplaceGroup(-1478516069);
        if ((defaults & 0x2) != 0) {
            modifier = EmptyModifier.INSTANCE;
        }
        if ((defaults & 0x4) != 0) {
            color = Colors.UNSPECIFIED;
        }
        if ((defaults & 0x8) != 0) {
            fontSize = Units.UNSPECIFIED;
        }
        if ((defaults & 0x20) != 0) {
            fontWeight = null;
        }
        if ((defaults & 0x40) != 0) {
            fontFamily = null;
        }
        if ((defaults & 0x80) != 0) {
            letterSpacing = Units.UNSPECIFIED;
        }
        if ((defaults & 0x400) != 0) {
            lineHeight = Units.UNSPECIFIED;
        }
        if ((defaults & 0x800) != 0) {
            overflow = TextLayoutElement.OVERFLOW_CLIP;
        }
        if ((defaults & 0x1000) != 0) {
            softWrap = true;
        }
        if ((defaults & 0x2000) != 0) {
            maxLines = Integer.MAX_VALUE;
        }
        if ((defaults & 0x4000) != 0) {
            minLines = 1;
        }
        if ((defaults & 0x10000) != 0 || style == null) {
            style = (TextStyle) composer.consume(TextStyles.LocalTextStyle);
        }
        // The eighth argument carries a TextAlign where a caller gives one (a boxed TextAlignment).
        int textAlign = textDecoration instanceof TextAlignment ? ((TextAlignment) textDecoration).value : 0;
        TextStyle merged = style.merge(new TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing,
                lineHeight, textAlign));
        long textColor = merged.color;
        if (!Colors.isSpecified(textColor)) {
            textColor = ColorLocals.current(composer);
        }
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        Typeface typeface = typeface(context, merged);
        TextLayoutElement element = new TextLayoutElement(text, textColor, merged.fontSize, typeface,
                merged.letterSpacing, merged.lineHeight, merged.textAlign, overflow, softWrap, maxLines, minLines);
        Layouts.emit(composer, BoxLayout.EMPTY_POLICY, (modifier != null ? modifier : EmptyModifier.INSTANCE).then(element),
                null);
        composer.endReplaceGroup();
    }

    /** The Typeface of a style: its family (the system one when none) at its weight (400 when none). */
    public static Typeface typeface(Context context, TextStyle style) {
        int weight = style.fontWeight instanceof FontDescriptor && ((FontDescriptor) style.fontWeight).weight > 0
                ? ((FontDescriptor) style.fontWeight).weight : 400;
        TypeFace family = style.fontFamily instanceof TypeFace ? (TypeFace) style.fontFamily : TypeFace.DEFAULT;
        return family.resolve(context, weight);
    }

    /** LaunchedEffect(key) { block } under the name WidgetScreens calls. */
    public static void launchedEffect(Object key, Composer composer, kotlin.jvm.functions.Function2 block) {
        Effects.launchedEffect(key, composer, block);
    }

    /** LaunchedEffect(key1, key2) { block }: block restarts when either key changes. */
    public static void apply(Object key1, Object key2, kotlin.jvm.functions.Function2 block, Composer composer) {
        Effects.launchedEffect(key1, key2, block, composer);
    }

    // ---- coroutine helpers of Compose runtime (R8-merged here) ----

    /** CoroutineScope(context): a scope over context; a context with no Job gets one, as kotlinx does. */
    public static kotlinx.coroutines.CoroutineScope createScope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * Throwable.attachComposeStackTrace: adds the composition frames trace gives (a List of frame names) to error as a
     * suppressed diagnostic exception; nothing is added when there are none.
     */
    public static void reportError(Throwable error, kotlin.jvm.functions.Function0 trace) {
        java.util.List frames = (java.util.List) trace.invoke();
        if (frames == null || frames.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder("Composition stack when thrown:");
        for (Object frame : frames) {
            text.append("\n\tat ").append(frame);
        }
        error.addSuppressed(new IllegalStateException(text.toString()));
    }

    /** KeyEvent.type of Compose: 2 KeyDown, 1 KeyUp, 0 Unknown. */
    public static int keyEventType(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
