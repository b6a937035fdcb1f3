// Stand-in for the CompositionLocals a modifier node reads through currentValueOf (renamed): which one findNode looks up.
package app.render;

public enum NodeKind {
    /** LocalSoftwareKeyboardController. */
    SOFT_KEYBOARD
}
