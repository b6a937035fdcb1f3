// Stand-in for androidx.work.impl.utils.ProcessUtils (renamed): whether this is the process WorkManager schedules in.
package app.render;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

public final class Availability {
    private Availability() {
    }

    /** isDefaultProcess: this process is configuration's default process, or else the application's main process. */
    public static boolean isAvailable(Context context, Configuration configuration) {
        String processName = processName(context);
        if (!TextUtils.isEmpty(configuration.defaultProcessName)) {
            return TextUtils.equals(processName, configuration.defaultProcessName);
        }
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }

    private static String processName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        // Below API 28 this goes straight to the running-process list. WorkManager first asks
        // ActivityThread.currentProcessName by reflection and falls back to this list only when
        // that returns null.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
