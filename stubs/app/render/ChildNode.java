// Stand-in for kotlinx.coroutines.ChildJob under the name CancellableRequest uses (renamed): the same type as ParentJob.
package app.render;

public interface ChildNode extends ParentJob {
}
