// Stand-in for androidx.compose.runtime.Updater (renamed; also ComposeSetKt.set, hj0.v): sets a node property when its value changed.
package app.render;

import kotlin.jvm.functions.Function2;

public final class Updater {
    private Updater() {
    }

    /** Applies setter(node, value) while inserting or when value differs from the one remembered here. */
    public static void set(Object value, Composer composer, Function2 setter) {
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /**
     * The body of Updater.set for the composite key hash, which the generated code guards itself:
     * remembers key and applies setter(node, value).
     */
    public static void setCompositeKeyHash(int key, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(key);
        composer.apply(value, setter);
    }

    /** Applies setter(node, value) once, when the node is created. */
    public static void init(Object value, Composer composer, Function2 setter) {
        if (composer.inserting) {
            composer.apply(value, setter);
        }
    }
}
