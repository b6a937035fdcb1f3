/*
 * Composes one row of a chart column: it finds the entry that holds the row and renders that
 * entry's link at the row's offset within it.
 */
package app.render;

public final class ChartRowContent implements Function2 {
   public final ChartState $$this$Column;
   public final int $row;

   public ChartRowContent(ChartState column, int row) {
      this.$$this$Column = column;
      this.$row = row;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         ChartState state = this.$$this$Column;
         RowIndex rows = state.source.data;
         int row = this.$row;
         RowEntry entry = rows.rowAt(row);
         // For example, row 13 in an entry that starts at 10 renders at offset 3.
         int offset = row - entry.start;
         ((Link) entry.slot.link).render(state.spec, offset, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
