/*
 * Single-method predicate: check() reports whether some condition currently holds.
 */
package app.render;

public interface BooleanCondition {
    boolean check();
}
