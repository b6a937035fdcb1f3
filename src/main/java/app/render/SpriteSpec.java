package app.render;

import android.graphics.RectF;

/**
 * One animated layer cut out of a design: the element it draws (index in layout.elements), its
 * box in view units, the sprite layout name ("bob_12_m_p", "wink_m"...; AnimationLayouts resolves
 * it), the animation start delay in cycles, the part of the element to draw (label, a
 * FaceRenderer sky phase such as "eyes", or null for all of it), the critter's eye box when the
 * eyes blink on a layer of their own, and that eye layer's size bucket.
 * mask is the Kotlin default-argument mask the compiled call passed along; the values given are
 * used as they are.
 */
public final class SpriteSpec {
    public final int index;
    public final RectF bounds;
    public final String name;
    public final float delay;
    public final String label;
    public final RectF eyes;
    public final String eyeSize;

    public SpriteSpec(int index, RectF bounds, String name, float delay, String label, RectF eyes, String eyeSize, int mask) {
        this.index = index;
        this.bounds = bounds;
        this.name = name;
        this.delay = delay;
        this.label = label;
        this.eyes = eyes;
        this.eyeSize = eyeSize;
    }
}
