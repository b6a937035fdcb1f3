/*
 * Five-argument composable content for a chart panel. It casts its arguments and remembers a click
 * action built from onStyle and the corner layout. It then hands that action, together with the
 * metrics scale, to ArrayUtils.renderLayout.
 */
package app.render;

public final class ChartPanelContent implements Function5 {
   public final LookConfig state;
   public final ShapeBounds layout;
   public final ComposableContent onStyle;

   public ChartPanelContent(LookConfig state, ShapeBounds layout, ComposableContent onStyle) {
      this.state = state;
      this.layout = layout;
      this.onStyle = onStyle;
   }

   @Override
   public final Object invoke(Object cornersArg, Object metricsArg, Object modifierArg, Object composerArg, Object changedArg) {
      ComplicationLayout corners = (ComplicationLayout) cornersArg;
      Metrics metrics = (Metrics) metricsArg;
      Modifier modifier = (Modifier) modifierArg;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      ComposableContent onStyle = this.onStyle;
      boolean invalid = composer.changed(onStyle) | composer.changedInstance(corners);
      Object remembered = composer.rememberedValue();
      // The action is rebuilt when onStyle or the corners instance changes, or on first
      // composition when nothing has been remembered yet. Otherwise the stored action is reused.
      if (invalid || remembered == ComposeUtils.EMPTY) {
         remembered = new ComplicationAction(5, onStyle, corners);
         composer.updateRememberedValue(remembered);
      }
      ChoiceCallback action = (ChoiceCallback) remembered;
      float scale = metrics.scale;
      // The incoming changed bits are masked and shifted into the positions that renderLayout uses
      // for its own parameters.
      ArrayUtils.renderLayout(corners, this.state, this.layout, modifier, action, null, scale, null, composer,
            changed & 0xe | changed << 3 & 0x1c00 | changed << 15 & 0x380000, 128);
      return Unit.INSTANCE;
   }
}
