// Stand-in for kotlin.text.MatchResult.groupValues (renamed list class): the texts of a match's groups.
package app.render;

import java.util.AbstractList;
import java.util.regex.MatchResult;

public final class MatchGroups extends AbstractList<String> implements GroupList, GroupValues {
    private final MatchResult result;

    public MatchGroups(MatchResult result) {
        this.result = result;
    }

    @Override
    public int size() {
        return this.result.groupCount() + 1;
    }

    /** Group index's text: 0 is the whole match; a group that took no part gives "". */
    @Override
    public String get(int index) {
        String group = this.result.group(index);
        return group != null ? group : "";
    }
}
