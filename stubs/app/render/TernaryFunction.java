// Stand-in for kotlin.jvm.functions.Function3 (renamed): the same type as SlotFunction3.
package app.render;

public interface TernaryFunction extends SlotFunction3 {
}
