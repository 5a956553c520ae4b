/*
 * Starts DualTabMainActivity against a local account server stub whose update endpoint offers a
 * newer version. The test waits for the update prompt and reads its texts, then presses install
 * and waits for the download to end in FAILED. ServerOverride.PROPERTY is set in setUp, before the
 * activity exists, and cleared in tearDown. In PAUSED looper mode nothing on the main thread runs
 * unless the test advances the looper, which waitFor does between its checks.
 */
package app.update

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.ServerOverride
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.garretec.tv.ui.browsing.DualTabMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.AccountServerStub
import java.time.Duration

/**
 * The self-update as the main screen starts it: the update check (update server stand-in on loopback) offers a
 * newer version in a prompt; installing starts its download, which refuses an address that is not HTTPS.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class AppUpdateTest {
    private lateinit var server: AccountServerStub

    @Before
    fun setUp() {
        server = AccountServerStub()
        // Set before any activity is built, so the update check made at start goes to this stub.
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerOverride.PROPERTY)
        server.close()
    }

    /**
     * Up to 100 rounds, each sleeping 50 ms and advancing the paused looper by 50 ms, so about 5
     * to 10 seconds; on timeout it throws an AssertionError carrying the label.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        throw AssertionError(what)
    }

    /**
     * Collects every TextView's text under a view, depth first in child order; other leaf views
     * contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun checkOffersTheNewVersionAndInstallStartsItsDownload() {
        // versionCode 13 is read back from the download state later; downloadUrl is built from the
        // stub's baseUrl, which makes it plain HTTP.
        server.setUpdate(
            """{"data":{"hasUpdate":true,"versionCode":13,"versionName":"1.4.0","updateDescription":"Faster start",
            "downloadUrl":"${server.baseUrl()}garretec-1.4.0.apk","fileSize":1000,"sha256":"${"ab".repeat(32)}"}}"""
        )
        val activity = Robolectric.buildActivity(DualTabMainActivity::class.java).setup().get()
        waitFor("the update prompt") { activity.updatePromptDialog?.isShowing == true }
        assertTrue(server.requests.contains("GET /api/app/update/check"))
        val prompt = activity.updatePromptDialog!!
        val texts = texts(prompt.window!!.decorView)
        // The title has to equal the formatted update_prompt_title for 1.4.0, and the description
        // has to appear as a separate text; the assertion message lists every text found.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.update_prompt_title, "1.4.0")) && texts.contains("Faster start"))

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cast assumes uiState holds an UpdateDownloadState at every check; FAILED is the end
        // this test expects.
        waitFor("the download's end") { (activity.updateViewModel.uiState.value as UpdateDownloadState).phase == UpdatePhase.FAILED }
        val state = activity.updateViewModel.uiState.value as UpdateDownloadState
        assertEquals(13, state.info!!.versionCode)
        // The download address is plain HTTP: nothing was fetched from it.
        assertFalse(server.requests.any { it.endsWith(".apk") })
    }
}
