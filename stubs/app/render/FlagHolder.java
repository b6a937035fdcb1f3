// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (renamed): a boolean a lambda or helper may change.
package app.render;

public final class FlagHolder {
    public boolean flag;
}
