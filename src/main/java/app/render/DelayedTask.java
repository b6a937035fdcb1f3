/*
 * Wraps a Runnable with a long passed to Delayed. run delegates to the Runnable, and toString
 * appends it.
 */
package app.render;

public final class DelayedTask extends Delayed {
    public final void run() { task.run(); }
    public final String toString() { return super.toString() + task; }
    public DelayedTask(long j, Runnable command) { super(j); this.task = command; }
    public final Runnable task;
}
