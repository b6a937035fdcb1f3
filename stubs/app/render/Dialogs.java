// Stand-in for androidx.compose.material3.AndroidAlertDialog_androidKt / androidx.compose.ui.window.AndroidDialog_androidKt (renamed; also f3.d): Dialog and BasicAlertDialog.
package app.render;

import kotlin.jvm.functions.Function0;

public final class Dialogs {
    private Dialogs() {
    }

    /**
     * Dialog(onDismissRequest, properties, content): content centred in a full-size overlay node over
     * the host View's content, with a scrim; back and an outside tap dismiss as properties allow.
     */
    public static void dialog(Function0 onDismissRequest, DialogProperties properties, final Function2 content,
            Composer composer, int changed) {
        composer.startReplaceGroup(-2032877254);
        DialogProperties props = properties != null ? properties : DialogProperties.DEFAULT;
        ArrayUtil.backHandler(props.dismissOnBackPress, () -> {
            if (onDismissRequest != null) {
                onDismissRequest.invoke();
            }
            return Unit.INSTANCE;
        }, composer, 0, 0);
        Layouts.emit(composer, new BoxPolicy(Alignments.Center, false), new DialogOverlay(onDismissRequest, props),
                (c, f) -> {
                    content.invoke(c, 0);
                    return Unit.INSTANCE;
                });
        composer.endReplaceGroup();
    }

    /**
     * BasicAlertDialog(onDismissRequest, modifier, properties, content): a Dialog whose content sits
     * in modifier, 280 to 560 dp wide with the platform width.
     */
    public static void basicAlertDialog(ChoiceCallback onDismissRequest, Modifier modifier, DialogProperties properties,
            final SlotFunction3 content, Composer composer, int changed) {
        composer.startRestartGroup(1922696498);
        final DialogProperties props = properties != null ? properties : DialogProperties.DEFAULT;
        Modifier base = modifier != null ? modifier : EmptyModifier.INSTANCE;
        if (props.usePlatformDefaultWidth) {
            base = androidx.compose.foundation.layout.d.widthIn(base, 280.0F, 560.0F, 0);
        }
        final Modifier surface = base.then(DialogOverlay.Surface.INSTANCE);
        dialog(onDismissRequest, props, (c, f) -> {
            Layouts.emit((Composer) c, new BoxPolicy(Alignments.TopStart, true), surface, (c2, f2) -> {
                content.invoke(androidx.compose.foundation.layout.a.a, c2, 0);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, composer, 0);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, f) -> {
                basicAlertDialog(onDismissRequest, modifier, properties, content, (Composer) c,
                        ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
