package app.render;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor clicks with two captures. Kind 17 opens the exact-alarm settings (the hint card; the
 * resume count re-checks the permission on return). Kind 18 applies a preset's look. Kind 19
 * deletes one of my presets and bumps the presets version so the list is read again.
 */
public final class EditorAction implements ChoiceCallback {
    private final int kind;
    private final Object first;
    private final Object second;

    public EditorAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        if (kind == 17) {
            Context context = (Context) first;
            Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                    Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (RuntimeException e) {
                // No settings page for it on this device; the hint stays.
            }
        } else if (kind == 18) {
            ((ComposableContent) first).invoke(((HomeItem) second).look);
        } else {
            HomeItem preset = (HomeItem) first;
            ArrayList kept = new ArrayList();
            for (HomeItem item : (List<HomeItem>) GlassPrefs.getPresets()) {
                if (!item.id.equals(preset.id)) {
                    kept.add(item);
                }
            }
            GlassPrefs.savePresets(kept);
            IntState version = (IntState) second;
            version.setIntValue(version.getIntValue() + 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
