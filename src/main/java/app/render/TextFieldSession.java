// Stand-in for androidx.compose.foundation.text.LegacyTextFieldState with its platform TextInputSession (renamed): the state of one focused text field and the InputConnection the host View hands the input method.
package app.render;

import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Remembered once per field. The edits of the input method are applied to an EditingBuffer made from
 * the field's current value (CommitTextCommand for commits), and the new text goes to onValueChange;
 * the field shows what its caller composes back. Focus is a State, so the cursor appears on focus.
 */
public final class TextFieldSession implements TextInputHost {
    public final MutableState focused = StateFactory.mutableStateOf(Boolean.FALSE);
    public String value = "";
    public ComposableContent onValueChange;
    public KeyboardActions keyboardActions;
    public boolean singleLine;
    public boolean enabled = true;
    public InteractionSource interactionSource;
    public View view;
    /** The cursor, kept across edits; clamped to the value shown. */
    public int selectionStart;
    public int selectionEnd;
    int compositionStart = -1;
    int compositionEnd = -1;

    public boolean isFocused() {
        return (Boolean) focused.getValue();
    }

    /** Takes the input focus: the host View becomes the text editor and the keyboard shows. */
    public void focus() {
        if (!enabled) {
            return;
        }
        selectionStart = selectionEnd = value.length();
        setFocused(true);
        if (view instanceof ComposeView) {
            ComposeView host = (ComposeView) view;
            TextInputHost previous = host.textInput;
            if (previous != null && previous != this) {
                previous.onFocusLost();
            }
            host.textInput = this;
            host.setFocusableInTouchMode(true);
            host.requestFocus();
            InputMethodManager imm = (InputMethodManager) host.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.restartInput(host);
                imm.showSoftInput(host, 0);
            }
        }
    }

    /** Gives the focus up and hides the keyboard. */
    public void clearFocus() {
        setFocused(false);
        if (view instanceof ComposeView && ((ComposeView) view).textInput == this) {
            ComposeView host = (ComposeView) view;
            host.textInput = null;
            InputMethodManager imm = (InputMethodManager) host.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(host.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onFocusLost() {
        setFocused(false);
    }

    void setFocused(boolean value) {
        if (isFocused() != value) {
            focused.setValue(value);
        }
        if (interactionSource != null) {
            interactionSource.setFocused(value);
        }
    }

    /** Applies one edit to the current value and reports the new text when it changed. */
    public void apply(EditCommand command) {
        EditingBuffer buffer = new EditingBuffer(value, selectionStart, selectionEnd);
        if (compositionStart >= 0) {
            buffer.setComposition(compositionStart, compositionEnd);
        }
        command.apply(buffer);
        selectionStart = buffer.selectionStart;
        selectionEnd = buffer.selectionEnd;
        compositionStart = buffer.compositionStart;
        compositionEnd = buffer.compositionEnd;
        setText(buffer.content.toString());
    }

    /** The value as the user typed it: sent to onValueChange (tests may call this directly). */
    public void setText(String text) {
        if (singleLine) {
            text = text.replace('\n', ' ');
        }
        if (!text.equals(value)) {
            value = text;
            if (onValueChange != null) {
                onValueChange.invoke(text);
            }
        }
    }

    /** The editor action (Done, Search, Go...) of the keyboard. */
    public void performAction(int actionCode) {
        if (keyboardActions != null && keyboardActions.run(actionCode)) {
            return;
        }
        if (actionCode != EditorInfo.IME_ACTION_NONE && actionCode != EditorInfo.IME_ACTION_UNSPECIFIED) {
            clearFocus();
        }
    }

    /** The InputConnection of the host View while this field has the focus. */
    @Override
    public InputConnection createInputConnection(View host, EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT | (singleLine ? 0 : InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        outAttrs.imeOptions = singleLine ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED;
        outAttrs.initialSelStart = selectionStart;
        outAttrs.initialSelEnd = selectionEnd;
        return new Connection(host);
    }

    private final class Connection extends BaseInputConnection {
        Connection(View host) {
            super(host, false);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            apply(new CommitTextCommand(String.valueOf(text), newCursorPosition));
            return true;
        }

        @Override
        public boolean setComposingText(final CharSequence text, final int newCursorPosition) {
            apply(buffer -> {
                int start = buffer.compositionStart != -1 ? buffer.compositionStart : buffer.selectionStart;
                int end = buffer.compositionStart != -1 ? buffer.compositionEnd : buffer.selectionEnd;
                new CommitTextCommand(String.valueOf(text), newCursorPosition).apply(buffer);
                buffer.setComposition(start, start + text.length());
            });
            return true;
        }

        @Override
        public boolean finishComposingText() {
            compositionStart = -1;
            compositionEnd = -1;
            return true;
        }

        @Override
        public boolean deleteSurroundingText(final int beforeLength, final int afterLength) {
            apply(buffer -> buffer.deleteSurrounding(beforeLength, afterLength));
            return true;
        }

        @Override
        public boolean setSelection(int start, int end) {
            selectionStart = Math.max(0, Math.min(start, value.length()));
            selectionEnd = Math.max(0, Math.min(end, value.length()));
            return true;
        }

        @Override
        public CharSequence getTextBeforeCursor(int n, int flags) {
            int end = Math.min(selectionStart, value.length());
            return value.substring(Math.max(0, end - n), end);
        }

        @Override
        public CharSequence getTextAfterCursor(int n, int flags) {
            int start = Math.min(selectionEnd, value.length());
            return value.substring(start, Math.min(value.length(), start + n));
        }

        @Override
        public boolean performEditorAction(int editorAction) {
            performAction(editorAction);
            return true;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                apply(buffer -> {
                    if (buffer.selectionStart != buffer.selectionEnd) {
                        buffer.replace(buffer.selectionStart, buffer.selectionEnd, "");
                    } else {
                        buffer.deleteSurrounding(1, 0);
                    }
                });
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (singleLine) {
                    performAction(EditorInfo.IME_ACTION_DONE);
                } else {
                    commitText("\n", 1);
                }
            } else if (event.getUnicodeChar() != 0) {
                commitText(String.valueOf((char) event.getUnicodeChar()), 1);
            }
            return true;
        }
    }
}
