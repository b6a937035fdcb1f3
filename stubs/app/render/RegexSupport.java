// Stand-in for kotlin.text.RegexKt.findNext (renamed): one find on a Matcher, as a RegexMatch or null.
package app.render;

import java.util.regex.Matcher;

public final class RegexSupport {
    private RegexSupport() {
    }

    public static RegexMatch find(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new RegexMatch(matcher, input);
    }
}
