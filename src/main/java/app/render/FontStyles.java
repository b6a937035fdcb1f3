// R8-merged Kotlin helpers (kotlin.io.CloseableKt.closeFinally, Compose's AndroidFontUtils.getAndroidTypefaceStyle,
// kotlin's CoroutineContext.Element defaults plus, minusKey, get) plus the app's root content (h, DEFAULT).
package app.render;

import android.graphics.Typeface;

import java.io.Closeable;

public final class FontStyles {
    /** The app's main content: welcome, the tabs and the editor (MainScreen). */
    public static final Link DEFAULT = new Link(-1190384550, new MainScreen(), false);

    /**
     * The root composable MainActivity sets: the main content in the app's theme, chosen by the
     * appearance pref and recomposed on every pref change (WidgetContentLambda case 5).
     */
    public static final Link h = new Link(1601352733, new WidgetContentLambda(5, (byte) 0), false);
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

    /** kotlin's CoroutineContext.Element.plus default for element (kotlin contexts). */
    public static kotlin.coroutines.CoroutineContext plusImpl(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    /** kotlin's CoroutineContext.Element.get default: element itself when its key is key, else null. */
    public static kotlin.coroutines.CoroutineContext.Element getImpl(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    /** kotlin's CoroutineContext.Element.minusKey default: the empty context when element has key, else element. */
    public static kotlin.coroutines.CoroutineContext minusKeyImpl(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }
}
