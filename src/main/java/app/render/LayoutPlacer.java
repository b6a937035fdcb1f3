/*
 * A placement block that places the placeables from firstIndex up to, but not including, endIndex.
 * Each placeable takes the cross alignment from its RowColumnData parent data, or the policy's
 * default alignment if there is none.
 */
package app.render;

public final class LayoutPlacer implements ComposableContent {
   public final int[] $crossAxisPositions;
   public final int $crossAxisSpace;
   public final RowColumnPolicy $density;
   public final int $endIndex;
   public final int $firstIndex;
   public final LayoutDirection $layoutDirection;
   public final Placeable[] $placeables;
   public final int[] $reverseSlotSizes;
   public final int $slotSizesSum;

   public LayoutPlacer(int[] reverseSlotSizes, int slotSizesSum, int firstIndex, int endIndex, Placeable[] placeables, RowColumnPolicy density, int crossAxisSpace, LayoutDirection layoutDirection, int[] crossAxisPositions) {
      this.$reverseSlotSizes = reverseSlotSizes;
      this.$slotSizesSum = slotSizesSum;
      this.$firstIndex = firstIndex;
      this.$endIndex = endIndex;
      this.$placeables = placeables;
      this.$density = density;
      this.$crossAxisSpace = crossAxisSpace;
      this.$layoutDirection = layoutDirection;
      this.$crossAxisPositions = crossAxisPositions;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      PlacementScope scope = (PlacementScope)scopeArg;
      int[] reverseSlotSizes = this.$reverseSlotSizes;
      // The extra offset is reverseSlotSizes[slotSizesSum] when that array exists, and 0
      // otherwise.
      int offset = reverseSlotSizes != null ? reverseSlotSizes[this.$slotSizesSum] : 0;

      int start = this.$firstIndex;
      for (int index = start; index < this.$endIndex; index++) {
         Placeable placeable = this.$placeables[index];
         placeable.getClass();
         Object parentData = placeable.getParentData();
         RowColumnData data;
         if (parentData instanceof RowColumnData) {
            data = (RowColumnData)parentData;
         } else {
            data = null;
         }

         Object alignment;
         // A placeable with no RowColumnData, or with a null crossAlignment, uses the policy's
         // alignment.
         if (data == null || (alignment = data.crossAlignment) == null) {
            alignment = this.$density.crossAlignment;
         }

         int size = this.$density.crossSize(placeable);
         // The offset is added to the aligned position: crossOffset 10 plus offset 4 gives 14.
         int position = this.$density.crossOffset(alignment, size, this.$crossAxisSpace, this.$layoutDirection) + offset;
         // crossAxisPositions is indexed from firstIndex, so with firstIndex 2 the placeable at
         // index 3 reads entry 1.
         PlacementScope.place(scope, placeable, this.$crossAxisPositions[index - start], position);
      }

      return kotlin.Unit.INSTANCE;
   }
}
