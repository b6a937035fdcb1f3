/*
 * A Callback2 whose invoke casts its first argument to a Composer, calls MediaSessions.show with
 * the stored flag and ComposeFlags.changedFlags(1), then returns VoidResult.INSTANCE.
 */
package app.render;

public final class FlagDispatcher implements Callback2 {
    public final boolean flag;

    public FlagDispatcher(int i, boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ComposeFlags.changedFlags(1);
        MediaSessions.show(this.flag, composer, flags);
        return VoidResult.INSTANCE;
    }
}
