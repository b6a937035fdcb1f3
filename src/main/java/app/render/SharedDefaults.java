/*
 * Holds a single shared PrimaryCache and SecondaryCache, both created when the class loads.
 */
package app.render;

public abstract class SharedDefaults {
    public static final PrimaryCache primaryInstance = new PrimaryCache();
    public static final SecondaryCache secondaryInstance = new SecondaryCache();
}
