/*
 * A composable lambda that emits one layout node holding a top-start box measure policy. On the
 * first composition it remembers a StateSetter and builds the modifier from it. It then opens the
 * node, sets the measure policy, composition locals, key hash and modifier, runs measureBlock and
 * the placement scope's content, and closes the node. When N says to skip, only Q runs.
 */
package app.render;

public final class LayoutContentFunction implements Function2 {
   public final Modifier density;
   public final MutableState layoutDirection;
   public final Function2 measureBlock;
   public final MenuBoxScope placementScope;
   public final ChoiceCallback content;

   public LayoutContentFunction(Modifier density, MutableState layoutDirection, Function2 measureBlock, MenuBoxScope placementScope, ChoiceCallback content) {
      this.density = density;
      this.layoutDirection = layoutDirection;
      this.measureBlock = measureBlock;
      this.placementScope = placementScope;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // For example, changed 2 makes the second argument false; otherwise composer.N decides
      // whether to compose or skip to Q.
      if (composer.N(changed & 1, (changed & 3) != 2)) {
         Object remembered = composer.K();
         // EMPTY means nothing is remembered yet, so a new StateSetter is stored with f0. Later
         // recompositions reuse that same callback.
         if (remembered == ComposeUtils.EMPTY) {
            remembered = new StateSetter(this.layoutDirection, 6);
            composer.f0(remembered);
         }

         ComposableContent callback = (ComposableContent)remembered;
         Modifier modifier = androidx.compose.ui.layout.a.d(this.density, callback);
         MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Critter.topStart, true);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocal locals = composer.currentCompositionLocalMap();
         Modifier materialized = CoroutineUtils.materializeModifier(composer, modifier);
         NodeFactory factory = ComposeNode.constructor;
         composer.Y();
         // While inserting, a new node comes from the factory; otherwise i0 moves onto the
         // existing node.
         if (composer.inserting) {
            composer.k(factory);
         } else {
            composer.i0();
         }

         Updater.set(measurePolicy, composer, ComposeNode.setMeasurePolicy);
         Updater.set(locals, composer, ComposeNode.setResolvedCompositionLocals);
         NodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
         // The key hash is written only when inserting or when the remembered value differs from
         // it.
         if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
            Updater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         Updater.set(materialized, composer, ComposeNode.setModifier);
         Integer zero = 0;
         // measureBlock is called with changed flags of 0, and the placement content is called
         // with 6.
         this.measureBlock.invoke(composer, zero);
         this.placementScope.content(this.content, composer, 6);
         // p(true) closes the node that Y opened.
         composer.p(true);
      } else {
         composer.Q();
      }

      return Unit.INSTANCE;
   }
}
