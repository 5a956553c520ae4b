package com.garretec.tv.ui.browsing

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceUtil.readToEnd
import androidx.media3.datasource.DataSpec
import app.filebrowser.DisplayMode
import app.media8.EmbyRepository
import app.media8.MediaFetcher
import app.media8.Success
import app.server3.Authenticated
import app.server3.AuthenticationFailed
import com.garretec.tv.R
import com.garretec.tv.ui.files.FileBrowserActivity
import com.garretec.tv.ui.startup.fragment.SelectServerFragment
import com.garretec.tv.ui.startup.fragment.UserLoginFragment
import java.time.Duration
import app.player.dolby.PlayerState
import com.garretec.tv.StartApp
import com.google.gson.JsonObject
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.userApi
import org.jellyfin.sdk.model.api.AuthenticateUserByName
import org.koin.core.context.GlobalContext
import playersetup.PlayerHost
import android.net.NetworkCapabilities
import android.os.Looper
import app.task.SuccessResult
import com.garretec.tv.di.KoinInitializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import server.ServerConnected
import server.ServerConnectionFailed
import server.ServerRepository
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.MediaServerStub

/**
 * Emby/Jellyfin servers against the stand-in server: adding one with a password, browsing its libraries and items and
 * playing an item's stream; adding one through the Jellyfin SDK and signing in by Quick Connect; the session socket's
 * remote commands.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmbyServerTest {
    private val server = MediaServerStub("Stub Server")

    @After
    fun stop() {
        stopKoin()
        // The test's app is a plain Application: the process-wide state (the media session among it) ends here.
        StartApp.DeviceOrderApplication.endProcess()
        server.close()
    }

    @Test
    fun addServerBrowseAndPlay() = runBlocking {
        val koin = KoinInitializer().create(RuntimeEnvironment.getApplication()).koin
        server.addUser("alice", "secret")
        val movies = server.addLibrary("Movies", "movies")
        server.addVideo(movies, "Heat", 1995, byteArrayOf(1, 2, 3))
        server.addLibrary("Music", "music")
        // A device on a network with internet access (Robolectric's default network has no capabilities).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        // The add-server screen's form, as a user fills it, and its connect button.
        val activity = Robolectric.buildActivity(AddEmbyActivity::class.java).setup().get()
        val binding = activity.binding!!
        binding.etHost.setText("127.0.0.1")
        binding.etPort.setText(server.address().substringAfterLast(':'))
        binding.etUsername.setText("alice")
        binding.etPassword.setText("secret")
        binding.btnConnect.performClick()
        val state = activity.viewModel.emptyState
        for (i in 0 until 200) {
            if (state.value is SuccessResult || state.value?.javaClass?.simpleName == "SaveFailed") break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertTrue(state.value.toString(), state.value is SuccessResult)

        // The file browser on the saved source: its video libraries (the music library is left out), then a library's items.
        val source = activity.viewModel.sourceRepo.findByTypeAndUrl("EMBY", server.address())!!
        assertEquals("Stub Server", source.name)
        val intent = Intent(RuntimeEnvironment.getApplication(), FileBrowserActivity::class.java)
            .putExtra("SOURCE_ID", source.id).putExtra("SOURCE_NAME", source.name)
        val browser = Robolectric.buildActivity(FileBrowserActivity::class.java, intent).setup().get()
        val libraries = await { browser.viewModel.childItemsFlow.value.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Movies"), libraries.map { it.name })
        browser.viewModel.browseTo(libraries[0].path, libraries[0].name)
        val movie = await { browser.viewModel.childItemsFlow.value.singleOrNull { it.name == "Heat" } }
        // A library of films shows as a poster grid.
        assertEquals(DisplayMode.EMBY_POSTER_GRID, browser.viewModel.displayModeFlow.value)

        // Playing it: the player's resolver turns the item into the server's stream, which the player's data source reads.
        val resolved = (koin.get<MediaFetcher>() as EmbyRepository).resolveMedia(movie.path, movie.sourceId, false, false, null)
        assertTrue(resolved.toString(), resolved is Success)
        val stream = koin.get<DataSource.Factory>().createDataSource()
        stream.open(DataSpec(Uri.parse((resolved as Success).url)))
        assertArrayEquals(byteArrayOf(1, 2, 3), readToEnd(stream))
        stream.close()
    }

    @Test
    fun addServerAndSignInByQuickConnect() = runBlocking {
        // A device always has an ANDROID_ID (the Jellyfin SDK's device info reads it); Robolectric has none.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val koin = KoinInitializer().create(RuntimeEnvironment.getApplication()).koin
        val userId = server.addUser("bob", "secret")
        val repository = koin.get<app.auth.AuthRepository>() as ServerRepository
        // Adding the server: the address is probed through the SDK's discovery and the server stored.
        val connected = repository.addServer(server.address()).first { it is ServerConnected || it is ServerConnectionFailed }
        assertTrue((connected as? ServerConnectionFailed)?.failures.toString(), connected is ServerConnected)

        // The start screens: the server list, the server's screen, its sign-in and the Quick Connect code.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.content_view })
        activity.supportFragmentManager.beginTransaction().add(R.id.content_view, SelectServerFragment()).commitNow()
        await { activity.findViewById<LinearLayout>(R.id.server_list)?.getChildAt(0) }.performClick()
        await { activity.findViewById<Button>(R.id.login) }.performClick()
        await { activity.findViewById<Button>(R.id.use_quick_connect) }.performClick()
        val code = await { activity.findViewById<TextView>(R.id.quick_connect_code)?.text?.toString()?.ifEmpty { null } }

        // The user allows the code on another device; the screen's next poll signs in with it.
        assertTrue(server.authorizeQuickConnect(code, userId))
        val login = activity.supportFragmentManager.fragments.filterIsInstance<UserLoginFragment>().single()
        await(15) { login.viewModel.selectionState.value?.takeIf { it == Authenticated || it is AuthenticationFailed } }
        assertEquals(Authenticated, login.viewModel.selectionState.value)
    }

    @Test
    @Config(application = StartApp.DeviceOrderApplication::class)
    fun serverSocketMessageRunsARemoteCommand() = runBlocking {
        val koin = GlobalContext.get()
        server.addUser("carol", "secret")
        // The signed-in session on the app's API client, as a session switch sets it (mock mode's session repository leaves it).
        val api = koin.get<ApiClient>()
        api.update(baseUrl = server.address())
        val session = api.userApi.authenticateUserByName(AuthenticateUserByName(username = "carol", pw = "secret")).content
        api.update(baseUrl = server.address(), accessToken = session.accessToken)
        // The app in the foreground, and the playback host with its plugins: the server's remote control opens the session socket.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = koin.get<PlayerHost>()
        await { server.socketCount().takeIf { it > 0 } }
        val player = (host.backend as PlayerState).player()
        player.play()

        // The server tells the session to pause; the player pauses.
        assertEquals(1, server.sendSocketMessage("Playstate", JsonObject().apply { addProperty("Command", "Pause") }))
        await { true.takeIf { !player.playWhenReady } }
        Unit
    }

    /** Runs the main looper, its clock with the wall clock, until [value] is there. */
    private fun <T> await(seconds: Int = 5, value: () -> T?): T {
        repeat(seconds * 40) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
        return value() ?: throw AssertionError("timed out")
    }
}
