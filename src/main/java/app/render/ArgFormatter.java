package app.render;

import kotlin.jvm.functions.Function1;

/** Turns a template function argument into its text for joining (WidgetDataProvider's "fd" options). */
public final class ArgFormatter implements Function1<Object, CharSequence> {
    /** The WidgetDataProvider that joins the arguments. */
    public final Object provider;

    public ArgFormatter(Object provider) {
        this.provider = provider;
    }

    @Override
    public CharSequence invoke(Object arg) {
        return ValueUtils.toText(arg);
    }
}
