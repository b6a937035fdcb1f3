// Stand-in for androidx.compose.foundation.layout.PaddingKt (renamed; its class name is the one callers import): padding and PaddingValues.
package androidx.compose.foundation.layout;

import app.render.Modifier;
import app.render.PaddingValues;

public abstract class c {
    /** PaddingValues(horizontal, vertical); mask bit 0 zeroes horizontal, bit 1 vertical. */
    public static PaddingValues a(float horizontal, int mask) {
        float h = (mask & 1) != 0 ? 0.0F : horizontal;
        return new PaddingValues(h, 0.0F, h, 0.0F);
    }

    /** PaddingValues(start = 0, top, end = 0, bottom); mask bit 1 zeroes top, bit 3 bottom. */
    public static PaddingValues c(float top, float bottom, int mask) {
        return new PaddingValues(0.0F, (mask & 2) != 0 ? 0.0F : top, 0.0F, (mask & 8) != 0 ? 0.0F : bottom);
    }

    /** padding(paddingValues). */
    public static Modifier e(Modifier modifier, PaddingValues padding) {
        return modifier.then(new PaddingElement(padding));
    }

    /** padding(all). */
    public static Modifier f(Modifier modifier, float all) {
        return modifier.then(new PaddingElement(new PaddingValues(all)));
    }

    /** padding(horizontal, vertical). */
    public static Modifier g(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new PaddingElement(new PaddingValues(horizontal, vertical, horizontal, vertical)));
    }

    /** padding(horizontal, vertical); mask bit 0 zeroes horizontal, bit 1 vertical. */
    public static Modifier h(Modifier modifier, float horizontal, float vertical, int mask) {
        return g(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    /** padding(start, top, end, bottom). */
    public static Modifier i(Modifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new PaddingElement(new PaddingValues(start, top, end, bottom)));
    }

    /** padding(start, top, end, bottom); mask bits 0-3 zero start, top, end, bottom. */
    public static Modifier j(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return i(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom);
    }
}
