/*
 * Lists the layout phases: measuring and laying out, each with a lookahead variant, plus idle.
 */
package app.render;

public enum LayoutPhase {
   Measuring,
   LookaheadMeasuring,
   LayingOut,
   LookaheadLayingOut,
   Idle;

   LayoutPhase() {
   }
}
