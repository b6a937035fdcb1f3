// Stand-in for the renamed restart lambdas of WeatherHelper.iconContent (kinds 0 and 1, the two exits): compose it again with the same icon.
package app.render;

import android.graphics.drawable.Icon;

public final class IconRestartLambda implements Function2 {
    public final DrawableContentHost owner;
    public final Icon icon;
    public final int changed;
    public final int kind;

    public IconRestartLambda(DrawableContentHost owner, Icon icon, int changed, int kind) {
        this.owner = owner;
        this.icon = icon;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        owner.iconContent(icon, (Composer) composer, ComposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
