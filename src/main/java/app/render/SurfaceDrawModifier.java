/*
 * Composable modifier factory for text-selection drawing. It remembers a DarkFlag keyed on the
 * current IsDark value. When drawing applies, it registers an effect through ColorConverter.apply
 * and wraps the incoming modifier with a remembered DrawLambda built from the flag, listener,
 * selection, gesture and brush.
 */
package app.render;

/**
 * Builds the drawing modifier. Handles are drawn only when Interactive is true, the gesture is
 * active, the range is valid and textColor.value is not 16; otherwise EmptyModifier.INSTANCE is
 * returned.
 */
public final class SurfaceDrawModifier implements SlotFunction3 {
    public final SolidBrush textColor;
    public final GestureState gesture;
    public final InputValue selection;
    public final PositionMapping listener;

    public SurfaceDrawModifier(SolidBrush textColor, GestureState gesture, InputValue selection, PositionMapping listener) {
        this.textColor = textColor;
        this.gesture = gesture;
        this.selection = selection;
        this.listener = listener;
    }

    @Override // app.render.SlotFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier focusRequester = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        long range = this.selection.selection;
        // Both branches open and close their own replace group, and this outer group is closed at
        // the end, so the group structure stays balanced whichever branch runs.
        composer.startReplaceGroup(-84507373);
        boolean isDark = ((Boolean) composer.consume(Locals.IsDark)).booleanValue();
        boolean changed = composer.changed(isDark);
        Object rememberedValue = composer.rememberedValue();
        EmptyValue empty = ComposeUtils.EMPTY;
        // A new DarkFlag is made on first composition, when the remembered slot is still EMPTY, or
        // when IsDark flips; otherwise the old one is kept.
        if (changed || rememberedValue == empty) {
            rememberedValue = new DarkFlag(isDark);
            composer.updateRememberedValue(rememberedValue);
        }
        DarkFlag darkFlag = (DarkFlag) rememberedValue;
        boolean justHandles = this.textColor.value == 16L;
        Modifier animationSpec;
        if (((Boolean) ((BooleanHolder) composer.consume(Locals.Interactive)).flag.getValue()).booleanValue() && this.gesture.isActive() && SelectionRange.collapsed(range) && !justHandles) {
            composer.startReplaceGroup(-707487962);
            AnnotatedText textHandle = this.selection.text;
            SelectionRange textRange = new SelectionRange(range);
            boolean changedInstance = composer.changedInstance(darkFlag);
            Object rememberedValue2 = composer.rememberedValue();
            // The effect lambda is rebuilt only when the DarkFlag instance changes, that is after
            // IsDark flips.
            if (changedInstance || rememberedValue2 == empty) {
                rememberedValue2 = new EffectLambda(darkFlag, null, 11);
                composer.updateRememberedValue(rememberedValue2);
            }
            ColorConverter.apply(textHandle, textRange, (Function2) rememberedValue2, composer);
            // The non-short-circuit | runs every change check on each pass, so all five inputs are
            // compared even after one has already reported a change.
            boolean changedInstance2 = composer.changedInstance(darkFlag) | composer.changedInstance(this.listener) | composer.changed(this.selection) | composer.changedInstance(this.gesture) | composer.changed(this.textColor);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue3 == empty) {
                rememberedValue3 = new DrawLambda(darkFlag, this.listener, this.selection, this.gesture, this.textColor, 4);
                composer.updateRememberedValue(rememberedValue3);
            }
            animationSpec = androidx.compose.ui.draw.a.c(focusRequester, (ComposableContent) rememberedValue3);
            composer.endGroup(false);
        } else {
            // The empty replace group mirrors the drawing branch's group before returning
            // EmptyModifier.INSTANCE, which discards the incoming modifier.
            composer.startReplaceGroup(-705473241);
            composer.endGroup(false);
            animationSpec = EmptyModifier.INSTANCE;
        }
        composer.endGroup(false);
        return animationSpec;
    }
}
