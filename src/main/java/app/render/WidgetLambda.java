/*
 * A three-argument callback whose kind field selects one of eight behaviours over a single
 * payload. The behaviours are chip labels, cancelling a continuation, updating a text selection,
 * forwarding a pointer position, releasing a lock, releasing a resource, wrapping a composable
 * body, and a clamped measure. Each case casts the payload and the arguments to the types it
 * needs, so a kind paired with the wrong payload fails with ClassCastException.
 */
package app.render;

import java.util.List;

public final class WidgetLambda implements Func3 {
    public final int kind;
    public final Object payload;

    public WidgetLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The token is not stored; only the lock is kept, under kind 4.
     */
    public WidgetLambda(LockImpl lock, LockToken token) {
        this.kind = 4;
        this.payload = lock;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        boolean handled = false;
        Object unit = VoidResult.INSTANCE;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                ThemeColors palette = (ThemeColors) payload;
                LayoutScope scope = (LayoutScope) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                scope.getClass();
                // Each label in ChipLabels.ITEMS becomes a semi-bold text on a pill-clipped
                // background of the accent color at alpha 0.14.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    for (String label : (List<String>) ChipLabels.ITEMS) {
                        long textColor = palette.textPrimary;
                        long fontSize = Units.sp(12);
                        FontDescriptor weight = FontDescriptor.SEMI_BOLD;
                        ColorConverter.text(label, androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.b(
                                ColorUtils.clip(EmptyModifier.INSTANCE, Shapes.pill()),
                                ColorValue.withAlpha(palette.accent, 0.14F), Shapes.RECTANGLE), 13.0F, 8.0F),
                                textColor, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680,
                                0, 131024);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 1: {
                CancellableCont target = (CancellableCont) payload;
                Throwable error = (Throwable) first;
                CoroutineCtx context = (CoroutineCtx) third;
                // Cancels the payload continuation with the throwable from the first argument and
                // ignores the third argument.
                target.cancel(error);
                return unit;
            }

            case 2: {
                TextFieldState state = (TextFieldState) payload;
                int start = (Integer) first;
                int end = (Integer) second;
                boolean relativeToOriginal = (Boolean) third;
                // When the boolean third argument is false, both offsets pass through
                // offsetMapping.toOriginal before use.
                if (!relativeToOriginal) {
                    start = state.offsetMapping.toOriginal(start);
                }
                if (!relativeToOriginal) {
                    end = state.offsetMapping.toOriginal(end);
                }
                if (state.editable) {
                    long selection = state.value.selection;
                    int defaultRange = TextRangeInfo.DEFAULT;
                    // The current selection packs its start in the high 32 bits and its end in the
                    // low 32 bits, so (3L << 32) | 7 means 3 to 7. A request equal to the current
                    // selection does nothing and returns false.
                    if (start != (int) (selection >> 32) || end != (int) (0xffffffffL & selection)) {
                        int min = Math.min(start, end);
                        HandleState none = HandleState.None;
                        // Both ends must lie within 0 to the text length, and a reversed range
                        // such as 7, 3 passes this check.
                        if (min >= 0 && Math.max(start, end) <= state.value.annotated.text.length()) {
                            // A non-collapsed range with mapped offsets enters selection mode.
                            // Otherwise the toolbar and handles are hidden.
                            if (!relativeToOriginal && start != end) {
                                state.selectionManager.enterSelectionMode(true);
                            } else {
                                SelectionManager manager = state.selectionManager;
                                manager.setToolbarVisible(false);
                                manager.setHandleState(none);
                            }
                            // The text is kept and only the selection is replaced, and the call
                            // then reports true.
                            state.processor.onValueChange.invoke(
                                    new TextFieldValue(state.value.annotated, MathUtils2.textRange(start, end), null));
                            handled = true;
                        } else {
                            // Out-of-range offsets only hide the toolbar and handles, and the call
                            // reports false.
                            SelectionManager manager = state.selectionManager;
                            manager.setToolbarVisible(false);
                            manager.setHandleState(none);
                        }
                    }
                }
                return handled;
            }

            case 3: {
                Func1 callback = (Func1) payload;
                PointerChange previous = (PointerChange) first;
                PointerChange current = (PointerChange) second;
                PointOffset delta = (PointOffset) third;
                long position = current.position;
                // Only the current pointer position is forwarded; the previous change and the
                // delta are unused.
                callback.invoke(new PointOffset(position));
                return unit;
            }

            case 4: {
                LockImpl lock = (LockImpl) payload;
                Throwable error = (Throwable) first;
                VoidResult value = (VoidResult) second;
                CoroutineCtx context = (CoroutineCtx) third;
                // The owner is cleared before release(null), so the lock has no owner by the time
                // it is released.
                LockImpl.OWNER.set(lock, null);
                lock.release(null);
                return unit;
            }

            case 5: {
                Resource resource = (Resource) payload;
                Throwable error = (Throwable) first;
                VoidResult value = (VoidResult) second;
                CoroutineCtx context = (CoroutineCtx) third;
                // Releases the payload resource and ignores the error, value and context
                // arguments.
                resource.release();
                return unit;
            }

            case 6: {
                ComposableBody body = (ComposableBody) payload;
                ContentScope scope = (ContentScope) first;
                Composer composer = (Composer) second;
                int flags = (Integer) third;
                scope.getClass();
                // When neither bit 1 nor bit 2 is set, the scope's change state is filled in here:
                // 4 when it changed and 2 when it did not.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    body.render(composer, 0);
                    // An empty group with a fixed key always follows the rendered body.
                    composer.startGroup(17392374);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                SizeSpec spec = (SizeSpec) payload;
                MeasureReceiver scope = (MeasureReceiver) first;
                MeasurableNode measurable = (MeasurableNode) second;
                LayoutConstraints constraints = (LayoutConstraints) third;
                long size = spec.packedSize;
                long value = constraints.value;
                int minWidth = LayoutConstraints.minWidth(value);
                long current = constraints.value;
                // The width from the high 32 bits and the height from the low 32 bits of
                // packedSize are each clamped into the incoming min and max before going to
                // LayoutConstraints.copy. For example, a width of 200 against a range of 0 to 150
                // becomes 150.
                PlacedItem placed = measurable.measure(LayoutConstraints.copy(value,
                        MathUtils2.coerceIn((int) (size >> 32), minWidth, LayoutConstraints.maxWidth(current)), 0,
                        MathUtils2.coerceIn((int) (0xffffffffL & size), LayoutConstraints.minHeight(current),
                                LayoutConstraints.maxHeight(current)), 0, 10));
                int width = placed.width;
                int height = placed.height;
                PlaceAction place = new PlaceAction(placed, 4);
                // Lays out at the measured child's size and places it through PlaceAction variant
                // 4.
                return scope.layout(width, height, ColorCache.EMPTY, place);
            }
        }
    }
}
