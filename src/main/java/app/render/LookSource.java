/*
 * Lets callers ask for a LookConfig together with an enabled flag.
 */
package app.render;

public interface LookSource {
    LookConfig getLook();

    boolean isEnabled();
}
