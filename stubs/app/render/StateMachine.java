// Stand-in for androidx.compose.ui.text.font.AsyncFontListLoader (renamed), as SuspendCallContinuation resumes it: step
// is its suspend load, re-entered with the continuation that holds its locals.
package app.render;

public interface StateMachine {
    Object step(ContinuationState continuation);
}
