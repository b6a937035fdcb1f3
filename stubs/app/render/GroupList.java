// Stand-in for kotlin.text.MatchResult group list (renamed): the type GroupIterator walks; MatchGroups implements it.
package app.render;

import java.util.List;

public interface GroupList extends List<String> {
}
