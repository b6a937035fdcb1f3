// Stand-in for kotlinx.coroutines.ChildHandle under the name CancellableRequest uses (renamed): the same type as
// ChildHandle.
package app.render;

public interface ChildLink extends ChildHandle {
}
