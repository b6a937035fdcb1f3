// Stand-in for kotlinx.coroutines.android.HandlerContext (renamed): the Dispatchers.Main dispatcher over a Handler; hands on to kotlinx-coroutines-android.
package app.render;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class MainHandlerHolder {
    public final Handler handler;
    public final HandlerDispatcher dispatcher;

    public MainHandlerHolder(Handler handler) {
        this.handler = handler;
        this.dispatcher = HandlerDispatcherKt.from(handler, null);
    }
}
