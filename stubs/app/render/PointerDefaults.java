// Stand-in for the pointer-input defaults object that generated code reads before Modifier.pointerInput (renamed; also ro1.a, type g41): it carries nothing the app uses.
package app.render;

public final class PointerDefaults {
    public static final PointerDefaults INSTANCE = new PointerDefaults();

    private PointerDefaults() {
    }
}
