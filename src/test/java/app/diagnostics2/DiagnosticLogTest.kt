package app.diagnostics2

import app.coroutines3.CoroutineTask
import com.garretec.tv.StartApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timber.log.Timber
import java.io.File

/**
 * The diagnostic file log as the app starts it: Timber lines go redacted to the hourly file under files/logs, warnings
 * also to the critical file (the log report's upload: LogReportTest); the start's clean-up deletes the log files older
 * than a day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
class DiagnosticLogTest {
    @Test
    fun timberLinesAreWrittenRedactedToTheHourlyAndCriticalFiles() {
        val app = RuntimeEnvironment.getApplication()
        Timber.w("[Test] sign-in failed token=abcdef123456 for ann@example.com")
        assertTrue(runBlocking { FileLogTree.instance!!.flush() })
        val logs = File(app.filesDir, "logs").listFiles()!!.filter { it.name.endsWith(".log") }
        val hourly = logs.filter { !it.name.startsWith("critical-") && !it.name.startsWith("crash-") }.joinToString("") { it.readText() }
        assertTrue(hourly, hourly.contains("[Test] sign-in failed token=[REDACTED] for [REDACTED_EMAIL]"))
        assertFalse(hourly.contains("abcdef123456"))
        assertTrue(logs.filter { it.name.startsWith("critical-") }.any { it.readText().contains("[Test] sign-in failed") })
    }

    @Test
    fun startCleanUpDeletesLogFilesOlderThanADay() {
        val app = RuntimeEnvironment.getApplication()
        val logs = File(app.filesDir, "logs").apply { mkdirs() }
        val old = File(logs, "old.log").apply { writeText("x"); setLastModified(System.currentTimeMillis() - 25 * 3600_000L) }
        val recent = File(logs, "recent.log").apply { writeText("x"); setLastModified(System.currentTimeMillis() - 23 * 3600_000L) }
        // As GarretecApplication launches it at its start.
        runBlocking { (CoroutineTask(app, null, 10) as suspend CoroutineScope.() -> Unit).invoke(this) }
        assertFalse(old.exists())
        assertTrue(recent.exists())
    }
}
