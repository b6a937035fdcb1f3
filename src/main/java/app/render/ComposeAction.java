/*
 * A zero-argument lambda that hands its stored content, dialog properties and layout direction to
 * the owner's i method and returns Unit.
 */
package app.render;

public final class ComposeAction extends Lambda implements ChoiceCallback {
   public final ChoiceCallback content;
   public final LayoutDirection density;
   public final DialogOverlay owner;
   public final DialogProperties placeable;

   public ComposeAction(DialogOverlay owner, ChoiceCallback content, DialogProperties placeable, LayoutDirection density) {
      // Arity 0 matches the no-argument invoke below.
      super(0);
      this.owner = owner;
      this.content = content;
      this.placeable = placeable;
      this.density = density;
   }

   @Override
   public final Object invoke() {
      DialogProperties placeable = this.placeable;
      LayoutDirection density = this.density;
      // The values are read from the fields at call time, so the owner gets whatever this object
      // captured.
      this.owner.i(this.content, placeable, density);
      return Unit.INSTANCE;
   }
}
