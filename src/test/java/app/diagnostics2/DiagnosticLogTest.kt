package app.diagnostics2

import app.auth.ServerOverride
import com.garretec.tv.StartApp
import diagnostics.DiagnosticUploader
import diagnostics.LogCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.AccountServerStub
import timber.log.Timber
import java.io.File

/**
 * The diagnostic log as the app starts it: Timber lines go redacted to the hourly file under files/logs (warnings
 * also to the critical file), and the export of the last hours is uploaded to the log server (stand-in on loopback),
 * after which the export file is deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
class DiagnosticLogTest {
    private lateinit var server: AccountServerStub

    @Before
    fun setUp() {
        server = AccountServerStub()
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerOverride.PROPERTY)
        server.close()
    }

    @Test
    fun fileLogIsRedactedAndItsExportIsUploaded() {
        val app = RuntimeEnvironment.getApplication()
        Timber.w("[Test] sign-in failed token=abcdef123456 for ann@example.com")
        assertTrue(runBlocking { FileLogTree.instance!!.flush() })
        val logs = File(app.filesDir, "logs").listFiles()!!.filter { it.name.endsWith(".log") }
        val hourly = logs.filter { !it.name.startsWith("critical-") && !it.name.startsWith("crash-") }.joinToString("") { it.readText() }
        assertTrue(hourly, hourly.contains("[Test] sign-in failed token=[REDACTED] for [REDACTED_EMAIL]"))
        assertFalse(hourly.contains("abcdef123456"))
        assertTrue(logs.filter { it.name.startsWith("critical-") }.any { it.readText().contains("[Test] sign-in failed") })

        val export = runBlocking { GlobalContext.get().get<LogCollector>().collectDiagnosticLogs(12) }.getOrThrow()
        val uploaded = runBlocking { GlobalContext.get().get<DiagnosticUploader>().upload(export) }
        assertEquals(export.name, uploaded.getOrThrow())
        val body = server.uploadedLogs[export.name]!!
        assertTrue(body.contains("[Test] sign-in failed token=[REDACTED]"))
        assertTrue(body.contains("App version: "))
        assertFalse(export.exists())
    }
}
