package app.render;

import java.util.ArrayDeque;
import java.util.List;

/**
 * The onboarding's "Allow all" sequence: the requests still to make, run one at a time. Each
 * request's answer (the permission launcher's result, or the return from a settings page) calls
 * next() to go on to the following one.
 */
public final class StepTracker {
    private final ArrayDeque<ChoiceCallback> pending = new ArrayDeque<>();
    /** The step whose answer is awaited; null once none is left. */
    public ChoiceCallback current;

    /** Replaces what is pending with steps and runs the first. */
    public void start(List<? extends ChoiceCallback> steps) {
        pending.clear();
        pending.addAll(steps);
        next();
    }

    /** Runs the next pending step; false when none is left. */
    public boolean next() {
        current = pending.poll();
        if (current == null) {
            return false;
        }
        current.invoke();
        return true;
    }
}
