package app.render;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * No-argument lambdas with two captures, merged by kind. ComponentRenderer's layers: 10 draws a
 * list of UiNode children in order (what a gradient mask covers); 11 draws a text block with the
 * given paint for its shadow layer, forcing even transparent text to draw. The editor's clicks: 17
 * opens the exact-alarm settings (the hint card; the resume count re-checks the permission on
 * return); 18 applies a preset's look; 19 deletes one of my presets and bumps the presets version
 * so the list is read again.
 */
public final class KindedLambda implements ChoiceCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public KindedLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 10: {
                ComponentRenderer renderer = (ComponentRenderer) this.second;
                for (Object child : (List) this.first) {
                    renderer.drawLayer((UiNode) child);
                }
                break;
            }
            case 11:
                ((TextDrawer) this.first).invoke(this.second, Boolean.TRUE);
                break;
            case 17: {
                Context context = (Context) this.first;
                Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                        Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (RuntimeException e) {
                    // No settings page for it on this device; the hint stays.
                }
                break;
            }
            case 18:
                ((ComposableContent) this.first).invoke(((HomeItem) this.second).look);
                break;
            case 19: {
                HomeItem preset = (HomeItem) this.first;
                ArrayList kept = new ArrayList();
                for (HomeItem item : (List<HomeItem>) GlassPrefs.getPresets()) {
                    if (!item.id.equals(preset.id)) {
                        kept.add(item);
                    }
                }
                GlassPrefs.savePresets(kept);
                IntState version = (IntState) this.second;
                version.setIntValue(version.getIntValue() + 1);
                break;
            }
            default:
                throw new IllegalStateException("KindedLambda kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
