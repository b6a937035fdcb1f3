/*
 * Publishes the GlassDefaults singleton as one shared DEFAULT constant.
 */
package app.render;

public interface Defaults {
    public static final GlassDefaults DEFAULT = GlassDefaults.INSTANCE;
}
