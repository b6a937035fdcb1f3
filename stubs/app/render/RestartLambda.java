// Stand-in for the renamed restart lambda of WeatherHelper.drawableContent (kind 13): composes it again with the same drawable.
package app.render;

import android.graphics.drawable.Drawable;

public final class RestartLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final DrawableContentHost owner;
    public final Drawable drawable;

    public RestartLambda(int changed, int kind, DrawableContentHost owner, Drawable drawable) {
        this.changed = changed;
        this.kind = kind;
        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        owner.drawableContent(drawable, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
