// Stand-in for androidx.compose.runtime.saveable.SaveableStateHolderImpl (renamed), as far as DispatchTask uses it:
// index holds the registry of each key whose content is composed, map the states saved by key.
package app.render;

import java.util.HashMap;
import java.util.Map;

public final class Cache {
    public final Map index = new HashMap();
    public final Map map = new HashMap();
}
