/*
 * Single-method interface: implementers report readiness through isReady.
 */
package app.render;

public interface Ready {
    boolean isReady();
}
