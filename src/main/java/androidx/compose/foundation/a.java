/*
 * Static helpers that append modifier elements to a receiver through its d method and return the
 * longer chain. They cover colour or brush backgrounds, clicking, focus, hover and scrolling with
 * a clip, plus a key-event test. They hold no state. For a custom indication provider, the
 * clickable helper relies on c.a and on the composed factory in b.
 */
package androidx.compose.foundation;

import android.view.KeyEvent;

import app.render.Modifier;
import app.render.Brush;
import app.render.ChoiceCallback;
import app.render.ColorUtils;
import app.render.CoroutineUtils;
import app.render.DefaultStyleProvider;
import app.render.FlingBehavior;
import app.render.IndicationNode;
import app.render.InteractionSource;
import app.render.KeyBits;
import app.render.KeyEvents;
import app.render.Orientation;
import app.render.OverscrollEffect;
import app.render.ScrollState;
import app.render.Shape;
import app.render.Shapes;
import app.render.ScrollClipShape;
import app.render.EmptyModifier;

public abstract class a {
    /**
     * Colour-only background: the brush slot is null and the shape comes from the caller.
     */
    public static final Modifier b(Modifier animationSpec, long colorInt, Shape shape) {
        return animationSpec.d(new BackgroundElement(colorInt, null, shape, 2));
    }

    /**
     * Brush variant: the colour slot is 0L and the shape is always Shapes.i, so callers cannot
     * choose one here.
     */
    public static Modifier a(Modifier receiver, Brush brush) {
        Shape shape = Shapes.i;
        return receiver.d(new BackgroundElement(0L, brush, shape, 1));
    }

    /**
     * Bits of i select defaults: bit 1 forces enabled to true and ignores z, and bit 2 drops str
     * to null. For example, i = 3 yields an enabled element with no label, while i = 0 keeps both
     * arguments.
     */
    public static Modifier d(int i, String str, ChoiceCallback choiceCallback, Modifier clickableDefaults, boolean z) {
        boolean z2;
        if ((i & 1) != 0) {
            z2 = true;
        } else {
            z2 = z;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        return clickableDefaults.d(new ClickableElement(null, null, true, z2, str, choiceCallback));
    }

    /**
     * True when the key value that KeyEvents.M extracts equals any of the four KeyBits constants
     * h, k, o or j; any other key gives false.
     */
    public static final boolean g(KeyEvent keyEvent) {
        long j = KeyEvents.M(keyEvent);
        int keyCompanion = KeyBits.p;
        return KeyBits.a(j, KeyBits.h) || KeyBits.a(j, KeyBits.k) || KeyBits.a(j, KeyBits.o) || KeyBits.a(j, KeyBits.j);
    }

    /**
     * Vertical orientation selects the vertical clip shape and every other orientation the
     * horizontal one. The clip is appended before the scrolling container, so it sits earlier in
     * the chain.
     */
    public static Modifier h(Modifier animationSpec, ScrollState scrollState, Orientation orientation, boolean z, FlingBehavior flingBehavior, InteractionSource interactionSource, boolean z2, OverscrollEffect overscrollEffect) {
        Orientation orientation2 = Orientation.Vertical;
        EmptyModifier s = EmptyModifier.a;
        Modifier modifier;
        if (orientation == orientation2) {
            modifier = animationSpec.d(ColorUtils.v(s, ScrollClipShape.VERTICAL));
        } else {
            modifier = animationSpec.d(ColorUtils.v(s, ScrollClipShape.HORIZONTAL));
        }
        return modifier.d(new ScrollingContainerElement(overscrollEffect, flingBehavior, interactionSource, orientation, scrollState, z, z2));
    }

    /**
     * An IndicationNode goes straight into the clickable element, and null means no indication.
     * Any other provider is chained through c.a when an interaction source is given; without one
     * it is deferred to the composed factory b, which remembers its own source.
     */
    public static Modifier c(Modifier animationSpec, InteractionSource interactionSource, DefaultStyleProvider instance, boolean z, ChoiceCallback choiceCallback) {
        Modifier clickableElement;
        if (instance instanceof IndicationNode) {
            clickableElement = new ClickableElement(interactionSource, (IndicationNode) instance, false, z, null, choiceCallback);
        } else if (instance == null) {
            clickableElement = new ClickableElement(interactionSource, null, false, z, null, choiceCallback);
        } else {
            final EmptyModifier empty = EmptyModifier.a;
            final InteractionSource interactionSource2 = interactionSource;
            if (interactionSource2 != null) {
                Modifier clickableElement2 = c.a(empty, interactionSource2, instance).d(new ClickableElement(interactionSource2, null, false, z, null, choiceCallback));
                clickableElement = clickableElement2;
            } else {
                clickableElement = CoroutineUtils.s(empty, new b(instance, z, choiceCallback));
            }
        }
        return animationSpec.d(clickableElement);
    }

    public static final Modifier e(Modifier animationSpec, boolean enabled, InteractionSource interactionSource) {
        // When disabled, EmptyModifier.a is appended in place of a FocusableElement.
        return animationSpec.d(enabled ? new FocusableElement(interactionSource) : EmptyModifier.a);
    }

    public static Modifier f(Modifier receiver, InteractionSource interactionSource) {
        return receiver.d(new HoverableElement(interactionSource));
    }
}
