package app.render;

import kotlin.Unit;

/**
 * Confirm button of the "Open a link" dialog: for a valid link the look's tap becomes
 * "web:<url>" and the dialog closes; an invalid link leaves both as they are.
 */
public final class UrlDialogConfirm implements Function2 {
    private final ComposableContent onConfigChange;
    private final LookConfig config;
    private final String url;
    private final boolean valid;
    private final MutableState showUrlDialog;

    public UrlDialogConfirm(ComposableContent onConfigChange, LookConfig config, String url, boolean valid, MutableState showUrlDialog) {
        this.onConfigChange = onConfigChange;
        this.config = config;
        this.url = url;
        this.valid = valid;
        this.showUrlDialog = showUrlDialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ColorUtils.primaryButton("Save", () -> {
            if (valid) {
                // 6291455 keeps every field but tap (bit 2097152).
                onConfigChange.invoke(LookConfig.copy(config, null, null, null, 0, null, null, null, null, 0, 0, 0, 0, 0, false, false,
                        false, false, 0, null, null, null, "web:" + url, null, 6291455));
                showUrlDialog.setValue(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }, null, null, (Composer) composerArg, 0, 12);
        return Unit.INSTANCE;
    }
}
