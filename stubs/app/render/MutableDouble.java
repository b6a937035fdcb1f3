// Stand-in for kotlin.jvm.internal.Ref.DoubleRef (renamed): a mutable double.
package app.render;

public final class MutableDouble {
    public double value;
}
