// Stand-in for an R8-merged grab-bag (renamed): kotlin.io.CloseableKt.closeFinally, Compose's
// AndroidFontUtils.getAndroidTypefaceStyle, and kotlin's CoroutineContext.Element defaults (plus, minusKey, get) that
// ContextElement calls. Its other members (h, DEFAULT) belong elsewhere.
package app.render;

import android.graphics.Typeface;

import java.io.Closeable;

public final class FontStyles {
    private FontStyles() {
    }

    /** Closes closeable; a failure while closing is added to cause as suppressed (kotlin.io.closeFinally). */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** Same as closeFinally, under the R8 name MainActivity calls. */
    public static void m(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** Typeface style for a weight and a Compose FontStyle (1 = Italic): weight 600 or more counts as bold. */
    public static int toTypefaceStyle(FontDescriptor fontWeight, int fontStyle) {
        boolean bold = fontWeight.weight >= FontDescriptor.SEMI_BOLD.weight;
        boolean italic = fontStyle == 1;
        if (italic && bold) {
            return Typeface.BOLD_ITALIC;
        }
        if (bold) {
            return Typeface.BOLD;
        }
        if (italic) {
            return Typeface.ITALIC;
        }
        return Typeface.NORMAL;
    }

    /**
     * CoroutineContext.plus for an element: each element of other replaces the one with its key; an empty other gives
     * element itself.
     */
    public static ItemContext plusContext(ContextItem element, ItemContext other) {
        if (other == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        return (ItemContext) other.fold(element, (acc, item) -> {
            ContextItem added = (ContextItem) item;
            ItemContext removed = ((ItemContext) acc).minusKey(added.getKey());
            if (removed == EmptyCoroutineContext.INSTANCE) {
                return added;
            }
            return new CombinedContext(added, removed);
        });
    }

    /** CoroutineContext.Element.minusKey: the empty context when element has that key, else element. */
    public static ItemContext minusContextKey(ContextItem element, ContextItemKey key) {
        if (element.get(key) != null) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return element;
    }

    /** CoroutineContext.Element.get: element itself when its key is key, else null. */
    public static ContextItem getElement(ContextItem element, ContextItemKey key) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }
}
