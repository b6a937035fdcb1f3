package app.render;

import kotlin.jvm.functions.Function1;

/**
 * Replacement for a Regex.replace over template text (kind 11, ComponentRenderer's number text
 * filter): each matched run of digits becomes its English words through
 * TemplateEvaluator.numberToWords, so "7 days" reads "seven days". A run too long for a long is
 * kept as it is.
 */
public final class ReplacementFunction implements Function1<RegexMatch, CharSequence> {
    public final int kind;
    public final ComponentRenderer renderer;

    public ReplacementFunction(int kind, ComponentRenderer renderer) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public CharSequence invoke(RegexMatch match) {
        if (this.kind != 11) {
            throw new IllegalStateException("ReplacementFunction kind " + this.kind);
        }
        String digits = match.getValue();
        try {
            return TemplateEvaluator.numberToWords(Long.parseLong(digits));
        } catch (NumberFormatException e) {
            return digits;
        }
    }
}
