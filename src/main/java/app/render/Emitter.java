/*
 * Interface for a component that takes WorkSpec options, reports whether it is enabled, and
 * accepts log messages.
 */
package app.render;

public interface Emitter {
    void configure(WorkSpec... options);

    boolean isEnabled();

    void log(String message);
}
