// Stand-in for androidx.compose.foundation.layout.RowScopeInstance (renamed): the receiver handed to a Row's content.
package app.render;

public final class RowScopeInstance {
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();

    private RowScopeInstance() {
    }
}
