// Stand-in for androidx.compose.runtime.changelist.OperationErrorContext (renamed; only its type is used here): where an Operation failing reports from.
package app.render;

public interface OperationErrorContext {
}
