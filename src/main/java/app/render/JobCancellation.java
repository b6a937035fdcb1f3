/*
 * Links the job returned by getJob to the stored job. When this node is cancelled, the stored job
 * gets onParentCancelled with getJob's job, and a cancelled child is reported to getJob's job
 * through cancelFromChild.
 */
package app.render;

public final class JobCancellation extends JobListenerNode implements ChildHandle {

    public final ParentJob job;

    public JobCancellation(ParentJob job) {
        this.job = job;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return getJob().cancelFromChild(cause);
    }

    @Override
    public final boolean handlesFailure() {
        return true;
    }

    @Override
    public final void handle(Throwable cause) {
        this.job.onParentCancelled(this.getJob());
    }
}
