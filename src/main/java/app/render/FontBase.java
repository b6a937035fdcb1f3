package app.render;

/**
 * Declares nothing of its own; all behaviour comes from dz1.
 */
public abstract class FontBase extends dz1 {
}
