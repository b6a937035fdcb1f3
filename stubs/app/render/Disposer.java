// Stand-in for kotlinx.coroutines.DisposableHandle (renamed): dispose unregisters what the handle was given for. It is
// kotlin's own DisposableHandle.
package app.render;

public interface Disposer extends kotlinx.coroutines.DisposableHandle {
}
