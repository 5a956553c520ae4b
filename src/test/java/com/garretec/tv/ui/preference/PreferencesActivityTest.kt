package com.garretec.tv.ui.preference

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.preference.ListPreference
import androidx.preference.PreferenceCategory
import androidx.leanback.preference.LeanbackPreferenceFragmentCompat
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.garretec.tv.ui.browsing.DisplayPreferencesScreen
import com.garretec.tv.ui.preference.custom.ButtonRemapDialogFragment
import com.garretec.tv.ui.preference.custom.ButtonRemapPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    /** A settings screen holding a key remap preference, as one would (the tree has none). */
    class RemapScreen : LeanbackPreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            preferenceScreen = preferenceManager.createPreferenceScreen(requireContext()).apply {
                addPreference(ButtonRemapPreference(requireContext(), null).apply { key = "remap_play"; title = "Play" })
            }
        }
    }

    @Test
    fun remapsAKeyInTheButtonRemapDialog() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, PreferencesActivity::class.java).putExtra("screen", RemapScreen::class.java.name)
        val activity = Robolectric.buildActivity(PreferencesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.content_view) as PreferencesFragment
        val screen = host.childFragmentManager.fragments.filterIsInstance<RemapScreen>().single()
        val preference = screen.findPreference<ButtonRemapPreference>("remap_play")!!
        preference.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = host.childFragmentManager.fragments.filterIsInstance<ButtonRemapDialogFragment>().single()
        val binding = dialog.binding!!
        fun press(code: Int) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
        press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals("-", binding.keyText.text.toString())
        assertFalse(binding.saveButton.isEnabled)
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertEquals(KeyEvent.keyCodeToString(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE), binding.keyText.text.toString())
        assertTrue(binding.saveButton.isEnabled)
        binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, preference.sharedPreferences!!.getInt("remap_play", -1))
        assertTrue(host.childFragmentManager.fragments.none { it is ButtonRemapDialogFragment })
    }
}
