/*
 * Holds a shared singleton instance and an empty composition-local default style.
 */
package app.render;

public final class GlassDefaults {
   public static final GlassDefaults INSTANCE = new GlassDefaults();
   public static final CompositionLocal DEFAULT_STYLE = CompositionLocal.EMPTY;
}
