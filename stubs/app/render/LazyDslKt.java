// Stand-in for androidx.compose.foundation.lazy.LazyDslKt (renamed; also lj0, LazyLists): LazyColumn and LazyRow.
package app.render;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The stand-in lists compose every item (each in its own box, in a Column or Row) and scroll as
 * one through the state; the content padding scrolls with the items.
 */
public final class LazyDslKt {
    private LazyDslKt() {
    }

    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
     * flingBehavior, userScrollEnabled, overscrollEffect, content) with defaults: a set bit of
     * defaults (1 modifier, 2 state, 4 contentPadding, 16 arrangement, 32 alignment, 128
     * userScrollEnabled) leaves the argument out.
     */
    public static void lazyColumn(Modifier modifier, LazyState state, PaddingValues contentPadding,
            VerticalArrangement verticalArrangement, Object horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscrollEffect, Function1 content, Composer composer, int changed,
            int defaults) {
        composer.startReplaceGroup(-740714857);
        // The flingBehavior, overscrollEffect and changed arguments are ignored here, while
        // Compose's LazyColumn hands the fling behavior and overscroll effect to its scrolling.
        lazyList(true, modifier, state, contentPadding,
                RowColumnPolicy.column((defaults & 16) != 0 ? null : verticalArrangement,
                        (defaults & 32) != 0 ? null : horizontalAlignment),
                (defaults & 128) != 0 || userScrollEnabled, content, composer, defaults);
        composer.endReplaceGroup();
    }

    /** LazyRow(...), as lazyColumn with a horizontal arrangement and a vertical alignment. */
    public static void lazyRow(Modifier modifier, LazyState state, PaddingValues contentPadding,
            HorizontalArrangement horizontalArrangement, Object verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscrollEffect, Function1 content, Composer composer, int changed,
            int defaults) {
        composer.startReplaceGroup(407929823);
        // As in lazyColumn, flingBehavior, overscrollEffect and changed go unused here, unlike in
        // Compose's LazyRow.
        lazyList(false, modifier, state, contentPadding,
                RowColumnPolicy.row((defaults & 16) != 0 ? null : horizontalArrangement,
                        (defaults & 32) != 0 ? null : verticalAlignment),
                (defaults & 128) != 0 || userScrollEnabled, content, composer, defaults);
        composer.endReplaceGroup();
    }

    private static void lazyList(boolean vertical, Modifier modifier, LazyState state, PaddingValues contentPadding,
            MeasurePolicy policy, boolean scrollEnabled, Function1 content, Composer composer, int defaults) {
        if ((defaults & 1) != 0 || modifier == null) {
            modifier = EmptyModifier.INSTANCE;
        }
        if ((defaults & 2) != 0 || state == null) {
            // The default state is kept with plain remember, so unlike rememberLazyListState,
            // which uses rememberSaveable, the scroll position is lost when the activity is
            // recreated.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposeUtils.empty) {
                remembered = new LazyState();
                composer.updateRememberedValue(remembered);
            }
            state = (LazyState) remembered;
        }
        if ((defaults & 4) != 0 || contentPadding == null) {
            contentPadding = new PaddingValues(0.0F);
        }
        final LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        Modifier list = modifier;
        if (scrollEnabled) {
            list = list.then(new androidx.compose.foundation.ScrollingContainerElement(null, null,
                    state.interactionSource, vertical ? Orientation.Vertical : Orientation.Horizontal, state, true,
                    false));
        }
        list = list.then(new ScrollLayoutElement(state, vertical, false)).then(new LazyPositionElement(state, vertical));
        list = androidx.compose.foundation.layout.c.e(list, contentPadding);
        // Every declared item is composed and laid out at once, whereas Compose composes only the
        // items near the viewport.
        Layouts.emit(composer, policy, list, (Function2) (c, ch) -> {
            Composer itemComposer = (Composer) c;
            for (LazyListScope.Item item : scope.items) {
                final LazyListScope.Item current = item;
                Object key = item.key != null ? item.key : Integer.valueOf(item.index);
                itemComposer.startMovableGroup(-1185734315, key);
                Layouts.emit(itemComposer, BoxLayout.EMPTY_POLICY, EmptyModifier.INSTANCE, (Function2) (ic, ich) -> {
                    current.content.invoke(LazyItemScope.INSTANCE, current.index, ic, 0);
                    return kotlin.Unit.INSTANCE;
                });
                itemComposer.endMovableGroup();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Inside the scroll layout: once the content is measured, a pending first visible item of the
     * state becomes a scroll offset (the item's start along the axis).
     */
    static final class LazyPositionElement extends Modifier implements LayoutModifier {
        final LazyState state;
        final boolean vertical;

        LazyPositionElement(LazyState state, boolean vertical) {
            this.state = state;
            this.vertical = vertical;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            final Placeable placeable = measurable.measure(constraints);
            return scope.layout(placeable.width, placeable.height, null, placementScope -> {
                ((PlacementScope) placementScope).place(placeable, 0, 0);
                if (state.pendingIndex >= 0 && placeable instanceof LayoutNodeLike.Wrapper) {
                    LayoutNodeLike node = ((LayoutNodeLike.Wrapper) placeable).node;
                    int index = state.pendingIndex;
                    state.pendingIndex = -1;
                    if (index < node.children.size()) {
                        LayoutNodeLike child = node.children.get(index);
                        state.scrollTo((vertical ? child.y : child.x) + state.pendingOffset);
                    }
                }
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
