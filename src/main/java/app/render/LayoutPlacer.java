package app.render;

public final class LayoutPlacer implements n70 {
   public final int[] $crossAxisPositions;
   public final int $crossAxisSpace;
   public final f40 $density;
   public final int $endIndex;
   public final int $firstIndex;
   public final ai0 $layoutDirection;
   public final a31[] $placeables;
   public final int[] $reverseSlotSizes;
   public final int $slotSizesSum;

   public LayoutPlacer(int[] reverseSlotSizes, int slotSizesSum, int firstIndex, int endIndex, a31[] placeables, f40 density, int crossAxisSpace, ai0 layoutDirection, int[] crossAxisPositions) {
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
   public final Object f(Object scopeArg) {
      z21 scope = (z21)scopeArg;
      int[] reverseSlotSizes = this.$reverseSlotSizes;
      // The offset comes from reverseSlotSizes at index slotSizesSum. Without the array it is 0.
      int offset = reverseSlotSizes != null ? reverseSlotSizes[this.$slotSizesSum] : 0;

      int start = this.$firstIndex;
      // Placeables run from firstIndex up to endIndex, exclusive, while crossAxisPositions starts
      // at 0. With firstIndex 3 and endIndex 5, placeables 3 and 4 use positions 0 and 1.
      for (int index = start; index < this.$endIndex; index++) {
         a31 placeable = this.$placeables[index];
         placeable.getClass();
         Object parentData = placeable.m();
         wa1 data;
         if (parentData instanceof wa1) {
            data = (wa1)parentData;
         } else {
            data = null;
         }

         qp0 alignment;
         // Alignment comes from the parent data's c. It falls back to density.d when the data is
         // missing or c is null.
         if (data == null || (alignment = data.c) == null) {
            alignment = this.$density.d;
         }

         int size = placeable.d0();
         // Alignment receives the free space. A space of 100 and a size of 40 pass 60 to m, and
         // then the offset is added.
         int position = alignment.m(this.$crossAxisSpace - size, this.$layoutDirection) + offset;
         z21.h(scope, placeable, this.$crossAxisPositions[index - start], position);
      }

      return dx1.a;
   }
}
