/*
 * Mutable holder pairing a shape and brush with a version, an update time and listeners.
 */
package app.render;

public final class RenderState2 {
    public long lastUpdate = 0;
    public int version = 0;
    public RenderShape shape;
    public RenderBrush brush;
    public final ListenerList listeners = new ListenerList();
}
