package app.render;

public final class LayoutContentFunction implements r70 {
   public final xq0 density;
   public final dt0 layoutDirection;
   public final on measureBlock;
   public final xe placementScope;
   public final c70 content;

   public LayoutContentFunction(xq0 density, dt0 layoutDirection, on measureBlock, xe placementScope, c70 content) {
      this.density = density;
      this.layoutDirection = layoutDirection;
      this.measureBlock = measureBlock;
      this.placementScope = placementScope;
      this.content = content;
   }

   @Override
   public final Object d(Object composerArg, Object changedArg) {
      wo composer = (wo)composerArg;
      int changed = ((Number)changedArg).intValue();
      // N receives bit 0 of changed and whether the low two bits differ from 2. When N is false, Q
      // runs and nothing is emitted.
      if (composer.N(changed & 1, (changed & 3) != 2)) {
         Object remembered = composer.K();
         // The callback is built once, when K returns po.a. f0 stores it so later passes reuse the
         // same instance.
         if (remembered == po.a) {
            remembered = new j9(this.layoutDirection, 6);
            composer.f0(remembered);
         }

         n70 callback = (n70)remembered;
         xq0 modifier = androidx.compose.ui.layout.a.d(this.density, callback);
         xp0 measurePolicy = eg.d(g3.e, true);
         int keyHash = Long.hashCode(composer.T);
         h21 locals = composer.l();
         xq0 materialized = qp0.L(composer, modifier);
         ip factory = lo.b;
         composer.Y();
         // S decides between creating the node with factory and reusing it with i0.
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.i0();
         }

         hj0.v(measurePolicy, composer, lo.f);
         hj0.v(locals, composer, lo.e);
         oa setKeyHash = lo.g;
         // The key hash is written only while S is set or when the stored value differs.
         if (composer.S || !xe0.h(composer.K(), keyHash)) {
            my0.q(keyHash, composer, keyHash, setKeyHash);
         }

         hj0.v(materialized, composer, lo.d);
         // measureBlock gets 0 as its changed flags, and placementScope gets a fixed 6.
         Integer zero = 0;
         this.measureBlock.d(composer, zero);
         this.placementScope.b(this.content, composer, 6);
         composer.p(true);
      } else {
         composer.Q();
      }

      return dx1.a;
   }
}
