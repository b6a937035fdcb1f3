package onyx.at.eduardo.widgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.render.CombinedModifier;
import app.render.ComposeView;
import app.render.LayoutNodeLike;
import app.render.TextLayoutElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Test helpers: what a composed screen shows, where, and a tap on it, as the host View sees them. */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static ComposeView view(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void texts(Object modifier, List<String> out) {
        if (modifier instanceof TextLayoutElement) {
            out.add(((TextLayoutElement) modifier).text.toString());
        } else if (modifier instanceof CombinedModifier) {
            texts(((CombinedModifier) modifier).outer, out);
            texts(((CombinedModifier) modifier).inner, out);
        }
    }

    /** Every text in the composition, in tree order. */
    public static List<String> texts(LayoutNodeLike node) {
        List<String> out = new ArrayList<>();
        collect(node, out);
        return out;
    }

    private static void collect(LayoutNodeLike node, List<String> out) {
        texts(node.modifier, out);
        for (LayoutNodeLike child : node.children) {
            collect(child, out);
        }
    }

    /** The window position (centre) of the node carrying text, or null: the host's hit-test walk over the wrappers. */
    public static int[] find(LayoutNodeLike node, String text) {
        return find(node, n -> {
            List<String> own = new ArrayList<>();
            texts(n.modifier, own);
            return own.contains(text);
        });
    }

    /** The window position (centre) of the first node that matches, or null. */
    public static int[] find(LayoutNodeLike node, Predicate<LayoutNodeLike> match) {
        List<int[]> found = findAll(node, match);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The window positions (centres) of the nodes that match, in tree order (not looking inside a match). */
    public static List<int[]> findAll(LayoutNodeLike node, Predicate<LayoutNodeLike> match) {
        List<int[]> out = new ArrayList<>();
        find(node, match, 0, 0, out);
        return out;
    }

    /** The node carrying text, or null. */
    public static LayoutNodeLike node(LayoutNodeLike node, String text) {
        List<LayoutNodeLike> found = nodes(node, text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The last node carrying text (a dialog or a screen over the others comes last), or null. */
    public static LayoutNodeLike lastNode(LayoutNodeLike node, String text) {
        List<LayoutNodeLike> found = nodes(node, text);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static List<LayoutNodeLike> nodes(LayoutNodeLike node, String text) {
        List<LayoutNodeLike> out = new ArrayList<>();
        List<String> own = new ArrayList<>();
        texts(node.modifier, own);
        if (own.contains(text)) {
            out.add(node);
        }
        for (LayoutNodeLike child : node.children) {
            out.addAll(nodes(child, text));
        }
        return out;
    }

    private static void find(LayoutNodeLike node, Predicate<LayoutNodeLike> match, int ox, int oy, List<int[]> out) {
        LayoutNodeLike.Wrapper outer = node.outer();
        if (outer == null) {
            return;
        }
        if (node.overlay) {
            // The host places a dialog's overlay over its own origin, not its parent's.
            ox = 0;
            oy = 0;
        }
        if (match.test(node)) {
            out.add(new int[]{ox + outer.x + outer.width / 2, oy + outer.y + outer.height / 2});
            return;
        }
        int x = ox;
        int y = oy;
        for (LayoutNodeLike.Wrapper w = outer; w != null; w = w.inner) {
            x += w.x;
            y += w.y;
        }
        for (LayoutNodeLike child : node.children) {
            find(child, match, x, y, out);
        }
    }

    public static void tap(ComposeView view, int[] at) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, at[0], at[1], 0));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the node showing text; fails when nothing shows it. */
    public static void tap(ComposeView view, String text) {
        int[] at = find(view.root, text);
        if (at == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(view.root));
        }
        tap(view, at);
    }
}
