/*
 * Class loading first initializes ComposeKit, then builds the shared TokenFactory from the base
 * factory.
 */
package app.render;

public abstract class PresetDefaults {
    public static final TokenFactory defaults;

    static {
        ComposeKit.init(ComposeFactory.initial);
        ComposeFactory base = ComposeFactory.base;
        defaults = new TokenFactory(base);
    }
}
