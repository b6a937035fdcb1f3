// Stand-in for androidx.compose.runtime.Composer.Companion (renamed): holds the Empty marker under the names callers use.
package app.render;

public final class ComposeUtils {
    public static final EmptyValue EMPTY = EmptyValue.INSTANCE;
    public static final EmptyValue Empty = EmptyValue.INSTANCE;
    public static final EmptyValue empty = EmptyValue.INSTANCE;
    public static final EmptyValue emptyMarker = EmptyValue.INSTANCE;
    public static final EmptyValue a = EmptyValue.INSTANCE;

    private ComposeUtils() {
    }
}
