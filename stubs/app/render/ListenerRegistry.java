// Stand-in for androidx.work.impl.Processor (renamed), as far as GreedyScheduler uses it: the execution listeners.
package app.render;

import java.util.ArrayList;

public final class ListenerRegistry {
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();

    public synchronized void addListener(ExecutionListener listener) {
        this.listeners.add(listener);
    }
}
