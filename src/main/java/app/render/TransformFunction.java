package app.render;

import kotlin.jvm.functions.Function1;

/**
 * ComponentRenderer's one-argument mapping lambdas, merged into one class by kind: 15 maps a
 * RegexMatch to the text it matched (the word chunks of fixed-width text), 17 maps a laid-out
 * line (Weighted of LabelEntry runs) to its text, the runs joined without a separator.
 */
public final class TransformFunction implements Function1<Object, Object> {
    public final int kind;

    public TransformFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (this.kind) {
            case 15:
                return ((RegexMatch) item).getValue();
            case 17: {
                StringBuilder text = new StringBuilder();
                for (Object run : ((Weighted) item).items) {
                    text.append(((LabelEntry) run).label);
                }
                return text.toString();
            }
            default:
                throw new IllegalStateException("TransformFunction kind " + this.kind);
        }
    }
}
