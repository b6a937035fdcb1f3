package app.render;

public final class ContentLambda extends qh0 implements r70 {
   public final c70 content;
   public final xq0 modifier;
   public final ww placeable;
   public final on scope;
   public final int changed;

   public ContentLambda(c70 content, xq0 modifier, ww placeable, on scope, int changed) {
      // super(0) in ComposeAction and super(2) here match the argument counts of their call
      // methods.
      super(2);
      this.content = content;
      this.modifier = modifier;
      this.placeable = placeable;
      this.scope = scope;
      this.changed = changed;
   }

   @Override
   public final Object d(Object composerArg, Object changedArg) {
      // The second argument is cast but not used. Bit 0 of the stored changed flags is always set
      // before li0.B.
      wo composer = (wo)composerArg;
      ((Number)changedArg).intValue();
      int flags = li0.B(this.changed | 1);
      f3.d(this.content, this.modifier, this.placeable, this.scope, composer, flags);
      return dx1.a;
   }
}
