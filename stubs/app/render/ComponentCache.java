// Stand-in for androidx.arch.core.executor.DefaultTaskExecutor under the name AppContainer uses (a TaskDispatcher).
package app.render;

public final class ComponentCache extends TaskDispatcher {
}
