// Stand-in for kotlin.jvm.internal.Ref.FloatRef (renamed): a float a lambda or helper may change.
package app.render;

public final class WidthHolder {
    public float width;
}
