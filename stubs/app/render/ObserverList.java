// Stand-in for androidx.arch.core.internal.SafeIterableMap (renamed): LiveData's observers, as a doubly linked list of
// EntryNode links in insertion order. MainThreadValue has no observe member, so nothing is ever put in it.
package app.render;

public final class ObserverList {
    public EntryNode start;
    public EntryNode end;
    public int size;
}
