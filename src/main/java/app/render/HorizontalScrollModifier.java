/*
 * Measures a single child so that text too wide for the available width is laid out wider than the
 * parent, while the reported size is capped at the parent's maximum width. equals and hashCode
 * compare the scroll state by identity and the other fields by value, so two modifiers match only
 * when they share the same scroller instance.
 */
package app.render;

/**
 * Layout modifier that measures text content with unbounded width when it does not fit,
 * so that it can scroll horizontally.
 */
public final class HorizontalScrollModifier implements MeasureModifier {
    public final ScrollAxisState scrollerPosition;
    public final int cursorOffset;
    public final TransformedText transformedText;
    public final ChoiceCallback textLayoutResultProvider;

    public HorizontalScrollModifier(ScrollAxisState scrollerPosition, int cursorOffset, TransformedText transformedText, ChoiceCallback textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, MeasureContext measureContext, long constraints) {
        long childConstraints;
        // The content's intrinsic width at the maximum height is compared with the maximum width.
        // If it is smaller, the content fits and the constraints pass through unchanged.
        boolean fitsWidth = measureContext.maxIntrinsicWidth(Constraints.maxHeight(constraints)) < Constraints.maxWidth(constraints);
        if (fitsWidth) {
            childConstraints = constraints;
        } else {
            // Otherwise the child is measured against a copy of the constraints built with
            // Integer.MAX_VALUE, so its width is not held to the parent's maximum.
            childConstraints = Constraints.copy(constraints, 0, Integer.MAX_VALUE, 0, 0, 13);
        }
        Placeable placeable = measureContext.measure(childConstraints);
        // Worked example: a child 500 wide under a maximum width of 300 gives a layout 300 wide
        // while the placeable keeps its 500 width; both the placeable and the width go to the
        // MeasureBlock for placement.
        int width = Math.min(placeable.width, Constraints.maxWidth(constraints));
        MeasureBlock block = new MeasureBlock(this, measureScope, placeable, width, 1);
        return measureScope.layout(width, placeable.height, ColorCache.EMPTY, block);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalScrollModifier)) {
            return false;
        }
        HorizontalScrollModifier that = (HorizontalScrollModifier) other;
        // scrollerPosition is compared by reference, so two distinct scroll-state objects make the
        // modifiers unequal even when they look the same.
        return this.scrollerPosition == that.scrollerPosition &&
               this.cursorOffset == that.cursorOffset &&
               this.transformedText.equals(that.transformedText) &&
               Objects2.areEqual(this.textLayoutResultProvider, that.textLayoutResultProvider);
    }

    @Override
    public final int hashCode() {
        // hashCode mixes the same four fields that equals compares, so equal modifiers hash alike.
        int result = this.scrollerPosition.hashCode();
        result = MathUtils.mixHash(this.cursorOffset, result * 31, 31);
        result = this.transformedText.hashCode() + result;
        return this.textLayoutResultProvider.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }
}
