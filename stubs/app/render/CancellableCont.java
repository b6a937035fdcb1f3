// Stand-in for kotlinx.coroutines.CancellableContinuation (renamed).
package app.render;

import kotlinx.coroutines.CancellableContinuation;

public interface CancellableCont extends CancellableContinuation<Object> {
}
