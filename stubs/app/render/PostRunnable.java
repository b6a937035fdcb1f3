// Stand-in for an R8-merged Runnable (renamed). Kind 2 is LiveData's postValue runnable: on the main thread it takes the
// newest pending value of a MainThreadValue, marks nothing pending, and makes it the value (setValue).
package app.render;

public final class PostRunnable implements Runnable {
    public final int kind;
    public final MainThreadValue owner;

    public PostRunnable(int kind, MainThreadValue owner) {
        if (kind != 2) {
            throw new IllegalArgumentException("PostRunnable kind " + kind);
        }
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        Object newValue;
        synchronized (this.owner.lock) {
            newValue = this.owner.pendingValue;
            this.owner.pendingValue = MainThreadValue.UNSET;
        }
        // setValue: the observers would be told here, but MainThreadValue can have none (it has no observe member).
        this.owner.value = newValue;
    }
}
