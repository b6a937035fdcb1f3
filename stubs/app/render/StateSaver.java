// Stand-in for androidx.compose.runtime.saveable.Saver (renamed; CombinedFunction's Transformer, a name that also means
// AnimationSpec): invoke saves a value in a scope, transform restores it.
package app.render;

public interface StateSaver {
    /** Saver.save: the value in a form that can be saved, or null when there is nothing to save. */
    Object invoke(TransformScope scope, Object value);

    /** Saver.restore: the original value from its saved form. */
    Object transform(Object value);
}
