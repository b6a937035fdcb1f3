package app;

import android.hardware.camera2.CameraManager;

import app.render.RegexUtils;

/**
 * Follows the flashlight: Android has no query for the torch state, so this callback (which the
 * system also calls once with the current state on registration) keeps RegexUtils.torchOn up to
 * date and then runs the change callback.
 */
public final class TorchCallback extends CameraManager.TorchCallback {
    public final Runnable onChange;

    public TorchCallback(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void onTorchModeChanged(String cameraId, boolean enabled) {
        RegexUtils.onTorchChanged(cameraId, enabled);
        this.onChange.run();
    }

    @Override
    public void onTorchModeUnavailable(String cameraId) {
        // The camera is in use by an app, so the torch is off for now.
        RegexUtils.onTorchChanged(cameraId, false);
        this.onChange.run();
    }
}
