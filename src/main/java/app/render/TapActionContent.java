/*
 * Draws the three "On tap" choices. The caller derives actionType and the prefixed tapAction
 * string, and those decide which row is selected and what the app and link rows say. Choosing the
 * default row hands onConfigChange a copy of the look with its tap cleared. The other two rows
 * only set showAppPicker or showUrlDialog to true; the actual choice is made in those dialogs.
 */
package app.render;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.Unit;

/**
 * Body of the "On tap" card: three choices. "Design default" clears the look's tap; "Open an app"
 * opens the app picker (the chosen app's name shows under it); "Open a link" opens the link dialog
 * (the link shows under it). actionType is 0 default, 1 app ("pkg:"), 2 link ("web:").
 */
public final class TapActionContent implements Function2 {
    /**
     * Each of 0, 1 and 2 selects one row. With 1 or 2, tapAction must start with a four-character
     * prefix, because it gets cut off with substring(4).
     */
    private final int actionType;
    private final ComplicationLayout design;
    private final ComposableContent onConfigChange;
    private final LookConfig config;
    private final FaceRenderer renderer;
    private final String tapAction;
    private final MutableState showAppPicker;
    private final MutableState showUrlDialog;

    public TapActionContent(int actionType, ComplicationLayout design, ComposableContent onConfigChange, LookConfig config,
            FaceRenderer renderer, String tapAction, MutableState showAppPicker, MutableState showUrlDialog) {
        this.actionType = actionType;
        this.design = design;
        this.onConfigChange = onConfigChange;
        this.config = config;
        this.renderer = renderer;
        this.tapAction = tapAction;
        this.showAppPicker = showAppPicker;
        this.showUrlDialog = showUrlDialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        String appTitle = "Open an app";
        if (actionType == 1) {
            // Cuts off the "pkg:" prefix. For example, "pkg:a.b" becomes "a.b".
            String packageName = tapAction.substring(4);
            PackageManager packageManager = context.getPackageManager();
            // Shows the installed app's label. If the package cannot be found,
            // NameNotFoundException is caught and the raw package name is shown instead.
            try {
                appTitle = "Open " + packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
            } catch (PackageManager.NameNotFoundException e) {
                appTitle = "Open " + packageName;
            }
        }
        // When a link is set, the row shows it without its "web:" prefix. Otherwise it shows the
        // generic prompt.
        String linkTitle = actionType == 2 ? "Open " + tapAction.substring(4) : "Open a link";
        // A final copy, so the lambda below can capture the title chosen after the try and catch.
        final String appLabel = appTitle;
        Layouts.emit(composer, RowColumnPolicy.column(Arrangement.spacedBy(8.0F), Alignments.Start), androidx.compose.foundation.layout.d.a,
                (c, f) -> {
                    Composer inner = (Composer) c;
                    // Selected only when actionType is 0. The tap builds a new look instead of
                    // changing config, and passes it through onConfigChange.
                    ColorUtils.choiceRow("Design default", actionType == 0, () -> {
                        // 6291455 keeps every field but tap, which becomes null.
                        onConfigChange.invoke(LookConfig.copy(config, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false,
                                false, false, false, 0, null, null, null, null, null, 6291455));
                        return Unit.INSTANCE;
                    }, null, inner, 0);
                    ColorUtils.choiceRow(appLabel, actionType == 1, () -> {
                        // Only opens the app picker. The chosen package reaches the look somewhere
                        // outside this class.
                        showAppPicker.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }, null, inner, 0);
                    ColorUtils.choiceRow(linkTitle, actionType == 2, () -> {
                        // Only opens the link dialog. This row sets nothing in the look.
                        showUrlDialog.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }, null, inner, 0);
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }
}
