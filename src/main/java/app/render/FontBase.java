package app.render;

/**
 * Declares nothing of its own; all behaviour comes from ViewModelBase.
 */
public abstract class FontBase extends ViewModelBase {
}
