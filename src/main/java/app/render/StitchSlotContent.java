/*
 * Restartable composable content that re-invokes one of two calls with the arguments captured at
 * construction. The first constructor sets kind 0, which forwards to StitchRenderer.render. The
 * second sets kind 1, which forwards to SliderKt.Slider. Most captured values are stored as Object
 * and cast back in invoke, so each kind's casts match only the types its own constructor accepts.
 */
package app.render;

public final class StitchSlotContent extends Lambda implements Function2 {
   public final int kind;
   public final Object $pattern;
   public final Modifier $modifier;
   public final boolean $enabled;
   public final Object $rows;
   public final Object $highlight;
   public final Object $onPlace;
   public final SlotFunction3 $onAction;
   /**
    * Changed bits from the original call, reused on every re-invocation.
    */
   public final int $changedMask;
   /**
    * Set only for kind 0; kind 1 stores null here.
    */
   private final ArrayUtils $renderer;

   public StitchSlotContent(ChoiceCallback pattern, Modifier modifier, boolean enabled, HintText rows,
         SourceCallback highlight, ArrayUtils renderer, ChangeHandler onPlace, SlotFunction3 onAction,
         int changedMask) {
      super(2);
      this.kind = 0;
      this.$renderer = renderer;
      this.$pattern = pattern;
      this.$modifier = modifier;
      this.$enabled = enabled;
      this.$rows = rows;
      this.$highlight = highlight;
      this.$onPlace = onPlace;
      this.$onAction = onAction;
      this.$changedMask = changedMask;
   }

   public StitchSlotContent(SliderState pattern, Modifier modifier, boolean enabled, PanelState rows,
         InteractionSource highlight, Link onPlace, Link onAction, int changedMask) {
      super(2);
      this.kind = 1;
      this.$renderer = null;
      this.$pattern = pattern;
      this.$modifier = modifier;
      this.$enabled = enabled;
      this.$rows = rows;
      this.$highlight = highlight;
      this.$onPlace = onPlace;
      this.$onAction = onAction;
      this.$changedMask = changedMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      int changedMask = this.$changedMask;
      Object onPlace = this.$onPlace;
      Object highlight = this.$highlight;
      Object rows = this.$rows;
      Object pattern = this.$pattern;
      // Any kind other than 0 takes the slider branch.
      switch (kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            ((Number) changedArg).intValue();
            ChoiceCallback onClick = (ChoiceCallback) pattern;
            HintText hint = (HintText) rows;
            SourceCallback source = (SourceCallback) highlight;
            ChangeHandler handler = (ChangeHandler) onPlace;
            // 1 is ORed into the captured mask before ComposeFlags.updateChangedFlags adjusts it
            // for the call.
            int flags = ComposeFlags.updateChangedFlags(changedMask | 1);
            // The sixth argument is the renderer captured by the constructor.
            StitchRenderer.render(onClick, this.$modifier, this.$enabled, hint, source, this.$renderer, handler,
                  this.$onAction, composer, flags);
            return unit;
         }
         default: {
            Composer composer = (Composer) composerArg;
            ((Number) changedArg).intValue();
            SliderState source = (SliderState) pattern;
            PanelState selection = (PanelState) rows;
            InteractionSource interaction = (InteractionSource) highlight;
            Link placeLink = (Link) onPlace;
            // The value stored from the second constructor's Link parameter is cast back to Link
            // here.
            Link actionLink = (Link) this.$onAction;
            int flags = ComposeFlags.updateChangedFlags(changedMask | 1);
            SliderKt.Slider(source, this.$modifier, this.$enabled, selection, interaction, placeLink, actionLink,
                  composer, flags);
            return unit;
         }
      }
   }
}
