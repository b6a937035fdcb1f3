/*
 * Checks the crash handler installed at start-up: an uncaught exception on a worker thread is
 * written to last_crash.txt in the files directory and then handed on to the handler that was the
 * default before it.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {

    @Test
    public void uncaughtExceptionIsWrittenThenPassedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.set(e));
        // Running onCreate again installs a CrashHandler over the recording lambda, which becomes
        // the handler it passes exceptions on to.
        app.onCreate();

        RuntimeException boom = new IllegalStateException("boom \u00e9");
        Thread worker = new Thread(() -> { throw boom; }, "worker-7");
        worker.start();
        worker.join();

        assertSame(boom, passedOn.get());
        File report = new File(app.getFilesDir(), "last_crash.txt");
        String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("IllegalStateException: boom \u00e9"));
        assertTrue(text, text.contains("worker-7"));
        assertTrue(text, text.contains("at app.render.CrashCaptureTest"));
        // Counts the "Device: " headers: a single header splits the text into two parts, so the
        // report must have been written exactly once.
        assertEquals(1, text.split("Device: ").length - 1);
    }
}
