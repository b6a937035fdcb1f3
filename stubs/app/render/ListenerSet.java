// Stand-in for androidx.compose.runtime.BroadcastFrameClock (renamed), its awaiters: the listeners waiting for the next frame, under their own lock.
package app.render;

import java.util.ArrayList;
import java.util.List;

public final class ListenerSet {
    public final Object lock = new Object();
    /** Listener entries, changed only under lock. */
    public List items = new ArrayList();
}
