package app.render;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

/**
 * The onboarding card's main button. "Done" (allowAll) closes the card through onAllow. "Allow
 * all" marks the requests as under way (requestState) and asks, one after another, for what is
 * still missing: calendar, then steps (API 29+), then the exact-alarm page when its row shows,
 * then the city dialog when no city is set.
 */
public final class AllowAllAction implements Func0 {
    public final boolean allowAll;
    public final Func0 onAllow;
    public final MutableState requestState;
    public final StepTracker navigator;
    public final Context context;
    public final PermissionRequester launcher;
    public final boolean showAlarms;
    public final MutableState dialogState;

    public AllowAllAction(boolean allowAll, Func0 onAllow, MutableState requestState, StepTracker navigator, Context context,
            PermissionRequester launcher, boolean showAlarms, MutableState dialogState) {
        this.allowAll = allowAll;
        this.onAllow = onAllow;
        this.requestState = requestState;
        this.navigator = navigator;
        this.context = context;
        this.launcher = launcher;
        this.showAlarms = showAlarms;
        this.dialogState = dialogState;
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public Object invoke() {
        if (allowAll) {
            onAllow.invoke();
            return Unit.INSTANCE;
        }
        ArrayList<ChoiceCallback> steps = new ArrayList<>();
        if (!granted("android.permission.READ_CALENDAR")) {
            steps.add(new PermissionLauncher(launcher, 0));
        }
        if (Build.VERSION.SDK_INT >= 29 && !granted("android.permission.ACTIVITY_RECOGNITION")) {
            steps.add(new PermissionLauncher(launcher, 1));
        }
        if (showAlarms) {
            steps.add(new ContextClickCallback(context, 6));
        }
        if (GlassPrefs.getCity().length() == 0) {
            steps.add(new StateLambda(dialogState, 14));
        }
        requestState.setValue(Boolean.TRUE);
        navigator.start(steps);
        return Unit.INSTANCE;
    }
}
