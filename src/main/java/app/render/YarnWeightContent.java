package app.render;

/**
 * Restart lambda that reruns TextInputs.renderField with the captured arguments and both saved
 * masks.
 */
public final class YarnWeightContent extends Lambda implements Function2 {
   public final float $defaultWidth;
   public final ComposableContent $gauge;
   public final Modifier $hint;
   public final boolean $olive;
   public final PanelState $onColor;
   public final InteractionSource $onLabel;
   public final Link $onSelect;
   public final Link $onWidth;
   public final kotlin.ranges.ClosedFloatingPointRange<Float> $unit;
   public final int $$changed;
   public final int $$default;

   public YarnWeightContent(float defaultWidth, ComposableContent gauge, Modifier hint, boolean olive,
         PanelState onColor, InteractionSource onLabel, Link onSelect, Link onWidth, kotlin.ranges.ClosedFloatingPointRange<Float> unit, int changed,
         int defaults) {
      super(2);
      this.$defaultWidth = defaultWidth;
      this.$gauge = gauge;
      this.$hint = hint;
      this.$olive = olive;
      this.$onColor = onColor;
      this.$onLabel = onLabel;
      this.$onSelect = onSelect;
      this.$onWidth = onWidth;
      this.$unit = unit;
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
      TextInputs.renderField(this.$defaultWidth, this.$gauge, this.$hint, this.$olive, this.$onColor,
            this.$onLabel, this.$onSelect, this.$onWidth, this.$unit, composer, changed, defaults);
      return Unit.INSTANCE;
   }
}
