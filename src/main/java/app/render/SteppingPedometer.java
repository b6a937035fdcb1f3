package app.render;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

/**
 * Asks the step-counter sensor for one reading: StepCounterListener stores it in "onyx_steps",
 * unregisters itself, clears pending and refreshes the widgets when the count changed. Needs the
 * ACTIVITY_RECOGNITION permission from API 29.
 */
public final class SteppingPedometer {
    /** A reading has been asked for and has not arrived yet. */
    public static volatile boolean pending;
    static volatile long pendingSince;
    /** A request older than this is given up, so a sensor that never answers is asked again. */
    public static final long TIMEOUT_MILLIS = 60000L;

    private SteppingPedometer() {
    }

    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < 29
                || context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Registers a one-shot StepCounterListener unless one is already waiting. Returns true when a
     * reading was requested.
     */
    public static synchronized boolean request(Context context) {
        long now = System.currentTimeMillis();
        if (pending && now - pendingSince < TIMEOUT_MILLIS) {
            return false;
        }
        pending = false;
        if (!hasPermission(context)) {
            return false;
        }
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) : null;
        if (sensor == null) {
            return false;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        pending = true;
        pendingSince = now;
        if (!sensorManager.registerListener(new StepCounterListener(sensorManager, app), sensor, SensorManager.SENSOR_DELAY_NORMAL)) {
            pending = false;
            return false;
        }
        return true;
    }
}
