// Stand-in for androidx.arch.core.executor.TaskExecutor (AppContainer calls it StateFactory, a name that Compose's state
// maker also takes): the base class of ArchTaskExecutor (AppContainer) and DefaultTaskExecutor (TaskDispatcher).
// AppContainer hands its work to its cache directly and declares no executor methods, so this base has no members.
package app.render;

public abstract class TaskExecutor {
}
