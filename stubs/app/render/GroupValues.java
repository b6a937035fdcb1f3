// Stand-in for kotlin.text.MatchResult.groupValues (renamed): the type LocaleManager reads group texts through; MatchGroups implements it.
package app.render;

import java.util.List;

public interface GroupValues extends List<String> {
}
