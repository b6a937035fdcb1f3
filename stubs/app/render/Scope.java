// Stand-in for the holder whose entries DispatchTask's kind 0 cleans (renamed; which Compose type it is was not
// recovered): its entries by key.
package app.render;

import java.util.HashMap;
import java.util.Map;

public final class Scope {
    public final Map entries = new HashMap();
}
