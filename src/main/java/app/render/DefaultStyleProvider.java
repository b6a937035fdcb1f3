package app.render;

/** Supplies the default [Style] for a [Scope]. */
public interface DefaultStyleProvider {

    /**
     * Returns the default [Style] for the given [scope]; the default implementation always returns {@code Critter.DEFAULT}.
     */
    default IndicationInstance defaultStyle(InteractionSource scope, Composer $composer) {
        // Start and end must pair here so the composer's groups stay balanced, even though nothing
        // is remembered.
        $composer.startReplaceableGroup(1257603829);
        Critter critter = Critter.DEFAULT;
        $composer.endGroup(false);
        return critter;
    }
}
