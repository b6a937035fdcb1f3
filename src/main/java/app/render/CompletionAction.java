/*
 * A callback that, when invoked, clears the dismissed state, adds one to the counter and, only if
 * the visible state is true, passes all captured values to ActionLauncher.start. The constructor
 * just stores the seven values.
 */
package app.render;

import android.content.Context;

public final class CompletionAction implements ChoiceCallback {
    @Override
    public final Object invoke() {
        dismissedState.setValue(false);
        counter.setIntValue(counter.getIntValue() + 1);
        // The visible value is cast to Boolean, so it must hold a non-null Boolean or this line
        // throws.
        if (((Boolean) visibleState.getValue()).booleanValue()) {
            ActionLauncher.start(context, config, flag, retryCounter,
                    dismissedState, visibleState);
        }
        return NoResult.VALUE;
    }

    public CompletionAction(MutableState dismissedState, IntState counter, MutableState visibleState, Context context, ConfigEntry config, boolean flag, IntState retryCounter) {
        this.dismissedState = dismissedState;
        this.counter = counter;
        this.visibleState = visibleState;
        this.context = context;
        this.config = config;
        this.flag = flag;
        this.retryCounter = retryCounter;
    }

    public final MutableState dismissedState;
    public final IntState counter;
    public final MutableState visibleState;
    public final Context context;
    public final ConfigEntry config;
    public final boolean flag;
    public final IntState retryCounter;
}
