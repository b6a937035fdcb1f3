// Stand-in for a Runnable type of Compose's effect cleanups (renamed): run does the cleanup.
package app.render;

public interface Task extends Runnable {
}
