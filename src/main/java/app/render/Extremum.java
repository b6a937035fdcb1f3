/*
 * Two-value enum that tells Min apart from Max.
 */
package app.render;

public enum Extremum {
    Min,
    Max;

    Extremum() {
    }
}
