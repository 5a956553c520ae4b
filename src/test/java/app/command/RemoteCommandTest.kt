package app.command

import android.app.Application
import android.media.AudioManager
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import org.robolectric.RuntimeEnvironment
import app.navigation.Destination
import app.navigation.Destinations
import app.navigation.Navigator
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.jellyfin.sdk.api.client.HttpClientOptions
import org.jellyfin.sdk.api.okhttp.OkHttpFactory
import org.jellyfin.sdk.model.ClientInfo
import org.jellyfin.sdk.model.DeviceInfo
import org.jellyfin.sdk.model.api.GeneralCommand
import org.jellyfin.sdk.model.api.GeneralCommandMessage
import org.jellyfin.sdk.model.api.GeneralCommandType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Remote commands: a server's DISPLAY_CONTENT command for an item opens that item's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteCommandTest {
	@Test
	fun displayContentOpensTheItem() {
		val shown = mutableListOf<Destination>()
		val navigator = object : Navigator {
			override fun canGoBack() = false
			override fun goBack() {}
			override fun getState(): StateFlow<Destination> = MutableStateFlow(Destinations.defaultDestination)
			override fun push(destination: Destination, animate: Boolean) {}
			override fun isBusy() = false
			override fun navigateTo(destination: Destination, animate: Boolean) {
				shown += destination
			}
		}
		val factory = OkHttpFactory()
		val api = factory.create("http://127.0.0.1:9", null, ClientInfo("test", "1"), DeviceInfo("device", "test"), HttpClientOptions(), factory)
		val context = RuntimeEnvironment.getApplication()
		val host = CommandHost(api, navigator, context.getSystemService(AudioManager::class.java)!!, ItemLauncher(lazy { navigator }), ProcessLifecycleOwner.get().lifecycle)
		val itemId = UUID.randomUUID()
		val command = GeneralCommand(GeneralCommandType.DISPLAY_CONTENT, UUID.randomUUID(), mapOf("ItemId" to itemId.toString(), "ItemType" to "Movie"))

		CoroutineScope(Dispatchers.Unconfined).launch { host.handleGeneralCommand(GeneralCommandMessage(command, UUID.randomUUID())) }
		shadowOf(Looper.getMainLooper()).idle()

		assertEquals(listOf(Destinations.itemDestination(itemId).arguments.getString("ItemId")), shown.map { it.arguments.getString("ItemId") })
	}
}
