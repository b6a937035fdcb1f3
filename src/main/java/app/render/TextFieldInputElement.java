// Stand-in for the modifiers of androidx.compose.foundation.text.CoreTextField (TextFieldCoreModifier, focus and pointer modifiers; renamed): lays out and draws the field's text and cursor, and focuses the field on a tap.
package app.render;

import android.graphics.Typeface;
import android.text.StaticLayout;

/**
 * Extends the text layout with a cursor, drawn from the session's selection while the session is
 * focused, and with tap handling that focuses the session.
 */
public final class TextFieldInputElement extends TextLayoutElement implements PointerModifier {
    public final TextFieldSession session;
    public final Brush cursorBrush;
    private boolean down;

    public TextFieldInputElement(CharSequence shown, long color, TextStyle style, Typeface typeface, boolean singleLine,
            int maxLines, int minLines, Brush cursorBrush, TextFieldSession session) {
        // A single-line field is held to one line whatever maxLines says, and wrapping follows
        // !singleLine. Text past the bounds is clipped.
        super(shown, color, style.fontSize, typeface, style.letterSpacing, style.lineHeight, style.textAlign,
                OVERFLOW_CLIP, !singleLine, singleLine ? 1 : maxLines, minLines);
        this.session = session;
        this.cursorBrush = cursorBrush;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // The field fills the width it is given, so a tap anywhere on the line focuses it.
        long wide = Constraints.hasBoundedWidth(constraints)
                ? Constraints.of(Constraints.maxWidth(constraints), Constraints.maxWidth(constraints),
                        Constraints.minHeight(constraints), Constraints.maxHeight(constraints))
                : constraints;
        return super.measure(scope, measurable, wide);
    }

    @Override
    public void draw(DrawScope scope) {
        super.draw(scope);
        StaticLayout l = layout;
        if (!session.isFocused() || l == null) {
            return;
        }
        // selectionEnd is clamped to the drawn text, so a stale cursor stays a valid layout
        // offset: selectionEnd 10 on a 4-character text gives 4, and -1 gives 0.
        int offset = Math.max(0, Math.min(session.selectionEnd, text.length()));
        int line = l.getLineForOffset(offset);
        float x = l.getPrimaryHorizontal(offset);
        // The cursor is 2 dp wide: at density 2.75 that is 5.5 px, and it spans the full
        // top-to-bottom height of its line.
        float widthPx = 2.0F * scope.getDensity();
        // Only a SolidBrush has a colour to use. Any other brush falls back to the text's own
        // colour.
        long color = cursorBrush instanceof SolidBrush ? ((SolidBrush) cursorBrush).value : this.color;
        scope.drawRect(color, x, l.getLineTop(line), x + widthPx, l.getLineBottom(line));
    }

    @Override
    public void onPointerEvent(PointerEvent event, int width, int height) {
        // A tap is a DOWN followed by an UP. Focus happens on the UP only if no other handler has
        // consumed or handled the gesture, and marking it handled keeps later handlers from acting
        // on the same tap.
        if (event.type == PointerEvent.DOWN) {
            down = true;
        } else if (event.type == PointerEvent.UP) {
            if (down && !event.gesture.consumed && !event.gesture.handled) {
                event.gesture.handled = true;
                session.focus();
            }
            down = false;
        }
    }

    @Override
    public void onCancel() {
        // Clearing down means an UP that arrives after a cancelled gesture cannot focus the field.
        down = false;
    }
}
