/*
 * Holds one shared DefaultSlot constant, EMPTY, built with 0.
 */
package app.render;

public abstract class Defaults2 {
    public static final DefaultSlot EMPTY = new DefaultSlot(0);
}
