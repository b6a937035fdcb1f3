/*
 * Implements the TextInputBackend calls on top of three mutable fields. sessionNode is the host
 * whose state, input consumers, cursor monitor and input-method bridge get updated.
 * inputModifierNode is the node that sessions launch on and that is searched for a soft-keyboard
 * node, and sessionJob is the job of the latest launch. startInputWithCallbacks and stopInput both
 * go through launchSession, which replaces sessionJob, while disposeSession cancels it and empties
 * the optional channel. Each call returns without effect when the field it needs is null.
 */
package app.render;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Text input backend that forwards editor state to the current input
 *  session and launches input sessions on the registered text input
 *  modifier node. */
public final class TextInputServiceAdapter implements TextInputBackend {

    /**
     * When null, startInput, onFocusedRectChanged and updateState do nothing.
     */
    @Nullable public InputSessionHost sessionNode;
    @Nullable public SessionJob sessionJob;

    /** Lazily allocated only when {@link Features#enabled} is set. */
    @Nullable public InputChannelImpl inputChannel;

    /**
     * When null, launchSession and both keyboard calls return at once. Only clearInputModifierNode
     * clears it.
     */
    @Nullable public InputModifierNode inputModifierNode;

    /**
     * Once created, the channel is returned even if Features.enabled later turns off. While it is
     * off and no channel exists yet, callers get null. New channels are created with CAPACITY (2)
     * and DROP_LATEST.
     */
    @Nullable public InputChannel getChannel() {
        if (inputChannel != null) return inputChannel;
        if (!Features.enabled) return null;
        return (inputChannel = (InputChannelImpl) Objects2.createChannel(
            CAPACITY, OverflowStrategy.DROP_LATEST));
    }

    public final void launchSession(@Nullable LaunchArgs args) {
        InputModifierNode node = inputModifierNode;
        // Returning here leaves sessionJob untouched, whereas a detached node sets it to null at
        // the end.
        if (node == null) return;
        SessionJob nextSession = null;
        SessionCallback block = new SessionCallback(args, this, node, null, 0);
        // Only an attached node launches a session, in that node's coroutine scope.
        if (node.attached) {
            nextSession = CoroutineUtils.launch(
                node.coroutineScope(), null,
                StartMode.UNDISPATCHED, new CoroutineBlock(node, block, null, 13), 1);
        }
        sessionJob = nextSession;
    }

    /**
     * A mismatch is only logged; the field is cleared either way.
     */
    public final void clearInputModifierNode(@NotNull InputModifierNode node) {
        if (inputModifierNode != node) {
            Logger.error("Expected textInputModifierNode to be " + node + " but was " +
                inputModifierNode);
        }
        inputModifierNode = null;
    }

    // ── TextInputBackend interface ──────────────────────────────────

    @Override public void disposeSession() {
        SessionJob s = sessionJob;
        if (s != null) s.cancel(null);
        sessionJob = null;
        // getChannel may create the channel here when Features.enabled is set and none exists yet,
        // so disposing can allocate one.
        InputChannel ch = getChannel();
        if (ch != null) {
            InputChannelImpl impl = (InputChannelImpl) ch;
            // Drop everything buffered so far, keeping the collectors' position.
            synchronized (impl) {
                // This runs under the channel's own lock so head, bufferSize and queueSize are
                // read as one snapshot. For example, head 4, bufferSize 3 and queueSize 1 pass 7,
                // the collectors' index, 7 and 8.
                impl.updateBuffer(impl.head() + impl.bufferSize, impl.minCollectorIndex,
                    impl.head() + impl.bufferSize,
                    impl.head() + impl.bufferSize + impl.queueSize);
            }
        }
    }

    @Override public void hideSoftwareKeyboard() {
        InputModifierNode modNode = inputModifierNode;
        if (modNode == null) return;
        // Looks up the soft-keyboard node starting from the modifier node; if none is found, the
        // keyboard is left as it is.
        KeyboardHandle handle = (KeyboardHandle) ColorUtils.findNode(modNode, NodeKind.SOFT_KEYBOARD);
        if (handle == null) return;
        ((KeyboardHandleNode) handle).hide();
    }

    @Override public void onFocusedRectChanged(@NotNull FloatRect bounds) {
        InputSessionHost session = sessionNode;
        if (session == null) return;
        // Each float edge is rounded to an int, and the result is stored even when no scroll
        // request follows.
        Rect next = new Rect(
            CoroutineUtils.roundToInt(bounds.left), CoroutineUtils.roundToInt(bounds.top),
            CoroutineUtils.roundToInt(bounds.right), CoroutineUtils.roundToInt(bounds.bottom));
        session.focusedRect = next;
        // The view is asked to bring the rectangle on screen only while no input consumers are
        // registered, and it receives a copy rather than the stored focusedRect.
        if (session.modifiers.isEmpty()) {
            Rect rect = session.focusedRect;
            if (rect != null) {
                session.view.requestRectangleOnScreen(new Rect(rect));
            }
        }
    }

    @Override public void showSoftwareKeyboard() {
        InputModifierNode modNode = inputModifierNode;
        if (modNode == null) return;
        KeyboardHandle handle = (KeyboardHandle) ColorUtils.findNode(modNode, NodeKind.SOFT_KEYBOARD);
        if (handle == null) return;
        ((KeyboardHandleNode) handle).show();
    }

    @Override public void startInput(@NotNull InputValue value, @NotNull ResultListener listener,
                                     @NotNull InputOptions options, @NotNull KeyboardConfig config,
                                     @NotNull FloatRect innerBounds, @NotNull FloatRect decorationBounds) {
        InputSessionHost ts = sessionNode;
        if (ts != null) {
            CursorUpdateMonitor monitor = ts.session;
            // All five values are written under the monitor's lock. An update goes out only when
            // one was requested immediately or monitoring is on.
            synchronized (monitor.lock) {
                monitor.value = value;
                monitor.resultListener = listener;
                monitor.inputOptions = options;
                monitor.innerBounds = innerBounds;
                monitor.decorationBounds = decorationBounds;
                if (monitor.immediateRequested || monitor.monitoring) {
                    monitor.sendUpdate();
                }
            }
        }
    }

    @Override public void startInputWithCallbacks(@NotNull InputValue value,
                                                  @NotNull CursorCallback cursorCallback,
                                                  @NotNull ActionCallback actionCallback,
                                                  @NotNull SessionHint hint) {
        // Packs the value, this backend and both callbacks into launch arguments and starts a new
        // session.
        launchSession(new LaunchArgs(value, this, cursorCallback, actionCallback, hint, 1));
    }

    @Override public void stopInput() {
        // Launches with null arguments, which replaces sessionJob like any other launch.
        launchSession(null);
    }

    @Override public void updateState(@Nullable InputValue oldValue,
                                      @NotNull InputValue newValue) {
        InputSessionHost ts = sessionNode;
        if (ts == null) return;
        // Both flags are computed against the old ts.state before it is overwritten below. A
        // selection change also counts as a composition change.
        boolean selectionChanged = !SelectionRange.selectionEquals(ts.state.selection, newValue.selection);
        boolean compositionChanged = selectionChanged || !Objects2.equal(ts.state.composition, newValue.composition);
        ts.state = newValue;
        int size = ts.modifiers.size();
        // Consumers whose reference returns null are skipped.
        for (int idx = 0; idx < size; idx++) {
            InputConsumer mod = ts.modifiers.get(idx).get();
            if (mod != null) mod.state = newValue;
        }
        CursorUpdateMonitor monitor = ts.session;
        // Clears the values that startInput stored for the monitor.
        synchronized (monitor.lock) {
            monitor.value = null;
            monitor.resultListener = null;
            monitor.inputOptions = null;
            monitor.innerBounds = null;
            monitor.decorationBounds = null;
        }
        // When the two values are equal, the input method only hears about a selection or
        // composition change and nothing else runs. A missing composition is sent as -1, -1.
        if (Objects2.equal(oldValue, newValue)) {
            if (compositionChanged) {
                InputMethodBridge sink = ts.sink;
                int selStart = SelectionRange.min(newValue.selection);
                int selEnd = SelectionRange.max(newValue.selection);
                SelectionRange composition = ts.state.composition;
                int compStart = composition != null ? SelectionRange.min(composition.packedValue) : -1;
                int compEnd = composition != null ? SelectionRange.max(composition.packedValue) : -1;
                sink.inputMethodManager().updateSelection((View) sink.view, selStart, selEnd, compStart, compEnd);
            }
            return;
        }
        // Because && binds tighter than ||, this restarts input when the text differs, or when the
        // selection is unchanged but the composition differs. With a null oldValue it never
        // restarts and goes on to the loop.
        if (oldValue != null && (!Objects2.equal(oldValue.text.text, newValue.text.text) ||
            SelectionRange.selectionEquals(oldValue.selection, newValue.selection) &&
            !Objects2.equal(oldValue.composition, newValue.composition))) {
            InputMethodBridge sink = ts.sink;
            sink.inputMethodManager().restartInput((View) sink.view);
            return;
        }
        int size2 = ts.modifiers.size();
        for (int idx = 0; idx < size2; idx++) {
            InputConsumer mod = ts.modifiers.get(idx).get();
            if (mod != null) {
                InputValue state = ts.state;
                InputMethodBridge sink = ts.sink;
                // Only active consumers are updated. Extracted text goes only to those that asked
                // for it, under their own token.
                if (mod.active) {
                    mod.state = state;
                    if (mod.wantsExtracted) {
                        int token = mod.extractedToken;
                        ExtractedText extracted = PaywallUi.toExtractedText(state);
                        sink.inputMethodManager().updateExtractedText((View) sink.view, token, extracted);
                    }
                    SelectionRange composition = state.composition;
                    long selection = state.selection;
                    int compStart = composition != null ? SelectionRange.min(composition.packedValue) : -1;
                    int compEnd = composition != null ? SelectionRange.max(composition.packedValue) : -1;
                    int selStart = SelectionRange.min(selection);
                    int selEnd = SelectionRange.max(selection);
                    sink.inputMethodManager().updateSelection((View) sink.view, selStart, selEnd, compStart, compEnd);
                }
            }
        }
    }

    /**
     * Capacity of a channel created by getChannel.
     */
    private static final int CAPACITY = 2;
}
