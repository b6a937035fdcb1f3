// Stand-in for androidx.compose.runtime.ProvidableCompositionLocal (renamed): a composition local that can be provided.
package app.render;

import kotlin.jvm.functions.Function0;

public class LocalProvider extends LocalKey {
    public LocalProvider(Function0 defaultFactory) {
        super(defaultFactory);
    }

    /** The pair that CompositionLocalProvider installs: this local with value. */
    public ProvidedToken createToken(Object value) {
        return new ProvidedToken(this, value, value == null, null, false);
    }

    /** local provides value. */
    public final ProvidedToken provides(Object value) {
        return createToken(value);
    }

    /** local providesDefault value: used only where the local has no value provided yet. */
    public final ProvidedToken providesDefault(Object value) {
        return new ProvidedToken(this, value, value == null, null, true);
    }
}
