// Stand-in for a renamed Compose file holding a CompositionLocal with a null default (LazyFactory kind 3 is that default's factory, which reads the key).
package app.render;

public final class ToolbarKt {
    public static final LocalProvider localKey = new LocalProvider(new LazyFactory(3));

    private ToolbarKt() {
    }
}
