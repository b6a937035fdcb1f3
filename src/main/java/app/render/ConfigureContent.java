package app.render;

import android.content.Intent;
import android.view.WindowInsets;

import kotlin.Unit;
import onyx.at.eduardo.widgets.ui.ConfigureActivity;

/**
 * Root composable of ConfigureActivity: the app theme around WidgetEditorKt.widgetEditor for the
 * placed widget. A widget configured for the first time (created) opens on the Design tab. Apply
 * (SaveWidgetAction) stores "w_<id>", updates the widget and closes with TRUE: the activity reports
 * RESULT_OK with the widget id, and the launcher keeps the widget. Cancel, Discard and back put back
 * the look the editor opened with (WidgetEditorKt.saveAndClose) and close with FALSE: the activity
 * finishes with the cancelled result ConfigureActivity set first.
 */
public final class ConfigureContent implements Function2 {
    private final String specId;
    private final ConfigureActivity activity;
    private final boolean created;
    private final WidgetSize size;
    private final int kind;

    public ConfigureContent(String specId, ConfigureActivity activity, boolean created, WidgetSize size, int kind) {
        this.specId = specId;
        this.activity = activity;
        this.created = created;
        this.size = size;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        final ComposableContent onClose = saved -> {
            if (Boolean.TRUE.equals(saved)) {
                activity.setResult(-1, new Intent().putExtra("appWidgetId", activity.widgetId));
            }
            activity.finish();
            return Unit.INSTANCE;
        };
        final ScreenSize insets = systemBars();
        Theme.apply(GlassPrefs.getAppearance(), (Function2) (c, flags) -> {
            WidgetEditorKt.widgetEditor(specId, activity.widgetId, insets, created, size, onClose, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }

    /** The status and navigation bar heights in dp, as the editor pads its top bar and bottom bar. */
    private ScreenSize systemBars() {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return new ScreenSize(0.0F, 0.0F);
        }
        float density = activity.getResources().getDisplayMetrics().density;
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        return new ScreenSize(bars.top / density, bars.bottom / density);
    }
}
