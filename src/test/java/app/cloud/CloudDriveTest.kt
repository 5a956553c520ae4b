package app.cloud

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.auth.ServerOverride
import app.auth2.AuthStatus
import app.auth2.DeviceQrActivity
import app.auth2.EvleRixViewModel
import app.cloud.resolver.CloudApiOverrideInterceptor
import app.filebrowser.FileBrowserViewModel
import app.files.FileItem
import app.cloud.resolver.CloudResolverRegistry
import app.media.sync.BaiduTokenRefresher
import app.media.sync.MediaSourceStore
import app.media.sync.Pan123SourceImporter
import app.media.sync.TokenManager
import com.garretec.tv.StartApp
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.auth.BaiduAuthActivity
import com.garretec.tv.ui.auth.EvvaNorAuthActivity
import com.garretec.tv.ui.auth.Pan123AuthActivity
import com.garretec.tv.ui.files.FileBrowserActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.AndroidKeyStoreStub
import stubs.CloudDriveStub
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.time.Duration

/**
 * The cloud drives against their stand-in on loopback (the setting garretec.cloud.api points their
 * fixed addresses there): the device QR sign-in completes once the QR's page is opened, the token is
 * stored, the drive's folder lists, and a file's play URL leads to the file's bytes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
class CloudDriveTest {
    private val folder = Files.createTempDirectory("drive").toFile().also {
        File(it, "Movies").mkdir()
        File(it, "Movies/Heat 1995.mkv").writeText("matroska bytes")
    }
    private val stub = CloudDriveStub(folder).also {
        System.setProperty(CloudApiOverrideInterceptor.PROPERTY, it.baseUrl())
        // The 123 drive's part of the app's own server, which the stand-in serves under that server's host name.
        System.setProperty(ServerOverride.PROPERTY, it.baseUrl() + "api.tvapp.example/")
    }

    @After
    fun tearDown() {
        System.clearProperty(CloudApiOverrideInterceptor.PROPERTY)
        System.clearProperty(ServerOverride.PROPERTY)
        AndroidKeyStoreStub.remove()
        stub.close()
    }

    /**
     * Runs a device QR sign-in screen until the sign-in completes, opening the QR's page (as a phone would) once it
     * shows, and gives the id of the source it saved. (The screen then finishes from a Compose effect, which
     * Robolectric runs only in the first Compose test of a JVM, so the view model's state is read instead.)
     */
    private fun signIn(screenType: Class<out DeviceQrActivity>): String {
        val screen = Robolectric.buildActivity(screenType).setup().get()
        val viewModel = screen.viewModel.value as EvleRixViewModel
        var scanned = false
        val deadline = System.currentTimeMillis() + 30_000
        while (viewModel.state.value.completed == null && viewModel.state.value.phase != AuthStatus.FAILED && System.currentTimeMillis() < deadline) {
            val qr = viewModel.state.value.session?.qrContent
            if (qr != null && !scanned) {
                URL(qr).readBytes()
                scanned = true
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        assertEquals(viewModel.state.value.toString(), AuthStatus.COMPLETED, viewModel.state.value.phase)
        return viewModel.state.value.completed!!.sourceId
    }

    /**
     * Lists the source's root and its one folder in the file browser (the Files tab opens it on a source), and reads the
     * bytes that its one file's play URI leads to through the cloud resolvers.
     */
    private fun listAndPlay(source: MediaSourceEntity): String {
        val intent = Intent(RuntimeEnvironment.getApplication(), FileBrowserActivity::class.java)
            .putExtra("SOURCE_ID", source.id).putExtra("SOURCE_NAME", source.name)
        val browser = Robolectric.buildActivity(FileBrowserActivity::class.java, intent).setup().get().viewModel
        val root = listed(browser, emptyList())
        assertEquals(listOf("Movies"), root.map { it.name })
        browser.browseTo(root.single().path, "Movies")
        val file = listed(browser, root).single()
        assertEquals("Heat 1995.mkv", file.name)
        val url = runBlocking { GlobalContext.get().get<CloudResolverRegistry>().resolve(Uri.parse(file.cloudPlaybackUri), source, false) }.getOrThrow().url
        // Baidu plays an HLS playlist kept as a local file; its segment is the file.
        val media = if (url.startsWith("file:")) File(Uri.parse(url).path!!).readLines().first { it.startsWith("http") } else url
        return URL(media).readText()
    }

    private fun listed(browser: FileBrowserViewModel, before: List<FileItem>): List<FileItem> {
        val deadline = System.currentTimeMillis() + 20_000
        while ((browser.loadingFlow.value || browser.childItemsFlow.value == before) && browser.errorMessageFlow.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals(null, browser.errorMessageFlow.value)
        return browser.childItemsFlow.value
    }

    @Test
    fun baiduSignsInListsAndPlays() {
        val sourceId = signIn(BaiduAuthActivity::class.java)
        val koin = GlobalContext.get()
        assertEquals(true, koin.get<BaiduTokenRefresher>().getAccessToken()?.startsWith("token-"))
        val source = runBlocking { koin.get<MediaSourceStore>().findSourceById(sourceId) }!!
        assertEquals("Stub Drive", source.name)
        assertEquals("matroska bytes", listAndPlay(source))
    }

    @Test
    fun pan123SignsInListsAndPlays() {
        // Behind the Files tab's preflight (a signed-in app account): the app's server opens the OAuth session.
        val koin = GlobalContext.get()
        val session = runBlocking { koin.get<Pan123SourceImporter>().listFiles("TV", "0123456789abcdef", "TV") }.getOrThrow()
        val intent = Intent(RuntimeEnvironment.getApplication(), Pan123AuthActivity::class.java)
            .putExtra("pan123_auth_url", session.authorizeUrl).putExtra("pan123_oauth_state", session.state)
            .putExtra("pan123_expires_at", session.expiresAt)
        val screen = Robolectric.buildActivity(Pan123AuthActivity::class.java, intent).setup().get()
        URL(screen.viewModel.uiState.value.session!!.authorizeUrl).readBytes()
        val deadline = System.currentTimeMillis() + 30_000
        while (screen.viewModel.uiState.value.phase !in listOf(AuthStatus.COMPLETED, AuthStatus.FAILED) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
        assertEquals(AuthStatus.COMPLETED, screen.viewModel.uiState.value.phase)
        val source = runBlocking { koin.get<MediaSourceStore>().getSourcesByType("PAN123") }.single()
        assertEquals("Stub 123", source.name)
        assertEquals("matroska bytes", listAndPlay(source))
    }

    @Test
    fun evvaNorSignsInListsAndPlays() {
        // EvvaNor keeps its tokens in encrypted preferences, whose key lives in the device's key store.
        AndroidKeyStoreStub.install()
        val sourceId = signIn(EvvaNorAuthActivity::class.java)
        val koin = GlobalContext.get()
        assertEquals(true, koin.get<TokenManager>().preferences?.getString("evvanor_access_token", null)?.startsWith("token-"))
        val source = runBlocking { koin.get<MediaSourceStore>().findSourceById(sourceId) }!!
        assertEquals("Stub EvvaNor", source.name)
        assertEquals("matroska bytes", listAndPlay(source))
    }
}
