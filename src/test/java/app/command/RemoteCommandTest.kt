package app.command

import android.media.AudioManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.fragment.app.FragmentActivity
import com.garretec.tv.StartApp
import com.google.gson.JsonObject
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.userApi
import org.jellyfin.sdk.model.api.AuthenticateUserByName
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import playersetup.PlayerHost
import stubs.MediaServerStub
import app.navigation.Destinations
import androidx.leanback.widget.ListRow
import app.di.factories.CardItem
import com.garretec.tv.ui.browsing.BrowseViewFragment
import com.garretec.tv.ui.browsing.DualTabMainActivity
import org.junit.Assert.assertEquals
import app.navigation.Navigator
import java.util.UUID
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Remote commands: a server's DISPLAY_CONTENT command for an item opens that item's details, for a library the main
 * screen's browse view of its items; its volume commands on the
 * session socket change the volume the player plays at (the device's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class)
class RemoteCommandTest {
	private val server = MediaServerStub("Stub Server")

	@After
	fun stop() {
		stopKoin()
		StartApp.DeviceOrderApplication.endProcess()
		server.close()
	}

	@Test
	fun socketVolumeCommandsSetThePlayersVolume() = runBlocking {
		val koin = GlobalContext.get()
		server.addUser("carol", "secret")
		val api = koin.get<ApiClient>()
		api.update(baseUrl = server.address())
		val session = api.userApi.authenticateUserByName(AuthenticateUserByName(username = "carol", pw = "secret")).content
		api.update(baseUrl = server.address(), accessToken = session.accessToken)
		// The app in the foreground and the playback host: its remote control opens the session socket.
		Robolectric.buildActivity(FragmentActivity::class.java).setup()
		koin.get<PlayerHost>()
		await { server.socketCount().takeIf { it > 0 } }
		val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!

		server.sendSocketMessage("GeneralCommand", command("SetVolume", mapOf("Volume" to "40")))
		await { true.takeIf { audio.getStreamVolume(AudioManager.STREAM_MUSIC) == audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 40 / 100 } }
		server.sendSocketMessage("GeneralCommand", command("ToggleMute", emptyMap()))
		await { true.takeIf { audio.isStreamMute(AudioManager.STREAM_MUSIC) } }
		Unit
	}

	private fun command(name: String, arguments: Map<String, String>) = JsonObject().apply {
		addProperty("Name", name)
		addProperty("ControllingUserId", UUID.randomUUID().toString())
		add("Arguments", JsonObject().apply { arguments.forEach { (key, value) -> addProperty(key, value) } })
	}

	/** Runs the main looper, its clock with the wall clock, until [value] is there. */
	private fun <T> await(value: () -> T?): T {
		repeat(200) {
			value()?.let { return it }
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
			Thread.sleep(25)
		}
		return value() ?: throw AssertionError("timed out")
	}

	@Test
	fun displayContentOnTheSocketOpensTheItem() = runBlocking {
		val koin = GlobalContext.get()
		server.addUser("carol", "secret")
		val api = koin.get<ApiClient>()
		api.update(baseUrl = server.address())
		val session = api.userApi.authenticateUserByName(AuthenticateUserByName(username = "carol", pw = "secret")).content
		api.update(baseUrl = server.address(), accessToken = session.accessToken)
		// The app in the foreground and its command host as the app's Koin module builds it: it reports the commands it
		// takes and listens on the session socket.
		Robolectric.buildActivity(FragmentActivity::class.java).setup()
		koin.get<CommandHost>()
		await { server.capabilities.values.firstOrNull()?.get("supportedCommands")?.takeIf { "DisplayContent" in it } }
		await { server.socketCount().takeIf { it > 0 } }
		val itemId = UUID.randomUUID()

		server.sendSocketMessage("GeneralCommand", command("DisplayContent", mapOf("ItemId" to itemId.toString(), "ItemType" to "Movie")))

		val shown = Destinations.itemDestination(itemId).arguments.getString("ItemId")
		await { true.takeIf { koin.get<Navigator>().getState().value.arguments.getString("ItemId") == shown } }
		Unit
	}

	@Test
	fun displayContentOfALibraryBrowsesItsItems() = runBlocking {
		val koin = GlobalContext.get()
		server.addUser("carol", "secret")
		val library = server.addLibrary("Movies", "movies")
		server.addVideo(library, "Heat", 1995, byteArrayOf(1))
		val api = koin.get<ApiClient>()
		api.update(baseUrl = server.address())
		val session = api.userApi.authenticateUserByName(AuthenticateUserByName(username = "carol", pw = "secret")).content
		api.update(baseUrl = server.address(), accessToken = session.accessToken)
		// The main screen in the foreground; the command host listens on the session socket.
		val activity = Robolectric.buildActivity(DualTabMainActivity::class.java).setup().get()
		koin.get<CommandHost>()
		await { server.socketCount().takeIf { it > 0 } }

		server.sendSocketMessage("GeneralCommand", command("DisplayContent", mapOf("ItemId" to library, "ItemType" to "CollectionFolder")))

		// The main screen shows the library's browse view over its tabs: a row of the library's items, as cards.
		val row = await {
			activity.supportFragmentManager.fragments.filterIsInstance<BrowseViewFragment>().firstOrNull()
				?.rowsAdapter?.takeIf { it.size() > 0 }?.get(0) as? ListRow
		}
		assertEquals("Movies", row.headerItem.name)
		assertEquals(listOf("Heat"), (0 until row.adapter.size()).map { (row.adapter.get(it) as CardItem).title })
	}
}
