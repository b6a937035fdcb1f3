package app.render;

import android.content.Context;

import kotlin.Unit;

/** Body of the "Refresh" card (kind 1): "Refresh now" fetches the weather and redraws the widgets. */
public final class ContextSectionContent implements Function2 {
    private final Context context;
    private final int kind;

    public ContextSectionContent(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ColorUtils.secondaryButton("Refresh now", new ContextClickCallback(context, 14), null, (Composer) composerArg, 0, 4);
        return Unit.INSTANCE;
    }
}
