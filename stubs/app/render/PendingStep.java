// Stand-in for the slot SuspendLoadContinuation keeps while its flow is collected (renamed; which library type it is
// was not recovered): only held.
package app.render;

public interface PendingStep {
}
