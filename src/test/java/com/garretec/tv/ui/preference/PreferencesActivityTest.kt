package com.garretec.tv.ui.preference

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.preference.ListPreference
import androidx.preference.PreferenceCategory
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.garretec.tv.ui.browsing.DisplayPreferencesScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.jellyfin.sdk.api.client.ApiClient
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.MediaServerStub

/** The settings host opens the preference screen its intent names: a server grid's display preferences, as the grid's options open them, with the values the server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class PreferencesActivityTest {
    @Test
    fun showsTheNamedPreferenceScreen() = MediaServerStub("Stub Server").use { server ->
        val api = GlobalContext.get().get<ApiClient>()
        api.update(server.address(), server.signIn(server.addUser("alice", "secret")), api.clientInfo, api.deviceInfo)
        server.putDisplayPreference("grid-1", "image_size", "LARGE")
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, PreferencesActivity::class.java).putExtras(bundleOf(
            "screen" to DisplayPreferencesScreen::class.qualifiedName,
            "screen_args" to bundleOf("preferences_id" to "grid-1", "allow_view_selection" to true)))
        val activity = Robolectric.buildActivity(PreferencesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.content_view) as PreferencesFragment
        val screen = host.childFragmentManager.fragments.filterIsInstance<DisplayPreferencesScreen>().single()
        val category = screen.preferenceScreen.getPreference(0) as PreferenceCategory
        assertEquals(listOf(context.getString(R.string.lbl_image_size), context.getString(R.string.lbl_image_type),
            context.getString(R.string.grid_direction), context.getString(R.string.enable_smart_view)),
            (0 until category.preferenceCount).map { category.getPreference(it).title.toString() })
        assertEquals("LARGE", (category.getPreference(0) as ListPreference).value)
    }
}
