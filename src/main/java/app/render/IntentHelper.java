package app.render;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Starting other apps' screens without crashing when nothing on the device handles them.
 */
public final class IntentHelper {
    private IntentHelper() {
    }

    /** Starts intent (in a new task when context is not an activity); false when it can't. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /** Opens url in the app that handles it; tells the user when none does. */
    public static boolean openUrl(Context context, String url) {
        if (startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)))) {
            return true;
        }
        showFallback(context);
        return false;
    }

    /** Tells the user that the requested screen can't be opened on this device. */
    public static void showFallback(Context context) {
        Toast.makeText(context, LocaleManager.translate("No app on this device can open this"), Toast.LENGTH_SHORT).show();
    }
}
