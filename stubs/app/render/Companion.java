// Stand-in for kotlinx.coroutines.channels.Channel.Factory (renamed; the companion object ReceiveSource names): the
// one instance of the channel companion.
package app.render;

public final class Companion {
    public static final Companion INSTANCE = new Companion();

    private Companion() {
    }
}
