// Stand-in for androidx.work.impl.constraints.WorkConstraintsTracker (renamed), in plain form: reads the device state
// once and says whether a work spec's constraints are met, or the stop reason of the first that is not.
package app.render;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.PowerManager;

/**
 * Checks a work spec's constraints once against the current device state: active internet network,
 * sticky battery intent, sticky storage-low broadcast, then idle mode. It returns the stop reason
 * of the first unmet one, in that order. The library's tracker instead follows constraint changes
 * through listeners over time.
 */
public final class TrackerFactory {
    /** Battery level at or below which the battery counts as low (BatteryNotLowTracker's 15 %). */
    private static final float BATTERY_LOW_THRESHOLD = 0.15f;

    public final ConstraintTrackers trackers;

    public TrackerFactory(ConstraintTrackers trackers) {
        this.trackers = trackers;
    }

    public ConstraintState stateFor(WorkSpec workSpec) {
        WorkConstraints constraints = workSpec.constraints;
        Context context = this.trackers.context;
        if (constraints.requiresNetwork && !networkConnected(context)) {
            return new ConstraintUnmet(JobParameters.STOP_REASON_CONSTRAINT_CONNECTIVITY);
        }
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (constraints.requiresCharging && !charging(battery)) {
            return new ConstraintUnmet(JobParameters.STOP_REASON_CONSTRAINT_CHARGING);
        }
        if (constraints.requiresBatteryNotLow && batteryLow(battery)) {
            return new ConstraintUnmet(JobParameters.STOP_REASON_CONSTRAINT_BATTERY_NOT_LOW);
        }
        if (constraints.requiresStorageNotLow && context.registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) != null) {
            return new ConstraintUnmet(JobParameters.STOP_REASON_CONSTRAINT_STORAGE_NOT_LOW);
        }
        if (constraints.deviceIdle) {
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (power == null || !power.isDeviceIdleMode()) {
                return new ConstraintUnmet(JobParameters.STOP_REASON_CONSTRAINT_DEVICE_IDLE);
            }
        }
        return ConstraintMet.INSTANCE;
    }

    private static boolean networkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private static boolean charging(Intent battery) {
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    private static boolean batteryLow(Intent battery) {
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (status == BatteryManager.BATTERY_STATUS_UNKNOWN || scale <= 0) {
            return false;
        }
        return level / (float) scale <= BATTERY_LOW_THRESHOLD;
    }
}
