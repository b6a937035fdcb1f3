// Stand-in for kotlin.ranges.RangesKt (renamed): coerceIn under clamp names, until, rangeOf = until, randomIn = random();
// R8-merged with foundation's ScrollKt (also zh0, Scrolling): rememberScrollState, verticalScroll.
package app.render;

import java.util.NoSuchElementException;
import kotlin.ranges.RangesKt;

public final class MathUtils2 {
    private MathUtils2() {
    }

    /** TextRange(start, end) packed: start in the high 32 bits, end in the low 32; negatives throw. */
    public static long textRange(int start, int end) {
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("start and end cannot be negative. [start: " + start + ", end: " + end + ']');
        }
        return (long) start << 32 | (long) end & 0xFFFFFFFFL;
    }

    /** coerceIn: minimum greater than maximum throws IllegalArgumentException. */
    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float clampFloat(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int clampInt(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static double clampDouble(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** from..to-1; a to of Int.MIN_VALUE gives an empty range. */
    public static IntRange until(int from, int to) {
        return to <= Integer.MIN_VALUE ? new IntRange(1, 0) : new IntRange(from, to - 1);
    }

    public static IntRange rangeOf(int from, int to) {
        return until(from, to);
    }

    /** A random element of the range from kotlin.random.Random.Default; an empty range throws. */
    public static int randomIn(IntStepRange range) {
        if (range.isEmpty()) {
            throw new NoSuchElementException("Cannot get random in empty range: " + range);
        }
        long count = ((long) range.last - range.first) / range.step + 1;
        long pick = kotlin.random.Random.Default.nextLong(count);
        return (int) (range.first + pick * range.step);
    }

    // ---- ScrollKt (merged here by the renaming) ----

    /** rememberScrollState(): a ScrollState at 0, kept across recompositions. */
    public static ScrollState rememberScrollState(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposeUtils.empty) {
            remembered = new ScrollState(0);
            composer.updateRememberedValue(remembered);
        }
        return (ScrollState) remembered;
    }

    /** Modifier.verticalScroll(state): drags scroll the state, the content scrolls with it. */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return scroll(modifier, state, true);
    }

    /** The scroll container (touches) and the scroll layout (offset and clip) along one axis. */
    static Modifier scroll(Modifier modifier, ScrollState state, boolean vertical) {
        return modifier.then(new androidx.compose.foundation.ScrollingContainerElement(null, null,
                state.interactionSource, vertical ? Orientation.Vertical : Orientation.Horizontal, state, true, false))
                .then(new ScrollLayoutElement(state, vertical, false));
    }

    /** The grapheme-break finder for text editing. */
    public static GraphemeFinder graphemeFinder() {
        return new GraphemeFinder();
    }

    /** Offset after the code point at offset, or -1 at the end of the text. */
    public static int nextCodePointOffset(String text, int offset) {
        if (offset >= text.length()) {
            return -1;
        }
        return Character.offsetByCodePoints(text, offset, 1);
    }

    /**
     * Compose runtime-saveable's generateCannotBeSavedErrorMessage (merged in here): why value cannot be saved by the
     * default SaveableStateRegistry.
     */
    public static String describeValue(Object value) {
        String start = value instanceof SnapshotMutableState
                ? "MutableState containing " + ((SnapshotMutableState) value).getValue()
                : String.valueOf(value);
        return start + " cannot be saved using the current SaveableStateRegistry. The default implementation only"
                + " supports types which can be stored inside the Bundle. Please consider implementing a custom Saver"
                + " for this class and pass it to rememberSaveable().";
    }
}
