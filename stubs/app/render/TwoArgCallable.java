// Stand-in for kotlin.jvm.functions.Function2 (renamed): the same type as Function2.
package app.render;

public interface TwoArgCallable extends Function2 {
}
