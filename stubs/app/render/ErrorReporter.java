// Stand-in for androidx.compose.runtime's CompositionErrorContext (renamed): the coroutine context element a
// composition provides so that a failure in one of its effects can name where in the composition that effect was.
package app.render;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

public interface ErrorReporter extends CoroutineContext.Element {
    /** The key of the element in a coroutine context. */
    CoroutineContext.Key<ErrorReporter> KEY = new CoroutineContext.Key<ErrorReporter>() {
        @Override
        public String toString() {
            return "CompositionErrorContext";
        }
    };

    /** The composition frames, innermost first, of the place where component was remembered; empty when unknown. */
    List<String> traceOf(Object component);
}
