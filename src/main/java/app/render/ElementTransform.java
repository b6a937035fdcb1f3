package app.render;

import kotlin.jvm.functions.Function1;

/**
 * The text of a spec element that ComplicationLayout scans for data keys (kind 10): its type, text,
 * value text, count text, data source (when given), condition, label and tap key, joined with
 * spaces. Fields that are unset are skipped.
 */
public final class ElementTransform implements Function1<Object, CharSequence> {
    public final int kind;

    public ElementTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object element) {
        WidgetSpec spec = (WidgetSpec) element;
        StringBuilder out = new StringBuilder();
        // src reads "daily" when absent; only a source the element names counts.
        String source = spec.json.has("src") ? spec.src : null;
        String[] parts = {spec.type, spec.text, spec.vTxt, spec.nText, source, spec.show, spec.lbl, spec.tap};
        for (String part : parts) {
            if (part == null || part.length() == 0) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(part);
        }
        return out;
    }
}
