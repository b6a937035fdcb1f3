package app.render;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Default uncaught-exception handler installed by GlassApp. It writes a plain-text report to
 * files/last_crash.txt, which MainActivity shows on the next launch, and then hands the crash on
 * to the handler that was installed before it.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            String report = "Thread: " + thread.getName() + "\n"
                    + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                    + " (API " + Build.VERSION.SDK_INT + ")\n"
                    + "Time: " + new java.util.Date() + "\n\n"
                    + trace;
            try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(context.getFilesDir(), "last_crash.txt")), StandardCharsets.UTF_8)) {
                out.write(report);
            }
        } catch (Throwable ignored) {
            // The report is best effort: the crash itself must still reach the previous handler.
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        } else {
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }
}
