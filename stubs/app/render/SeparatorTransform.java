// Stand-in for an R8-merged Kotlin lambda class (Function1, by kind): kind 13 is LocaleManager.translate's part transform for joinToString.
package app.render;

import kotlin.jvm.functions.Function1;

public final class SeparatorTransform implements Function1<Object, Object> {
    public final int kind;

    public SeparatorTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 13:
                // Each " · " separated part is translated on its own.
                return LocaleManager.translate((String) value);
            default:
                throw new IllegalStateException("SeparatorTransform kind " + this.kind);
        }
    }
}
