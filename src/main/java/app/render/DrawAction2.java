/*
 * A composable callback that redraws by passing its stored target, modifier and timestamp, plus
 * the current composer, to DrawComposables.draw.
 */
package app.render;

public final class DrawAction2 implements Function2 {
   public final DrawTarget target;
   public final Modifier options;
   public final long timestamp;

   public DrawAction2(DrawTarget target, Modifier options, long timestamp, int changed) {
      this.target = target;
      this.options = options;
      this.timestamp = timestamp;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The composer arrives as an Object, and the cast throws ClassCastException if another type
      // is passed.
      Composer currentComposer = (Composer)composer;
      int flags = ComposeFlags.updateChangedFlags(1);
      DrawComposables.draw(this.target, this.options, this.timestamp, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
