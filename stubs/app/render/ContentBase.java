// Stand-in for kotlin.Function (renamed): the common supertype of the function types, as a field that holds either a Function0 or a Function1.
package app.render;

public interface ContentBase {
}
