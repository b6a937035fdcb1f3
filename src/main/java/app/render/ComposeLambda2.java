/*
 * Runs one of two composable bodies chosen by kind. Kind 0 runs the optional content inside its
 * own group and then the block. Any other kind lays out a flow row of buttons whose content is a
 * remembered kind-0 instance built from the same content and block. Both kinds skip their work
 * when the changed bits report no change and the composer can skip.
 */
package app.render;

public final class ComposeLambda2 extends Lambda implements Function2 {
    public final int kind;
    public final Function2 content;
    public final Link block;

    public ComposeLambda2(final Function2 content, final Link block, final int kind) {
        super(2);
        this.kind = kind;
        this.content = content;
        this.block = block;
    }

    @Override
    public final Object invoke(final Object o, final Object changed) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)o;
                final int intValue = ((Number)changed).intValue();
                final Unit unit = Unit.INSTANCE;
                final Link block = this.block;
                final Function2 content = this.content;
                // Low two bits equal to 2, as with changed = 2, mean nothing changed; changed = 3
                // gives 3, so the body runs.
                if ((intValue & 0x3) == 0x2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startGroup(1497073862);
                    // A null content still opens and closes the group, keeping group starts and
                    // ends balanced.
                    if (content != null) {
                        content.invoke((Object)composer, (Object)0);
                    }
                    composer.endGroup(false);
                    block.invoke((Object)composer, (Object)0);
                }
                return unit;
            }
            default: {
                final Composer composer2 = (Composer)o;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    final float mainAxisSpacing = AlertDialogs.BUTTONS_MAIN_AXIS_SPACING;
                    // The default kind only supplies the row spacing; the drawing itself is
                    // delegated to the nested kind-0 lambda remembered under a fixed key.
                    AlertDialogs.buttonsFlowRow(mainAxisSpacing, AlertDialogs.BUTTONS_CROSS_AXIS_SPACING, ComposableLambdaKt.rememberLambda(1887135077, new ComposeLambda2(this.content, this.block, 0), composer2), composer2, 438);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
