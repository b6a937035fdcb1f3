// Stand-in for androidx.compose.runtime.Composer.Companion (renamed in WidgetConfigContent): the Empty marker.
package app.render;

public final class RememberMarkers {
    public static final EmptyValue EMPTY = EmptyValue.INSTANCE;

    private RememberMarkers() {
    }
}
