package com.garretec.tv.ui.browsing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.di.ServerSessionFactory
import app.emby.EmbyCredentials
import app.emby.EmbyLibrary
import app.filebrowser.queryItems
import app.media.sync.CredentialStore
import app.task.SuccessResult
import com.garretec.tv.di.KoinInitializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.server3.Server
import server.ServerConnected
import server.ServerConnectionFailed
import server.ServerRepository
import kotlinx.serialization.json.Json
import org.junit.After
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

/** Emby/Jellyfin servers: adding a server and signing in, then its libraries and items, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmbyServerTest {
    private val server = MediaServerStub("Stub Server")

    @After
    fun stop() {
        stopKoin()
        server.close()
    }

    @Test
    fun addServerWithPasswordAndBrowse() = runBlocking {
        val koin = KoinInitializer().create(RuntimeEnvironment.getApplication()).koin
        val userId = server.addUser("alice", "secret")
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
            if (state.value is SuccessResult || state.value?.javaClass?.simpleName == "Failed2") break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertTrue(state.value.toString(), state.value is SuccessResult)

        // The saved source, read as the file browser reads it: its credentials, token and client.
        val source = activity.viewModel.sourceRepo.findByTypeAndUrl("EMBY", server.address())!!
        assertEquals("Stub Server", source.name)
        val credentials = Json { ignoreUnknownKeys = true }.decodeFromString(EmbyCredentials.Companion.serializer(), source.credentials!!)
        assertEquals(userId, credentials.userId)
        val token = koin.get<CredentialStore>().getPassword(source.id)
        val client = ServerSessionFactory(koin.get(org.koin.core.qualifier.named("embyOkHttpClient")), 0).getClient(source.baseUrl, token, source.id)

        // Video libraries only (the music library is left out), then the library's items.
        @Suppress("UNCHECKED_CAST")
        val libraries = client.fetchLibraries(credentials.userId) as List<EmbyLibrary>
        assertEquals(listOf("Movies"), libraries.map { it.name })
        val items = client.queryItems(credentials.userId, libraries[0].id)
        assertEquals(listOf("Heat"), items.map { it.name })
    }

    @Test
    fun addServerThroughTheJellyfinSdk() = runBlocking {
        // A device always has an ANDROID_ID (the Jellyfin SDK's device info reads it); Robolectric has none.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val koin = KoinInitializer().create(RuntimeEnvironment.getApplication()).koin
        val repository = koin.get<app.auth.AuthRepository>() as ServerRepository
        // Adding the server: the address is probed through the SDK's discovery and the server stored.
        val connected = repository.addServer(server.address()).first { it is ServerConnected || it is ServerConnectionFailed }
        assertTrue((connected as? ServerConnectionFailed)?.failures.toString(), connected is ServerConnected)
        var stored: Server? = null
        for (i in 0 until 100) {
            @Suppress("UNCHECKED_CAST")
            stored = (repository.observeCurrentUser().value as List<Server>).firstOrNull()
            if (stored != null) break
            Thread.sleep(20)
        }
        assertEquals("Stub Server", stored!!.name)
    }
}
