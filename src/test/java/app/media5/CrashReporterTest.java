/*
 * Drives a fresh CrashReporter by hand with System.exit blocked, then checks its three effects: a
 * crash file under files/logs, a started CrashActivity intent carrying the error, and the hand-off
 * to the previous default handler after the refused exit. A recording handler and a security
 * manager are swapped in around the call and restored in a finally block, so later tests see the
 * app's own handler again.
 */
package app.media5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garretec.tv.GarretecApplication;
import com.garretec.tv.StartApp;
import com.garretec.tv.ui.crash.CrashActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The crash handler the app installs at its start: an uncaught exception is saved to a crash file under
 * files/logs, the crash screen opens in a new task with the error, and the process ends (here the exit is refused,
 * so the handler falls back to the previous default handler).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class)
public class CrashReporterTest {

    @Test
    @SuppressWarnings("removal")
    public void uncaughtExceptionIsSavedAndOpensTheCrashScreen() throws Exception {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(String.valueOf(installed), installed instanceof CrashReporter);
        GarretecApplication app = (GarretecApplication) RuntimeEnvironment.getApplication();
        List<Throwable> previous = new ArrayList<>();
        List<Integer> exits = new ArrayList<>();
        // Set before the reporter is built, so this recorder is the previous handler that the
        // error reaches once the exit is refused.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> previous.add(error));
        CrashReporter reporter = new CrashReporter(app);
        SecurityManager saved = System.getSecurityManager();
        // checkPermission allows everything so that only the exit is intercepted; checkExit
        // records the status and throws, which stops System.exit and returns control to the
        // reporter. SecurityManager is deprecated for removal, hence the SuppressWarnings on the
        // test.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit refused in the test");
            }
        });
        IllegalStateException crash = new IllegalStateException("boom");
        try {
            reporter.uncaughtException(Thread.currentThread(), crash);
        } finally {
            System.setSecurityManager(saved);
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
        // Exactly one exit attempt, with status 10.
        assertEquals(List.of(10), exits);
        assertEquals(List.of(crash), previous);

        File[] crashFiles = new File(app.getFilesDir(), "logs").listFiles((dir, name) -> name.startsWith("crash-"));
        assertEquals(1, crashFiles.length);
        String saved1 = new String(Files.readAllBytes(crashFiles[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(saved1, saved1.contains("event=FATAL_CRASH") && saved1.contains("IllegalStateException"));

        // Robolectric records startActivity calls on the application; NEW_TASK is required when an
        // activity is started from a context that is not an activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CrashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The screen is built from the recorded intent, the same one the reporter started.
        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, started).setup().get();
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("Error: IllegalStateException") && text.contains("boom")));
        assertSame(installed, Thread.getDefaultUncaughtExceptionHandler());
    }

    /**
     * Depth-first walk of the whole view tree, adding each TextView's text, including those nested
     * in view groups.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
