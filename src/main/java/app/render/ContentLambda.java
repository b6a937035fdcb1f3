/*
 * A two-argument composable lambda that calls Dialogs.basicAlertDialog again with its captured
 * content, modifier, properties and scope.
 */
package app.render;

public final class ContentLambda extends Lambda implements Function2 {
   public final ChoiceCallback content;
   public final Modifier modifier;
   public final DialogProperties placeable;
   public final SlotFunction3 scope;
   public final int changed;

   public ContentLambda(ChoiceCallback content, Modifier modifier, DialogProperties placeable, SlotFunction3 scope, int changed) {
      super(2);
      this.content = content;
      this.modifier = modifier;
      this.placeable = placeable;
      this.scope = scope;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The stored changed value gets bit 1 set before updateChangedFlags, so 4 becomes 5.
      int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
      Dialogs.basicAlertDialog(this.content, this.modifier, this.placeable, this.scope, composer, flags);
      return Unit.INSTANCE;
   }
}
