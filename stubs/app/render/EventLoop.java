// Stand-in for kotlinx.coroutines.EventLoop (renamed): a dispatcher that runs its queued tasks on one thread.
package app.render;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class EventLoop extends CoroutineDispatcher {
}
