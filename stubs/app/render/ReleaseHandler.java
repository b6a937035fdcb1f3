// Stand-in for a renamed release callback merged into Critter: releases a Clearable by clearing it.
package app.render;

public interface ReleaseHandler {
    void release(Clearable target);

    /** Whether two values stand for the same resource (the merged no-op answers false). */
    boolean matches(Object a, Object b);
}
