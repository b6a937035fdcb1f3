/*
 * Holds the arguments of one Slider call so that call can be rerun later. invoke takes the
 * composer and a changed argument that it ignores. It then calls SliderKt.Slider again with the
 * saved values, the saved changed mask with bit 1 set, and the defaults mask as given.
 */
package app.render;

/**
 * Restart lambda that reruns SliderKt.Slider with the captured arguments and both saved
 * masks.
 */
public final class SliderRestart extends Lambda implements Function2 {
   public final float $value;
   public final ComposableContent $onValueChange;
   public final Modifier $modifier;
   public final boolean $enabled;
   public final PanelState $colors;
   public final InteractionSource $interactionSource;
   public final Link $thumb;
   public final Link $track;
   public final kotlin.ranges.ClosedFloatingPointRange<Float> $valueRange;
   /**
    * The changed mask the first call received; it is reused on each rerun.
    */
   public final int $$changed;
   /**
    * Tells which trailing arguments took their defaults in the first call. It is passed on as it
    * is, so a rerun keeps those choices.
    */
   public final int $$default;

   public SliderRestart(float value, ComposableContent onValueChange, Modifier modifier, boolean enabled,
         PanelState colors, InteractionSource interactionSource, Link thumb, Link track, kotlin.ranges.ClosedFloatingPointRange<Float> valueRange, int changed,
         int defaults) {
      // Arity 2, for the composer and the changed argument that invoke receives.
      super(2);
      this.$value = value;
      this.$onValueChange = onValueChange;
      this.$modifier = modifier;
      this.$enabled = enabled;
      this.$colors = colors;
      this.$interactionSource = interactionSource;
      this.$thumb = thumb;
      this.$track = track;
      this.$valueRange = valueRange;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // Only the changed mask gets the forcing bit 1. The defaults mask is passed through without
      // it.
      int changed = ComposeFlags.updateChangedFlags(this.$$changed | 1);
      int defaults = this.$$default;
      // Reruns with the same argument order as the first call, adding the composer and both masks
      // at the end.
      SliderKt.Slider(this.$value, this.$onValueChange, this.$modifier, this.$enabled, this.$colors,
            this.$interactionSource, this.$thumb, this.$track, this.$valueRange, composer, changed, defaults);
      return Unit.INSTANCE;
   }
}
