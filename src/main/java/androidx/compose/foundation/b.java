/*
 * Composed-modifier body for a clickable with a custom indication provider and no interaction
 * source. Each composition reuses one InteractionSource kept by the composer, then chains the
 * indication from c.a with a clickable element using that same source.
 */
package androidx.compose.foundation;

import app.render.Modifier;
import app.render.ChoiceCallback;
import app.render.ComposeUtils;
import app.render.Composer;
import app.render.DefaultStyleProvider;
import app.render.InteractionSource;
import app.render.SlotFunction3;
import app.render.EmptyModifier;

public final class b implements SlotFunction3 {
    public final DefaultStyleProvider d;
    public final boolean e;
    public final ChoiceCallback f;

    public b(DefaultStyleProvider indication, boolean enabled, ChoiceCallback choiceCallback) {
        this.d = indication;
        this.e = enabled;
        this.f = choiceCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier processed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // This group must be closed by endReplaceGroup once the remembered value is read or
        // created, or the composer's groups become unbalanced.
        composer.startReplaceGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        // ComposeUtils.a marks an empty slot, so a new source is created only on the first
        // composition and reused after that.
        if (remembered == ComposeUtils.a) {
            remembered = new InteractionSource();
            composer.updateRememberedValue(remembered);
        }
        InteractionSource interactionSource = (InteractionSource) remembered;
        Modifier resolvedModifier = c.a(EmptyModifier.a, interactionSource, this.d).d(new ClickableElement(interactionSource, null, false, this.e, null, this.f));
        composer.endReplaceGroup();
        return resolvedModifier;
    }
}
