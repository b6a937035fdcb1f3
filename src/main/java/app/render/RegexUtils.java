package app.render;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * The flashlight quick action, plus two interpolation helpers that R8 merged into the same class.
 * Android cannot be asked whether the torch is on, so torchOn is what the TorchCallback last
 * reported (MediaListenerService registers it once, see torchRegistered) or, without it, what
 * toggleTorch last set.
 */
public final class RegexUtils {
    /** Set once the torch callback is registered in this process. */
    public static volatile boolean torchRegistered;
    public static volatile boolean torchOn;
    /** The camera whose flash the torch uses, once known. */
    public static volatile String torchCameraId;

    private RegexUtils() {
    }

    /** Records a state reported by the torch callback. */
    public static void onTorchChanged(String cameraId, boolean enabled) {
        String known = torchCameraId;
        if (known == null || known.equals(cameraId)) {
            torchOn = enabled;
        }
    }

    /** The id of the first camera with a flash, preferring a back-facing one; null if none. */
    public static String findTorchCamera(CameraManager cameraManager) throws CameraAccessException {
        String first = null;
        for (String id : cameraManager.getCameraIdList()) {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
            Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (flash == null || !flash) {
                continue;
            }
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                return id;
            }
            if (first == null) {
                first = id;
            }
        }
        return first;
    }

    /**
     * Switches the flashlight to the opposite of torchOn. Returns the new state, or null when the
     * device has no flash or the camera refused.
     */
    public static Boolean toggleTorch(Context context) {
        Object service = context.getSystemService(Context.CAMERA_SERVICE);
        if (!(service instanceof CameraManager)) {
            return null;
        }
        CameraManager cameraManager = (CameraManager) service;
        try {
            String cameraId = torchCameraId;
            if (cameraId == null) {
                cameraId = findTorchCamera(cameraManager);
                if (cameraId == null) {
                    return null;
                }
                torchCameraId = cameraId;
            }
            boolean on = !torchOn;
            cameraManager.setTorchMode(cameraId, on);
            torchOn = on;
            return on;
        } catch (CameraAccessException | IllegalArgumentException | SecurityException e) {
            return null;
        }
    }

    /** Linear interpolation from start to stop. */
    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** Linear interpolation between two ints, rounded to the nearest int. */
    public static int roundedLerp(float fraction, int start, int stop) {
        return start + Math.round((stop - start) * fraction);
    }
}
