// Stand-in for androidx.work.impl.constraints.trackers.Trackers (renamed): the context the constraint trackers read.
package app.render;

import android.content.Context;

public final class ConstraintTrackers {
    public final Context context;

    public ConstraintTrackers(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
