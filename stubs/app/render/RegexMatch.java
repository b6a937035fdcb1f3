// Stand-in for kotlin.text.MatcherMatchResult (renamed): one match of a pattern over an input.
package app.render;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class RegexMatch {
    private final Matcher matcher;
    private final CharSequence input;
    private final MatchResult result;
    private MatchGroups groupValues;

    /** The matcher must stand on a successful match (matches() or find()). */
    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.result = matcher.toMatchResult();
    }

    /** The matched text of group 0, then of each group; a group that took no part is "". */
    public MatchGroups groupValues() {
        if (this.groupValues == null) {
            this.groupValues = new MatchGroups(this.result);
        }
        return this.groupValues;
    }

    /**
     * The groups as the app reads them: its callers take each one as a String (the group's text),
     * so this is the same list as groupValues().
     */
    public MatchGroups groups() {
        return groupValues();
    }

    /** The whole matched text. */
    public String getValue() {
        return this.result.group();
    }

    /** Index of the first matched character. */
    public int getStart() {
        return this.result.start();
    }

    /** Index after the last matched character. */
    public int getEnd() {
        return this.result.end();
    }

    /** The next match after this one (one step further after an empty match), or null. */
    public RegexMatch next() {
        int end = this.result.end();
        int nextIndex = end + (end == this.result.start() ? 1 : 0);
        if (nextIndex > this.input.length()) {
            return null;
        }
        return RegexSupport.find(this.matcher.pattern().matcher(this.input), nextIndex, this.input);
    }

    @Override
    public String toString() {
        return getValue();
    }
}
