package app.render;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Confirm button of "Name your preset": a non-blank name saves the current look as a new preset at
 * the front of my presets, closes the dialog, switches to "My presets" and bumps the presets
 * version so the list is read again.
 */
public final class SavePresetButton implements Function2 {
    private final LookConfig config;
    private final MutableState presetNameState;
    private final MutableState showSaveDialog;
    private final IntState selectedTab;
    private final IntState presetsVersion;

    public SavePresetButton(LookConfig config, MutableState presetNameState, MutableState showSaveDialog, IntState selectedTab,
            IntState presetsVersion) {
        this.config = config;
        this.presetNameState = presetNameState;
        this.showSaveDialog = showSaveDialog;
        this.selectedTab = selectedTab;
        this.presetsVersion = presetsVersion;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ColorUtils.primaryButton("Save", () -> {
            String name = kotlin.text.StringsKt.trim((String) presetNameState.getValue()).toString();
            if (!name.isEmpty()) {
                ArrayList presets = new ArrayList();
                presets.add(new HomeItem("p" + System.currentTimeMillis(), name, config));
                presets.addAll(GlassPrefs.getPresets());
                GlassPrefs.savePresets(presets);
                showSaveDialog.setValue(Boolean.FALSE);
                selectedTab.setIntValue(0);
                presetsVersion.setIntValue(presetsVersion.getIntValue() + 1);
            }
            return Unit.INSTANCE;
        }, null, null, (Composer) composerArg, 0, 12);
        return Unit.INSTANCE;
    }
}
