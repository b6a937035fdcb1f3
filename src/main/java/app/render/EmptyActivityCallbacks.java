/*
 * Base lifecycle callbacks in which each method does nothing but call getClass() on its arguments.
 * That throws NullPointerException for a null activity, or for a null bundle when state is saved.
 * Subclasses override only the events they need.
 */
package app.render;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class EmptyActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityCreated(Activity activity, Bundle bundle) { activity.getClass(); }
    @Override public void onActivityDestroyed(Activity activity) { activity.getClass(); }
    @Override public void onActivityPaused(Activity activity) { activity.getClass(); }
    @Override public void onActivityResumed(Activity activity) { activity.getClass(); }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }
    @Override public void onActivityStarted(Activity activity) { activity.getClass(); }
    @Override public void onActivityStopped(Activity activity) { activity.getClass(); }
}
