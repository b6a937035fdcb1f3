// Stand-in for kotlin.text.Regex (renamed): a compiled pattern with find, findAll and replace-with-function.
package app.render;

import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;

public final class RegexPattern {
    /** The compiled java.util.regex pattern (Regex.nativePattern). */
    public final Pattern pattern;

    public RegexPattern(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /** Regex.findAll(input) with startIndex left at 0: the matches in order, found lazily. */
    public static MatchSequence findAll(RegexPattern regex, CharSequence input) {
        return regex.findAll(input, 0);
    }

    public MatchSequence findAll(CharSequence input, int startIndex) {
        if (startIndex < 0 || startIndex > input.length()) {
            throw new IndexOutOfBoundsException("Start index out of bounds: " + startIndex + ", input length: " + input.length());
        }
        return new MatchSequence(this, input, startIndex);
    }

    /** The first match at or after startIndex, or null. */
    public RegexMatch find(CharSequence input, int startIndex) {
        return RegexSupport.find(this.pattern.matcher(input), startIndex, input);
    }

    /**
     * Regex.replace(input, transform): every match is replaced with the text transform returns for
     * its RegexMatch; the text between matches is kept.
     */
    public String transform(CharSequence input, Function1<? super RegexMatch, ? extends CharSequence> transform) {
        RegexMatch match = find(input, 0);
        if (match == null) {
            return input.toString();
        }
        int lastStart = 0;
        int length = input.length();
        StringBuilder sb = new StringBuilder(length);
        do {
            sb.append(input, lastStart, match.getStart());
            sb.append(transform.invoke(match));
            lastStart = match.getEnd();
            match = match.next();
        } while (lastStart < length && match != null);
        if (lastStart < length) {
            sb.append(input, lastStart, length);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return this.pattern.toString();
    }
}
