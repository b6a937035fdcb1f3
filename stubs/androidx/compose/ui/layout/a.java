// Stand-in for androidx.compose.ui.layout's LayoutIdKt and OnGloballyPositionedModifierKt (renamed a): Modifier.layoutId and Modifier.onGloballyPositioned.
package androidx.compose.ui.layout;

import app.render.Density;
import app.render.GloballyPositionedModifier;
import app.render.LayoutCoordinates;
import app.render.Modifier;
import app.render.ParentDataModifier;

import java.util.Objects;

public abstract class a {
    /** Modifier.layoutId(id): the parent's measure policy finds this child by id (LayoutIdElement.of). */
    public static Modifier c(Modifier modifier, Object layoutId) {
        return modifier.then(new LayoutIdElement(layoutId));
    }

    /** Modifier.onGloballyPositioned(onPositioned): onPositioned gets the LayoutCoordinates after each layout. */
    public static Modifier d(Modifier modifier, final kotlin.jvm.functions.Function1 onPositioned) {
        return modifier.then(new PositionedElement(onPositioned));
    }

    /** The layoutId a child carries; a parent reads it from the child's parent data. */
    public static final class LayoutIdElement extends Modifier implements ParentDataModifier {
        public final Object layoutId;

        public LayoutIdElement(Object layoutId) {
            this.layoutId = layoutId;
        }

        @Override
        public Object modifyParentData(Density density, Object parentData) {
            return this;
        }

        /** The layoutId of a measurable's parent data, or null. */
        public static Object of(Object parentData) {
            return parentData instanceof LayoutIdElement ? ((LayoutIdElement) parentData).layoutId : null;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof LayoutIdElement && Objects.equals(((LayoutIdElement) other).layoutId, layoutId);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(layoutId);
        }
    }

    static final class PositionedElement extends Modifier implements GloballyPositionedModifier {
        final kotlin.jvm.functions.Function1 onPositioned;

        PositionedElement(kotlin.jvm.functions.Function1 onPositioned) {
            this.onPositioned = onPositioned;
        }

        @Override
        public void onGloballyPositioned(LayoutCoordinates coordinates) {
            onPositioned.invoke(coordinates);
        }
    }
}
