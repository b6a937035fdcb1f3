package app.render;

public final class ComposeAction extends qh0 implements c70 {
   public final c70 content;
   public final ai0 density;
   public final yw owner;
   public final ww placeable;

   public ComposeAction(yw owner, c70 content, ww placeable, ai0 density) {
      super(0);
      this.owner = owner;
      this.content = content;
      this.placeable = placeable;
      this.density = density;
   }

   @Override
   public final Object a() {
      ww placeable = this.placeable;
      ai0 density = this.density;
      this.owner.i(this.content, placeable, density);
      return dx1.a;
   }
}
