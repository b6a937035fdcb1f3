/*
 * Composable slot that turns a string-producing content lambda into a Label for the given scope,
 * passing along the stored decoration and modifier callback.
 */
package app.render;

public final class LabelComposable implements SlotFunction3 {

    public final Function2 content;
    public final SlotFunction3 decoration;
    public final ChoiceCallback modifier;

    public LabelComposable(Function2 content, SlotFunction3 decoration, ChoiceCallback modifier) {
        this.content = content;
        this.decoration = decoration;
        this.modifier = modifier;
    }

    @Override // app.render.SlotFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LabelScope labelScope = (LabelScope) obj;
        Composer composer = (Composer) obj2;
        int composerChanged = ((Number)obj3).intValue();
        // When the incoming flags do not yet say whether labelScope changed, bit 4 is set if it
        // changed and bit 2 if it did not.
        if ((composerChanged & 6) == 0) {
            composerChanged = composer.changed(labelScope) ? composerChanged | 4 : composerChanged | 2;
        }
        if (composer.shouldExecute(composerChanged & 1, (composerChanged & 19) != 18)) {
            String str = (String)this.content.invoke(composer, 0);
            if (Strings.isBlank(str)) {
                Preconditions.check("Label must not be blank");
            }
            // The scope's change bits move up six places into the position the Label call reads;
            // for example 4 becomes 256, which survives the mask 896.
            LabelComposables.Label(str, labelScope, EmptyModifier.INSTANCE, this.decoration, this.modifier, composer, (composerChanged << 6) & 896);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
